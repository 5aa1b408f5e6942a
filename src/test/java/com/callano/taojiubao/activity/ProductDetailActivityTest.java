/*
 * Drives the product detail screen as a user reaches it, from the home page's special grid or from
 * a category list, and follows each path out of it: buying, choosing a store directly or by city,
 * reading comments and photos, collecting, and navigating to the store. Most tests keep the detail
 * screen in the activity field through open, and text reads from that field, so open must come
 * first. Screens that a tap starts are taken from Robolectric's queue of started intents with next
 * and built from those intents. Results are passed back by hand with receiveResult, because
 * separately built activities do not exchange them.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.DetailFragment;
import com.callano.taojiubao.gobal.LocationInfoXML;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.model.ProductDetailData;
import com.callano.taojiubao.model.StoreData;
import com.callano.taojiubao.photo.PhotoPagerActivity;
import com.callano.taojiubao.widget.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailActivityTest extends AppTest {

    /**
     * Product 1's full title as the detail screen shows it; the description page also opens with
     * it.
     */
    private static final String FEITIAN = "飞天茅台 53度 500ml";
    /** Of the stores that carry product 1, the nearest to the test's position (AppTest). */
    private static final String NEAREST = "淘酒宝 湖滨南路店";

    /**
     * The detail screen under test; replaced on each open and read by text(int).
     */
    private ProductDetailActivity activity;

    private void open(String id, boolean withStore) {
        activity = detail(id, withStore);
    }

    /**
     * From the app's start: the home page's special section, a tap on product {@code id}; waits
     * for the product (and its nearest store when {@code withStore}).
     */
    static ProductDetailActivity detail(String id, boolean withStore) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.special_grid) != null
                && ((GridView) main.findViewById(R.id.special_grid)).getAdapter() != null);
        GridView special = main.findViewById(R.id.special_grid);
        // Clicks every item whose goods id matches, passing the child at the same index, which
        // relies on the grid having laid out each item; if none matches, nothing is started and
        // next returns null.
        for (int i = 0; i < special.getAdapter().getCount(); i++) {
            if (((ProductData) special.getAdapter().getItem(i)).getGoods_id().equals(id)) {
                special.performItemClick(special.getChildAt(i), i, 0);
            }
        }
        Intent intent = next(shadowOf(main));
        assertEquals(id, intent.getStringExtra("id"));
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The wait ends once the title is filled and, when withStore is set, the store name too;
        // without withStore the screen can come back with its store still empty.
        waitFor(() -> detail.findViewById(R.id.detail_tv_title) != null
                && ((TextView) detail.findViewById(R.id.detail_tv_title)).length() > 0
                && (!withStore || ((TextView) detail.findViewById(R.id.store_tv_name)).length() > 0));
        return detail;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next queued
     * start, or null once the queue is empty; the tests use that null to show that nothing was
     * started.
     */
    private static Intent next(ShadowActivity shadow) {
        return shadow.getNextStartedActivity();
    }

    @Test
    public void showsTheProductAndPullsUpItsDescription() {
        open("1", true);
        // The price is a ￥ sign followed by the value's decimal text, hence the trailing .0. The
        // banner pager holds three pages, and the distance label ends in km.
        assertEquals(FEITIAN, text(R.id.detail_tv_title));
        assertEquals("￥2299.0", text(R.id.detail_tv_price));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.banner_pager)).getAdapter().getCount());
        assertEquals(NEAREST, text(R.id.store_tv_name));
        assertTrue(text(R.id.store_tv_distance).endsWith("km"));
        // the store handed to the detail page is the one it fills
        DetailFragment page = (DetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detail_layout);
        assertEquals(NEAREST, ((CloudStore) page.getArguments().getSerializable("storeDetail")).getStoreName());
        // struck through, still anti-aliased
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG, ((TextView) activity
                .findViewById(R.id.detail_tv_original_price)).getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        assertEquals("(12)", text(R.id.detail_tv_comment_num));
        assertEquals("送朋友的，很有面子。", text(R.id.comment_tv_content));

        // scrolled to the end of the front page, then pulled up
        ViewGroup slide = activity.findViewById(R.id.slidedetails);
        // Scrolling the front page's first child far down puts it at its end. The drag starts 10
        // pixels above the slider's bottom, moves up 50 and then on to y 10, and ends there within
        // 150 ms. The WebView behind it then loads the description as a data URL beginning with an
        // h3 heading of the title.
        slide.getChildAt(0).scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        float bottom = slide.getHeight() - 10;
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, bottom - 50, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 10, 0));
        WebView web = activity.findViewById(R.id.slidedetails_behind);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("data:text/html;charset=utf-8,<h3>" + FEITIAN));
    }

    @Test
    public void buysTheChosenAmount() {
        login();
        open("1", true);
        View decrease = activity.findViewById(R.id.amount_btn_decrease);
        View increase = activity.findViewById(R.id.amount_btn_increase);
        // Decreasing at 1 keeps 1, so the amount never drops below one; three increases and one
        // decrease then give 1 + 3 - 1 = 3.
        click(decrease);
        assertEquals("1", text(R.id.amount_tv_amount));
        click(increase);
        click(increase);
        click(increase);
        click(decrease);
        assertEquals("3", text(R.id.amount_tv_amount));

        // Purchase queues the order form with the amount, the product and the current store;
        // because the getIntExtra default of 1 differs from 3, a missing extra would fail.
        click(activity.findViewById(R.id.detail_btn_purchase));
        Intent order = next(shadowOf(activity));
        assertEquals(OrderFillActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("purchaseNum", 1));
        assertEquals("1", ((ProductDetailData) order.getSerializableExtra("product")).getGoods_id());
        assertEquals(NEAREST, ((CloudStore) order.getSerializableExtra("storedetail")).getStoreName());
    }

    @Test
    public void buyingNeedsAStoreAndALogin() {
        // the home menu's 啤酒: its product is in no store
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.home_tv_beer) != null);
        click(main.findViewById(R.id.home_tv_beer));
        // The beer list comes from the home menu's queued intent, and tapping its first row opens
        // a product that no store carries.
        ProductListActivity beer = Robolectric.buildActivity(ProductListActivity.class, next(shadowOf(main))).setup().get();
        ProductListActivityTest.titles(beer, 1);
        click(((RecyclerView) beer.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(0));
        activity = Robolectric.buildActivity(ProductDetailActivity.class, next(shadowOf(beer))).setup().get();
        waitFor(() -> activity.findViewById(R.id.detail_tv_title) != null && text(R.id.detail_tv_title).length() > 0);
        // No login was made here, yet purchase toasts the choose-store text and starts nothing, so
        // the store check runs before the login check.
        click(activity.findViewById(R.id.detail_btn_purchase));
        assertEquals(activity.getString(R.string.choose_store), ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(shadowOf(activity)));

        // product 5 of the home page is carried by a store
        open("5", true);
        // Product 5 has a store, so without a login, purchase moves on to the login screen.
        assertEquals("淘酒宝 集美店", text(R.id.store_tv_name));
        click(activity.findViewById(R.id.detail_btn_purchase));
        assertEquals(LoginActivity.class.getName(), next(shadowOf(activity)).getComponent().getClassName());
    }

    @Test
    public void choosesAnotherStore() {
        open("1", true);
        // The all-stores button asks for a result with areaId 0, and the stores screen then lists
        // three stores.
        click(activity.findViewById(R.id.detail_btn_all_store));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ProductStoreActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("0", request.intent.getStringExtra("areaId"));

        ProductStoreActivity stores = Robolectric.buildActivity(ProductStoreActivity.class, request.intent).setup().get();
        RecyclerView list = stores.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        // nearest first
        assertEquals(NEAREST, ((TextView) list.getChildAt(0).findViewById(R.id.store_tv_name)).getText().toString());
        // Picking the second row finishes the stores screen with result code 4 and the chosen
        // StoreData under store. Handing that code and intent to the detail screen replaces the
        // shown store, which now differs from the nearest one.
        click(list.getChildAt(1));
        assertTrue(stores.isFinishing());
        assertEquals(4, shadowOf(stores).getResultCode());
        Intent result = shadowOf(stores).getResultIntent();
        StoreData picked = (StoreData) result.getSerializableExtra("store");

        shadowOf(activity).receiveResult(request.intent, 4, result);
        assertEquals(picked.getStore_name(), text(R.id.store_tv_name));
        assertFalse(picked.getStore_name().equals(NEAREST));
    }

    @Test
    public void choosesAStoreOfACity() {
        open("1", true);
        click(activity.findViewById(R.id.detail_ll_manual));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("1", request.intent.getStringExtra("goodsId"));

        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, request.intent).setup().get();
        ListView cities = city.findViewById(R.id.brand_list);
        // More than 20 rows means the city list has loaded. The side bar is treated as 26 equal
        // letter bands, and 'X' - 'A' is 23, so touching at height times 23.5 / 26 hits the middle
        // of the X band. Idling the main looper lets the list jump to that section, whose first
        // visible row is the expected city.
        waitFor(() -> cities.getAdapter().getCount() > 20);
        SideBar sideBar = city.findViewById(R.id.sidebar);
        long t = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5,
                sideBar.getHeight() * ('X' - 'A' + 0.5f) / 26, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View xiamen = cities.getChildAt(0);
        assertEquals("厦门市", ((TextView) xiamen.findViewById(R.id.city_tv_name)).getText().toString());
        cities.performItemClick(xiamen, cities.getPositionForView(xiamen), 0);
        ShadowActivity.IntentForResult storesRequest = shadowOf(city).getNextStartedActivityForResult();
        // Choosing a city starts the stores screen for a result with that city's area id in place
        // of 0.
        assertEquals("350200", storesRequest.intent.getStringExtra("areaId"));

        // only the Xiamen stores that carry product 1
        ProductStoreActivity stores = Robolectric.buildActivity(ProductStoreActivity.class, storesRequest.intent).setup().get();
        RecyclerView list = stores.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        // Results travel back in two hops: the stores screen's result goes to the city screen,
        // which finishes and passes it on, and that result then reaches the detail screen, which
        // shows the picked store.
        click(list.getChildAt(1));
        shadowOf(city).receiveResult(storesRequest.intent, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertTrue(city.isFinishing());

        shadowOf(activity).receiveResult(request.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals(((StoreData) shadowOf(stores).getResultIntent().getSerializableExtra("store")).getStore_name(),
                text(R.id.store_tv_name));

        // the located city keeps no id of the city picked before: every store of product 1, nearest first
        click(activity.findViewById(R.id.detail_ll_manual));
        city = Robolectric.buildActivity(ChooseCityActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // The city screen is rebuilt from the detail screen's new request, so this second round
        // starts without the earlier city screen's state.
        click(city.findViewById(R.id.tv_location));
        storesRequest = shadowOf(city).getNextStartedActivityForResult();
        stores = Robolectric.buildActivity(ProductStoreActivity.class, storesRequest.intent).setup().get();
        RecyclerView all = stores.findViewById(R.id.recycler_view);
        waitFor(() -> all.getChildCount() == 3);
        assertEquals(NEAREST, ((TextView) all.getChildAt(0).findViewById(R.id.store_tv_name)).getText().toString());
    }

    @Test
    public void listsAllCommentsPageByPageAndOpensAPhoto() {
        open("1", true);
        // All comments opens with the product id. The list first loads at least ten rows, and
        // scrolling to the last row fetches the next page, bringing the total to 12.
        click(activity.findViewById(R.id.detail_btn_all_comment));
        Intent intent = next(shadowOf(activity));
        assertEquals("1", intent.getStringExtra("id"));

        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() >= 10 && list.getChildCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // After scrolling back, the first row must be laid out again. Its photo grid holds three
        // photos, and tapping index 1 opens the pager at item 1 with the 1-based title 2/3.
        list.scrollToPosition(0);
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null);
        GridView photos = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.comment_grid);
        assertEquals(3, photos.getAdapter().getCount());
        photos.performItemClick(photos.getChildAt(1), 1, 0);
        Intent pager = next(shadowOf(comments));
        assertEquals(PhotoPagerActivity.class.getName(), pager.getComponent().getClassName());

        PhotoPagerActivity photo = Robolectric.buildActivity(PhotoPagerActivity.class, pager).setup().get();
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.photo_pager)).getCurrentItem());
        assertEquals("2/3", ((TextView) photo.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void collectsAndUncollects() {
        int user = login().id;
        open("1", false);
        // The toolbar's right action mirrors the stored state. It reads collect; a tap stores
        // goods 1 under the user's id in goodsCollect and switches to collected. Reopening reads
        // collected again, and a second tap removes the entry.
        waitFor(() -> text(R.id.right).equals(activity.getString(R.string.collect)));
        click(activity.findViewById(R.id.right));
        waitFor(() -> text(R.id.right).equals(activity.getString(R.string.collected)));
        assertTrue(shop.state().goodsCollect.get(user).contains("1"));

        open("1", false);
        waitFor(() -> text(R.id.right).equals(activity.getString(R.string.collected)));
        click(activity.findViewById(R.id.right));
        waitFor(() -> text(R.id.right).equals(activity.getString(R.string.collect)));
        assertFalse(shop.state().goodsCollect.get(user).contains("1"));
    }

    @Test
    public void collectingNeedsALogin() {
        // Without a login, the collect tap goes straight to the login screen, with nothing to wait
        // for.
        open("1", false);
        waitFor(() -> text(R.id.right).length() > 0);
        click(activity.findViewById(R.id.right));
        assertEquals(LoginActivity.class.getName(), next(shadowOf(activity)).getComponent().getClassName());

        // a stale token: the server answers -1
        login();
        // Clearing the stored tokens invalidates the session just made. The reply arrives later,
        // so peekNextStartedActivity, which leaves the intent queued, is polled before next takes
        // it.
        shop.state().tokens.clear();
        click(activity.findViewById(R.id.right));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(shadowOf(activity)).getComponent().getClassName());
    }

    @Test
    public void navigatesToTheStore() {
        // Latitude and longitude are stored as strings. The store link hands them on as doubles
        // under the startLatitude and startLontitude keys, compared within 1e-9.
        LocationInfoXML.getInstance(RuntimeEnvironment.getApplication()).setLatitude("24.47");
        LocationInfoXML.getInstance(RuntimeEnvironment.getApplication()).setLongtitude("118.1");
        open("1", true);
        click(activity.findViewById(R.id.store_tv_distance));
        Intent intent = next(shadowOf(activity));
        assertEquals(24.47, intent.getDoubleExtra("startLatitude", 0), 1e-9);
        assertEquals(118.1, intent.getDoubleExtra("startLontitude", 0), 1e-9);

        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        // Starting navigation queues an intent whose URI carries the start as slat and slon, in
        // the same text as stored, and the store's end point as dlat and dlon, each the decimal
        // text of the doubles passed in.
        click(navigation.findViewById(R.id.navigation_btn_start));
        Uri route = next(shadowOf(navigation)).getData();
        assertEquals("24.47", route.getQueryParameter("slat"));
        assertEquals("118.1", route.getQueryParameter("slon"));
        assertEquals(String.valueOf(intent.getDoubleExtra("endLatitude", 0)), route.getQueryParameter("dlat"));
        assertEquals(String.valueOf(intent.getDoubleExtra("endLontitude", 0)), route.getQueryParameter("dlon"));
    }

    @Test
    public void navigationNeedsAPosition() {
        // An empty latitude counts as no position: the distance tap toasts the location-failed
        // text and starts nothing.
        LocationInfoXML.getInstance(RuntimeEnvironment.getApplication()).setLatitude("");
        open("1", true);
        click(activity.findViewById(R.id.store_tv_distance));
        assertEquals("定位失败或定位未开启", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(shadowOf(activity)));
    }

}
