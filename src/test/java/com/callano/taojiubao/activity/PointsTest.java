/*
 * Drives the points screens end to end with Robolectric. Each test logs in, opens a screen from
 * the intent its starter queued, and taps or types into its views. It then checks both the widgets
 * and the shared state from shop.state(), which the screens read back and which a test can also
 * edit to change what the next reload shows. Screens that answer later are polled with waitFor
 * rather than asserted at once. Each screen is built from the intent its starter queued, so every
 * step needs the tap that comes before it.
 */
package com.callano.taojiubao.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.model.OrderExpress;
import com.callano.taojiubao.server.Address;
import com.callano.taojiubao.server.PointsApi;
import com.callano.taojiubao.server.User;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points page (Mine's 优惠), exchanges, and the point mall (Mine's 我的积分). */
public class PointsTest extends AppTest {

    /** The screen {@code intent} opens, which must be a {@code type}. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the intent's target first makes a wrong navigation fail here with both class
        // names, instead of building the requested screen from an intent meant for another;
        // setup() then runs the activity through create, start and resume, so its views and first
        // requests exist on return.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Row {@code i} of a list, laid out. */
    static View row(RecyclerView list, int i) {
        // Zero is an unspecified measure spec, so the list sizes itself freely; the fixed 1000 by
        // 4000 layout then makes it attach rows. getChildAt counts attached views, so index i
        // matches adapter position i only while the list is unscrolled and row i fits in that
        // height.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, so a wrong id surfaces as a test
     * failure.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Sets the field directly, as if typed; no key events are sent, so only listeners on the text
     * itself see the change.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void waitForToast(String text) {
        // String.valueOf turns the null returned before any toast into the text null, so the
        // comparison never throws while the test is still waiting.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Mine's 优惠 entry, once its points show. */
    private CouponActivity openPoints() {
        // Requires login() first: the points text is compared with the first stored user's score,
        // which the tests take to be the logged-in user, so the wait ends once the screen has
        // loaded that user's points.
        CouponActivity activity = open(CouponActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.mine_ll_coupon));
        TextView price = activity.findViewById(R.id.coupon_tv_price);
        waitFor(() -> price.getText().toString().equals(String.valueOf(shop.state().users.get(0).score)));
        return activity;
    }

    @Test
    public void pointsBreakdownAndSignInOncePerDay() {
        // The logged-in user starts with 100 points: the first sign-in adds 5 for 105, and a
        // second tap the same day only toasts, leaving 105 both on screen and in user.
        User user = login();
        CouponActivity activity = openPoints();
        RecyclerView breakdown = activity.findViewById(R.id.recycler_view);
        // Once loaded, the breakdown list holds three rows, and the two score labels read 20 and 5
        // with the 分 suffix the screen adds.
        waitFor(() -> breakdown.getAdapter().getItemCount() == 3);
        assertEquals("20分", text(activity.findViewById(R.id.tv_my_point_vip_next_one_score)));
        assertEquals("5分", text(activity.findViewById(R.id.tv_my_point_vip_next_two_score)));

        click(activity.findViewById(R.id.coupon_tv_sign));
        waitFor(() -> text(activity.findViewById(R.id.coupon_tv_price)).equals("105"));
        click(activity.findViewById(R.id.coupon_tv_sign));
        waitForToast("今天已经签到过了");
        assertEquals(105, user.score);

        // The toolbar's right action queues the points log screen; six entries are expected after
        // the sign-in, and row 0 must be a daily sign-in worth plus 5.
        click(activity.findViewById(R.id.right));
        PointDetailActivity1 detail = open(PointDetailActivity1.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView log = detail.findViewById(R.id.recycler_view);
        waitFor(() -> log.getAdapter().getItemCount() == 6);
        assertEquals("每日签到", text(row(log, 0).findViewById(R.id.point_detail_tv_title)));
        assertEquals("+5分", text(row(log, 0).findViewById(R.id.point_detail_tv_point)));
    }

    @Test
    public void webPagesOpenWithUrlAndTitle() {
        login();
        CouponActivity activity = openPoints();
        // The red-package entry opens the shared web page screen: the title comes from a string
        // resource, the page loads the backend's red path, and the right toolbar action is hidden.
        click(activity.findViewById(R.id.coupon_tv_get_red_package));
        ActivityDetailActivity page = open(ActivityDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.get_red_package), text(page.findViewById(R.id.toolbar_title)));
        assertEquals("https://backend.example/api.php?s=Interfaces/red",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.right).getVisibility());
    }

