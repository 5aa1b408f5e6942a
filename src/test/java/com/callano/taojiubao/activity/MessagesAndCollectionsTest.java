/*
 * Robolectric tests for two screens reached from the Mine tab: the push-message list and the lists
 * of collected goods and stores. Messages are stored through MessageListDao before the list opens.
 * Collections are added to the shop state after logging in. Each test builds its screen from the
 * intent Mine's entry would send, clicks a row and builds the next screen from the captured
 * intent. For collections, the test then uncollects the item on its detail screen and pauses and
 * resumes the list's controller, so the list loads again without that item.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.db.MessageListDao;
import com.callano.taojiubao.model.PushMessageGson;
import com.callano.taojiubao.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesAndCollectionsTest extends AppTest {

    /**
     * Builds a message whose description is the title plus "的内容" and whose URL is derived from the
     * seconds, so "1600000000" gives ".../page/1600000000.html". An empty seconds string gives
     * ".../page/.html".
     */
    private static PushMessageGson message(String title, String seconds) {
        PushMessageGson message = new PushMessageGson();
        message.setTitle(title);
        message.setDescription(title + "的内容");
        message.setCreate_time(seconds);
        message.setUrl("http://api.shop.example/page/" + seconds + ".html");
        return message;
    }

    /**
     * Reads the text of view id in the row at this child index, which is the on-screen index and
     * not the adapter position once the list has scrolled.
     */
    private static String title(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void messagesListOpenTheirPageAndClear() {
        MessageListDao dao = new MessageListDao(org.robolectric.RuntimeEnvironment.getApplication());
        dao.saveMessage(message("旧消息", "1500000000"));
        dao.saveMessage(message("新消息", "1600000000"));

        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.message)).setup().get();
        // Two rows are expected because exactly two messages were saved above.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        // in the order the dao gives them
        assertEquals("旧消息", title(list, 0, R.id.message_tv_title));
        assertEquals("新消息", title(list, 1, R.id.message_tv_title));

        // Row 1 holds the newer message, so its page, title and description are checked next.
        click(list.getChildAt(1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Building WebDetailActivity from the captured intent checks the receiving side: the
        // toolbar shows the title and the WebView loads the URL.
        WebDetailActivity web = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        assertEquals("新消息", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://api.shop.example/page/1600000000.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_detail_webview)).getLastLoadedUrl());
        assertEquals("新消息的内容", intent.getStringExtra("desc"));

        // The right-hand toolbar button empties both the adapter and the stored messages.
        click(activity.findViewById(R.id.right));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(dao.getMessageList().isEmpty());
    }

    @Test
    public void aMessageWithoutATimeShowsNoTimeInARecycledRow() {
        MessageListDao dao = new MessageListDao(org.robolectric.RuntimeEnvironment.getApplication());
        // Messages 0 to 9 get a time, and messages 10 to 19 get an empty time.
        for (int i = 0; i < 20; i++) {
            dao.saveMessage(message("消息" + i, i < 10 ? "1500000000" : ""));
        }
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.message)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(title(list, 0, R.id.message_tv_time).length() > 0);

        // the rows scrolled off the top come back for the last messages, which have no time
        list.scrollBy(0, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only messages 10 to 19 may be on screen here, so an empty time proves that no
            // recycled row kept an earlier message's time.
            assertTrue(list.getChildAdapterPosition(list.getChildAt(i)) >= 10);
            assertEquals("", title(list, i, R.id.message_tv_time));
        }
    }

    @Test
    public void collectedGoodsListOpenAndGoWhenUncollected() {
        User user = login();
        // Products 101 and 102 are collected. Row 1 turns out to be 101, so row 0 is the item that
        // stays after 101 is uncollected.
        shop.state().collected(shop.state().goodsCollect, user).add("101");
        shop.state().collected(shop.state().goodsCollect, user).add("102");
        ActivityController<ProductCollectActivity> controller = Robolectric.buildActivity(ProductCollectActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.mine_ll_product_collect)).setup();
        ProductCollectActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the test waits for both rows instead of asserting at
        // once.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("拉菲传奇 波尔多红酒 750ml", title(list, 0, R.id.list_tv_title));

        click(list.getChildAt(1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("id"));

        // uncollected on its detail
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The test waits until the detail screen's right button shows the collected label, so the
        // click uncollects rather than collects.
        waitFor(() -> detail.findViewById(R.id.right) != null && detail.getString(R.string.collected)
                .contentEquals(((TextView) detail.findViewById(R.id.right)).getText()));
        click(detail.findViewById(R.id.right));
        waitFor(() -> !shop.state().collected(shop.state().goodsCollect, user).contains("101"));
        // Pausing and resuming the list makes it load again, so it drops product 101.
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("拉菲传奇 波尔多红酒 750ml", title(list, 0, R.id.list_tv_title));
    }

    @Test
    public void collectedStoresListOpenAndGoWhenUncollected() {
        User user = login();
        // Store 2 is the only collected store, so the list should show exactly one row.
        shop.state().collected(shop.state().storeCollect, user).add("2");
        ActivityController<StoreCollectActivity> controller = Robolectric.buildActivity(StoreCollectActivity.class,
                AddressTest.fromMine(AddressTest.mine(), R.id.mine_ll_store_collect)).setup();
        StoreCollectActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("厦门市思明区湖滨南路 66 号", title(list, 0, R.id.store_tv_address));

        click(list.getChildAt(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        // The store's name travels to the detail screen as the "title" extra.
        assertEquals("淘酒宝 湖滨南路店", intent.getStringExtra("title"));

        // uncollect on the store's detail
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        TextView collect = detail.findViewById(R.id.right);
        // The test waits for the store-collected label before clicking, for the same reason as the
        // goods test.
        waitFor(() -> detail.getString(R.string.store_collected).equals(collect.getText().toString()));
        click(collect);
        waitFor(() -> shop.state().collected(shop.state().storeCollect, user).isEmpty());
        // After the resume, the list must empty once the shop state holds no collected store.
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
