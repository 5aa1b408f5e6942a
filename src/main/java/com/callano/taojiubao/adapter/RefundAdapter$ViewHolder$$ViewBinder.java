/*
 * Binds the seven views of a refund row to the holder fields, from ivCover to tvTime, and releases
 * them. bind finds each id in the source view, casts it to the field's type and stores it, and
 * unbind sets each of the seven fields to null. The adapter may use these fields only between the
 * two calls.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class RefundAdapter$ViewHolder$$ViewBinder<T extends RefundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in the refund layout makes findRequiredView fail, with the quoted field name in
   * the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.refund_iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.refund_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.refund_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_tv_status, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.refund_tv_status, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.refund_tv_unit_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.refund_tv_unit_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.refund_tv_purchasenum, "field 'tvPurchaseNum'");
    target.tvPurchaseNum = finder.castView(view, R.id.refund_tv_purchasenum, "field 'tvPurchaseNum'");
    view = finder.findRequiredView(source, R.id.refund_tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.refund_tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.refund_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.refund_tv_time, "field 'tvTime'");
  }

  /**
   * Clears exactly the fields that bind set, tvPrice included.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvPrice = null;
    target.tvPurchaseNum = null;
    target.tvTotalPrice = null;
    target.tvTime = null;
  }
}
