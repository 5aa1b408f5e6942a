/*
 * Lists the stores the user has collected, passing the title, request address and response type to
 * the shared collect screen. Tapping a row opens that store's detail page with its id and name,
 * which are the "id" and "title" extras StoreDetailActivity reads.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.StoreCollectAdapter;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.StoreData;
import com.callano.taojiubao.model.StoreGson;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店收藏：收藏的门店，点开门店详情。
 */
public class StoreCollectActivity extends CollectActivity<StoreGson> {

    private List<StoreData> mList = new ArrayList<>();
    private StoreCollectAdapter mAdapter;

    public StoreCollectActivity() {
        super(R.string.collected_stores, URL.COLLECT_STORE_LIST, StoreGson.class);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        mAdapter = new StoreCollectAdapter(mList, this);
        mAdapter.setmOnItemClickLitener(this);
        return mAdapter;
    }

    /**
     * mList is the same list the adapter was built with; it is emptied and refilled in place, so
     * show depends on createAdapter having set mAdapter first.
     */
    @Override
    protected void show(StoreGson result) {
        mList.clear();
        mList.addAll(result.getResponse());
        mAdapter.setDatas(mList);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, StoreDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).getId());
        intent.putExtra("title", mAdapter.getItem(position).getStore_name());
        startActivity(intent);
    }
}
