/*
 * Connects FindStoreActivity's title, address and list views to the layout and sends clicks on the
 * address view and the back button to its onClick method. The back button gets only a listener and
 * no field, so unbind clears just the three stored fields.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class FindStoreActivity$$ViewBinder<T extends com.callano.taojiubao.activity.FindStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // The address view is both stored and clickable, so one lookup serves both the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.right, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = finder.castView(view, R.id.right, "field 'mTvAddress'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_store_recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.find_store_recycleview, "field 'mRecycleview'");
    // Back is looked up only to attach the listener, so its description names just the method.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mTvAddress = null;
    target.mRecycleview = null;
  }
}
