/*
 * Home-page new-product section on HomeSectionFragment. onCreateView binds the views, then asks
 * the base class for the recommend banner, loaded into mRecommendImg, and for the recommend
 * product list. The showProducts override shows the products in a horizontal list labelled with
 * the new_product string, and a tapped item opens its product through openProduct.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.ProductNewAdapter;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.widget.FullyLinearLayoutManager;

import java.util.List;

/**
 * 首页新品推荐：推荐广告图和横向滑动的推荐商品
 */
public class RecommendFragment extends HomeSectionFragment {

    @Bind(R.id.recommend_img)
    ImageView mRecommendImg;
    @Bind(R.id.recommend_recyclerview)
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Must run before getBanner, which is handed mRecommendImg and would otherwise get null.
        ButterKnife.bind(this, parentView);
        getBanner(URL.RECOMMEND_BANNNER, mRecommendImg);
        getProducts(URL.RECOMMEND_PRODUCT);
        return parentView;
    }

    @Override
    protected void showProducts(List<ProductData> products) {
        // The third argument is the new_product text handed to the adapter along with the
        // products.
        final ProductNewAdapter adapter = new ProductNewAdapter(products, getActivity(), getString(R.string.new_product));
        // HORIZONTAL with reverseLayout false lays the items left to right in one scrolling row.
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's list; that item's goods_id selects the
                // product.
                openProduct(adapter.getItem(position).getGoods_id());
            }
        });
    }
}
