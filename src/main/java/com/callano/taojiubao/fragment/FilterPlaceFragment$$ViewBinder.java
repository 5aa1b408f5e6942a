/*
 * Wires FilterPlaceFragment to the brand layout's ids. bind stores the list found under
 * filter_brand_recyclerview as mRecyclerView and the toolbar title as mToolbarTitle. It sends back
 * taps through a debouncing listener to the no-argument onClick, and unbind clears both fields.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class FilterPlaceFragment$$ViewBinder<T extends FilterPlaceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is the brand list's, matching the layout FilterPlaceFragment inflates; it must be
    // present or the lookup fails.
    view = finder.findRequiredView(source, R.id.filter_brand_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.filter_brand_recyclerview, "field 'mRecyclerView'");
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

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbarTitle = null;
  }
}
