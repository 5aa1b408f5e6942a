/*
 * Home-page hot-sale section built on HomeSectionFragment. onCreateView inflates the layout, binds
 * the views and asks the base class for a banner (drawn into mHotImg) and for the hot product
 * list. The showProducts override puts the products in a grid and opens the tapped product through
 * openProduct.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.ProductHotAdapter;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.widget.FullyGridLayoutManager;

import java.util.List;

/**
 * 首页热销：热销广告图和热销商品（三列，最多六个）
 */
public class HotFragment extends HomeSectionFragment {

    @Bind(R.id.hot_banner_img)
    ImageView mHotImg;
    @Bind(R.id.hot_recyclerview)
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_hot, container, false);
        // Binding has to come before getBanner, because mHotImg stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this, parentView);
        getBanner(URL.HOT_BANNNER, mHotImg);
        getProducts(URL.HOT_PRODUCT);
        return parentView;
    }

    @Override
    protected void showProducts(List<ProductData> products) {
        // Final so that the click listener below can read the adapter.
        final ProductHotAdapter adapter = new ProductHotAdapter(products, getActivity());
        // 3 is the column count, so six products make two rows of three.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes the adapter's list, and that item's goods_id is the
                // product opened.
                openProduct(adapter.getItem(position).getGoods_id());
            }
        });
    }
}
