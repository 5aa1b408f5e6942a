/*
 * Runs MainActivity's home tab against the seed served by the shop stub. It checks what each
 * section shows and which screen each tap opens, using the intent that each click records on the
 * activity's shadow. Sections are read through texts(), which gathers the visible TextViews under
 * a frame, so order and layout don't matter. settle() waits for the DOkHttp client's dispatcher to
 * empty and then drains the main looper, which lets a test assert that something did not happen,
 * such as a coupon popup. The coupon test carries its state across screens: the received coupon
 * lowers a later order and shows in the use log.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ChooseCityActivity;
import com.callano.taojiubao.activity.CouponActivity2;
import com.callano.taojiubao.activity.CouponUseActivity;
import com.callano.taojiubao.activity.MainActivity;
import com.callano.taojiubao.activity.OrderFillActivity;
import com.callano.taojiubao.activity.OrderFillTest;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.activity.ProductListActivityTest;
import com.callano.taojiubao.activity.SearchActivity;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.server.User;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;
import com.squareup.okhttp.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of MainActivity (HomeFragment1 and its sections) against the seed. */
@Config(qualifiers = "w411dp-h891dp")
public class HomeFragment1Test extends AppTest {

    private static final String MOUTAI = "飞天茅台 53度 500ml";
    private static final String PRINCE = "茅台王子酒 53度 500ml";
    private static final String WULIANGYE = "五粮液 普五 52度 500ml";
    private static final String WULIANGCHUN = "五粮春 45度 500ml";
    private static final String LAFITE = "拉菲传奇波尔多红葡萄酒 750ml";
    private static final String CHANGYU = "张裕解百纳干红葡萄酒 750ml";
    private static final String YINGBIN = "茅台迎宾酒 53度 500ml";

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The texts shown below {@code view}. */
    private static List<String> texts(View view) {
        // A depth-first walk over the view tree.
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so hidden texts are left
        // out.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children of a hidden group are still visited, but their own isShown check drops them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Waits until section {@code frame} shows all of {@code names}. */
    private static void shows(MainActivity home, int frame, String... names) {
        // containsAll ignores order and any extra texts, so a section may show more than the names
        // given.
        waitFor(() -> texts(home.findViewById(frame)).containsAll(Arrays.asList(names)));
    }

    private static PopupWindow latestPopup() {
        // Robolectric keeps the latest popup window the app showed; null means none was shown in
        // this test.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Runs the main looper until no request is under way and every answer is handled. */
    private static void settle() {
        Dispatcher calls = DOkHttp.getInstance().mOkHttpClient.getDispatcher();
        // Running plus queued calls must reach zero first, or answers still in flight would arrive
        // after the looper was drained.
        waitFor(() -> calls.getRunningCallCount() + calls.getQueuedCallCount() == 0);
        // Idling runs the callbacks that deliver the answers on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheSeedsBannersAndSections() {
        MainActivity home = start();
        InfiniteViewPager banner = home.findViewById(R.id.banner_pager);
        // The seed holds two top banners.
        waitFor(() -> banner.getRealCount() == 2);
        // Exactly one HomeFragment1 is attached.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment1).count());

        shows(home, R.id.frame_special, MOUTAI, PRINCE, WULIANGYE, LAFITE);
        shows(home, R.id.frame_seckill, PRINCE, "￥169.00", CHANGYU, "￥59.00");
        shows(home, R.id.frame_explosion, MOUTAI, WULIANGYE, LAFITE);
        shows(home, R.id.frame_new, WULIANGCHUN, CHANGYU, YINGBIN);
        shows(home, R.id.frame_hot, PRINCE, LAFITE, CHANGYU, YINGBIN);
        waitFor(() -> ((ViewGroup) home.findViewById(R.id.explosion_recyclerview)).getChildCount() == 4);
        // The new-goods section leaves out 飞天茅台.
        assertFalse(texts(home.findViewById(R.id.frame_new)).contains(MOUTAI));
        // the first banner is an advert of goods 1
        waitFor(() -> currentPage(banner) != null);
        click(currentPage(banner));
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
        // nobody is logged in: no coupon offer
        settle();
        // Checked only after settle(), so an answer arriving late could not show the offer after
        // this assertion.
        assertNull(latestPopup());
    }

    @Test
    public void withoutTopBannersTheDefaultOneShowsAndOpensNothing() {
        // Every banner placed "top" is removed before the activity starts, which leaves the pager
        // with its one default page.
        shop.state().banners.removeIf(b -> b.place.equals("top"));
        MainActivity home = start();
        InfiniteViewPager banner = home.findViewById(R.id.banner_pager);
        waitFor(() -> banner.getRealCount() == 1 && currentPage(banner) != null);
        // the default picture names nothing to open
        click(currentPage(banner));
        // No intent was recorded, so the tap started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void sortAndMenuOpenTheCategoryTab() {
        MainActivity home = start();
        RadioGroup tabs = home.findViewById(R.id.main_rg_tab);
        click(home.findViewById(R.id.home_tv_sorts));
        assertEquals(R.id.main_rb_product, tabs.getCheckedRadioButtonId());

        tabs.check(R.id.main_rb_home);
        // Checking a tab posts work to the main looper; idling lets the home page come back before
        // its views are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(home.findViewById(R.id.home_tv_product));
        assertEquals(R.id.main_rb_product, tabs.getCheckedRadioButtonId());

        // the menu's 葡萄酒 lists the goods of its category, best-selling first
        tabs.check(R.id.main_rb_home);
        shadowOf(Looper.getMainLooper()).idle();
        click(home.findViewById(R.id.home_tv_wine));
        // The recorded intent is replayed into a real ProductListActivity so its list can be read.
        ProductListActivity wine = Robolectric.buildActivity(ProductListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList(CHANGYU, LAFITE), ProductListActivityTest.titles(wine, 2));
    }

    @Test
    public void cityLabelSearchAndSectionItemsOpenTheirScreens() {
        MainActivity home = start();
        click(home.findViewById(R.id.home_tv_address));
        Intent city = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), city.getComponent().getClassName());
        // No city has been chosen yet, so the extra is an empty string.
        assertEquals("", city.getStringExtra("city"));

        click(home.findViewById(R.id.home_ll_search));
        assertEquals(SearchActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the menu's 识酒通 and 酒文化 open their own articles
        click(home.findViewById(R.id.home_tv_know_wine));
        Intent knowWine = shadowOf(home).getNextStartedActivity();
        // Both menu entries pass their article as the title and url extras.
        assertEquals("识酒通", knowWine.getStringExtra("title"));
        click(home.findViewById(R.id.home_tv_wine_culture));
        Intent culture = shadowOf(home).getNextStartedActivity();
        assertEquals("酒文化", culture.getStringExtra("title"));
        assertEquals("https://api.shop.example/api.php?s=/Article/getArticle/name/jwh.html", culture.getStringExtra("url"));
        assertEquals("https://api.shop.example/api.php?s=/Article/getArticle/name/sjt.html", knowWine.getStringExtra("url"));

        shows(home, R.id.frame_special, WULIANGYE);
        GridView special = home.findViewById(R.id.special_grid);
        // performItemClick fires the grid's item listener for position 2 as a tap would; it opens
        // goods 3.
        special.performItemClick(special.getChildAt(2), 2, 0);
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("3", product.getStringExtra("id"));
    }

    @Test
    public void seckillShowsItsGoodsAndCountsDownToTheServersEndTime() {
        MainActivity home = start();
        shows(home, R.id.frame_seckill, PRINCE, CHANGYU);
        TextView countdown = home.findViewById(R.id.seckill_count_dount_view);
        // The countdown stays empty until the server's times arrive.
        waitFor(() -> countdown.getText().length() > 0);
        int left = seconds(countdown);
        // the seed's sale ends 2 hours after the server's start
        assertTrue(left + " s left", left > 7100 && left <= 7200);

        // The countdown follows the looper's fake clock: 60 s of idling takes exactly 60 off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(left - 60, seconds(countdown));

        RecyclerView strip = home.findViewById(R.id.hot_recycleview);
        click(strip.getLayoutManager().findViewByPosition(1));
        // The hot strip's second item opens goods 6.
        assertEquals("6", shadowOf(home).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Parses hh:mm:ss into seconds; for example, 01:59:30 gives 3600 + 3540 + 30 = 7170.
     */
    private static int seconds(TextView countdown) {
        String[] hms = countdown.getText().toString().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    @Test
    public void couponIsOfferedOnceAndReceivedOnTap() {
        User user = login();
        MainActivity home = start();
        // With a user logged in, the home page shows a coupon popup once its request is answered.
        waitFor(() -> latestPopup() != null);
        PopupWindow offer = latestPopup();
        assertEquals("￥20", ((TextView) offer.getContentView().findViewById(R.id.coupon_tv_price)).getText().toString());

        click(offer.getContentView().findViewById(R.id.coupon_btn_receive));
        // The tap closes the popup at once, before the toast confirms the receipt.
        assertFalse(offer.isShowing());
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stub records one received coupon, owned by the logged-in user.
        assertEquals(1, shop.state().receivedCoupons.size());
        assertEquals(user.id, shop.state().receivedCoupons.get(0).uid);

        // received: the next home page offers nothing more
        RadioGroup tabs = home.findViewById(R.id.main_rg_tab);
        // Switching away and back makes the home tab current again; settle() lets any new offer
        // request finish.
        tabs.check(R.id.main_rb_product);
        tabs.check(R.id.main_rb_home);
        settle();
        // The latest popup is still the first one, so no second offer was shown.
        assertTrue(latestPopup() == offer);

        // its money comes off the next order (product 1, two of it) and shows in 优惠使用记录
        OrderFillActivity fill = OrderFillTest.openOrderFill("1");
        TextView discount = fill.findViewById(R.id.order_fill_tv_discount);
        // The discount appears as -￥20.0 with one decimal, unlike the stored order total.
        waitFor(() -> "-￥20.0".equals(discount.getText().toString()));
        click(fill.findViewById(R.id.order_fill_rb_door));
        click(fill.findViewById(R.id.order_fill_tv_commit));
        waitFor(fill::isFinishing);
        // The stored order amount already has the coupon's 20 taken off.
        assertEquals("4578.00", shop.state().orders.get(0).order_amount);
        click(home.findViewById(R.id.home_tv_sign));
        CouponActivity2 sign = Robolectric.buildActivity(CouponActivity2.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(sign.findViewById(R.id.right)); // the page hides this entry
        // The next intent from the coupon page opens the use log.
        CouponUseActivity uses = Robolectric.buildActivity(CouponUseActivity.class, shadowOf(sign).getNextStartedActivity()).setup().get();
        RecyclerView log = uses.findViewById(R.id.recycler_view);
        // The log holds exactly one record, for this coupon.
        waitFor(() -> log.getChildCount() == 1);
        assertEquals("￥20.00", ((TextView) log.getChildAt(0).findViewById(R.id.coupon_tv_concessions)).getText().toString());
    }
}
