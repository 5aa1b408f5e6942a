/*
 * Binds the order form's views to the activity's fields and routes its clickable views to the
 * activity's single onClick handler. bind looks up each required view in the given source, casts
 * it to the field's declared type and stores it on the target; five of the views also get a click
 * listener. unbind clears every field that bind set, so it must run only after bind. Both methods
 * run against one target instance, which the listeners capture.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

/**
 * Typed on the activity, so the bound fields must stay non-private members of OrderFillActivity
 * for these direct assignments to compile.
 */
public class OrderFillActivity$$ViewBinder<T extends OrderFillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a view missing from the inflated layout makes ButterKnife fail at
   * once with the quoted field or method description, so no field is ever left null after bind
   * returns. The cast fails in the same way if the view's class does not match the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.order_fill_tv_ptice, "field 'mTvPtice'");
    target.mTvPtice = finder.castView(view, R.id.order_fill_tv_ptice, "field 'mTvPtice'");
    view = finder.findRequiredView(source, R.id.order_fill_rb_home_delivery, "field 'mRbHome'");
    target.mRbHome = finder.castView(view, R.id.order_fill_rb_home_delivery, "field 'mRbHome'");
    view = finder.findRequiredView(source, R.id.order_fill_rb_door, "field 'mRbDoor'");
    target.mRbDoor = finder.castView(view, R.id.order_fill_rb_door, "field 'mRbDoor'");
    view = finder.findRequiredView(source, R.id.order_fill_rg_logistics, "field 'mlRadioGroup'");
    target.mlRadioGroup = finder.castView(view, R.id.order_fill_rg_logistics, "field 'mlRadioGroup'");
    // This view is both stored and clickable, so the description names the field and the method;
    // the click makes the message box editable, since the activity keeps it unfocusable until
    // then.
    view = finder.findRequiredView(source, R.id.order_fill_tv_message, "field 'mEdtMessage' and method 'onClick'");
    target.mEdtMessage = finder.castView(view, R.id.order_fill_tv_message, "field 'mEdtMessage'");
    // DebouncingOnClickListener passes a click to doClick only if no other debounced click is
    // still pending, so a fast double tap cannot run onClick twice. All five listeners share that
    // gate, so two different buttons tapped together still reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_fill_tv_product_price, "field 'mTvProductPrice'");
    target.mTvProductPrice = finder.castView(view, R.id.order_fill_tv_product_price, "field 'mTvProductPrice'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.order_fill_tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.order_fill_tv_discount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_store, "field 'mTvStore'");
    target.mTvStore = finder.castView(view, R.id.order_fill_tv_store, "field 'mTvStore'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_store_address, "field 'mTvStoreAddress'");
    target.mTvStoreAddress = finder.castView(view, R.id.order_fill_tv_store_address, "field 'mTvStoreAddress'");
    // The store phone line is stored for its text and also clickable, which starts a call from the
    // activity.
    view = finder.findRequiredView(source, R.id.order_fill_tv_store_mobile, "field 'mTvStoreMobile' and method 'onClick'");
    target.mTvStoreMobile = finder.castView(view, R.id.order_fill_tv_store_mobile, "field 'mTvStoreMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_fill_tv_actually_paid, "field 'mTvActuallyPaid'");
    target.mTvActuallyPaid = finder.castView(view, R.id.order_fill_tv_actually_paid, "field 'mTvActuallyPaid'");
    view = finder.findRequiredView(source, R.id.order_fill_tv_point, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.order_fill_tv_point, "field 'mTvPoint'");
    view = finder.findRequiredView(source, R.id.order_fill_ll_adress, "field 'llAdress'");
    target.llAdress = finder.castView(view, R.id.order_fill_ll_adress, "field 'llAdress'");
    // Back, commit and choose-address have no field: they are looked up only to attach the
    // listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_fill_tv_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_fill_ll_choose_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views and still hold
   * the target until those views are dropped.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvNum = null;
    target.mTvPtice = null;
    target.mRbHome = null;
    target.mRbDoor = null;
    target.mlRadioGroup = null;
    target.mEdtMessage = null;
    target.mTvProductPrice = null;
    target.mTvFreight = null;
    target.mTvDiscount = null;
    target.mTvStore = null;
    target.mTvStoreAddress = null;
    target.mTvStoreMobile = null;
    target.mTvActuallyPaid = null;
    target.mTvPoint = null;
    target.llAdress = null;
  }
}
