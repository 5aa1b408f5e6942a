/*
 * Binds the title, order-number and price views into PayCenterActivity and sends clicks on back
 * and the pay button to its onClick; unbind clears the three text-view fields.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class PayCenterActivity$$ViewBinder<T extends PayCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.pay_tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.pay_tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.pay_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.pay_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pay button's clicks reach onClick, which runs pay(); the wrapper is ButterKnife's
    // debouncing listener, which ignores taps that arrive while an earlier tap is still being
    // dispatched.
    view = finder.findRequiredView(source, R.id.pay_btn_wechat, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mTvOrderNum = null;
    target.mTvPrice = null;
  }
}
