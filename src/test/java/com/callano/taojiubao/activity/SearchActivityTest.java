/*
 * Drives the search screen the way a user reaches it. The home page's search bar records an
 * intent, and that intent is replayed into a fresh SearchActivity. The tests then type keywords
 * and press the toolbar's right button. Results are read through ProductListActivityTest.titlesOf,
 * which waits until the result list lays out the expected rows. The blank-keyword test compares
 * shop.answered() before and after to show that no request reached the server stub.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTest {

    /** From the start: the home page's search bar. */
    private SearchActivity openSearch() {
        // setup() runs create, start and resume, so the home page's views exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_ll_search));
        // Robolectric only records started activities, so the intent is taken from MainActivity's
        // shadow and used to build the screen.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView hot = search.findViewById(R.id.search_hot_recyclerview);
        // Every test starts with the three hot terms loaded; the tests below read row 1 of this
        // list.
        waitFor(() -> hot.getChildCount() == 3);
        return search;
    }

    /**
     * Returns null while the row at position is not laid out, so callers wait for the list first.
     */
    private static View row(SearchActivity search, int list, int position) {
        return ((RecyclerView) search.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    private static void search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.search_edt_keyword)).setText(keyword);
        click(search.findViewById(R.id.right));
    }

    @Test
    public void hotTermsShowAndASearchGivesItsResults() {
        SearchActivity search = openSearch();
        // Each hot list row is itself a TextView, hence the cast of the row view.
        assertEquals("拉菲", ((TextView) row(search, R.id.search_hot_recyclerview, 1)).getText().toString());

        click(row(search, R.id.search_hot_recyclerview, 1));
        assertEquals(Arrays.asList("拉菲传奇波尔多红葡萄酒 750ml", "拉菲传奇 波尔多红酒 750ml"),
                ProductListActivityTest.titlesOf(search, R.id.search_result_recyclerview, 2));
        // Once results show, the hot-term section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.search_ll_hot).getVisibility());

        search(search, "茅台");
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.search_result_recyclerview)).getAdapter().getItemCount() == 4);
        click(row(search, R.id.search_result_recyclerview, 0));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        search(search, "啤酒");
        waitFor(() -> search.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        // An empty result leaves none of the earlier 茅台 rows laid out.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.search_result_recyclerview)).getChildCount());
    }

    @Test
    public void emptyKeywordIsRefusedWithoutAsking() {
        SearchActivity search = openSearch();
        int answered = shop.answered();
        search(search, "  ");
        assertEquals(search.getString(R.string.input_keyword), ShadowToast.getTextOfLatestToast());
        // The pause and the idled main looper give any request that went out time to be answered
        // before the count is compared.
        sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(answered, shop.answered());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_ll_hot).getVisibility());
    }
}
