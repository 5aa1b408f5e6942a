/*
 * Binds PriceFragment's grid by id, casting it to RecyclerView, and nulls the field on unbind so
 * the fragment drops the view reference when its view is destroyed.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

/**
 * Binds the single grid view, price_recycleview.
 */
public class PriceFragment$$ViewBinder<T extends com.callano.taojiubao.fragment.PriceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails, naming mPriceRecycleview, if the inflated layout lacks price_recycleview.
    view = finder.findRequiredView(source, R.id.price_recycleview, "field 'mPriceRecycleview'");
    target.mPriceRecycleview = finder.castView(view, R.id.price_recycleview, "field 'mPriceRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mPriceRecycleview = null;
  }
}
