/*
 * Checks that SeckillMoreActivity loads its first page and fetches the next one when the list is
 * scrolled to its end. When no more goods come, it reports this with a toast. A refresh starts the
 * list again from the first page. Because loading finishes asynchronously, both tests wait on
 * adapter counts and the refreshing flag rather than on fixed steps.
 */
package com.callano.taojiubao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.SeckillMoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 秒杀更多, opened as SeckillFragment's "more" opens it (no extras): 12 seed goods, 10 a page. */
public class SeckillMoreActivityTest extends AppTest {

    @Test
    public void pagesTheFlashSaleAndSaysWhenThereIsNoMore() {
        SeckillMoreActivity activity = Robolectric.setupActivity(SeckillMoreActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TextView countdown = activity.findViewById(R.id.countdown);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && countdown.getText().length() > 0);
        // The pattern admits only 01 or 02 hours, so between 01:00:00 and 02:59:59 remain.
        assertTrue(countdown.getText().toString().matches("0[12]:\\d\\d:\\d\\d"));
        // No toast yet; 没有更多了 must come only after the second page.
        assertNull(ShadowToast.getTextOfLatestToast());

        // scrolling to the end asks for the next page, which is the last
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // Scrolling to the end again after the last page adds nothing, so the count stays 12.
        list.scrollToPosition(11);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshStartsAgainAtTheFirstPage() {
        SeckillMoreActivity activity = Robolectric.setupActivity(SeckillMoreActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // the first page must be in before a scroll can ask for the next
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12 && !refresh.isRefreshing());

        list.scrollToPosition(0);
        // setRefreshing(true) only shows the spinner; onRefresh is called directly because no
        // swipe gesture is simulated, and the wait below needs the flag to clear.
        refresh.setRefreshing(true);
        ((SeckillMoreFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.seckill_more_content)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_tv_title);
        // The count fell back from 12 to 10 and the first seed good leads again, so the list was
        // replaced rather than appended to.
        assertEquals("茅台王子酒 53度 500ml", first.getText().toString());
    }
}
