/*
 * Links a PointProductAdapter row's cover ImageView and three TextViews to the holder's fields.
 * bind must complete before onBindData reads them, and unbind clears all four.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class PointProductAdapter$ViewHolder$$ViewBinder<T extends PointProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the quoted field name. castView then converts
    // the view to the field's declared type and reports a type mismatch the same way.
    view = finder.findRequiredView(source, R.id.point_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.point_iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.point_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.point_tv_title, "field 'tvTitle'");
    // The id point_tv_points fills the field tvPoint.
    view = finder.findRequiredView(source, R.id.point_tv_points, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.point_tv_points, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.point_tv_exchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.point_tv_exchange, "field 'tvExchange'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvExchange = null;
  }
}
