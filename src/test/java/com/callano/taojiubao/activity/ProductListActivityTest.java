package com.callano.taojiubao.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.FilterBrandFragment;
import com.callano.taojiubao.fragment.FilterPlaceFragment;
import com.callano.taojiubao.fragment.ProductFramentTest;
import com.callano.taojiubao.widget.RankingWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the product list from the category tab as a user would, against the seeded shop; each
 * test builds its own screens.
 */
public class ProductListActivityTest extends AppTest {

    private static final String FEITIAN = "飞天茅台 53度 500ml";
    private static final String WANGZI = "茅台王子酒 53度 500ml";
    private static final String YINGBIN = "茅台迎宾酒 53度 500ml";
    private static final String PUWU = "五粮液 普五 52度 500ml";
    private static final String WULIANGCHUN = "五粮春 45度 500ml";

    /** From the start: the category tab's first category (白酒), its brand 茅台 (BrandFragment's extras). */
    private static ProductListActivity openMoutai() {
        // Row 0 of the brand list is 茅台, so the list opens on FEITIAN, WANGZI and YINGBIN.
        return ProductFramentTest.listFrom(R.id.brand_recycleview, 0);
    }

    /** The product titles the list shows, once it shows {@code count} rows. */
    public static List<String> titles(Activity activity, int count) {
        return titlesOf(activity, R.id.recycler_view, count);
    }

    /** Whether the list {@code listId} holds and lays out exactly {@code count} rows. */
    public static boolean isShowing(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        // Both counts must match because the adapter can hold rows before layout attaches them.
        // findViewByPosition only finds rows that are laid out, so a list taller than the screen
        // never passes; this is why some tests ask for h800dp.
        return list != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
    }

