/*
 * Connects the five view fields of a coupon row holder to views found by id in that row: cover
 * image, title, price, concession and time. bind looks up each id with findRequiredView and casts
 * the view to the field's type. unbind nulls the same five fields so the holder no longer
 * references the row's views.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not present under
    // source.
    view = finder.findRequiredView(source, R.id.coupon_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.coupon_iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.coupon_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.coupon_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.coupon_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.coupon_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.coupon_tv_concessions, "field 'tvConcessions'");
    target.tvConcessions = finder.castView(view, R.id.coupon_tv_concessions, "field 'tvConcessions'");
    view = finder.findRequiredView(source, R.id.coupon_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.coupon_tv_time, "field 'tvTime'");
  }

  /**
   * Must clear every field that bind sets, or the cleared holder would still hold views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvConcessions = null;
    target.tvTime = null;
  }
}
