/*
 * Home-page special section on HomeSectionFragment. After binding, the base class is asked for the
 * special banner, drawn into mSpecialImg, and for the special product list. The showProducts
 * override fills the grid through HomeProductGridAdapter and opens the tapped product through
 * openProduct.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.HomeProductGridAdapter;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.widget.NoScrollGridView;

import java.util.List;

/**
 * 首页专场：专场广告图和专场商品（最多四个）
 */
public class SpecialFragment extends HomeSectionFragment {

    @Bind(R.id.special_img)
    ImageView mSpecialImg;
    @Bind(R.id.special_grid)
    NoScrollGridView mSpecialGrid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_special, container, false);
        // Has to precede getBanner, which receives mSpecialImg.
        ButterKnife.bind(this, parentView);
        getBanner(URL.SPECIAL_BANNNER, mSpecialImg);
        getProducts(URL.SPECIAL_PRODUCT);
        return parentView;
    }

    @Override
    protected void showProducts(List<ProductData> products) {
        // Final so the item listener below can read it.
        final HomeProductGridAdapter adapter = new HomeProductGridAdapter(getActivity(), products);
        mSpecialGrid.setAdapter(adapter);
        // The grid is an AdapterView rather than a RecyclerView, so the standard
        // OnItemClickListener is used here instead of the adapter's own listener.
        mSpecialGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's items; that item's goods_id is the product
                // opened.
                openProduct(adapter.getItem(position).getGoods_id());
            }
        });
    }
}
