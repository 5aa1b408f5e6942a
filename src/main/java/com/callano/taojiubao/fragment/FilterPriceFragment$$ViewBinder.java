/*
 * Connects FilterPriceFragment to its layout: bind finds the recycler view and toolbar title by
 * id, casts them into the fragment's fields, and sends taps on the back view through a debouncing
 * listener to onClick. unbind nulls only those two fields; the back view's listener stays on the
 * view.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class FilterPriceFragment$$ViewBinder<T extends FilterPriceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source view, so the inflated layout must
    // contain every id looked up here.
    view = finder.findRequiredView(source, R.id.filter_brand_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.filter_brand_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // The back view is only a click target and is stored in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbarTitle = null;
  }
}
