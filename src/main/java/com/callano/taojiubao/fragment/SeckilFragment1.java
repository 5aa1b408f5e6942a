/*
 * Shows two flash-sale items, one special-price item and a countdown to the end of the sale.
 * onCreateView binds the views and fires three independent tagged requests. Each reply checks the
 * envelope code, stores its list in a field and writes titles, prices and cover images into fixed
 * slots. Clicks on the three slots read those same lists to open ProductDetailActivity with the
 * item's goods id, so a slot only navigates once its reply has filled the list. onDestroyView
 * unbinds the views and cancels every request carrying this fragment's tag.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.CountDownGson;
import com.callano.taojiubao.model.HotGson;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.model.SeckillData;
import com.callano.taojiubao.model.SeckillGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.countdown.CountdownView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SeckilFragment1 extends BaseFragment {
    private View parentView;

    @Bind(R.id.seckill_count_dount_view)
    CountdownView mCountDountView;
    @Bind(R.id.seckill_iv_cover1)
    ImageView mSeckillIvCover1;
    @Bind(R.id.seckill_tv_title1)
    TextView mSeckillTvTitle1;
    @Bind(R.id.seckill_tv_price1)
    TextView mSeckillTvPrice1;
    @Bind(R.id.seckill_tv_original_price1)
    TextView mSeckillTvOriginalPrice1;
    @Bind(R.id.seckill_iv_cover2)
    ImageView mSeckillIvCover2;
    @Bind(R.id.seckill_tv_title2)
    TextView mSeckillTvTitle2;
    @Bind(R.id.seckill_tv_price2)
    TextView mSeckillTvPrice2;
    @Bind(R.id.seckill_tv_original_price2)
    TextView mSeckillTvOriginalPrice2;
    @Bind(R.id.special_iv_cover)
    ImageView mSpecialIvCover;
    @Bind(R.id.special_tv_title)
    TextView mSpecialTvTitle;
    @Bind(R.id.special_tv_price)
    TextView mSpecialTvPrice;
    @Bind(R.id.special_tv_original_price)
    TextView mSpecialTvOriginalPrice;

    /**
     * These lists start empty and are replaced wholesale by the server lists; onClick indexes into
     * whatever is stored here.
     */
    private List<SeckillData> mSeckillLists;
    private List<ProductData> mSpecialLists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_seckill1, null);
        ButterKnife.bind(this, parentView);

        // init only allocates the empty lists before the three requests that follow. Those
        // requests have no order relative to each other, and each reply touches only its own views
        // and list.
        init();

        //获取首页秒杀
        getSeckill();
        //获取首页特价
        getSpecial();
        //获取首页倒计时
        getCountDown();

        return parentView;
    }

    private void init() {
        mSeckillLists = new ArrayList<SeckillData>();
        mSpecialLists = new ArrayList<ProductData>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before requests are cancelled, so a reply handled in between finds
        // null view fields; the resulting exception lands in that reply's catch.
        ButterKnife.unbind(this);

        //取消okhttp网络请求
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
    }

    /**
     * All three clickable containers route here, and the view id picks which list and index supply
     * the goods id.
     */
    @OnClick({R.id.seckill_ll_1, R.id.seckill_ll_2, R.id.special_ll})
    public void onClick(View view) {
        try {
            Intent intent;
            switch (view.getId()) {
                case R.id.seckill_ll_1:
                    // Before getSeckill succeeds the list is empty, so get(0) throws
                    // IndexOutOfBoundsException and the outer catch turns the click into a no-op;
                    // a null entry is skipped by the check.
                    if (mSeckillLists.get(0) != null) {
                        intent = new Intent(getActivity(), ProductDetailActivity.class);
                        try {
                            intent.putExtra("id", mSeckillLists.get(0).getGoods_id());
                            startActivity(intent);
                        } catch (Exception e) {
                        }

                    }
                    break;
                case R.id.seckill_ll_2:
                    if (mSeckillLists.get(1) != null) {
                        intent = new Intent(getActivity(), ProductDetailActivity.class);
                        try {
                            intent.putExtra("id", mSeckillLists.get(1).getGoods_id());
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case R.id.special_ll:
                    if (mSpecialLists.get(0) != null) {
                        intent = new Intent(getActivity(), ProductDetailActivity.class);
                        try {
                            intent.putExtra("id", mSpecialLists.get(0).getGoods_id());
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void getSeckill() {
        RequestBody requestBody = new FormEncodingBuilder()
                .build();
        // This is an empty-form POST tagged with this fragment, so the cancel in onDestroyView can
        // find it.
        final Request request = new Request.Builder()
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
                    // The body is parsed twice: first as BaseGson only to read code, then, only
                    // for "200", as SeckillGson to get the typed item list.
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);

                    if (baseGson.getCode().equals("200")) {
                        SeckillGson result = JsonUtils.deserialize(response, SeckillGson.class);
                        mSeckillLists = result.getResponse();
                        // Slots fill in order. If the reply holds one item, slot 1 is set, then
                        // get(1) throws and the catch leaves slot 2 with its layout contents.
                        if (mSeckillLists.get(0) != null) {
                            mSeckillTvTitle1.setText(mSeckillLists.get(0).getGoods_name());
                            // Prices show the ￥ sign followed by the raw field value:
                            // getXianshi_price is the current price and getGoods_price the
                            // struck-through original.
                            mSeckillTvPrice1.setText("￥" + mSeckillLists.get(0).getXianshi_price());
                            mSeckillTvOriginalPrice1.setText("￥" + mSeckillLists.get(0).getGoods_price());
                            // Strike-through is added to the existing paint flags, marking this
                            // as the old price.
                            mSeckillTvOriginalPrice1.getPaint().setFlags(mSeckillTvOriginalPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            ImageLoadProxy.displayImageWithLoadingPicture(mSeckillLists.get(0).getThum_img(), mSeckillIvCover1, R.drawable.default_load_img);
                        }
                        if (mSeckillLists.get(1) != null) {
                            mSeckillTvTitle2.setText(mSeckillLists.get(1).getGoods_name());
                            mSeckillTvPrice2.setText("￥" + mSeckillLists.get(1).getXianshi_price());
                            mSeckillTvOriginalPrice2.setText("￥" + mSeckillLists.get(1).getGoods_price());
                            mSeckillTvOriginalPrice2.getPaint().setFlags(mSeckillTvOriginalPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            ImageLoadProxy.displayImageWithLoadingPicture(mSeckillLists.get(1).getThum_img(), mSeckillIvCover2, R.drawable.default_load_img);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void getSpecial() {
        RequestBody requestBody = new FormEncodingBuilder()
                .build();
        final Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Goods/getIsSpecialGoods")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                Log.e("获取首页特价", response);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);

                    if (baseGson.getCode().equals("200")) {
                        HotGson result = JsonUtils.deserialize(response, HotGson.class);
                        // This uses the same envelope check as getSeckill but fills only one slot:
                        // entry 0 supplies the name, getG_costprice as the shown price and
                        // getG_marketprice as the struck-through one.
                        mSpecialLists = result.getResponse();
                        if (mSpecialLists.get(0) != null) {
                            mSpecialTvTitle.setText(mSpecialLists.get(0).getG_name());
                            mSpecialTvPrice.setText("￥" + mSpecialLists.get(0).getG_costprice());
                            mSpecialTvOriginalPrice.setText("￥" + mSpecialLists.get(0).getG_marketprice());
                            mSpecialTvOriginalPrice.getPaint().setFlags(mSpecialTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            ImageLoadProxy.displayImageWithLoadingPicture(mSpecialLists.get(0).getThum_img(), mSpecialIvCover, R.drawable.default_load_img);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void getCountDown() {
        // Unlike the other two calls, this is a GET with no body, though it is still tagged for
        // cancellation.
        final Request request = new Request.Builder()
                .get()
                .tag(this)
                .url("https://shop.example/api.php?s=Xianshi/getXianshiTime")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On a transport failure the user gets the network-anomaly toast, whereas the
                // other two requests fail silently.
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);

                    if (baseGson.getCode().equals("200")) {
                        CountDownGson result = JsonUtils.deserialize(response, CountDownGson.class);
                        // end_time is treated as seconds and scaled to milliseconds before it is
                        // compared with the device clock. For example, if endTime lies 90,000 ms
                        // after currentTime, remainingTime is 90000 and the countdown starts from
                        // 90 s; an end time at or before now leaves the view unstarted.
                        long endTime = result.getResponse().getEnd_time() * 1000L;
                        long currentTime = System.currentTimeMillis();

                        // The result depends on the device clock agreeing with the server, and any
                        // skew shifts the shown countdown by the same amount.
                        long remainingTime = endTime - currentTime;
                        Log.e("毫秒值", "毫秒值" + remainingTime);

                        if (remainingTime > 0) {
                            mCountDountView.start(remainingTime);
                        }
                    } else {
                        // A non-200 reply shows the server's msg text directly as a toast, while a
                        // parse failure shows the network-anomaly string instead.
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }
}
