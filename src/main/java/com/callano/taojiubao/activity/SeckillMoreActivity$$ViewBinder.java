/*
 * Stores the title view in SeckillMoreActivity's mToolbarTitle and sends debounced back clicks to
 * its no-argument onClick, dropping the clicked view. unbind clears that one field.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class SeckillMoreActivity$$ViewBinder<T extends SeckillMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // Back has no field, only a listener, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
  }
}
