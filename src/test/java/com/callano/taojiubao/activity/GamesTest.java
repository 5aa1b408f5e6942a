/*
 * Each test starts from a fresh MainActivity and reaches its screen through the home menu via
 * fromHomeMenu; prizes() chains the sign-in screen to the prize records and waits for three rows,
 * and exchange() opens the exchange screen for one prize. Screens are built with PointsTest's
 * open, and text, row, type and waitForToast are also PointsTest helpers. Requests are awaited
 * either by polling shop.state() or with waitForReply, which waits for the latest dialog to close.
 * submit checks that a successful exchange hands off to PayCenterActivity as a game payment with
 * the first game order's number.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.server.GameApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.callano.taojiubao.activity.PointsTest.open;
import static com.callano.taojiubao.activity.PointsTest.row;
import static com.callano.taojiubao.activity.PointsTest.text;
import static com.callano.taojiubao.activity.PointsTest.type;
import static com.callano.taojiubao.activity.PointsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The games of the home menu: the list, the sign-in game, the prizes won and their exchange. */
public class GamesTest extends AppTest {

    /** What the home menu's {@code entry} opens, from the app's start. */
    private static Intent fromHomeMenu(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entry is polled for because it may not exist right after setup.
        waitFor(() -> main.findViewById(entry) != null);
        click(main.findViewById(entry));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Home menu 签到 → 中奖纪录, once the prizes show. */
    private GameRecordAvtivity prizes() {
        CouponActivity2 sign = open(CouponActivity2.class, fromHomeMenu(R.id.home_tv_sign));
        click(sign.findViewById(R.id.tv_ac_coupon2_game_record));
        GameRecordAvtivity records = open(GameRecordAvtivity.class, shadowOf(sign).getNextStartedActivity());
        // Three prize rows must have loaded before any row is tapped, otherwise row() could find
        // no holder.
        waitFor(() -> list(records).getAdapter().getItemCount() == 3);
        return records;
    }

    private static RecyclerView list(GameRecordAvtivity records) {
        return records.findViewById(R.id.recycler_view);
    }

    /** Taps the exchange state of prize row {@code i}. */
    private static GameExchangeAvtivity exchange(GameRecordAvtivity records, int i) {
        click(row(list(records), i).findViewById(R.id.item_game_record_state));
        return open(GameExchangeAvtivity.class, shadowOf(records).getNextStartedActivity());
    }

    /** Until the screen's request in flight has answered (its progress dialog closes). */
    private static void waitForReply() {
        // Precondition: some dialog must have been shown; otherwise getLatestDialog returns null
        // and the poll throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private Intent submit(GameExchangeAvtivity exchange) {
        click(exchange.findViewById(R.id.exchange_btn_submit));
        // peekNextStartedActivity waits without consuming the intent, and getNextStartedActivity
        // then takes it.
        waitFor(() -> shadowOf(exchange).peekNextStartedActivity() != null);
        Intent pay = shadowOf(exchange).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isGame", false));
        // The order number passed to payment is that of the first order in gameOrders.
        assertEquals(shop.state().gameOrders.get(0).order_sn, pay.getStringExtra("orderNum"));
        return pay;
    }

    @Test
    public void gameListShowsTheGames() {
        GameListAvtivity activity = open(GameListAvtivity.class, fromHomeMenu(R.id.home_tv_game));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list holds four games; row 0's name and row 3's description are spot-checked.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("牛牛", text(row(list, 0).findViewById(R.id.item_game_list_name)));
        assertEquals("炸金花说明", text(row(list, 3).findViewById(R.id.item_game_list_content)));
    }

    @Test
    public void signInGameOpensAfterTheSignInWithShare() {
        login();
        CouponActivity2 sign = open(CouponActivity2.class, fromHomeMenu(R.id.home_tv_sign));
        // Drawing before signing in is refused with a toast.
        click(sign.findViewById(R.id.coupon_tv_draw));
        waitForToast("请先签到再玩游戏");
        click(sign.findViewById(R.id.coupon_tv_sign));
        // The price view reading 105 marks that the sign-in has been answered, after which drawing
        // is allowed.
        waitFor(() -> text(sign.findViewById(R.id.coupon_tv_price)).equals("105"));
        click(sign.findViewById(R.id.coupon_tv_draw));
        waitFor(() -> shadowOf(sign).peekNextStartedActivity() != null);
        Intent intent = shadowOf(sign).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isNeedShare", false));
        ActivityDetailActivity page = open(ActivityDetailActivity.class, intent);
        // The game page is loaded in the WebView, and its URL carries uid 1.
        assertEquals("http://app-server.example/api.php/youxi_controller/index/uid/1.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        click(page.findViewById(R.id.right));
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The right button shares through a chooser, and the wrapped intent's EXTRA_TEXT ends with
        // the same game path.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("youxi_controller/index/uid/1.html"));
    }

    @Test
    public void prizePickedUpAtAStoreOfTheChosenArea() {
        login();
        GameRecordAvtivity records = prizes();
        View newest = row(list(records), 0);
        assertEquals("啤酒一箱", text(newest.findViewById(R.id.item_game_record_name)));
        assertEquals("未兑换", text(newest.findViewById(R.id.item_game_record_state)));
        // Row 0 is the newest, unexchanged prize, while row 2 is already exchanged.
        assertEquals("已兑换", text(row(list(records), 2).findViewById(R.id.item_game_record_state)));
        GameExchangeAvtivity exchange = exchange(records, 0);
        assertEquals("15.0元", text(exchange.findViewById(R.id.tv_game_exchange_money)));
        waitForReply();

        click(exchange.findViewById(R.id.tv_game_exchange_ziti));
        assertEquals("10.0元", text(exchange.findViewById(R.id.tv_game_exchange_money)));
        click(exchange.findViewById(R.id.exchange_btn_submit));
        // Pick-up without a store is refused synchronously, so no order is created.
        assertEquals("自提请先选择门店", ShadowToast.getTextOfLatestToast());

        click(exchange.findViewById(R.id.tv_game_exchange_area));
        PopupWindow picker = popup();
        ViewGroup columns = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(1);
        int[] picks = {0, 1, 0};
        for (int i = 0; i < 3; i++) {
            ((ListView) columns.getChildAt(i)).performItemClick(null, picks[i], picks[i]);
        }
        click(((ViewGroup) picker.getContentView()).getChildAt(0));
        assertEquals("广东省深圳市南山区", text(exchange.findViewById(R.id.tv_game_exchange_area)));
        waitForReply();
        click(exchange.findViewById(R.id.tv_game_exchange_shop));
        ListView stores = (ListView) popup().getContentView();
        // This area has exactly one store, picked as row 0.
        assertEquals(1, stores.getAdapter().getCount());
        stores.performItemClick(null, 0, 0);
        assertEquals("淘酒宝 南山店", text(exchange.findViewById(R.id.tv_game_exchange_shop)));

        Intent pay = submit(exchange);
        // payPrice is passed as the string "10.0", matching the pick-up cost.
        assertEquals("10.0", pay.getStringExtra("payPrice"));
        GameApi.GameOrder order = shop.state().gameOrders.get(0);
        // A pick-up order is stored with receive "1" and the chosen store's id, here "2".
        assertEquals("1", order.receive);
        assertEquals("2", order.store_id);

        // the prize's order goes to the game payment, which answers unpaid
        PayCenterActivity center = open(PayCenterActivity.class, pay);
        click(center.findViewById(R.id.pay_btn_wechat));
        waitForToast("支付未完成");
        // The payment answers unpaid, so the order stays unpaid.
        assertFalse(order.paid);
    }

    /** Picks province, city and county in the area picker, then waits for the area's stores. */
    private static void pickArea(GameExchangeAvtivity exchange, int... picks) {
        click(exchange.findViewById(R.id.tv_game_exchange_area));
        PopupWindow picker = popup();
        ViewGroup columns = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(1);
        for (int i = 0; i < 3; i++) {
            ((ListView) columns.getChildAt(i)).performItemClick(null, picks[i], picks[i]);
        }
        click(((ViewGroup) picker.getContentView()).getChildAt(0));
        waitForReply();
    }

    /** Picks row {@code i} of the store list that {@code field} opens. */
    private static void pickStore(GameExchangeAvtivity exchange, int field, int i) {
        // The field is a parameter because the screen has two store fields, tv_game_exchange_shop
        // and tv_game_exchange_shop2.
        click(exchange.findViewById(field));
        ((ListView) popup().getContentView()).performItemClick(null, i, i);
    }

    @Test
    public void anotherAreaDropsTheStorePickedBefore() {
        login();
        GameExchangeAvtivity exchange = exchange(prizes(), 0);
        waitForReply();
        click(exchange.findViewById(R.id.tv_game_exchange_ziti));
        pickStore(exchange, R.id.tv_game_exchange_shop, 0);
        // Before an area is picked, the store list offers 天河店.
        assertEquals("淘酒宝 天河店", text(exchange.findViewById(R.id.tv_game_exchange_shop)));

        pickArea(exchange, 0, 1, 0);
        assertEquals("广东省深圳市南山区", text(exchange.findViewById(R.id.tv_game_exchange_area)));
        // Choosing another area clears the store picked earlier, so the submit is refused and no
        // order is created.
        assertEquals("", text(exchange.findViewById(R.id.tv_game_exchange_shop)));
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("自提请先选择门店", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.state().gameOrders.isEmpty());
    }

    @Test
    public void pickUpGoesToItsStoreAfterADeliveryStoreWasPicked() {
        login();
        GameExchangeAvtivity exchange = exchange(prizes(), 0);
        waitForReply();
        click(exchange.findViewById(R.id.tv_game_exchange_ziti));
        pickArea(exchange, 0, 1, 0);
        pickStore(exchange, R.id.tv_game_exchange_shop, 0);
        assertEquals("淘酒宝 南山店", text(exchange.findViewById(R.id.tv_game_exchange_shop)));

        // Switching to delivery (kuaidi) loads its own store list into tv_game_exchange_shop2.
        click(exchange.findViewById(R.id.tv_game_exchange_kuaidi));
        waitForReply();
        pickStore(exchange, R.id.tv_game_exchange_shop2, 0);
        assertEquals("淘酒宝 天河店", text(exchange.findViewById(R.id.tv_game_exchange_shop2)));
        click(exchange.findViewById(R.id.tv_game_exchange_ziti));

        // After switching back to pick-up, the order uses the pick-up store (id 2, 南山店) rather
        // than the delivery store picked on shop2, at the pick-up price.
        assertEquals("10.0", submit(exchange).getStringExtra("payPrice"));
        assertEquals("1", shop.state().gameOrders.get(0).receive);
        assertEquals("2", shop.state().gameOrders.get(0).store_id);
    }

    @Test
    public void prizeDeliveredNeedsTheConsignee() {
        login();
        // Row 1 is used here; its delivery cost, once kuaidi is chosen, is 20.0元.
        GameExchangeAvtivity exchange = exchange(prizes(), 1);
        waitForReply();
        click(exchange.findViewById(R.id.tv_game_exchange_kuaidi));
        waitForReply();
        assertEquals("20.0元", text(exchange.findViewById(R.id.tv_game_exchange_money)));
        click(exchange.findViewById(R.id.exchange_btn_submit));
        // The fields are checked in order: the name first, and after name and phone are filled,
        // the address; each refusal comes before any order is stored.
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_game_exchange_get_name, "张三");
        type(exchange, R.id.tv_game_exchange_get_phone, "13900000002");
        click(exchange.findViewById(R.id.exchange_btn_submit));
        assertEquals("请填写送货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.state().gameOrders.isEmpty());
        type(exchange, R.id.tv_game_exchange_deliver_addr, "天河路1号");

        assertEquals("20.0", submit(exchange).getStringExtra("payPrice"));
        GameApi.GameOrder order = shop.state().gameOrders.get(0);
        // A delivery order is stored with receive "2" and the typed address.
        assertEquals("2", order.receive);
        assertEquals("天河路1号", order.addr);
    }

    @Test
    public void prizeRecordsRefreshOnPull() {
        login();
        GameRecordAvtivity records = prizes();
        GameApi.Prize won = new GameApi.Prize();
        // The prize is added straight into the shop state with a fresh id, and onRefresh is then
        // called directly in place of a swipe.
        won.id = shop.state().nextId();
        won.uid = 1;
        won.title = "白酒两瓶";
        won.status = "1";
        won.pay = "30";
        shop.state().prizes.add(won);
        records.onRefresh(); // what the pull calls
        waitFor(() -> list(records).getAdapter().getItemCount() == 4);
        // The new prize appears at row 0, so the list shows the newest prize first.
        assertEquals("白酒两瓶", text(row(list(records), 0).findViewById(R.id.item_game_record_name)));
    }
}
