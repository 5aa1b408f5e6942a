/*
 * Shows the user's addresses in a list and lets the user pick, edit, delete or set the default
 * one. Every time the fragment resumes it posts the saved token to the list endpoint and replaces
 * the adapter's data. Delete and set-default post the token plus the address id and, on code
 * "200", change mList in place and hand it back to the adapter instead of reloading. Every request
 * is tagged with the fragment so onDestroyView can cancel the ones still running, and the "source"
 * argument decides whether a tap returns the address to the calling activity.
 */
package com.callano.taojiubao.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.AddAddressActivity;
import com.callano.taojiubao.adapter.AddressAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.AddressData;
import com.callano.taojiubao.model.AddressGson;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 地址列表
 **/
public class AddressListFragment extends BaseFragment implements OnItemClickLitener, AddressAdapter.OnAddressListener {

    /**
     * Filled by ButterKnife in onCreateView and set back to null when onDestroyView unbinds.
     */
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private int p = 0;
    /**
     * Starts empty for the adapter, is replaced by the server list on each load, then edited in
     * place by delete and set-default.
     */
    private List<AddressData> mList;
    private AddressAdapter mAdapter;
    private UserInfoXML mUserInfoXML;
    /**
     * When it is "1", tapping an address sends it back to the activity and finishes it; with any
     * other value a tap does nothing.
     */
    private String source;

    /**
     * Puts source into the arguments bundle, where onCreate reads it back; this bundle is kept
     * when the fragment is recreated.
     */
    public static AddressListFragment newInstance(String source) {
        AddressListFragment fragment = new AddressListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view so that init can give the adapter a non-null list.
        mList = new ArrayList<>();
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        source = getArguments().getString("source");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyler_view, container, false);
        // Binding has to come before init, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume means edits made in AddAddressActivity show up when the user
        // comes back.
        getAddressList();
    }

    private void init() {
        mUserInfoXML = UserInfoXML.getInstance(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AddressAdapter(mList, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
        // Every address arrives in one request with no paging, so the adapter shows no load-more
        // row.
        mAdapter.setIsLoadMore(false);
        mAdapter.setOnAddressListener(this);

    }

    @Override
    public void onItemClick(View view, int position) {
        AddressData data = mAdapter.getItem(position);
        if (source.equals("1")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            intent.putExtras(bundle);
            // Result code 10 carries the chosen address under the key "data".
            getActivity().setResult(10, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDelete(int position) {
        // The id is read now, so the confirm handler later deletes the address that was tapped.
        final String id = mAdapter.getItem(position).getId();
        showDeleteDialog(id, position);

    }

    @Override
    public void onEdit(int postition) {
        Intent intent = new Intent(getActivity(), AddAddressActivity.class);
        AddressData data = mAdapter.getItem(postition);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        intent.putExtra("type", "1");
        // Not started for a result; the list refreshes through onResume when this screen comes
        // back.
        startActivity(intent);
    }

    @Override
    public void onSetDefault(int position) {
        String id = mAdapter.getItem(position).getId();
        setDefaultAddress(id, position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the same tag every request here sets with tag(this), so no callback arrives
        // after the view is gone.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    private void getAddressList() {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Users/listUserAddress")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    // Parsed first as BaseGson only to read code and msg; the full AddressGson is
                    // parsed only on success.
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        AddressGson result = JsonUtils.deserialize(json, AddressGson.class);
                        mList = result.getResponse();
                        // An empty list still reaches setDatas below, so the old rows are cleared
                        // and the server message is shown.
                        if (mList.size() == 0) {
                            ToastUtil.Short(baseGson.getMsg());
                        }
                        // Turns the server's default_status string into the boolean flag: "1"
                        // gives true and any other value gives false.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getDefault_status().equals("1")) {
                                mList.get(i).setIsDefault(true);
                            } else {
                                mList.get(i).setIsDefault(false);
                            }
                        }
                        mAdapter.setDatas(mList);
                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                    // Any parse or null error in the steps above ends here with the same toast as
                    // a network failure.
                    ToastUtil.Short(R.string.network_anomaly);
                }

            }
        });
    }

    /**
     * Only the confirm button goes on to deleteAddress; cancel just closes the dialog.
     */
    private void showDeleteDialog(final String id, final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("确认删除此收货地址吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteAddress(id, position);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Position is the row index at the moment of the tap, and on success that index is removed
     * from mList locally.
     */
    private void deleteAddress(final String id, final int position) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .add("id", id)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Users/delUserAddress")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    // The server message is shown whether the delete worked or not.
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        mList.remove(position);
                        mAdapter.setDatas(mList);
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * On success only the tapped row is marked default and every other row is cleared; for
     * example, position 2 in a list of four sets row 2 to true and rows 0, 1 and 3 to false.
     */
    private void setDefaultAddress(String id, final int position) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .add("id", id)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Users/setUserAddressDefault")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (position == i) {
                                mList.get(i).setIsDefault(true);
                            } else {
                                mList.get(i).setIsDefault(false);
                            }

                        }
                        mAdapter.setDatas(mList);
                    }
                } catch (Exception e) {

                }

            }
        });
    }
}
