/*
 * Connects ProductStoreActivity to its layout. bind stores the toolbar, title and recycler view in
 * the activity's fields and sends back clicks to its onClick. unbind clears those three fields.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class ProductStoreActivity$$ViewBinder<T extends ProductStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // onCreate sets a layout manager and adapter on mRecyclerView right after binding, so this
    // lookup has to succeed first.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    // Back is only a click source with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
  }
}