    @Test
    public void exchangePointsForMoney() {
        User user = login();
        CouponActivity activity = openPoints();
        // The exchange form checks its fields in a fixed order, with one toast per submit. With 30
        // points typed but no name, the name check fires first. With name, phone and bank filled,
        // the card number is the next missing field.
        click(activity.findViewById(R.id.btn_submit));
        ExchangeAvtivity exchange = open(ExchangeAvtivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("100", text(exchange.findViewById(R.id.tv_exchange_point)));

        type(exchange, R.id.et_exchange_point_num, "30");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_exchange_name, "张三");
        type(exchange, R.id.et_exchange_phone, "13800000001");
        type(exchange, R.id.et_exchange_bank_name, "工商银行");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        // With a card number, 300 exceeds the 100 available. The 11-digit value lies beyond int
        // range and still yields the same toast, and neither attempt stores an exchange.
        type(exchange, R.id.et_exchange_point_num, "300");
        type(exchange, R.id.et_exchange_bank_num, "6222000011112222");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("可兑换积分不足", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_exchange_point_num, "99999999999");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("可兑换积分不足", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.state().scoreExchanges.isEmpty());

        // A valid 30 leaves 100 minus 30, that is 70 points, and the stored exchange keeps the
        // card number in its blankno field.
        type(exchange, R.id.et_exchange_point_num, "30");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        waitForToast("兑换申请已提交");
        assertEquals(70, user.score);
        assertEquals("6222000011112222", shop.state().scoreExchanges.get(0).blankno);
    }

    @Test
    public void upgradeToVipThenTheUpgradeButtonGoes() {
        User user = login();
        CouponActivity activity = openPoints();
        // Visible at the start, this button opens the same exchange screen. There, submit checks
        // for an ID number after name and phone, and on success sets the user's usergrade to 2.
        View upgrade = activity.findViewById(R.id.btn_submit_up);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        click(upgrade);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ExchangeAvtivity exchange = open(ExchangeAvtivity.class, intent);
        type(exchange, R.id.et_exchange_name, "张三");
        type(exchange, R.id.et_exchange_phone, "13800000001");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_exchange_id, "530102199001011234");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        waitForToast("升级成功");
        assertEquals("2", user.usergrade);

