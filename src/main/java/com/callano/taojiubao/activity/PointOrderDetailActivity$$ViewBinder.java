/*
 * Connects PointOrderDetailActivity's annotated fields and click handler to the views of its
 * layout for ButterKnife. bind finds each required view in source, casts it to the field's type
 * and stores it on target. It also gives five views a debounced listener that forwards to
 * target.onClick, and unbind clears the stored fields again. bind must run after the layout is in
 * place, because any missing id or wrong view type throws with the quoted field name in the
 * message.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class PointOrderDetailActivity$$ViewBinder<T extends PointOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. The description strings only appear in the
   * error ButterKnife raises when a required id is absent or a cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // The two bottom buttons are both kept in a field and wired to onClick, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.order_detail_btn_bottom_left, "field 'mBtnBottomLeft' and method 'onClick'");
    target.mBtnBottomLeft = finder.castView(view, R.id.order_detail_btn_bottom_left, "field 'mBtnBottomLeft'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice. Every listener here calls the same
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_btn_bottom_right, "field 'mBtnBottomRight' and method 'onClick'");
    target.mBtnBottomRight = finder.castView(view, R.id.order_detail_btn_bottom_right, "field 'mBtnBottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.order_detail_tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.order_detail_tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.logistics_tv_title, "field 'mTvLogiticsTitle'");
    target.mTvLogiticsTitle = finder.castView(view, R.id.logistics_tv_title, "field 'mTvLogiticsTitle'");
    view = finder.findRequiredView(source, R.id.logistics_tv_time, "field 'mTvLogiticsTime'");
    target.mTvLogiticsTime = finder.castView(view, R.id.logistics_tv_time, "field 'mTvLogiticsTime'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_consignee, "field 'mTvConsignee'");
    target.mTvConsignee = finder.castView(view, R.id.order_detail_tv_consignee, "field 'mTvConsignee'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_mobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.order_detail_tv_mobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.order_detail_tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_iv_cover, "field 'mIvProductCover'");
    target.mIvProductCover = finder.castView(view, R.id.order_detail_iv_cover, "field 'mIvProductCover'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_title, "field 'mTvProductTitle'");
    target.mTvProductTitle = finder.castView(view, R.id.order_detail_tv_title, "field 'mTvProductTitle'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_phurchase_num, "field 'mTvPhurchaseNum'");
    target.mTvPhurchaseNum = finder.castView(view, R.id.order_detail_tv_phurchase_num, "field 'mTvPhurchaseNum'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_ptice, "field 'mTvPtice'");
    target.mTvPtice = finder.castView(view, R.id.order_detail_tv_ptice, "field 'mTvPtice'");
    // The back, logistics and copy views are looked up only to attach a listener, and no field
    // keeps them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_ll_ligistics, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_tv_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each bound field to null so the activity no longer holds the views. The listeners set in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mBtnBottomLeft = null;
    target.mBtnBottomRight = null;
    target.mTvStatus = null;
    target.mTvNum = null;
    target.mTvLogiticsTitle = null;
    target.mTvLogiticsTime = null;
    target.mTvConsignee = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mIvProductCover = null;
    target.mTvProductTitle = null;
    target.mTvPhurchaseNum = null;
    target.mTvPtice = null;
  }
}
