/*
 * Robolectric tests for MainActivity's stores tab: the store list under its banner, the city
 * chooser that filters that list, and the find-store screen opened by the tab's right button.
 * storesTab returns the ActivityController, not the activity, because chooseCity needs it to pause
 * and resume the host around the chooser. Position 0 of the store list is a header, so stores
 * begin at position 1. Screens opened by a tap are built by hand from the intents Robolectric
 * records, and the chooser's result is handed back with receiveResult.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ChooseCityActivity;
import com.callano.taojiubao.activity.ChooseCityActivityTest;
import com.callano.taojiubao.activity.FindStoreActivity;
import com.callano.taojiubao.activity.MainActivity;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.activity.ProductListActivityTest;
import com.callano.taojiubao.activity.StoreDetailActivity;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stores tab, from the start: MainActivity, then its 门店 tab.
 */
public class StoreFramentTest extends AppTest {

    /** The launcher with the stores tab picked. */
    public static ActivityController<MainActivity> storesTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.main_rb_store));
        return controller;
    }

    private static String name(RecyclerView stores, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // this method would then throw, so callers wait before reading.
        return ((TextView) stores.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.store_tv_name)).getText().toString();
    }

    /** The first place row the find-store screen shows, null while there is none. */
    private static View place(FindStoreActivity find) {
        RecyclerView places = (RecyclerView) find.findViewById(R.id.recycler_view);
        // Both the list and its first holder may still be null, so the wait that polls this method
        // does not throw while the screen is being built.
        RecyclerView.ViewHolder first = places == null ? null : places.findViewHolderForAdapterPosition(0);
        return first == null ? null : first.itemView;
    }

    /**
     * The stores tab's list once it counts {@code rows} rows under its header: stores, and the
     * footer while more may come (the first page of all 11 stores is 10 and the footer).
     */
    public static RecyclerView stores(MainActivity host, int rows) {
        RecyclerView stores = (RecyclerView) host.findViewById(R.id.store_recyclerview);
        // rows + 1 adds the header. For example, stores(host, 11) waits for an adapter count of
        // 12: header, 10 stores and the footer. It also requires position 1 to be laid out,
        // because name(stores, 1) reads it.
        waitFor(() -> stores.getAdapter().getItemCount() == rows + 1
                && stores.findViewHolderForAdapterPosition(1) != null);
        return stores;
    }

    @Test
    public void listsTheStoresNearestFirstUnderTheBannerAndAStoreOpensItsDetail() {
        MainActivity host = storesTab().get();
        RecyclerView stores = stores(host, 11);
        waitFor(() -> host.findViewById(R.id.banner_pager) != null
                && ((InfiniteViewPager) host.findViewById(R.id.banner_pager)).getRealCount() == 2);
        // Before any city is picked, the label reads 地图.
        assertEquals("地图", ((TextView) host.findViewById(R.id.store_tv_address)).getText().toString());
        assertEquals("淘酒宝 湖滨南路店", name(stores, 1));
        assertEquals("淘酒宝 中山路店", name(stores, 2));
        // The nearest store, at position 1, shows its distance as 1.5km.
        assertEquals("1.5km", ((TextView) stores.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.store_tv_distance)).getText().toString());

        click(stores.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent carries the store's id and its name as the title.
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("淘酒宝 湖滨南路店", next.getStringExtra("title"));
    }

    /** Opens the city chooser from the stores tab's label, lets {@code pick} tap there, and comes back. */
    private static void chooseCity(ActivityController<MainActivity> controller, Consumer<ChooseCityActivity> pick) {
        MainActivity host = controller.get();
        click(host.findViewById(R.id.store_tv_address));
        // Pausing before the result is delivered and resuming after it follows Android's order, in
        // which onActivityResult arrives before onResume.
        controller.pause();
        Intent toCities = shadowOf(host).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), toCities.getComponent().getClassName());

        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, toCities).setup().get();
        ChooseCityActivityTest.cities(cities);
        pick.accept(cities);
        // receiveResult is given the original request intent so Robolectric can match it to its
        // request code. The chooser's result code and result intent are then delivered to the
        // host's onActivityResult.
        shadowOf(host).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        controller.resume();
    }

    @Test
    public void aPickedCityUpdatesTheLabelAndTheList() {
        ActivityController<MainActivity> controller = storesTab();
        MainActivity host = controller.get();
        stores(host, 11);
        chooseCity(controller, cities -> {
            ListView list = ChooseCityActivityTest.cities(cities);
            ChooseCityActivityTest.touchLetter(cities, 'F');
            View fuzhou = ChooseCityActivityTest.row(list, "福州市");
            // performItemClick needs both the row view and its adapter position, and
            // getPositionForView supplies the position of the row found for 福州市.
            list.performItemClick(fuzhou, list.getPositionForView(fuzhou), 0);
        });

        // The chooser row reads 福州市, but the label shows 福州.
        assertEquals("福州", ((TextView) host.findViewById(R.id.store_tv_address)).getText().toString());
        // A count of 3 is the header plus two stores with no footer, because 福州's stores fit on
        // one page.
        RecyclerView stores = stores(host, 2);
        // still nearest first from the position in Xiamen
        assertEquals("淘酒宝 仓山店", name(stores, 1));
        assertEquals("淘酒宝 五一广场店", name(stores, 2));

        // the located city keeps no id of 福州: every store again, nearest first, the next page
        // at the end of the list though 福州 had only one page
        chooseCity(controller, cities -> click(cities.findViewById(R.id.tv_location)));
        assertEquals("厦门", ((TextView) host.findViewById(R.id.store_tv_address)).getText().toString());
        RecyclerView all = stores(host, 11);
        assertEquals("淘酒宝 湖滨南路店", name(all, 1));
        // After this scroll, position 11 holds the footer (0 is the header, 1 to 10 the first
        // page). The wait passes only when that position shows a store name, which means the
        // second page has loaded and its store has taken the footer's place.
        all.scrollToPosition(11);
        waitFor(() -> all.findViewHolderForAdapterPosition(11) != null
                && all.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.store_tv_name) != null);
        assertEquals("淘酒宝 安宁店", name(all, 11));
    }

    @Test
    public void findsAStoreByCategoryAndPlace() {
        MainActivity host = storesTab().get();
        // The right button starts FindStoreActivity, which this test then builds from the recorded
        // intent.
        click(host.findViewById(R.id.right));
        Intent toFind = shadowOf(host).getNextStartedActivity();
        FindStoreActivity find = Robolectric.buildActivity(FindStoreActivity.class, toFind).setup().get();
        RecyclerView sorts = (RecyclerView) find.findViewById(R.id.find_store_recycleview);
        // Four categories must be listed with position 1 laid out, because that row (葡萄酒) is
        // tapped next.
        waitFor(() -> sorts.getAdapter().getItemCount() == 4 && sorts.findViewHolderForAdapterPosition(1) != null);

        click(sorts.findViewHolderForAdapterPosition(1).itemView);
        // the places of the picked category (葡萄酒): 法国, 烟台
        waitFor(() -> place(find) != null && "法国".contentEquals(
                ((TextView) place(find).findViewById(R.id.store_tv_name)).getText()));
        View france = place(find);

        click(france);
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        // The place tap sends place_id "3" for 法国, together with the picked category's gc_id and
        // name.
        assertEquals("3", next.getStringExtra("place_id"));
        assertEquals("1064", next.getStringExtra("gc_id"));
        assertEquals("葡萄酒", next.getStringExtra("title"));
        ProductListActivity goods = Robolectric.buildActivity(ProductListActivity.class, next).setup().get();
        // Only one product matches both the category and the place.
        assertEquals(Arrays.asList("拉菲传奇波尔多红葡萄酒 750ml"), ProductListActivityTest.titles(goods, 1));
    }

    /** The server has no category: the find-store screen stays empty, and tells of no network fault. */
    @Test
    public void findsNoCategoryWithoutAFault() {
        // The categories are cleared before anything starts, so the find-store screen's first
        // request gets none.
        shop.state().categories.clear();
        MainActivity host = storesTab().get();
        click(host.findViewById(R.id.right));
        FindStoreActivity find = Robolectric.buildActivity(FindStoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The zero count and the missing toast only prove something after the replies are handled,
        // so they follow drainReplies.
        drainReplies();
        assertEquals(0, ((RecyclerView) find.findViewById(R.id.find_store_recycleview)).getAdapter().getItemCount());
        assertFalse(ShadowToast.showedToast(find.getString(R.string.network_anomaly)));
    }
}
