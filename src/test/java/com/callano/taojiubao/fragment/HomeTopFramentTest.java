/*
 * Robolectric tests that start MainActivity, switch to the main_rb_home_top tab, and check what
 * the tab shows and where its taps lead. Each test calls openTab first, because openTab stores the
 * activity in the field that the in, text and next helpers read. Each tap is checked through the
 * intent that Robolectric records for the started activity: its component class and its extras.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.CouponActivity;
import com.callano.taojiubao.activity.LoginActivity;
import com.callano.taojiubao.activity.MainActivity;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.activity.StoreDetailActivity;
import com.callano.taojiubao.activity.WebDetailActivity;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 精选 tab (main_rb_home_top) from the start, against the seed. */
public class HomeTopFramentTest extends AppTest {

    /**
     * Set by openTab and read by every helper, so it holds only the current test's activity.
     */
    private MainActivity activity;

    private MainActivity openTab() {
        activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.main_rb_home_top));
        return activity;
    }

    /**
     * The same child ids (banner_img, recycler_view) occur in more than one section, so the lookup
     * starts from the section view; a plain activity-wide lookup would return only one of them.
     */
    private View in(int section, int id) {
        return activity.findViewById(section).findViewById(id);
    }

    /**
     * A cover counts as shown once its ImageView holds a drawable. Passing a view that is not an
     * ImageView throws ClassCastException.
     */
    private static boolean shown(View image) {
        return ((ImageView) image).getDrawable() != null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric removes the intent it returns from its record and gives null when nothing was
     * started, so each tap's intent can be read only once.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsBannerMenuFlashSaleWineBarAndWineMuseum() {
        openTab();
        InfiniteViewPager banner = activity.findViewById(R.id.banner_pager);
        RecyclerView barBrands = (RecyclerView) in(R.id.frame_wine_bar, R.id.recycler_view);
        RecyclerView museumBrands = (RecyclerView) in(R.id.frame_wine_museum, R.id.recycler_view);
        // The condition lists every view that the assertions below read, so no assertion runs
        // against a section whose data has not arrived yet.
        waitFor(() -> banner.getRealCount() > 0 && text(R.id.seckill_tv_title2).length() > 0
                && text(R.id.special_tv_title).length() > 0 && text(R.id.seckill_count_dount_view).length() > 0
                && shown(in(R.id.frame_wine_bar, R.id.banner_img)) && shown(activity.findViewById(R.id.wine_iv_cover5))
                && shown(in(R.id.frame_wine_museum, R.id.banner_img)) && shown(activity.findViewById(R.id.wine_museum_iv_cover3))
                && barBrands.getAdapter() != null && museumBrands.getAdapter() != null);

        assertEquals(2, banner.getRealCount());
        assertNotNull(in(R.id.frame_menu, R.id.home_tv_coupon));
        assertEquals("茅台王子酒 53度 500ml", text(R.id.seckill_tv_title1));
        assertEquals("￥169.00", text(R.id.seckill_tv_price1));
        assertEquals("￥199.00", text(R.id.seckill_tv_original_price1));
        assertEquals("张裕解百纳干红葡萄酒 750ml", text(R.id.seckill_tv_title2));
        assertEquals("飞天茅台 53度 500ml", text(R.id.special_tv_title));
        // Hours must be 01 or 02 with two-digit minutes and seconds: "01:59:07" passes, while
        // "03:00:00" and "1:59:07" fail.
        assertTrue(text(R.id.seckill_count_dount_view).matches("0[12]:\\d\\d:\\d\\d"));
        assertEquals(4, barBrands.getAdapter().getItemCount());
        assertEquals(2, museumBrands.getAdapter().getItemCount());

        // the menu's 分类 shows the category tab
        click(in(R.id.frame_menu, R.id.home_tv_product));
        // The 分类 entry changes the bottom bar's checked button to main_rb_product. The next check
        // passes if any managed fragment is a ProductFrament, whatever other fragments remain.
        assertEquals(R.id.main_rb_product, ((RadioGroup) activity.findViewById(R.id.main_rg_tab)).getCheckedRadioButtonId());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProductFrament));
    }

    @Test
    public void tapsFollowTheAdvertType() {
        openTab();
        InfiniteViewPager banner = activity.findViewById(R.id.banner_pager);
        View barBanner = in(R.id.frame_wine_bar, R.id.banner_img);
        View museumBanner = in(R.id.frame_wine_museum, R.id.banner_img);
        RecyclerView brands = (RecyclerView) in(R.id.frame_wine_museum, R.id.recycler_view);
        // Every view tapped below must be present first: the current banner page, both advert
        // images, the first cover, the second flash-sale title and at least one brand row.
        waitFor(() -> currentPage(banner) != null && shown(barBanner) && shown(museumBanner)
                && shown(activity.findViewById(R.id.wine_iv_cover0))
                && text(R.id.seckill_tv_title2).length() > 0 && brands.getChildCount() > 0);

        // top banners: goods (type 2), then a web page (type 4)
        View first = currentPage(banner);
        click(first);
        Intent product = next();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
        // Passing false jumps to the next page without scrolling. The wait then requires a page
        // other than first, so the next click does not land on the page already tapped.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        waitFor(() -> currentPage(banner) != null && currentPage(banner) != first);
        click(currentPage(banner));
        Intent web = next();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/open.html", web.getStringExtra("url"));
        assertEquals("门店开业", web.getStringExtra("title"));
        // wine bar advert: a coupon (type 1), so login first when logged out; its covers: goods
        click(barBanner);
        // With no login, the coupon advert opens LoginActivity.
        // couponAdvertOpensCouponsWhenLoggedIn shows that the same tap opens CouponActivity after
        // login.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(activity.findViewById(R.id.wine_iv_cover0));
        assertEquals("1", next().getStringExtra("id"));
        // wine museum advert: a store (type 3)
        click(museumBanner);
        Intent store = next();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store travels as a Serializable CloudStore extra, not as a plain id.
        assertEquals("1", ((CloudStore) store.getSerializableExtra("store")).getStoreId());
        // a flash-sale card: its goods; a brand: the brand's product list
        click(activity.findViewById(R.id.seckill_ll_2));
        assertEquals("6", next().getStringExtra("id"));
        // The first child laid out is the first brand here: 拉菲, whose brand_id is "3".
        click(brands.getChildAt(0));
        Intent list = next();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("brand_id"));
        assertEquals("拉菲", list.getStringExtra("title"));
    }

    @Test
    public void couponAdvertOpensCouponsWhenLoggedIn() {
        // Logging in before openTab means the activity starts with a session.
        login();
        openTab();
        View barBanner = in(R.id.frame_wine_bar, R.id.banner_img);
        waitFor(() -> shown(barBanner));
        click(barBanner);
        assertEquals(CouponActivity.class.getName(), next().getComponent().getClassName());
    }
}
