package com.callano.taojiubao.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points page (CouponActivity, opened from Mine with no extras) and what it leads to. */
public class PointsTest extends AppTest {

    private CouponActivity openPoints() {
        CouponActivity activity = Robolectric.setupActivity(CouponActivity.class);
        TextView price = activity.findViewById(R.id.coupon_tv_price);
        waitFor(() -> price.getText().toString().equals(String.valueOf(shop.state().users.get(0).score)));
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void pointsBreakdownAndSignInOncePerDay() {
        User user = login();
        CouponActivity activity = openPoints();
        RecyclerView breakdown = activity.findViewById(R.id.recycler_view);
        waitFor(() -> breakdown.getAdapter().getItemCount() == 3);
        assertEquals("20分", text(activity.findViewById(R.id.tv_my_point_vip_next_one_score)));
        assertEquals("5分", text(activity.findViewById(R.id.tv_my_point_vip_next_two_score)));

        click(activity.findViewById(R.id.coupon_tv_sign));
        waitFor(() -> text(activity.findViewById(R.id.coupon_tv_price)).equals("105"));
        click(activity.findViewById(R.id.coupon_tv_sign));
        waitFor(() -> "今天已经签到过了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(105, user.score);

        click(activity.findViewById(R.id.right));
        PointDetailActivity1 detail = Robolectric.buildActivity(PointDetailActivity1.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView log = detail.findViewById(R.id.recycler_view);
        waitFor(() -> log.getAdapter().getItemCount() == 6);
        log.measure(0, 0);
        log.layout(0, 0, 1000, 2000);
        assertEquals("每日签到", text(log.getChildAt(0).findViewById(R.id.point_detail_tv_title)));
        assertEquals("+5分", text(log.getChildAt(0).findViewById(R.id.point_detail_tv_point)));
    }

    @Test
    public void webPagesOpenWithUrlAndTitle() {
        login();
        CouponActivity activity = openPoints();
        click(activity.findViewById(R.id.coupon_tv_get_red_package));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityDetailActivity page = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.get_red_package), text(page.findViewById(R.id.toolbar_title)));
        assertEquals("http://backend.example/api.php?s=Interfaces/red",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.right).getVisibility());
    }

    @Test
    public void exchangePointsForMoney() {
        User user = login();
        CouponActivity activity = openPoints();
        click(activity.findViewById(R.id.btn_submit));
        ExchangeAvtivity exchange = Robolectric.buildActivity(ExchangeAvtivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("100", text(exchange.findViewById(R.id.tv_exchange_point)));

        type(exchange, R.id.et_exchange_point_num, "30");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_exchange_name, "张三");
        type(exchange, R.id.et_exchange_phone, "13800000001");
        type(exchange, R.id.et_exchange_bank_name, "工商银行");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_exchange_point_num, "300");
        type(exchange, R.id.et_exchange_bank_num, "6222000011112222");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("可兑换积分不足", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.state().scoreExchanges.isEmpty());

        type(exchange, R.id.et_exchange_point_num, "30");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        waitFor(() -> "兑换申请已提交".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(70, user.score);
        assertEquals("6222000011112222", shop.state().scoreExchanges.get(0).blankno);
    }

    @Test
    public void upgradeToVipThenTheUpgradeButtonGoes() {
        User user = login();
        CouponActivity activity = openPoints();
        View upgrade = activity.findViewById(R.id.btn_submit_up);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        click(upgrade);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ExchangeAvtivity exchange = Robolectric.buildActivity(ExchangeAvtivity.class, intent).setup().get();
        type(exchange, R.id.et_exchange_name, "张三");
        type(exchange, R.id.et_exchange_phone, "13800000001");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_exchange_id, "530102199001011234");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        waitFor(() -> "升级成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("2", user.usergrade);

        click(exchange.findViewById(R.id.back));
        shadowOf(activity).receiveResult(intent, shadowOf(exchange).getResultCode(), null);
        waitFor(() -> upgrade.getVisibility() == View.GONE);
    }

    @Test
    public void tooFewPointsToUpgradeShowsWhy() {
        login().score = 40;
        CouponActivity activity = openPoints();
        click(activity.findViewById(R.id.btn_submit_up));
        assertEquals("当前积分小于50，不能升级vip",
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
