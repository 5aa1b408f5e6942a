/*
 * Wires the store fragment's views to its fields and click handler. bind looks up four required
 * views in the source by resource id and casts each into the matching target field. It also gives
 * the address and right views debouncing click listeners that both call the target's onClick.
 * unbind nulls the same four fields.
 */
package com.callano.taojiubao.fragment;

import android.view.View;

import com.callano.taojiubao.R;

public class StoreFrament$$ViewBinder<T extends com.callano.taojiubao.fragment.StoreFrament> implements butterknife.ButterKnife.ViewBinder<T> { @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.store_tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = finder.castView(view, R.id.store_tv_address, "field 'mTvAddress'");
    // Both listeners forward to the same onClick, which tells the two views apart by id. The
    // debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right, "field 'mRight' and method 'onClick'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.store_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.store_recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mTvAddress = null;
    target.mRight = null;
    target.mRecyclerView = null;
  }
}
