/*
 * Links the eight views of a PointOrderAdapter row, seven TextViews and the cover ImageView, to
 * the holder's fields. unbind sets all eight back to null.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class PointOrderAdapter$ViewHolder$$ViewBinder<T extends PointOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which fails with an error naming the quoted field when
    // the row lacks that id. castView then converts the view to the field's declared type, so a
    // TextView or ImageView mismatch is reported with the same description. Since each step uses
    // its own id, the order of lookups does not matter.
    view = finder.findRequiredView(source, R.id.order_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.order_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.order_tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.order_tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.order_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.order_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.order_tv_unit_price, "field 'tvUnitPrice'");
    target.tvUnitPrice = finder.castView(view, R.id.order_tv_unit_price, "field 'tvUnitPrice'");
    view = finder.findRequiredView(source, R.id.order_tv_purchasenum, "field 'tvPurchaseNum'");
    target.tvPurchaseNum = finder.castView(view, R.id.order_tv_purchasenum, "field 'tvPurchaseNum'");
    view = finder.findRequiredView(source, R.id.order_tv_buy_num, "field 'tvBuyNum'");
    target.tvBuyNum = finder.castView(view, R.id.order_tv_buy_num, "field 'tvBuyNum'");
    view = finder.findRequiredView(source, R.id.order_tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.order_tv_total_price, "field 'tvTotalPrice'");
    // ivCover is the only field bound to an ImageView; the other seven are TextViews.
    view = finder.findRequiredView(source, R.id.order_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.order_iv_cover, "field 'ivCover'");
  }

  /**
   * Clearing the fields stops the holder from referencing the row's views, so none of them may be
   * read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvUnitPrice = null;
    target.tvPurchaseNum = null;
    target.tvBuyNum = null;
    target.tvTotalPrice = null;
    target.ivCover = null;
  }
}
