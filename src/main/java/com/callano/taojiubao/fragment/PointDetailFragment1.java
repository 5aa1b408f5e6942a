/*
 * Shows a point-usage summary: three rows of points earned from the user's own purchases and from
 * those of first- and second-level members, two score labels, and a button whose action depends on
 * the stored user grade. onCreateView binds the views and runs init. init builds the list and
 * adapter, posts the stored token to the score statistics endpoint and sets up the button. The
 * response callback appends rows to the shared list and hands it to the adapter. The request is
 * tagged with the fragment, so onDestroyView can cancel it before unbinding.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ExchangeAvtivity;
import com.callano.taojiubao.adapter.PointDetailAdapter1;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.PointDetailGson;
import com.callano.taojiubao.model.PointUseDetailBean;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.FullyLinearLayoutManager;
import com.callano.taojiubao.widget.dialog.DialogUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointDetailFragment1 extends BaseFragment implements OnItemClickLitener {

    private PointDetailAdapter1 mAdapter;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Shared between init and the response callback: init creates it empty and gives it to the
     * adapter, and the callback appends three rows and passes it to setDatas.
     */
    private List<PointDetailGson.ResponseEntity> mList;
    private int p = 0;
    @Bind(R.id.tv_my_point_vip_next_one_score)
    TextView tv_my_point_vip_next_one_score;
    @Bind(R.id.tv_my_point_vip_next_two_score)
    TextView tv_my_point_vip_next_two_score;
    private UserInfoXML mUserInfoXML;
    @Bind(R.id.lin_my_point)
    LinearLayout lin_my_point;
    private DialogUtil dialogUtil;
    @Bind(R.id.btn_to_up)
    Button btn_to_up;

    public static PointDetailFragment1 newInstance() {
        PointDetailFragment1 mFragment = new PointDetailFragment1();
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against the container without attaching, so the root gets the container's
        // layout params while the fragment manager adds it.
        View view = inflater.inflate(R.layout.recyler_view, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        lin_my_point.setVisibility(View.VISIBLE);
        mUserInfoXML = UserInfoXML.getInstance(getActivity());
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PointDetailAdapter1(mList, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
        // Load-more is off from the start, and every callback branch sets it off again.
        mAdapter.setIsLoadMore(false);
        // getUseDetail reads mUserInfoXML and mList, so it must stay after both are assigned
        // above.
        getUseDetail();
        dialogUtil = new DialogUtil(getContext(), new DialogUtil.CallBackConfirm2() {
            @Override
            public void confirm() {

            }
        });
        // The dialog is shown with its cancel text hidden.
        dialogUtil.setCancelTextGone(true);
        // Both branches make the button enabled and clickable with white text; only the background
        // differs, shape_grey_radius for grade "普通会员" and shape_commit_bg otherwise.
        if (mUserInfoXML.getUserGrade().equals("普通会员")) {
            btn_to_up.setClickable(true);
            btn_to_up.setEnabled(true);
            btn_to_up.setTextColor(getResources().getColor(R.color.bg_white));
            btn_to_up.setBackground(getResources().getDrawable(R.drawable.shape_grey_radius));
        } else {
            btn_to_up.setClickable(true);
            btn_to_up.setEnabled(true);
            btn_to_up.setTextColor(getResources().getColor(R.color.bg_white));
            btn_to_up.setBackground(getResources().getDrawable(R.drawable.shape_commit_bg));
        }
        btn_to_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade is read again at click time. "普通会员" shows the dialog; any other grade
                // opens ExchangeAvtivity with isExchange true, type "2" and the stored VIP score.
                if (mUserInfoXML.getUserGrade().equals("普通会员")) {
                    dialogUtil.dialogShow();
                } else {
                    Intent mIntent = new Intent(getActivity(), ExchangeAvtivity.class);
                    mIntent.putExtra("isExchange", true);
                    mIntent.putExtra("type", "2");
                    mIntent.putExtra("score", mUserInfoXML.getVipScore());
                    startActivity(mIntent);
                }


            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the tagged tongjiScore call before unbind nulls the score labels that its
        // callback writes to.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    /**
     * 积分使用明细
     */
    private void getUseDetail() {
        // The stored token is the only form field sent.
        RequestBody mBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder().post(mBody)
                .tag(this).url("https://shop.example/api.php?s=Options/tongjiScore").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                mAdapter.setIsLoadMore(false);
            }

            @Override
            public void onResponse(String json) {
                Log.e("json", json);
                try {
                    BaseGson mBaseGson = JsonUtils.deserialize(json, BaseGson.class);
                    // The same JSON is parsed twice: first as BaseGson for code and msg, then,
                    // only on "200", as PointUseDetailBean for the score fields.
                    if (mBaseGson.getCode().equals("200")) {
                        PointUseDetailBean mResult = JsonUtils.deserialize(json, PointUseDetailBean.class);
                        // Rows are appended, not replaced. Each score becomes text by
                        // concatenation with "", so a buy score of 120 gives the row value "120".
                        mList.add(new PointDetailGson.ResponseEntity("我的购物获得积分", mResult.getResponse().getBuy_score() + ""));
                        mList.add(new PointDetailGson.ResponseEntity("我的下级（一级）会员购物获得积分", mResult.getResponse().getNextbuy_score() + ""));
                        mList.add(new PointDetailGson.ResponseEntity("我的下级（二级）会员购物获得积分", mResult.getResponse().getLowerbuy_score() + ""));
                        // The two level scores get the suffix "分", so a score of 35 displays as
                        // "35分".
                        tv_my_point_vip_next_one_score.setText(mResult.getResponse().getNextvip_score() + "分");
                        tv_my_point_vip_next_two_score.setText(mResult.getResponse().getLowervip_score() + "分");
                        mAdapter.setIsLoadMore(false);
                        mAdapter.setDatas(mList);
                    } else {
                        ToastUtil.Short(mBaseGson.getMsg());
                        mAdapter.setIsLoadMore(false);
                        mAdapter.setDatas(mList);
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                    mAdapter.setIsLoadMore(false);
                }
            }
        });
    }
}
