/*
 * Connects a ProductNewAdapter row holder to the five views of its row layout by id, including the
 * sort label. bind looks up each id in the source view and casts the result into the matching
 * field; unbind sets all five fields to null.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class ProductNewAdapter$ViewHolder$$ViewBinder<T extends ProductNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error that quotes the field text if the layout has no view with
    // that id.
    view = finder.findRequiredView(source, R.id.list_tv_sort, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.list_tv_sort, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.list_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.list_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.list_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.list_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.list_tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.list_tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.list_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.list_iv_cover, "field 'ivCover'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.ivCover = null;
  }
}
