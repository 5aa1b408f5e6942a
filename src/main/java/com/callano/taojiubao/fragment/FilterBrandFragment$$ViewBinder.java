/*
 * Wires FilterBrandFragment to its inflated view. bind looks up the list and toolbar-title views
 * in source and stores them in the fragment's fields. It also sends taps on the back view through
 * a debouncing listener to the fragment's no-argument onClick, and unbind clears the two fields
 * again.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class FilterBrandFragment$$ViewBinder<T extends FilterBrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_brand_recyclerview, "field 'mBrandRecycleview'");
    target.mBrandRecycleview = finder.castView(view, R.id.filter_brand_recyclerview, "field 'mBrandRecycleview'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two view references are cleared here; the listener set on the back view is not
   * removed.
   */
  @Override public void unbind(T target) {
    target.mBrandRecycleview = null;
    target.mToolbarTitle = null;
  }
}