        // Robolectric does not pass results between separately built activities, so the exchange
        // screen's result code is handed to the points screen by hand with the original intent.
        // The points screen then reloads, hides the upgrade button and keeps a single child in
        // list_fragme.
        click(exchange.findViewById(R.id.back));
        shadowOf(activity).receiveResult(intent, shadowOf(exchange).getResultCode(), null);
        waitFor(() -> upgrade.getVisibility() == View.GONE);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.list_fragme)).getChildCount());
    }

    @Test
    public void exchangePageDialsATelLinkOnceAndOffersItsScriptMethod() throws Exception {
        login();
        CouponActivity activity = openPoints();
        click(activity.findViewById(R.id.btn_submit));
        ExchangeAvtivity exchange = open(ExchangeAvtivity.class, shadowOf(activity).getNextStartedActivity());
        WebView page = exchange.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://tel:4008001234"));
        assertEquals("tel:4008001234", shadowOf(exchange).getNextStartedActivity().getDataString());
        assertNull(shadowOf(exchange).getNextStartedActivity());
        // The page exposes an object under the script name demo; since API 17 only methods marked
        // @JavascriptInterface can be called from page scripts, so the annotation on
        // oneClick(String, String) is checked.
        assertTrue(shadowOf(page).getJavascriptInterface("demo").getClass()
                .getMethod("oneClick", String.class, String.class).isAnnotationPresent(JavascriptInterface.class));
    }

    @Test
    public void tooFewPointsToUpgradeShowsWhy() {
        // With 40 points, under the 50 needed, the upgrade tap shows a dialog stating that limit
        // and starts no screen.
        login().score = 40;
        CouponActivity activity = openPoints();
        click(activity.findViewById(R.id.btn_submit_up));
        assertEquals("当前积分小于50，不能升级vip",
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pointGoodsOrderThenItsDetailAndExpress() {
        User user = login();
        // A default address must exist before the fill screen opens, because that screen fills the
        // consignee name from it.
        address(user);
        PointManageActivity mall = open(PointManageActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.mine_ll_my_point));
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The first of three goods costs 30 points. Ordering one leaves 100 minus 30, that is 70
        // points, and lowers its stock to 19. The fill screen finishes once the order is placed.
        assertEquals("30分", text(row(list, 0).findViewById(R.id.point_tv_points)));
        click(row(list, 0));
        PointOrderFillActivity fill = open(PointOrderFillActivity.class, shadowOf(mall).getNextStartedActivity());
        assertEquals("淘酒宝定制酒杯", text(fill.findViewById(R.id.order_fill_tv_title)));
        waitFor(() -> text(fill.findViewById(R.id.order_fill_tv_name)).equals("张三"));
        click(fill.findViewById(R.id.order_fill_tv_commit));
        waitFor(fill::isFinishing);
        assertEquals(70, user.score);
        assertEquals(19, shop.state().pointGoods.get(0).goods_num);

        // The orders tab reloads on each tap, and a new order shows as pending. After apply_status
        // is set to 30 with courier details and one tracking step, tapping the tab again makes the
        // row show the receipt-of-goods label.
        click(mall.findViewById(R.id.point_tv_order));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待确认", text(row(list, 0).findViewById(R.id.order_tv_status)));
        // the shop ships the order
        PointsApi.PointOrder order = shop.state().pointOrders.get(0);
        order.apply_status = "30";
        order.epress_name = "顺丰速运";
        order.epress_no = "SF100";
        Map<String, String> step = new HashMap<>();
        step.put("time", "2024-01-02 10:00");
        step.put("context", "已到达广州天河");
        order.express.add(step);
        click(mall.findViewById(R.id.point_tv_order));
        waitFor(() -> text(row(list, 0).findViewById(R.id.order_tv_status)).equals(mall.getString(R.string.receipt_of_goods)));

        click(row(list, 0));
        PointOrderDetailActivity detail = open(PointOrderDetailActivity.class, shadowOf(mall).getNextStartedActivity());
        // The detail screen joins province, city, county and street into one address line and
        // shows the tracking step's text as the logistics title. Tapping that row queues the trace
        // screen with the courier name and an OrderExpress carrying the order's tracking number.
        assertEquals(order.order_sn, text(detail.findViewById(R.id.order_detail_tv_num)));
        assertEquals("广东省广州市天河区天河路1号", text(detail.findViewById(R.id.order_detail_tv_address)));
        waitFor(() -> text(detail.findViewById(R.id.logistics_tv_title)).equals("已到达广州天河"));
        click(detail.findViewById(R.id.order_detail_ll_ligistics));
        Intent logistics = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewLogisticsAcitivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("顺丰速运", logistics.getStringExtra("expressName"));
        assertEquals("SF100", ((OrderExpress) logistics.getSerializableExtra("express")).getNu());
        ViewLogisticsAcitivity trace = open(ViewLogisticsAcitivity.class, logistics);
        assertEquals("在途中", text(trace.findViewById(R.id.logistics_tv_status)));
    }

    @Test
    public void pointOrderOfAnotherStatusKeepsNoStatusOfTheRowBefore() {
        User user = login();
        // The order goes straight into the shared state with no apply_status set, and the list
        // shows it as pending.
        PointsApi.PointOrder order = new PointsApi.PointOrder();
        order.id = shop.state().nextId();
        order.uid = user.id;
        order.Goods = shop.state().pointGoods.get(0);
        order.goods_id = order.Goods.id;
        order.goods_num = 1;
        order.goods_score = order.Goods.points;
        order.order_sn = "20240101" + order.id;
        shop.state().pointOrders.add(order);
        PointManageActivity mall = open(PointManageActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.mine_ll_my_point));
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        click(mall.findViewById(R.id.point_tv_order));
        waitFor(() -> list.getAdapter().getItemCount() == 1
                && text(row(list, 0).findViewById(R.id.order_tv_status)).equals("待确认"));

        // Status 50 gets no label in the list, so the row must show empty text. Because the row
        // view is reused from the pending render, this checks that the adapter clears the old
        // label instead of leaving it.
        order.apply_status = "50";
        click(mall.findViewById(R.id.point_tv_order));
        waitFor(() -> text(row(list, 0).findViewById(R.id.order_tv_status)).isEmpty());
    }

    @Test
    public void pointOrderNeedsEnoughPoints() {
        User user = login();
        // 20 points are fewer than the first good's 30, so commit only toasts: no order is stored
        // and the score stays at 20.
        user.score = 20;
        address(user);
        PointManageActivity mall = open(PointManageActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.mine_ll_my_point));
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 0));
        PointOrderFillActivity fill = open(PointOrderFillActivity.class, shadowOf(mall).getNextStartedActivity());
        waitFor(() -> text(fill.findViewById(R.id.order_fill_tv_name)).equals("张三"));
        click(fill.findViewById(R.id.order_fill_tv_commit));
        waitForToast("积分不足");
        assertTrue(shop.state().pointOrders.isEmpty());
        assertEquals(20, user.score);
    }

    /** The user's default address, as the address book keeps it. */
    private void address(User user) {
        // The id comes from the state's nextId counter, uid ties the address to the user, and
        // default_status 1 marks it as the default that the fill screen loads.
        Address a = new Address();
        a.id = String.valueOf(shop.state().nextId());
        a.uid = user.id;
        a.turename = "张三";
        a.mobile = "13900000002";
        a.province_title = "广东省";
        a.city_title = "广州市";
        a.county_title = "天河区";
        a.adress = "天河路1号";
        a.default_status = "1";
        shop.state().addresses.add(a);
    }
}
