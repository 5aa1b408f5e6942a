package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

/**
 * Binds the seven TextViews and the cover ImageView of PointOrderAdapter.ViewHolder. Each view is
 * required by id and cast to its field type, so a missing id or a wrong view type fails at bind
 * time.
 */
public class PointOrderAdapter$ViewHolder$$ViewBinder<T extends PointOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.order_tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.order_tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.order_tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.order_tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.order_tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.order_tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.order_tv_unit_price, "field 'tvUnitPrice'");
    target.tvUnitPrice = (TextView) finder.castView(view, R.id.order_tv_unit_price, "field 'tvUnitPrice'");
    view = (View) finder.findRequiredView(source, R.id.order_tv_purchasenum, "field 'tvPurchaseNum'");
    target.tvPurchaseNum = (TextView) finder.castView(view, R.id.order_tv_purchasenum, "field 'tvPurchaseNum'");
    view = (View) finder.findRequiredView(source, R.id.order_tv_buy_num, "field 'tvBuyNum'");
    target.tvBuyNum = (TextView) finder.castView(view, R.id.order_tv_buy_num, "field 'tvBuyNum'");
    view = (View) finder.findRequiredView(source, R.id.order_tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) finder.castView(view, R.id.order_tv_total_price, "field 'tvTotalPrice'");
    view = (View) finder.findRequiredView(source, R.id.order_iv_cover, "field 'ivCover'");
    target.ivCover = (ImageView) finder.castView(view, R.id.order_iv_cover, "field 'ivCover'");
  }

  /**
   * Clears all eight view references so the unbound holder no longer refers to its views.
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
