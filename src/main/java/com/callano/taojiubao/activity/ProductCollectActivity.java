/*
 * Shows the user's collected products by overriding CollectActivity's createAdapter and show; the
 * constructor hands it a title string, the collected-product URL and HotGson as the reply type.
 * mList is the one list both the adapter and show use, so show refills it in place rather than
 * replacing it.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.ProductListAdapter;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.HotGson;
import com.callano.taojiubao.model.ProductData;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏：收藏的商品，点开商品详情。
 */
public class ProductCollectActivity extends CollectActivity<HotGson> {

    private List<ProductData> mList = new ArrayList<>();
    private ProductListAdapter mAdapter;

    public ProductCollectActivity() {
        super(R.string.product_collect, URL.COLLECT_PRODUCT_LIST, HotGson.class);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        mAdapter = new ProductListAdapter(mList, this);
        mAdapter.setmOnItemClickLitener(this);
        return mAdapter;
    }

    @Override
    protected void show(HotGson result) {
        // Clearing first makes each reply replace the rows already shown instead of adding to
        // them.
        mList.clear();
        mList.addAll(result.getResponse());
        mAdapter.setDatas(mList);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).getGoods_id());
        startActivity(intent);
    }
}
