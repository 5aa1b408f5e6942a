/*
 * Robolectric tests for MainActivity's category tab, with helpers that other tests reuse. listFrom
 * opens the ProductListActivity that a tapped row starts, row finds a row's view by adapter
 * position, and rows reads the texts of the first rows of a list. A row that is not laid out yet
 * gives null, and the waits use that null as "not ready". The tests tap categories, brands, places
 * and price ranges, then read the extras of the recorded intent.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.BaseActivity;
import com.callano.taojiubao.activity.MainActivity;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.activity.ProductListActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ProductFramentTest extends AppTest {

    /** From the app's start: the bottom bar's category tab. */
    private static MainActivity openCategoryTab() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab button is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_rb_product));
        return main;
    }

    /** The product list that the category tab's first category opens from row {@code position} of {@code list}. */
    public static ProductListActivity listFrom(int list, int position) {
        MainActivity tab = openCategoryTab();
        waitFor(() -> row(tab, list, position) != null);
        click(row(tab, list, position));
        // The intent that the tap started becomes the launch intent of a new ProductListActivity,
        // so the list receives exactly the extras the category tab sent.
        return Robolectric.buildActivity(ProductListActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    /** The texts of a list's rows, once it shows {@code count} of them. */
    static List<String> rows(BaseActivity activity, int list, int count) {
        // The texts are read only after isShowing reports count rows, so positions 0 to count-1
        // are expected to be laid out.
        waitFor(() -> ProductListActivityTest.isShowing(activity, list, count));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = row(activity, list, i);
            // A row that is itself a TextView gives its own text. Any other row must contain a
            // brand_tv_name TextView, or findViewById returns null and getText throws.
            texts.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : ((TextView) row.findViewById(R.id.brand_tv_name)).getText().toString());
        }
        return texts;
    }

    static View row(BaseActivity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // Null while the list is not in the view tree, and also for a position the layout manager
        // has not laid out, such as an off-screen row.
        return view == null ? null : view.getLayoutManager().findViewByPosition(position);
    }

    @Test
    @Config(qualifiers = "h800dp") // room for the six price ranges under the bottom bar
    public void categoryShowsItsBrandsPlacesAndPricesWhichOpenTheFilteredList() {
        MainActivity tab = openCategoryTab();
        assertEquals(Arrays.asList("白酒", "葡萄酒", "进口酒", "啤酒"), rows(tab, R.id.sort_recycleview, 4));
        assertEquals(Arrays.asList("茅台", "五粮液"), rows(tab, R.id.brand_recycleview, 2));
        assertEquals(Arrays.asList("贵州", "四川"), rows(tab, R.id.place_recycleview, 2));
        assertEquals(6, rows(tab, R.id.price_recycleview, 6).size());

        // Tapping 葡萄酒 reloads brands and places. The wait checks that the first brand reads 拉菲,
        // not merely that a row exists, because the old rows (茅台) stay until the new reply is
        // shown.
        click(row(tab, R.id.sort_recycleview, 1));
        waitFor(() -> row(tab, R.id.brand_recycleview, 0) != null && ((TextView) row(tab, R.id.brand_recycleview, 0)
                .findViewById(R.id.brand_tv_name)).getText().toString().equals("拉菲"));
        assertEquals(Arrays.asList("拉菲", "张裕"), rows(tab, R.id.brand_recycleview, 2));
        assertEquals(Arrays.asList("法国", "烟台"), rows(tab, R.id.place_recycleview, 2));

        click(row(tab, R.id.brand_recycleview, 1));
        Intent brand = shadowOf(tab).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), brand.getComponent().getClassName());
        // Brand row 1 is 张裕 with brand_id "4". gc_id "1064" and the title come from the picked
        // category, 葡萄酒.
        assertEquals("4", brand.getStringExtra("brand_id"));
        assertEquals("1064", brand.getStringExtra("gc_id"));
        assertEquals("葡萄酒", brand.getStringExtra("title"));

        click(row(tab, R.id.place_recycleview, 0));
        Intent place = shadowOf(tab).getNextStartedActivity();
        assertEquals("3", place.getStringExtra("place_id"));
        // A place tap sends place_id "3" (法国) together with brand_id "0".
        assertEquals("0", place.getStringExtra("brand_id"));

        click(row(tab, R.id.price_recycleview, 1));
        Intent price = shadowOf(tab).getNextStartedActivity();
        // The second price range (position 1) sends "100-300元" with the same category id.
        assertEquals("100-300元", price.getStringExtra("price_area"));
        assertEquals("1064", price.getStringExtra("gc_id"));

        // the list opened from the brand shows that brand's goods only
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, brand).setup().get();
        // Only one product is listed, so the brand filter from the intent has reached the list.
        assertEquals(Arrays.asList("张裕解百纳干红葡萄酒 750ml"),
                ProductListActivityTest.titles(list, 1));
    }

    /** The server has no category: the tab stays empty, and tells of no network fault. */
    @Test
    public void noCategoryLeavesTheTabEmptyWithoutAFault() {
        // The categories are cleared before the activity starts, so the tab's first request
        // already gets none.
        shop.state().categories.clear();
        MainActivity tab = openCategoryTab();
        // The checks for zero rows and for no toast prove something only after the replies have
        // been handled, so they follow drainReplies.
        drainReplies();
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.sort_recycleview)).getAdapter().getItemCount());
        // Fails if a toast with the network_anomaly text was shown, which means the empty result
        // was treated as a fault.
        assertFalse(ShadowToast.showedToast(tab.getString(R.string.network_anomaly)));
    }
}
