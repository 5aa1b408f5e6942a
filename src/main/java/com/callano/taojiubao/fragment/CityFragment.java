/*
 * Lets the user choose a city from an alphabetical list fetched from the city endpoint, with a
 * header row for the located city and a side letter bar for jumping through the list. The choice
 * is saved in LocationInfoXML as a name and an area id. With a goodsId argument it then opens
 * ProductStoreActivity for that product and city and waits for the result. Without one it returns
 * result CHANGE_CITY and finishes. A CHANGE_CITY result that carries data is passed on to the
 * activity's caller as result 3.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductStoreActivity;
import com.callano.taojiubao.adapter.ChooseCityByAbcAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.LocationInfoXML;
import com.callano.taojiubao.model.CityGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.SideBar;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.List;

/**
 * Description : 选择城市
 **/
public class CityFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View parentView;
    @Bind(R.id.sidebar)
    SideBar mSideBar;
    @Bind(R.id.brand_list)
    ListView mListView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    private List<CityGson.ResponseEntity> mList;
    private ChooseCityByAbcAdapter mAdapter;
    private LocationInfoXML mLocationInfoXML;
    private String goodsId;
    /**
     * Used both as the request code for ProductStoreActivity and as the result code this screen
     * and that one return.
     */
    public static final int CHANGE_CITY = 0x0004;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_city, null);
        ButterKnife.bind(this, parentView);
        initView();
        getCityList();
        return parentView;
    }

    private void initView() {
        // An empty or missing goodsId means pick-only mode: the city is saved and the activity
        // finishes.
        goodsId = getArguments().getString("goodsId");
        mLocationInfoXML = LocationInfoXML.getInstance(getActivity());
        mToolbarTitle.setText("选择城市");
        // The adapter gets its cities later, through updateListView in getCityList.
        mAdapter = new ChooseCityByAbcAdapter(getActivity(), mList);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.city_header_layout, null);
        TextView tvLocation = (TextView) headerView.findViewById(R.id.tv_location);
        // If reading the location fails, the error is ignored and the header stays without text
        // and without a click handler.
        try {
            String location = mLocationInfoXML.getLocationCity();
            // Adds the city suffix "市" to the saved name when shown; saved names have it stripped,
            // as in onItemClick.
            tvLocation.setText(location + "市");
            tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The located city has no area id: "" lists the stores nearest the device's position.
                    mLocationInfoXML.setCityName(mLocationInfoXML.getLocationCity());
                    mLocationInfoXML.setCityID("");
                    if (!TextUtils.isEmpty(goodsId)) {
                        Intent intent = new Intent(getActivity(), ProductStoreActivity.class);
                        intent.putExtra("id", goodsId);
                        intent.putExtra("areaId", "" + mLocationInfoXML.getCityID());
                        startActivityForResult(intent, CHANGE_CITY);
                    } else {
                        getActivity().setResult(CHANGE_CITY);
                        getActivity().finish();
                    }
                }
            });
        } catch (Exception e) {

        }
        // The header is added before setAdapter and takes list position 0, so every city row sits
        // one position after its adapter index.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // -1 means no city starts with that letter, and the list does not move; otherwise
                // the header count is added, so section position 5 becomes list position 6.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, which has its own listener; row n maps to adapter index n - 1.
        if (position != 0) {
            if (!TextUtils.isEmpty(goodsId)) {
                // The suffix "市" is stripped before saving, so a title like "X市" is stored as "X".
                mLocationInfoXML.setCityName(mAdapter.getResult().get(position - 1).getTitle().replace("市", ""));
                mLocationInfoXML.setCityID("" + mAdapter.getResult().get(position - 1).getArea_id());
                Intent intent = new Intent(getActivity(), ProductStoreActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("areaId", "" + mAdapter.getResult().get(position - 1).getArea_id());
                startActivityForResult(intent, CHANGE_CITY);
            } else {
                mLocationInfoXML.setCityName(mAdapter.getResult().get(position - 1).getTitle().replace("市", ""));
                mLocationInfoXML.setCityID("" + mAdapter.getResult().get(position - 1).getArea_id());
                getActivity().setResult(CHANGE_CITY);
                getActivity().finish();
            }


        }
    }

    /**
     * A plain GET with no parameters; the same city list is loaded each time the view is created.
     */
    private void getCityList() {
        showProgressDialog();
        Request request = new Request.Builder()
                .get()
                .tag(this)
                .url("https://shop.example/api.php?s=Area/put_city")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                try {
                    CityGson result = JsonUtils.deserialize(json, CityGson.class);
                    if (result.getCode().equals("200")) {
                        // The adapter receives the server list directly.
                        mAdapter.updateListView(result.getResponse());
                    } else {
                        ToastUtil.Short(result.getMsg());
                    }


                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any CHANGE_CITY result that has data closes this screen
        // and passes the data up with result code 3.
        if (resultCode == CHANGE_CITY && data != null) {
            getActivity().setResult(3, data);
            getActivity().finish();
        }
    }
}
