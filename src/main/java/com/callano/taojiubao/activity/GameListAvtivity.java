/*
 * Shows a fixed list of four games built in code. initData fills GameGson items with a name, a
 * description and a drawable, then hands the list to a GameListAdapter in a recycler view. No
 * network or paging is involved, so load-more is switched off, and the back view closes the
 * screen.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.GameListAdapter;
import com.callano.taojiubao.model.GameGson;
import com.callano.taojiubao.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 游戏列表界面
 */
public class GameListAvtivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    private List<GameGson> mList;
    private GameGson gameGson;
    private GameListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("淘酒宝娱乐");
        // Each entry reuses the gameGson field for a new object. The list keeps all four
        // instances, and the field ends up pointing at the last one.
        mList = new ArrayList<>();
        gameGson = new GameGson();
        gameGson.setName("牛牛");
        gameGson.setContent("牛牛说明");
        gameGson.setPhoto(getBaseContext().getResources().getDrawable(R.drawable.img_niuniu));
        mList.add(gameGson);
        gameGson = new GameGson();
        gameGson.setName("斗地主");
        gameGson.setContent("斗地主说明");
        gameGson.setPhoto(getBaseContext().getResources().getDrawable(R.drawable.img_doudizhu));
        mList.add(gameGson);
        gameGson = new GameGson();
        gameGson.setName("捕鱼达人");
        gameGson.setContent("捕鱼达人说明");
        gameGson.setPhoto(getBaseContext().getResources().getDrawable(R.drawable.img_buyudaren));
        mList.add(gameGson);
        gameGson = new GameGson();
        gameGson.setName("炸金花");
        gameGson.setContent("炸金花说明");
        gameGson.setPhoto(getBaseContext().getResources().getDrawable(R.drawable.img_zajinhua));
        mList.add(gameGson);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // Tells RecyclerView that its own size does not change when the adapter content changes.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new GameListAdapter(mList, this);
        mAdapter.setIsMultiType(true);
        mRecyclerView.setAdapter(mAdapter);

        // Load-more is turned off after the adapter is attached because the whole list is already
        // in memory.
        mAdapter.setIsLoadMore(false);
    }

    @OnClick(R.id.back)
    public void buttonClick(View view) {
        // Only the back id is handled, and any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
