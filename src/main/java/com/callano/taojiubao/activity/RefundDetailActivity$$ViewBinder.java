/*
 * Connects RefundDetailActivity's text fields and its click handler to the layout. bind looks up
 * each id, casts the view to the field's type and stores it on the target. It then routes clicks
 * on the back button and the copy control through debouncing listeners to the target's onClick.
 * unbind clears the eight text view fields that bind set.
 */
package com.callano.taojiubao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class RefundDetailActivity$$ViewBinder<T extends com.callano.taojiubao.activity.RefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the finder throw with the quoted field or
   * method name. The activity's layout must therefore contain all ten ids used here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.refund_detail_tv_order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.refund_detail_tv_order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.refund_detail_tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.refund_detail_tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.refund_detail_tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.refund_detail_tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.refund_detail_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.refund_detail_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.refund_detail_tv_price, "field 'mTvRefundPrice'");
    target.mTvRefundPrice = finder.castView(view, R.id.refund_detail_tv_price, "field 'mTvRefundPrice'");
    view = finder.findRequiredView(source, R.id.refund_detail_tv_reson, "field 'mTvReson'");
    target.mTvReson = finder.castView(view, R.id.refund_detail_tv_reson, "field 'mTvReson'");
    view = finder.findRequiredView(source, R.id.refund_detail_tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.refund_detail_tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // Debouncing keeps a quick burst of taps from running onClick more than once, for example
    // copying twice or finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_detail_tv_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mTvOrderStatus = null;
    target.mTvStatus = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.mTvRefundPrice = null;
    target.mTvReson = null;
    target.mTvResult = null;
  }
}
