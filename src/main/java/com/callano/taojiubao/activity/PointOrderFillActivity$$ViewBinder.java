/*
 * Wires PointOrderFillActivity's annotated fields and click handler to its layout for ButterKnife.
 * bind finds and casts nine views into target's fields, throwing with the quoted field name if an
 * id is absent or the view has the wrong type. It also gives three more views a debounced listener
 * that calls target.onClick, and unbind nulls the nine fields again.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class PointOrderFillActivity$$ViewBinder<T extends PointOrderFillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind must run only after the activity's layout has been set, since every lookup here is
   * required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.order_fill_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_mobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.order_fill_tv_mobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.order_fill_tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.order_fill_iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.order_fill_iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.order_fill_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.order_fill_tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_point, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.order_fill_tv_point, "field 'mTvPoint'");
    // mTvTotalPoint is bound to the order_fill_tv_actually_paid id, so renaming either side means
    // updating this pair of lines.
    view = finder.findRequiredView(source, R.id.order_fill_tv_actually_paid, "field 'mTvTotalPoint'");
    target.mTvTotalPoint = finder.castView(view, R.id.order_fill_tv_actually_paid, "field 'mTvTotalPoint'");
    // The back, commit and choose-address views only get listeners, and no field keeps them. Each
    // listener drops repeated clicks while one is being handled and forwards to the single
    // onClick, which dispatches by view id.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_fill_tv_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_fill_ll_choose_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the nine view references. The three listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvNum = null;
    target.mTvPoint = null;
    target.mTvTotalPoint = null;
  }
}
