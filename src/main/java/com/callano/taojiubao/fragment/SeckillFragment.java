/*
 * Shows the home-page flash sale block. When the view is created it sends three requests through
 * the shared DOkHttp client: a banner image that opens the full list when tapped, a horizontal
 * list of sale goods, and the sale end time that drives a countdown. Every request is tagged with
 * the fragment, so onDestroyView can cancel those still pending before ButterKnife clears the
 * views the callbacks write to. Tapping a list item opens the product detail screen with that
 * item's goods id.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.activity.SeckillMoreActivity;
import com.callano.taojiubao.adapter.SeckillAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BannerData;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.CountDownGson;
import com.callano.taojiubao.model.SeckillData;
import com.callano.taojiubao.model.SeckillGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.FullyLinearLayoutManager;
import com.callano.taojiubao.widget.countdown.CountdownView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.List;

public class SeckillFragment extends BaseFragment {

    /**
     * Root of the inflated layout, kept so onCreateView can return it after binding.
     */
    private View parentView;

    @Bind(R.id.hot_img)
    ImageView mHotImg;

    @Bind(R.id.hot_recycleview)
    RecyclerView hotRecycleview;
    @Bind(R.id.seckill_count_dount_view)
    CountdownView mCountDountView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent attaches nothing. Binding follows immediately so the fields
        // are set before any request callback can reach them.
        parentView = inflater.inflate(R.layout.fragment_seckill, null);
        ButterKnife.bind(this, parentView);
        // The three requests run independently and may answer in any order; each callback touches
        // only its own view.
        getHotBanner();
        getSeckill();
        getCountDown();
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by this fragment's tag stops the pending tagged requests before unbind nulls
        // mHotImg, hotRecycleview and mCountDountView, which their callbacks would otherwise use.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    private void getCountDown() {
        Request request = new Request.Builder().
                get()
                .tag(this)
                .url("https://shop.example/api.php?s=Xianshi/getXianshiTime")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    // The body is parsed twice: first as the common envelope to read the code and
                    // message, then, only for code "200", as the time payload. Any parse failure
                    // lands in the catch and shows the network toast.
                    if (baseGson.getCode().equals("200")) {
                        CountDownGson result = JsonUtils.deserialize(response, CountDownGson.class);
                        // The end time is in seconds, and multiplying by the long literal makes
                        // the product a long in milliseconds. For example, an end time of 1000 s
                        // gives 1000000 ms, and with the clock at 400000 ms, 600000 ms remain.
                        long end_time=result.getResponse().getEnd_time()*1000L;
                        long systemTime=System.currentTimeMillis();
                        long remainingTime=end_time-systemTime;
                        Log.e("毫秒值","毫秒值"+remainingTime);
                         // A sale that has already ended gives zero or less, so the countdown is
                         // left unstarted.
                         if (remainingTime>0) {
                            mCountDountView.start(remainingTime);
                        }
                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });

    }

    /**
     * 秒杀更多
     */
    @OnClick(R.id.hot_img)
    public void onClick() {
        // Opens SeckillMoreActivity with no extras; the view binder's click listener on mHotImg
        // calls this.
        Intent intent = new Intent(getActivity(), SeckillMoreActivity.class);
        startActivity(intent);
    }

    /**
     * 获取秒杀广告
     */
    private void getHotBanner() {
        Request request = new Request.Builder().
                get()
                .tag(this)
                .url("https://shop.example/api.php?s=Adv/getMiaoShaAdv")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                // Only a "200" code leads to the banner payload, whose adv_img is loaded into
                // mHotImg with the default drawable shown while loading. Any other code toasts the
                // server message.
                BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                if (baseGson.getCode().equals("200")) {
                    BannerData result = JsonUtils.deserialize(response, BannerData.class);
                    ImageLoadProxy.displayImageWithLoadingPicture(result.getResponse().getAdv_img(), mHotImg, R.drawable.default_load_img);

                } else {
                    ToastUtil.Short(baseGson.getMsg());
                }
            }
        });
    }

    private void getSeckill() {
        // The form has no fields, so the POST carries an empty body.
        RequestBody requestBody = new FormEncodingBuilder()
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Xianshi/getGoodsListIndex")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                Log.e("获取首页秒杀", response);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        SeckillGson result = JsonUtils.deserialize(response, SeckillGson.class);
                        // An empty list leaves the recycler without an adapter. Non-200 codes and
                        // parse errors produce no message.
                        if (result.getResponse().size() != 0) {
                            List<SeckillData> lists = result.getResponse();
                            initBusinessItem(lists);
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Builds a new adapter for the given list each time and lays it out as a single non-reversed
     * horizontal row.
     */
    private void initBusinessItem(List<SeckillData> mLists) {
        final SeckillAdapter mAdapter = new SeckillAdapter(mLists, getActivity(), "秒杀");
        hotRecycleview.setLayoutManager(new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hotRecycleview.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                // The goods id is read back from the adapter by position and passed under the key
                // "id".
                intent.putExtra("id", mAdapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

}
