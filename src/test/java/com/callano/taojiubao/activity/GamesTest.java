package com.callano.taojiubao.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callano.taojiubao.AppTest;
import com.callano.taojiubao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The games: the list (opened from the home menu), the prizes won and their exchange. */
public class GamesTest extends AppTest {

    private static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void gameListShowsTheGames() {
        GameListAvtivity activity = Robolectric.setupActivity(GameListAvtivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("牛牛", text(list, 0, R.id.item_game_list_name));
        assertEquals("炸金花说明", text(list, 3, R.id.item_game_list_content));
    }
}
