/*
 * Finds the required recycler_view in the inflated layout and stores it in the filter fragment's
 * list field. unbind sets that field back to null, and the lookup fails if the id is missing.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class StoreFilterFragment$$ViewBinder<T extends com.callano.taojiubao.fragment.StoreFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycler_view, "field 'mRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mRecycleview = null;
  }
}
