/*
 * Shows the user's account page. On every resume it checks the login state and fills the header,
 * points and counters from the profile stored in UserInfoXML. For a logged-in user it also posts
 * two token-carrying requests whose responses fill the favourite counts and the order-state
 * badges. All clicks go through onClick, which sends most entries to their screen only when
 * Tools.checkUserLogin passes and to LoginActivity otherwise. Views are bound in onCreateView and
 * released in onDestroyView, which first cancels the requests tagged with this fragment. init has
 * to run before onResume, because updateUI and onClick both read mUserInfoXML.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ActivityDetailActivity;
import com.callano.taojiubao.activity.CouponActivity;
import com.callano.taojiubao.activity.InvitationFriendActivity;
import com.callano.taojiubao.activity.LoginActivity;
import com.callano.taojiubao.activity.ManageAddressActivity;
import com.callano.taojiubao.activity.MyMessageActivity;
import com.callano.taojiubao.activity.MyOrderActivity;
import com.callano.taojiubao.activity.PersonInfoActivity;
import com.callano.taojiubao.activity.PointManageActivity;
import com.callano.taojiubao.activity.ProductCollectActivity;
import com.callano.taojiubao.activity.RefundActivity;
import com.callano.taojiubao.activity.SettingActivity;
import com.callano.taojiubao.activity.StoreCollectActivity;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.CollectGson;
import com.callano.taojiubao.model.OrderNumGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.utils.Tools;
import com.callano.taojiubao.widget.RoundedImageView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment {


    /**
     * The header and counter views are filled by ButterKnife from R.layout.fragment_mine and are
     * null from onDestroyView until the next onCreateView.
     */
    @Bind(R.id.mine_iv_head)
    RoundedImageView mIvHead;
    @Bind(R.id.mine_tv_username)
    TextView mTvUsername;
    @Bind(R.id.mine_tv_product_num)
    TextView mTvProductNum;
    @Bind(R.id.mine_tv_store_num)
    TextView mTvStoreNum;
    @Bind(R.id.mine_tv_coupon)
    TextView mTvCoupon;
    @Bind(R.id.mine_tv_point)
    TextView mTvPoint;
    @Bind(R.id.mine_tv_login)
    TextView mTvLogin;
    /**
     * These badges hold the four order-state counts. updateUI hides them when the user is logged
     * out, and getOrderNum shows each one only when its count is non-zero.
     */
    @Bind(R.id.mine_tv_wait_num)
    TextView mTvWatiNum;
    @Bind(R.id.mine_tv_ship_num)
    TextView mTvShipNum;
    @Bind(R.id.mine_tv_receive_num)
    TextView mTvReceiveNum;
    @Bind(R.id.mine_tv_evaluated_num)
    TextView mTvEvaluatedNum;
    /**
     * The grade text and grade icon are both clickable. Either one opens the certificate page, but
     * only when the stored grade equals "vip会员".
     */
    @Bind(R.id.mine_tv_usegrade)
    TextView mine_tv_usegrade;
    @Bind(R.id.mine_iv_usergrade)
    ImageView mine_iv_usergrade;
    @Bind(R.id.lin_mine_nickname_usergrade)
    LinearLayout lin_mine_nickname_usergrade;
    /**
     * This singleton holds the user's profile and token. Its getters are called again on each
     * updateUI, click and request instead of copying values into fields here.
     */
    private UserInfoXML mUserInfoXML;
    /**
     * Holds the root of the inflated layout so it can be bound and then returned from
     * onCreateView.
     */
    private View parentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent view, so nothing is attached here and the fragment framework
        // adds the returned view to its container.
        parentView = inflater.inflate(R.layout.fragment_mine, null);
        // Binding has to come before init returns and before onResume calls updateUI, which writes
        // to these fields.
        ButterKnife.bind(this, parentView);
        init();
        return parentView;
    }

    private void init() {
        // getActivity() is available here because onCreateView runs only while the fragment is
        // attached.
        mUserInfoXML = UserInfoXML.getInstance(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the page pick up a login, logout or profile change made
        // in another screen.
        updateUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment in getCollectNum and getOrderNum. The
        // unbind that follows then nulls the view fields those requests' callbacks write to.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all nineteen click ids. Most cases follow one pattern: a logged-out user
     * is sent to LoginActivity and a logged-in user to the feature screen. The exceptions are
     * settings, messages, investment and the grade views. An id that matches no case does nothing.
     */
    @OnClick({R.id.login_layout, R.id.setting, R.id.mine_tv_usegrade, R.id.mine_iv_usergrade, R.id.message, R.id.mine_ll_my_order, R.id.mine_ll_pending_payment, R.id.mine_ll_to_be_shipped, R.id.mine_ll_receipt_of_goods, R.id.mine_ll_refund
            , R.id.mine_ll_coupon, R.id.mine_tv_my_subordinates, R.id.mine_ll_my_point, R.id.mine_tv_address, R.id.mine_ll_to_be_evaluated, R.id.mine_tv_invite_friend, R.id.mine_tv_investment, R.id.mine_ll_product_collect, R.id.mine_ll_store_collect})
    public void onClick(View view) {
        switch (view.getId()) {

            // The header opens LoginActivity when the user is logged out and PersonInfoActivity
            // when logged in.
            case R.id.login_layout:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                    startActivity(intent);
                }
                break;

            // Settings and messages open without any login check.
            case R.id.setting:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;

            // The icon and the text share one case. Any grade other than "vip会员" makes the click
            // do nothing. Otherwise the opened page's address embeds the uid, and the grade text
            // becomes its title.
            case R.id.mine_iv_usergrade:
            case R.id.mine_tv_usegrade:
                if (mUserInfoXML.getUserGrade().equals("vip会员")) {
                    Intent intent10 = new Intent(getActivity(), ActivityDetailActivity.class);
                    intent10.putExtra("url", "https://mall.example/api.php/users_controller/getCertPic/uid/" + mUserInfoXML.getUid() + ".html");
                    intent10.putExtra("title", mUserInfoXML.getUserGrade());
                    startActivity(intent10);
                }
                break;

            case R.id.message:
                Intent intent2 = new Intent(getActivity(), MyMessageActivity.class);
                startActivity(intent2);
                break;
            case R.id.mine_ll_product_collect:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent3 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent3);
                } else {
                    Intent intent3 = new Intent(getActivity(), ProductCollectActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.mine_ll_store_collect:

                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent4 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent4);
                } else {
                    Intent intent4 = new Intent(getActivity(), StoreCollectActivity.class);
                    startActivity(intent4);
                }
                break;
            // All five order entries open MyOrderActivity and differ only in the int extra
            // "current": 0 from the my-order row, then 1 for pending payment, 2 for to be shipped,
            // 3 for receipt of goods and 4 for to be evaluated.
            case R.id.mine_ll_my_order:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), MyOrderActivity.class);
                    intent1.putExtra("current", 0);
                    startActivity(intent1);
                }
                break;
            case R.id.mine_ll_pending_payment:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent11 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent11);
                } else {
                    Intent intent11 = new Intent(getActivity(), MyOrderActivity.class);
                    intent11.putExtra("current", 1);
                    startActivity(intent11);
                }
                break;
            case R.id.mine_ll_to_be_shipped:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent12 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent12);
                } else {
                    Intent intent12 = new Intent(getActivity(), MyOrderActivity.class);
                    intent12.putExtra("current", 2);
                    startActivity(intent12);
                }
                break;
            case R.id.mine_ll_receipt_of_goods:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent13 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent13);
                } else {
                    Intent intent13 = new Intent(getActivity(), MyOrderActivity.class);
                    intent13.putExtra("current", 3);
                    startActivity(intent13);
                }
                break;
            case R.id.mine_ll_to_be_evaluated:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent14 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent14);
                } else {
                    Intent intent14 = new Intent(getActivity(), MyOrderActivity.class);
                    intent14.putExtra("current", 4);
                    startActivity(intent14);
                }
                break;
            case R.id.mine_ll_refund:   //退款记录
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent15 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent15);
                } else {
                    Intent intent15 = new Intent(getActivity(), RefundActivity.class);
                    startActivity(intent15);
                }
                break;
            case R.id.mine_ll_coupon:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent5 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent5);
                } else {
                    Intent intent5 = new Intent(getActivity(), CouponActivity.class);
                    startActivity(intent5);
                }
                break;
            // The login test is inverted here but has the same effect. The token is appended to
            // the page's query string, and the title comes from the my_subordinates string
            // resource.
            case R.id.mine_tv_my_subordinates:

                if (Tools.checkUserLogin(getActivity())) {
                    Intent intent6 = new Intent(getActivity(), ActivityDetailActivity.class);
                    intent6.putExtra("url", "https://mall.example/api.php/users_controller/getNextUserList" + "?token=" + mUserInfoXML.getToken());
                    intent6.putExtra("title", getResources().getString(R.string.my_subordinates));
                    startActivity(intent6);

                } else {
                    Intent intent6 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent6);
                }
                break;
            case R.id.mine_ll_my_point:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent8 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent8);
                } else {
                    Intent intent8 = new Intent(getActivity(), PointManageActivity.class);
                    startActivity(intent8);
                }
                break;
            // The investment page opens for anyone, with no login check and no token in its
            // address.
            case R.id.mine_tv_investment:
                Intent intent7 = new Intent(getActivity(), ActivityDetailActivity.class);
                intent7.putExtra("url", "https://mall.example/api.php?s=single_page/getZhaoShang");
                intent7.putExtra("title", getResources().getString(R.string.investment_management));
                startActivity(intent7);
                break;
            case R.id.mine_tv_invite_friend:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent9 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent9);
                } else {
                    Intent intent9 = new Intent(getActivity(), InvitationFriendActivity.class);
                    startActivity(intent9);
                }
                break;
            // "source" is put as the String "0", not an int, so reading it back with getIntExtra
            // would give the default value instead.
            case R.id.mine_tv_address:
                if (!Tools.checkUserLogin(getActivity())) {
                    Intent intent10 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent10);
                } else {
                    Intent intent10 = new Intent(getActivity(), ManageAddressActivity.class);
                    intent10.putExtra("source", "0");
                    startActivity(intent10);
                }
                break;
        }


    }

    /**
     * Picks one of two states from Tools.checkUserLogin. The logged-in branch fills the views from
     * stored profile data and then starts both network refreshes. The logged-out branch zeroes the
     * favourite counts and points, clears the name, and hides the order badges and the grade row.
     */
    private void updateUI() {

        if (Tools.checkUserLogin(getActivity())) {

            mTvLogin.setVisibility(View.GONE);
            mine_tv_usegrade.setVisibility(View.VISIBLE);
            lin_mine_nickname_usergrade.setVisibility(View.VISIBLE);
            mine_iv_usergrade.setVisibility(View.VISIBLE);

            // default_user_head is shown while the avatar loads.
            ImageLoadProxy.displayImageWithLoadingPicture(mUserInfoXML.getUser_avatar(), mIvHead, R.drawable.default_user_head);
            mTvUsername.setText("昵称: " + mUserInfoXML.getNickName());
            // The points value gets the 积分 suffix, so a score of 120 is shown as "120积分".
            mTvPoint.setText(mUserInfoXML.getScore() + "积分");
            mine_tv_usegrade.setText(mUserInfoXML.getUserGrade());
            // An exact string match picks the icon. Any other grade, including null-free variants
            // with different spelling or case, shows normal_menber.
            if (mUserInfoXML.getUserGrade().equals("vip会员")) {
                mine_iv_usergrade.setImageDrawable(getResources().getDrawable(R.drawable.vip));
            } else {
                mine_iv_usergrade.setImageDrawable(getResources().getDrawable(R.drawable.normal_menber));
            }
            // The favourite counts and order badges change only when these two calls' callbacks
            // run, so until then they keep their earlier text and visibility.
            getCollectNum();
            getOrderNum();
        } else {
            mTvLogin.setVisibility(View.VISIBLE);
            // The logged-out header uses default_head, a different drawable from the loading
            // placeholder in the logged-in branch.
            mIvHead.setImageResource(R.drawable.default_head);
            mTvUsername.setText("");
            mTvStoreNum.setText("0");
            mTvProductNum.setText("0");
            mTvPoint.setText("0积分");
            // The order badges are hidden rather than set to zero. A later getOrderNum makes one
            // visible again only when its count is non-zero.
            mTvWatiNum.setVisibility(View.GONE);
            mTvShipNum.setVisibility(View.GONE);
            mTvReceiveNum.setVisibility(View.GONE);
            mTvEvaluatedNum.setVisibility(View.GONE);
            lin_mine_nickname_usergrade.setVisibility(View.GONE);
        }

    }


    /**
     * 获取收藏数量
     */
    public void getCollectNum() {
        // Posts the stored token as a form field. The .tag(this) below is what lets
        // onDestroyView's cancel(this) find and stop this request.
        RequestBody body = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder().post(body)
                .tag(this)
                .url("https://mall.example/api.php?s=Collect/getColletcNum").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure only shows a short network-error toast, and the counts keep
                // their current text.
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    CollectGson result = JsonUtils.deserialize(response, CollectGson.class);
                    // Only a code of "200" updates the counts, and any other code leaves them
                    // unchanged. s_count goes to the store count and g_count to the product count,
                    // each turned into text by concatenation, so an s_count of 3 shows "3".
                    if (result.getCode().equals("200")) {
                        mTvStoreNum.setText("" + result.getResponse().getS_count());
                        mTvProductNum.setText("" + result.getResponse().getG_count());
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Uses the same pattern as getCollectNum: it posts the token, is tagged with this fragment so
     * onDestroyView cancels it too, and reports failures with the same toast.
     */
    public void getOrderNum() {

        RequestBody body = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder().post(body)
                .tag(this)
                .url("https://mall.example/api.php?s=order/getOrderStateTongji").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    OrderNumGson result = JsonUtils.deserialize(response, OrderNumGson.class);
                    // Here the code is compared as a number with ==, unlike the equals("200") test
                    // in getCollectNum.
                    if (result.getCode() == 200) {
                        // All four counts follow one rule: a non-zero value is written to its
                        // badge and shown, and zero hides the badge. For example, pending_state 2
                        // shows "2" on mTvWatiNum, and pending_state 0 hides it.
                        if (result.getResponse().getPending_state() != 0) {
                            mTvWatiNum.setText("" + result.getResponse().getPending_state());
                            mTvWatiNum.setVisibility(View.VISIBLE);
                        } else {
                            mTvWatiNum.setVisibility(View.GONE);
                        }

                        if (result.getResponse().getDelivered_state() != 0) {
                            mTvShipNum.setText("" + result.getResponse().getDelivered_state());
                            mTvShipNum.setVisibility(View.VISIBLE);
                        } else {
                            mTvShipNum.setVisibility(View.GONE);
                        }


                        if (result.getResponse().getReceived_state() != 0) {
                            mTvReceiveNum.setText("" + result.getResponse().getReceived_state());
                            mTvReceiveNum.setVisibility(View.VISIBLE);
                        } else {
                            mTvReceiveNum.setVisibility(View.GONE);
                        }


                        if (result.getResponse().getEvaluated_state() != 0) {
                            mTvEvaluatedNum.setText("" + result.getResponse().getEvaluated_state());
                            mTvEvaluatedNum.setVisibility(View.VISIBLE);
                        } else {
                            mTvEvaluatedNum.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }


}
