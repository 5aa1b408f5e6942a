/*
 * Links the three TextView fields of PointDetailAdapter.ViewHolder to views in a row and clears
 * them again. bind must finish before the holder's fields are read, and unbind drops the
 * references.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class PointDetailAdapter$ViewHolder$$ViewBinder<T extends PointDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the row lacks this id.
    // castView then converts the found view to the field's declared type and reports a mismatch
    // with the same description.
    view = finder.findRequiredView(source, R.id.point_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.point_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.point_detail_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.point_detail_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.point_detail_tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.point_detail_tv_point, "field 'tvPoint'");
  }

  /**
   * After this, tvTitle, tvTime and tvPoint are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvPoint = null;
  }
}
