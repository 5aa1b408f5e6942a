/*
 * Robolectric tests of the My Orders screens. They cover the tab lists, an order's detail with
 * cancel, copy and confirm receipt, logistics, comments, refunds and an expired login. The order
 * helper puts orders straight into the shop state. Tests keep the returned Order and read or
 * change its fields to see what the app did or to change things behind its back. The openOrders
 * helper opens MyOrderActivity from Mine's entry for a tab and lays it out at a fixed 480×1600
 * size. The list helper finds that tab's page fragment, and eachShownRow scrolls a short list to
 * check every row, including recycled ones. The main field caches one Mine activity per test, and
 * openOrders reuses it.
 */
package com.callano.taojiubao.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.photo.PhotoPickerActivity;
import com.callano.taojiubao.server.Comment;
import com.callano.taojiubao.server.Order;
import com.callano.taojiubao.server.Refund;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderTest extends AppTest {

    /** Mine's five order entries open the tab they ask for, listing that state's orders. */
    @Test
    public void eachTabListsItsOrders() {
        login();
        // One order is created per state. Tab t should list only state states[t-1] under
        // labels[t-1]: for example, tab 3 lists the "30" order as 待收货.
        String[] states = {"10", "20", "30", "40"};
        for (String state : states) {
            order(state);
        }
        // Mine counts the orders waiting for payment, shipping and receipt
        main = AddressTest.mine();
        View mine = main.getWindow().getDecorView();
        // The first counter is awaited because the counts arrive asynchronously. The other two are
        // checked straight after it.
        waitFor(() -> "1".equals(text(mine, R.id.mine_tv_wait_num)));
        assertEquals("1", text(mine, R.id.mine_tv_ship_num));
        assertEquals("1", text(mine, R.id.mine_tv_receive_num));
        String[] labels = {"待付款", "待发货", "待收货", "交易完成"};
        // Tab 0 (全部) lists all four orders.
        RecyclerView all = orders(0);
        assertEquals(4, all.getAdapter().getItemCount());
        for (int tab = 1; tab <= 4; tab++) {
            RecyclerView list = orders(tab);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(labels[tab - 1], text(AddressTest.row(list, 0), R.id.order_tv_status));
        }
    }

    /** Detail of an unpaid order: copy its number, cancel it; a shipped one: confirm receipt. */
    @Test
    public void orderDetailCancelsAndConfirms() {
        login();
        Order unpaid = order("10");
        Order shipped = order("30");
        // Tab 1 holds only the unpaid order, so row 0 is that order.
        OrderDetailActivity detail = detail(orders(1));
        assertEquals("待付款", text(detail.getWindow().getDecorView(), R.id.order_detail_tv_status));
        click(detail.findViewById(R.id.order_detail_tv_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order's number on the clipboard.
        assertEquals(unpaid.order_sn, clipboard.getText().toString());

        // Cancelling asks for confirmation, and the dialog's positive button confirms it.
        click(detail.findViewById(R.id.order_detail_btn_bottom_left));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The seeded Order is the object the shop state holds, so its order_state shows the cancel
        // reaching the shop as "0".
        waitFor(() -> "0".equals(unpaid.order_state));
        waitFor(() -> "已取消".equals(text(detail.getWindow().getDecorView(), R.id.order_detail_tv_status)));

        // Tab 3 holds the shipped order. Its bottom-right button confirms receipt, moving it to
        // "40" and showing 待评价 and 去评价.
        OrderDetailActivity received = detail(orders(3));
        click(received.findViewById(R.id.order_detail_btn_bottom_right));
        waitFor(() -> "40".equals(shipped.order_state));
        waitFor(() -> "待评价".equals(text(received.getWindow().getDecorView(), R.id.order_detail_tv_status)));
        assertEquals("去评价", text(received.getWindow().getDecorView(), R.id.order_detail_btn_bottom_right));
    }

    /** The detail shows an order cancelled or received only once the server has done it. */
    @Test
    public void orderDetailKeepsAStateTheServerRefused() {
        login();
        Order unpaid = order("10");
        order("30");
        OrderDetailActivity detail = detail(orders(1));
        // The held order is changed to "20" while the detail still shows 待付款. The cancel is then
        // expected to be refused with a toast, and the status is expected to stay as it was.
        unpaid.order_state = "20";  // paid meanwhile, on another phone: no longer to cancel
        click(detail.findViewById(R.id.order_detail_btn_bottom_left));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "订单状态已改变".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", text(detail.getWindow().getDecorView(), R.id.order_detail_tv_status));

        OrderDetailActivity received = detail(orders(3));
        // The test waits for the logistics step before clearing tokens, so the detail has finished
        // loading and only the confirm meets the expired login.
        waitFor(() -> "深圳已揽件".equals(text(received.getWindow().getDecorView(), R.id.logistics_tv_title)));
        shop.state().tokens.clear();  // the login has expired
        click(received.findViewById(R.id.order_detail_btn_bottom_right));
        // getNextStartedActivity consumes each intent it returns, so this polls until one of them
        // is LoginActivity.
        waitFor(() -> {
            Intent next = shadowOf(received).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        // The status must stay 待收货 because the server never confirmed receipt.
        assertEquals("待收货", text(received.getWindow().getDecorView(), R.id.order_detail_tv_status));
    }

    @Test
    public void logisticsOfAShippedOrder() {
        login();
        order("30");
        View row = AddressTest.row(orders(3), 0);
        // On a shipped order's row, the bottom-left button opens logistics. The row's context is
        // the MyOrderActivity, whose started intent is read.
        click(row.findViewById(R.id.order_btn_bottom_left));
        ViewLogisticsAcitivity logistics = Robolectric.buildActivity(ViewLogisticsAcitivity.class,
                shadowOf((MyOrderActivity) row.getContext())
                        .getNextStartedActivity()).setup().get();
        View screen = logistics.getWindow().getDecorView();
        // The status, carrier, number and first step come from the ship call in the order helper.
        waitFor(() -> "在途中".equals(text(screen, R.id.logistics_tv_status)));
        assertEquals("顺丰速运", text(screen, R.id.logistics_tv_ssource));
        assertEquals("SF1001", text(screen, R.id.logistics_tv_num));
        RecyclerView steps = (RecyclerView) logistics.findViewById(R.id.recycler_view);
        assertEquals("深圳已揽件", text(AddressTest.row(steps, 0), R.id.logistics_tv_title));
    }

    /** A long trace: only its first step is drawn as the newest, wherever the rows are recycled. */
    @Test
    public void onlyTheNewestStepIsMarked() {
        login();
        Order order = order("30");
        // Adds 29 more steps to the shipped one, for 30 in all, timed "09:59" (i = 1) down to
        // "09:31" (i = 29).
        for (int i = 1; i < 30; i++) {
            Order.Step step = new Order.Step();
            step.time = "2017-07-14 09:" + (60 - i);
            step.context = "途经站点" + i;
            order.express.data.add(step);
        }
        View row = AddressTest.row(orders(3), 0);
        click(row.findViewById(R.id.order_btn_bottom_left));
        ViewLogisticsAcitivity logistics = Robolectric.buildActivity(ViewLogisticsAcitivity.class,
                shadowOf((MyOrderActivity) row.getContext()).getNextStartedActivity()).setup().get();
        RecyclerView steps = (RecyclerView) logistics.findViewById(R.id.recycler_view);
        waitFor(() -> steps.getAdapter().getItemCount() == 30);
        int black = logistics.getResources().getColor(R.color.text_color_little_black);
        eachShownRow(steps, (position, shown) -> {
            TextView title = (TextView) shown.findViewById(R.id.logistics_tv_title);
            // Position 0 is the newest step and is not checked. Every later position must be
            // black, including rows reused from position 0.
            if (position > 0) {
                assertEquals(title.getText().toString(), black, title.getCurrentTextColor());
            }
        });
    }

    /** A received order: rating, text and a picked photo; my comment then shows them. */
    @Test
    public void commentOnAReceivedOrder() throws IOException {
        login();
        Order order = order("40");
        // A 20×20 PNG in the public Pictures folder is the one photo the picker should list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "wine.png"));

        View row = AddressTest.row(orders(4), 0);
        click(row.findViewById(R.id.order_btn_bottom_right));
        CommitCommentActivity comment = Robolectric.buildActivity(CommitCommentActivity.class,
                shadowOf((MyOrderActivity) row.getContext()).getNextStartedActivity()).setup().get();
        click(comment.findViewById(R.id.thought_iv_add));
        Intent pick = shadowOf(comment).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.photo_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking grid position 0 with a null view selects that photo. The right-hand button then
        // returns the selection.
        grid.performItemClick(null, 0, 0);
        click(picker.findViewById(R.id.right));
        // The picker's result code and intent are handed to the comment screen as if the picker
        // had returned.
        shadowOf(comment).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, ((RecyclerView) comment.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        ((RatingBar) comment.findViewById(R.id.comment_ratingbar)).setRating(4);
        ((EditText) comment.findViewById(R.id.comment_edt_content)).setText("口感很好");
        // the picked photo gone from the gallery meanwhile: it cannot be compressed, and says so
        ShadowBitmapFactory.setAllowInvalidImageData(false);  // no picture decodes to null, as on a phone
        File photo = new File(pictures, "wine.png");
        File away = new File(pictures, "wine.away");
        // The photo is moved away so that the first commit cannot compress it. The test expects a
        // failure toast and a dismissed dialog, then restores the file.
        assertTrue(photo.renameTo(away));
        click(comment.findViewById(R.id.comment_btn_commit));
        waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(away.renameTo(photo));
        click(comment.findViewById(R.id.comment_btn_commit));
        waitFor(comment::isFinishing);
        // The newest comment in the shop state is the one just committed.
        Comment saved = shop.state().comments.get(shop.state().comments.size() - 1);
        assertEquals(4, saved.geval_scores);
        assertEquals(1, saved.thum_imgs.size());

        // Reopening tab 4 picks up the new state. The row now offers 查看评价, which opens
        // MyCommentActivity with the saved text, rating and one image.
        row = AddressTest.row(orders(4), 0);
        assertEquals("查看评价", text(row, R.id.order_btn_bottom_right));
        click(row.findViewById(R.id.order_btn_bottom_right));
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class,
                shadowOf((MyOrderActivity) row.getContext()).getNextStartedActivity()).setup().get();
        waitFor(() -> "口感很好".equals(text(mine.getWindow().getDecorView(), R.id.comment_edt_content)));
        assertEquals(4f, ((RatingBar) mine.findViewById(R.id.comment_ratingbar)).getRating(), 0f);
        assertEquals(1, ((GridView) mine.findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    /** Refund of a paid order (an empty reason is refused), then the refund list and its detail. */
    @Test
    public void refundAPaidOrder() {
        login();
        Order order = order("20");
        View row = AddressTest.row(orders(2), 0);
        click(row.findViewById(R.id.order_btn_bottom_left));
        CommitRefundActivity refund = Robolectric.buildActivity(CommitRefundActivity.class,
                shadowOf((MyOrderActivity) row.getContext()).getNextStartedActivity()).setup().get();
        // Committing with no reason shows the input_feedback toast and creates no refund.
        click(refund.findViewById(R.id.right));
        assertEquals(refund.getString(R.string.input_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(shop.state().refunds.isEmpty());
        ((EditText) refund.findViewById(R.id.feedback_edt_content)).setText("买错了");
        click(refund.findViewById(R.id.right));
        waitFor(refund::isFinishing);
        // A refund sets the order's lock_state to 1.
        assertEquals(1, order.lock_state);
        Refund saved = shop.state().refunds.get(0);

        // main was set by openOrders earlier in this test, so the refund list opens from the same
        // Mine activity.
        RefundActivity refunds = Robolectric.buildActivity(RefundActivity.class,
                AddressTest.fromMine(main, R.id.mine_ll_refund)).setup().get();
        RecyclerView list = (RecyclerView) refunds.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("退款中", text(AddressTest.row(list, 0), R.id.refund_tv_status));
        click(AddressTest.row(list, 0));
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class,
                shadowOf(refunds).getNextStartedActivity()).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The test waits for the refund's number before reading the other fields, since the detail
        // loads asynchronously.
        waitFor(() -> saved.refund_sn.equals(text(screen, R.id.refund_detail_tv_num)));
        assertEquals("买错了", text(screen, R.id.refund_detail_tv_reson));
        assertEquals("退款处理中", text(screen, R.id.refund_detail_tv_status));
    }

    /** Back on 待发货 after another order was paid: the new top row offers its refund, not 退款中. */
    @Test
    public void aPaidOrderAboveARefundOffersItsRefund() {
        login();
        // The only paid order is locked by a refund, so its row's left button reads 退款中.
        order("20").lock_state = 1;
        main = AddressTest.mine();
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class,
                AddressTest.fromMine(main, ENTRIES[2])).setup();
        RecyclerView list = list(orders.get(), 2);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("退款中", text(AddressTest.row(list, 0), R.id.order_btn_bottom_left));

        Order paid = order("20");
        // Pause and resume reload the tab after a second paid order is added. The new top row must
        // offer its own refund with that order's id.
        orders.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = AddressTest.row(list, 0);
        assertEquals("取消订单", text(row, R.id.order_btn_bottom_left));
        click(row.findViewById(R.id.order_btn_bottom_left));
        Intent refund = shadowOf(orders.get()).getNextStartedActivity();
        assertEquals(CommitRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(paid.order_id, refund.getStringExtra("id"));
    }

    /** Refunds in a state the list names no label for (0) show none, not a recycled row's. */
    @Test
    public void refundRowsShowOnlyTheirOwnState() {
        login();
        // Twenty refunds alternate between state 0 and state 2. The expected label alternates by
        // position, so a row still showing its previous occupant's label fails.
        for (int i = 0; i < 20; i++) {
            Refund r = new Refund();
            r.uid = shop.state().users.get(0).id;
            r.order_id = String.valueOf(shop.state().nextId());
            r.order_sn = "2017" + r.order_id;
            r.refund_sn = "6017" + shop.state().nextId();
            r.goods_name = "长城干红葡萄酒 750ml";
            r.goods_num = 1;
            r.refund_amount = "128.00";
            r.add_time = 1500000000;
            r.reason_info = "买错了";
            r.refund_state = i % 2 == 0 ? 0 : 2;
            shop.state().refunds.add(r);
        }
        RefundActivity refunds = Robolectric.buildActivity(RefundActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.mine_ll_refund)).setup().get();
        RecyclerView list = (RecyclerView) refunds.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        eachShownRow(list, (position, shown) -> assertEquals(position % 2 == 0 ? "退款成功" : "",
                text(shown, R.id.refund_tv_status)));
    }

    @Test
    public void expiredTokenGoesToLogin() {
        login();
        order("10");
        // Clearing the shop's tokens expires the login, so loading the orders is expected to send
        // the user to LoginActivity.
        shop.state().tokens.clear();
        MyOrderActivity orders = openOrders(1);
        waitFor(() -> {
            Intent next = shadowOf(orders).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    /**
     * The index matches the tab: 0 全部, 1 待付款, 2 待发货, 3 待收货, 4 待评价. openOrders checks that each
     * entry sends the tab as the "current" extra.
     */
    private static final int[] ENTRIES = {R.id.mine_ll_my_order, R.id.mine_ll_pending_payment,
            R.id.mine_ll_to_be_shipped, R.id.mine_ll_receipt_of_goods, R.id.mine_ll_to_be_evaluated};

    /**
     * Mine is cached for the test and is opened on first use by openOrders. Tests that assign it
     * themselves replace it.
     */
    private MainActivity main;

    /** My orders from the Mine tab's entry for {@code tab} (全部, 待付款, 待发货, 待收货, 待评价). */
    private MyOrderActivity openOrders(int tab) {
        if (main == null) {
            main = AddressTest.mine();
        }
        Intent intent = AddressTest.fromMine(main, ENTRIES[tab]);
        assertEquals(intent.toString(), tab, intent.getIntExtra("current", -1));
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // A fixed 480×1600 size gives the lists room to lay out rows, so that row lookups and
        // child counts see them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return activity;
    }

    private static RecyclerView list(MyOrderActivity activity, int tab) {
        // This is the tag FragmentPagerAdapter gives the page at position tab, so the fragment of
        // that tab is found without touching the adapter.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return (RecyclerView) page.getView().findViewById(R.id.recycler_view);
    }

    /** The shown tab's list once its orders have loaded. */
    private RecyclerView orders(int tab) {
        RecyclerView list = list(openOrders(tab), tab);
        // This waits for at least one order, so it suits only tabs that have orders. An empty tab
        // would wait until waitFor gives up.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Opens the detail of the list's first row by clicking it and building OrderDetailActivity
     * from the intent that started.
     */
    private OrderDetailActivity detail(RecyclerView list) {
        View row = AddressTest.row(list, 0);
        click(row);
        return Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf((MyOrderActivity) row.getContext()).getNextStartedActivity()).setup().get();
    }

    /** Scrolls {@code list} from top to bottom in a short window, handing over each row shown. */
    private static void eachShownRow(RecyclerView list, BiConsumer<Integer, View> check) {
        // A 300 px window shows only a few rows, so scrolling reuses views. A row may be checked
        // more than once as it stays in view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        // Up to 500 steps of 40 px (20,000 px) are tried. A longer list fails instead of looping
        // forever.
        for (int scrolls = 0; scrolls < 500; scrolls++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                check.accept(list.getChildAdapterPosition(list.getChildAt(i)), list.getChildAt(i));
            }
            if (!list.canScrollVertically(1)) {
                return;
            }
            list.scrollBy(0, 40);
        }
        fail("the list did not reach its end");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** An order of the seed user in {@code state}, as the shop would hold it. */
    private Order order(String state) {
        Order o = new Order();
        int id = shop.state().nextId();
        o.order_id = String.valueOf(id);
        o.uid = shop.state().users.get(0).id;
        o.order_sn = "2017" + id;
        o.pay_sn = "8017" + id;
        o.goods_amount = "128.00";
        o.order_amount = "128.00";
        o.voucher_price = "0.00";
        o.add_time = 1500000000;
        Order.Goods line = new Order.Goods();
        line.rec_id = String.valueOf(shop.state().nextId());
        line.goods_id = "7";
        line.goods_name = "长城干红葡萄酒 750ml";
        line.goods_num = 1;
        line.goods_price = 128;
        line.goods_pay_price = 128;
        o.goodslist.add(line);
        o.order_state = "20";
        if (state.equals("30") || state.equals("40")) {
            o.ship("顺丰速运", "SF1001", "2017-07-14 10:00", "深圳已揽件");
        }
        o.order_state = state;
        o.is_evaluate = state.equals("40") ? 1 : 0;
        shop.state().orders.add(o);
        return o;
    }
}