    /** The titles of ProductListAdapter's rows in {@code listId}, once it shows {@code count}. */
    static List<String> titlesOf(Activity activity, int listId, int count) {
        waitFor(() -> isShowing(activity, listId, count));
        RecyclerView list = activity.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Position i is found only because isShowing has confirmed that all count rows are
            // laid out. Without that, findViewByPosition returns null and this line throws.
            titles.add(((TextView) list.getLayoutManager().findViewByPosition(i)
                    .findViewById(R.id.list_tv_title)).getText().toString());
        }
        return titles;
    }

    /** Waits until the list shows exactly {@code expected}, in that order. */
    private static void shows(Activity activity, String... expected) {
        // The count is checked first so titles() runs only once its own wait is already met. A
        // list still in its old order fails equals and is polled again, which lets a re-sort land.
        waitFor(() -> isShowing(activity, R.id.recycler_view, expected.length)
                && titles(activity, expected.length).equals(Arrays.asList(expected)));
    }

    private static void sortBy(ProductListActivity list, int option) {
        click(list.findViewById(R.id.list_ll_ranking));
        PopupWindow window = popup();
        click(window.getContentView().findViewById(option));
    }

    /** Opens the drawer's picker {@code row}, taps its entry {@code position}, back in the drawer. */
    private static void pick(ProductListActivity list, int row, int position, int count) {
        View drawer = list.findViewById(R.id.drawer_fragment);
        click(drawer.findViewById(row));
        // All three pickers (brand, place and price) use filter_brand_recyclerview. The seed gives
        // 7 price entries and 3 brand or place entries, so count tells the pickers apart.
        waitFor(() -> {
            RecyclerView picker = drawer.findViewById(R.id.filter_brand_recyclerview);
            return picker != null && picker.getChildCount() == count;
        });
        RecyclerView picker = drawer.findViewById(R.id.filter_brand_recyclerview);
        click(picker.getLayoutManager().findViewByPosition(position));
        // The picker leaving the drawer means the choice is back on its filter row, so a following
        // pick or confirm sees it.
        waitFor(() -> drawer.findViewById(R.id.filter_brand_recyclerview) == null);
    }

    private static void confirm(ProductListActivity list) {
        click(list.findViewById(R.id.drawer_fragment).findViewById(R.id.right));
    }

    /** The text colour of the drawer's filter row {@code id}. */
    private static int colour(ProductListActivity list, int id) {
        return ((TextView) list.findViewById(R.id.drawer_fragment).findViewById(id)).getCurrentTextColor();
    }

    /** The drawer's fragment of {@code type}. */
    private static <T> T fragment(ProductListActivity list, Class<T> type) {
        // The first match wins. It returns null when no such fragment is attached, and callers use
        // the result without a check.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h800dp") // room for the five rows of the whole category
    public void sortFilterClearAndOpenAProduct() {
        ProductListActivity list = openMoutai();
        shows(list, FEITIAN, WANGZI, YINGBIN);

        // Newest first: WANGZI, YINGBIN, FEITIAN.
        sortBy(list, R.id.popou_rb_new);
        shows(list, WANGZI, YINGBIN, FEITIAN);
        // the window set to a text that is neither option (as the tab's first 排序) picks nothing
        click(list.findViewById(R.id.list_ll_ranking));
        RankingWindow window = (RankingWindow) popup();
        window.setSelected(list.getString(R.string.ranking));
        assertTrue(window.isShowing());
        assertEquals("新品优先", ((TextView) list.findViewById(R.id.list_cb_ranking)).getText().toString());
        window.dismiss();
        // most comments first: 12, 1 and none
        sortBy(list, R.id.popou_rb_comment);
        shows(list, FEITIAN, YINGBIN, WANGZI);

        click(list.findViewById(R.id.list_ll_filter));
        View drawer = list.findViewById(R.id.drawer_fragment);
        // Entry 2 of 7 is 100-300元. The comment order is kept, so YINGBIN comes before WANGZI.
        pick(list, R.id.filter_ll_price, 2, 7);
        assertEquals("100-300元", ((TextView) drawer.findViewById(R.id.filter_tv_condition_price)).getText());
        confirm(list);
        shows(list, YINGBIN, WANGZI);

        click(list.findViewById(R.id.list_ll_filter));
        // Filters combine: the 100-300元 range still applies, so only WULIANGCHUN of 五粮液's goods
        // remains.
        pick(list, R.id.filter_ll_brand, 2, 3);
        assertEquals("五粮液", ((TextView) drawer.findViewById(R.id.filter_tv_condition_brand)).getText());
        confirm(list);
        shows(list, WULIANGCHUN);

        // all brands from 四川 at any price, then the filter cleared
        click(list.findViewById(R.id.list_ll_filter));
        // Entry 0 of each picker is 全部. Brand and price are cleared here, and place entry 2 is 四川.
        pick(list, R.id.filter_ll_brand, 0, 3);
        pick(list, R.id.filter_ll_place, 2, 3);
        pick(list, R.id.filter_ll_price, 0, 7);
        // 全部 takes the row's plain colour back from the brand and the price picked before
        int plain = list.getResources().getColor(R.color.text_color_little_black);
        assertEquals(plain, colour(list, R.id.filter_tv_condition_brand));
        assertEquals(plain, colour(list, R.id.filter_tv_condition_price));
        confirm(list);
        shows(list, PUWU, WULIANGCHUN);

        click(list.findViewById(R.id.list_ll_filter));
        pick(list, R.id.filter_ll_place, 0, 3);
        assertEquals(plain, colour(list, R.id.filter_tv_condition_place));
        confirm(list);
        // All five goods show only once place is cleared too, and the comment order still puts the
        // three 茅台 goods first.
        shows(list, FEITIAN, YINGBIN, WANGZI, PUWU, WULIANGCHUN);

        // Row 1 in this order is YINGBIN, whose id is "7".
        click(((RecyclerView) list.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("id"));
    }

    /** A picker refreshed with another choice checks that row, and a tap on a row still picks it. */
    @Test
    public void refreshedPickersCheckTheNewChoiceAndReportTheTappedRow() {
        ProductListActivity list = openMoutai();
        click(list.findViewById(R.id.list_ll_filter));
        View drawer = list.findViewById(R.id.drawer_fragment);
        // One loop serves both pickers because they share the list id and both list three entries.
        for (int row : new int[]{R.id.filter_ll_brand, R.id.filter_ll_place}) {
            click(drawer.findViewById(row));
            waitFor(() -> {
                RecyclerView picker = drawer.findViewById(R.id.filter_brand_recyclerview);
                return picker != null && picker.getChildCount() == 3;
            });
            if (row == R.id.filter_ll_brand) {
                // onRefresh is called directly, as an outside refresh would be. Row 2 must then
                // come up checked before it is tapped.
                fragment(list, FilterBrandFragment.class).onRefresh("五粮液");
            } else {
                fragment(list, FilterPlaceFragment.class).onRefresh("四川");
            }
            RecyclerView picker = drawer.findViewById(R.id.filter_brand_recyclerview);
            waitFor(() -> picker.getLayoutManager().findViewByPosition(2) != null && ((CheckBox) picker.getLayoutManager()
                    .findViewByPosition(2).findViewById(R.id.filter_item_checkbox)).isChecked());
            click(picker.getLayoutManager().findViewByPosition(2));
            waitFor(() -> drawer.findViewById(R.id.filter_brand_recyclerview) == null);
        }
        assertEquals("五粮液", ((TextView) drawer.findViewById(R.id.filter_tv_condition_brand)).getText());
        assertEquals("四川", ((TextView) drawer.findViewById(R.id.filter_tv_condition_place)).getText());
        confirm(list);
        shows(list, PUWU, WULIANGCHUN);
    }

    @Test
    public void priceTabTurnsBetweenAscendingAndDescending() {
        ProductListActivity list = openMoutai();
        shows(list, FEITIAN, WANGZI, YINGBIN);
        click(list.findViewById(R.id.list_ll_price));
        // The first tap sorts by ascending price and the second turns the order back to
        // descending.
        shows(list, YINGBIN, WANGZI, FEITIAN);
        click(list.findViewById(R.id.list_ll_price));
        shows(list, FEITIAN, WANGZI, YINGBIN);
    }

    @Test
    @Config(qualifiers = "h800dp") // room for the category tab's six price ranges
    public void priceRangesOfTheCategoryTabFilterTheList() {
        // The argument is the row of the category tab's price list. Rows 5 and 4 are the last two
        // of its six ranges.
        shows(ProductFramentTest.listFrom(R.id.price_recycleview, 5), FEITIAN); // 2000元以上
        shows(ProductFramentTest.listFrom(R.id.price_recycleview, 4), PUWU); // 1000-2000元
    }
}
