/*
 * Looks up the six views that ViewLogisticsAcitivity's fields name by resource id, casts each into
 * its field, and wires the back button to call the activity's onClick. bind runs when
 * ButterKnife.bind is called on the activity. unbind nulls the same six fields but leaves the back
 * button's listener on the view.
 */
package com.callano.taojiubao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class ViewLogisticsAcitivity$$ViewBinder<T extends ViewLogisticsAcitivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source. The quoted field name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.logistics_iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.logistics_iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.logistics_tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.logistics_tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.logistics_tv_ssource, "field 'mTvSsource'");
    target.mTvSsource = finder.castView(view, R.id.logistics_tv_ssource, "field 'mTvSsource'");
    view = finder.findRequiredView(source, R.id.logistics_tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.logistics_tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a double tap on back
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the bound fields are cleared; the activity must not touch them after this runs.
   */
  public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mIvCover = null;
    target.mTvStatus = null;
    target.mTvSsource = null;
    target.mTvNum = null;
  }
}
