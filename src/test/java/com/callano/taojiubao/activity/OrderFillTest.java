/*
 * Tests of the order form reached from a product's detail with a quantity of two. They cover the
 * choice between the default and another address, pick-up with a message, the commit to the pay
 * screen, a payment the service reports unpaid, and a commit made while the user's info is still
 * loading. openOrderFill gives every test the same path into the form. address adds the seed
 * user's addresses to the shop state. The last test adds an interceptor to the shared HTTP client
 * to delay one request and record another, and removes it afterwards.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.server.Address;
import com.callano.taojiubao.server.Order;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFillTest extends AppTest {

    /** Product detail's 立即购买: default address, another address, pick-up, message, commit. */
    @Test
    public void fillAndCommitAnOrder() {
        login();
        // 张三 is not the default and 李四 is, so the form first shows 李四.
        address("张三", "0");
        address("李四", "1");
        OrderFillActivity fill = openOrderFill("1");
        TextView name = (TextView) fill.findViewById(R.id.order_fill_tv_name);
        waitFor(() -> "李四".equals(name.getText().toString()));

        click(fill.findViewById(R.id.order_fill_ll_choose_address));
        Intent choose = shadowOf(fill).getNextStartedActivity();
        ManageAddressActivity manage = Robolectric.buildActivity(ManageAddressActivity.class, choose).setup().get();
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Clicking row 0 (张三) in the address manager finishes it with a result, which is delivered
        // back to the form.
        click(AddressTest.row(list, 0));
        assertTrue(manage.isFinishing());
        shadowOf(fill).receiveResult(choose, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("张三", name.getText().toString());

        // Choosing pick-up hides the delivery address section.
        click(fill.findViewById(R.id.order_fill_rb_door));
        assertEquals(View.GONE, fill.findViewById(R.id.order_fill_ll_adress).getVisibility());
        click(fill.findViewById(R.id.order_fill_tv_message));
        ((EditText) fill.findViewById(R.id.order_fill_tv_message)).setText("周末来取");
        click(fill.findViewById(R.id.order_fill_tv_commit));
        waitFor(fill::isFinishing);

        Order order = shop.state().orders.get(0);
        assertEquals("10", order.order_state);
        // A pick-up order is sent with address_id "0".
        assertEquals("0", order.address_id);
        assertEquals("周末来取", order.order_message);
        assertEquals("淘酒宝 湖滨南路店", order.store_name);
        // Two of product 1 give 4598.00, so each is 2299.00.
        assertEquals("4598.00", order.order_amount);
        PayCenterActivity pay = Robolectric.buildActivity(PayCenterActivity.class,
                shadowOf(fill).getNextStartedActivity()).setup().get();
        assertEquals(order.order_sn, ((TextView) pay.findViewById(R.id.pay_tv_order_num)).getText().toString());
        assertEquals("￥4598.00", ((TextView) pay.findViewById(R.id.pay_tv_price)).getText().toString());
    }

    @Test
    public void homeDeliveryWithoutAddressIsRefused() {
        login();
        OrderFillActivity fill = openOrderFill("1");
        // With no address and home delivery, the commit is refused with the choose_address toast
        // and no order is created.
        click(fill.findViewById(R.id.order_fill_tv_commit));
        assertEquals(fill.getString(R.string.choose_address), ShadowToast.getTextOfLatestToast());
        assertTrue(shop.state().orders.isEmpty());
    }

    /**
     * The payment service answers unpaid: the order stays to pay. Paid only once the test says so.
     * Product 2 is in the running flash sale: it is charged the sale's price, 169.00 each.
     */
    @Test
    public void paymentAnswersUnpaid() {
        login();
        OrderFillActivity fill = openOrderFill("2");
        click(fill.findViewById(R.id.order_fill_rb_door));
        click(fill.findViewById(R.id.order_fill_tv_commit));
        waitFor(fill::isFinishing);
        PayCenterActivity pay = Robolectric.buildActivity(PayCenterActivity.class,
                shadowOf(fill).getNextStartedActivity()).setup().get();
        Order order = shop.state().orders.get(0);
        // Two of product 2 at the sale price of 169.00 give ￥338.00.
        assertEquals("￥338.00", ((TextView) pay.findViewById(R.id.pay_tv_price)).getText().toString());

        // The order's pay_sn is not yet among the paid ones, so the payment is reported unfinished
        // and the pay screen stays open.
        click(pay.findViewById(R.id.pay_btn_wechat));
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", order.order_state);
        assertFalse(pay.isFinishing());

        // Marking the pay_sn as paid makes the second attempt move the order to "20" and close the
        // pay screen.
        shop.state().paid.add(order.pay_sn);
        click(pay.findViewById(R.id.pay_btn_wechat));
        waitFor(pay::isFinishing);
        assertEquals("20", order.order_state);
    }

    /**
     * The address's reply closes the loading dialog while the user's info (its coupon money) is
     * still on its way: a commit then still sends what the order costs, not 0.
     */
    @Test
    public void commitBeforeTheUserInfoSendsTheAmount() {
        login();
        CountDownLatch committed = new CountDownLatch(1);
        List<String> sent = new ArrayList<>();
        // This holds the user-info request until the commit has been seen, or for at most 30 s. It
        // also records the form body of the order insert and then releases the held request.
        Interceptor lateUserInfo = chain -> {
            Request request = chain.request();
            if (request.urlString().contains("users/getUserInfo")) {
                try {
                    committed.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            } else if (request.urlString().contains("Order/insertOrder")) {
                Buffer body = new Buffer();
                request.body().writeTo(body);
                sent.add(body.readUtf8());
                committed.countDown();
            }
            return chain.proceed(request);
        };
        // The interceptor goes on the app's shared client, so it is removed in finally, and the
        // latch is released there so a held request never waits out its timeout.
        List<Interceptor> interceptors = DOkHttp.getInstance().mOkHttpClient.interceptors();
        interceptors.add(lateUserInfo);
        try {
            OrderFillActivity fill = openOrderFill("2");
            click(fill.findViewById(R.id.order_fill_rb_door));
            click(fill.findViewById(R.id.order_fill_tv_commit));
            waitFor(fill::isFinishing);
        } finally {
            interceptors.remove(lateUserInfo);
            committed.countDown();
        }
        // Two at 169 are sent as the double 338.0, and the ampersands make sure the field is
        // matched whole.
        assertTrue(sent.get(0), sent.get(0).contains("&order_amount=338.0&"));
    }

    /** From the start: product {@code id}'s detail (home special section), two of it, 立即购买. */
    public static OrderFillActivity openOrderFill(String id) {
        // Opens product id's detail through the home special section, raises the quantity from one
        // to two and presses 立即购买.
        ProductDetailActivity detail = ProductDetailActivityTest.detail(id, true);
        click(detail.findViewById(R.id.amount_btn_increase));
        click(detail.findViewById(R.id.detail_btn_purchase));
        return Robolectric.buildActivity(OrderFillActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * Adds an address for the seed user with a fresh id and the given default flag, where "1"
     * marks the default.
     */
    private void address(String name, String defaultStatus) {
        Address a = new Address();
        a.id = String.valueOf(shop.state().nextId());
        a.uid = shop.state().users.get(0).id;
        a.turename = name;
        a.mobile = "13900000002";
        a.province_title = "广东省";
        a.city_title = "广州市";
        a.county_title = "天河区";
        a.adress = "天河路1号";
        a.default_status = defaultStatus;
        shop.state().addresses.add(a);
    }
}
