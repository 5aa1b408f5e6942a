/*
 * Connects a ProductAdapter row holder to the four views of its row layout by id, and lets go of
 * them again. bind looks up each id in the source view and casts the result into the matching
 * holder field; unbind sets the same four fields back to null.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class ProductAdapter$ViewHolder$$ViewBinder<T extends ProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this field text when the layout has no view
    // with this id, so a renamed id shows up as soon as a row is bound.
    view = finder.findRequiredView(source, R.id.hot_item_img, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.hot_item_img, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.hot_item_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.hot_item_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.hot_item_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.hot_item_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.hot_item_tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.hot_item_tv_original_price, "field 'tvOriginalPrice'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
  }
}
