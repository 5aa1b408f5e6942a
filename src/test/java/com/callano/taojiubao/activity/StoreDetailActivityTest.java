/*
 * Opens the store detail screen from the stores tab and checks its header, its goods list and the
 * collect toggle. The header holds the title, intro and banner, and the toggle writes to the shop
 * stub's state. open(row) clicks a row of the stores list and replays MainActivity's recorded
 * intent into a new StoreDetailActivity, so each call builds a fresh screen. Collecting needs
 * login() first; without it, the tap starts LoginActivity. The last test builds the screen from a
 * bare CloudStore extra instead of a list row.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.StoreFramentTest;
import com.callano.taojiubao.adapter.StoreProductAdapter;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.model.StoreDetailData;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreDetailActivityTest extends AppTest {

    /** From the start: the stores tab, the store in list row {@code row} (nearest first). */
    private static StoreDetailActivity open(int row) {
        MainActivity host = StoreFramentTest.storesTab().get();
        RecyclerView stores = StoreFramentTest.stores(host, 11);
        // findViewHolderForAdapterPosition stays null until the row is laid out, so wait before
        // clicking it.
        waitFor(() -> stores.findViewHolderForAdapterPosition(row) != null);
        click(stores.findViewHolderForAdapterPosition(row).itemView);
        return Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static TextView text(StoreDetailActivity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    @Test
    public void showsBannerIntroAndGoodsAndAGoodsItemOpensItsDetail() {
        StoreDetailActivity activity = open(2);
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.store_detail_recyclerview);
        // header + the store's three goods
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() >= 4
                && activity.findViewById(R.id.store_tv_produce) != null);
        // The toolbar shows the name of the store picked from row 2.
        assertEquals("淘酒宝 中山路店", text(activity, R.id.toolbar_title).getText().toString());
        assertTrue(text(activity, R.id.store_tv_produce).getText().toString().startsWith("淘酒宝 中山路店，主营"));
        assertEquals(2, ((InfiniteViewPager) activity.findViewById(R.id.banner_pager)).getRealCount());
        // Adapter position 0 is the header, so the first goods item sits at 1.
        RecyclerView.ViewHolder first = goods.findViewHolderForAdapterPosition(1);
        assertEquals("飞天茅台 53度 500ml", ((TextView) first.itemView.findViewById(R.id.list_tv_title)).getText().toString());
        // struck through, still anti-aliased
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG, ((TextView) first.itemView.findViewById(
                R.id.list_tv_original_price)).getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));

        // a header bound again before its transaction has run adds its banner once, and no crash
        FragmentManager fm = activity.getSupportFragmentManager();
        // A second adapter on a fresh, uncommitted transaction, with the StoreDetailData taken
        // from the first fragment's "detail" argument, so its header can be bound outside the
        // list.
        StoreProductAdapter rebound = new StoreProductAdapter(new ArrayList<>(), activity, fm.beginTransaction(),
                (StoreDetailData) fm.getFragments().get(0).getArguments().getSerializable("detail"));
        // Binding twice before executePendingTransactions is the case the assertion below covers.
        rebound.onBindData(goods.findViewHolderForAdapterPosition(0), 0);
        rebound.onBindData(goods.findViewHolderForAdapterPosition(0), 0);
        fm.executePendingTransactions();
        // The count includes the fragment read at index 0 above; a second banner added by the
        // double bind would raise it.
        assertEquals(2, fm.getFragments().size());

        // first is still the holder captured for position 1; its item opens goods 1.
        click(first.itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void collectsTheStoreAndTakesItBack() {
        // Collecting needs a logged-in user, which login() from AppTest provides.
        login();
        StoreDetailActivity activity = open(1);
        TextView collect = text(activity, R.id.right);
        // The button's text stays empty until the store's collected state arrives, so wait before
        // reading it.
        waitFor(() -> !TextUtils.isEmpty(collect.getText()));
        assertEquals("收藏", collect.getText().toString());

        click(collect);
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The stub's store-collection list for the first user now holds "2", the id of the store
        // in row 1.
        assertTrue(shop.state().collected(shop.state().storeCollect, shop.state().users.get(0)).contains("2"));

        // shown as collected when opened again
        StoreDetailActivity again = open(1);
        // A new screen reads the collected state back from the stub, so it starts as 已收藏.
        waitFor(() -> "已收藏".contentEquals(text(again, R.id.right).getText()));
        click(text(again, R.id.right));
        waitFor(() -> "收藏".contentEquals(text(again, R.id.right).getText()));
        // Taking it back leaves that user's store-collection list empty.
        assertTrue(shop.state().collected(shop.state().storeCollect, shop.state().users.get(0)).isEmpty());
    }

    @Test
    public void collectingLoggedOutOpensLogin() {
        StoreDetailActivity activity = open(1);
        TextView collect = text(activity, R.id.right);
        waitFor(() -> !TextUtils.isEmpty(collect.getText()));
        click(collect);
        // peek leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** As a banner opens it: "store", a CloudStore with only its id. */
    @Test
    public void opensFromACloudStore() {
        // Only the id is set; the rest of the CloudStore stays unset.
        CloudStore store = new CloudStore();
        store.setStoreId("5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class);
        intent.putExtra("store", store);
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.store_detail_recyclerview);
        // At least three items, a lower bound than the list-opened test's four.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() >= 3);
        // The generic title 门店详情 shows here, not a store name as when opened from the list.
        assertEquals("门店详情", text(activity, R.id.toolbar_title).getText().toString());
    }
}
