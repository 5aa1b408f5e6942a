package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.BaseActivity;
import com.callano.taojiubao.activity.ChooseCityActivity;
import com.callano.taojiubao.activity.FindStoreActivity;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.activity.StoreDetailActivity;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stores tab, hosted as MainActivity hosts it (MainActivity does not build while the home
 * tab's HomeFragment1 does not), and the screens it opens.
 */
public class StoreFramentTest extends AppTest {

    /** MainActivity's way: the tab's fragment added to the activity's FragmentManager. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.main_content);
            setContentView(content);
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, new StoreFrament()).commit();
        }
    }

    private static String name(RecyclerView stores, int position) {
        return ((TextView) stores.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.store_tv_name)).getText().toString();
    }

    /** The first place row the find-store screen shows, null while there is none. */
    private static View place(FindStoreActivity find) {
        RecyclerView places = (RecyclerView) find.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder first = places == null ? null : places.findViewHolderForAdapterPosition(0);
        return first == null ? null : first.itemView;
    }

    private static RecyclerView stores(Host host, int rows) {
        RecyclerView stores = (RecyclerView) host.findViewById(R.id.store_recyclerview);
        waitFor(() -> stores.getAdapter().getItemCount() == rows + 1
                && stores.findViewHolderForAdapterPosition(1) != null);
        return stores;
    }

    @Test
    public void findsAStoreByCategoryAndPlace() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        click(host.findViewById(R.id.right));
        Intent toFind = shadowOf(host).getNextStartedActivity();
        FindStoreActivity find = Robolectric.buildActivity(FindStoreActivity.class, toFind).setup().get();
        RecyclerView sorts = (RecyclerView) find.findViewById(R.id.find_store_recycleview);
        waitFor(() -> sorts.getAdapter().getItemCount() == 2 && sorts.findViewHolderForAdapterPosition(1) != null);

        click(sorts.findViewHolderForAdapterPosition(1).itemView);
        // the places of the picked category (葡萄酒): 法国, 烟台
        waitFor(() -> place(find) != null && "法国".contentEquals(
                ((TextView) place(find).findViewById(R.id.store_tv_name)).getText()));
        View france = place(find);

        click(france);
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("place_id"));
        assertEquals("2", next.getStringExtra("gc_id"));
        assertEquals("葡萄酒", next.getStringExtra("title"));
    }
}
