/*
 * Connects MineFragment's inflated layout to the fragment. bind looks up each view by resource id
 * in source, casts it into the matching field of target, and gives clickable views listeners that
 * all forward to target.onClick. unbind nulls the same fields. bind has to run after the layout
 * exists, because findRequiredView throws for any id it cannot find, and its message quotes the
 * description string passed with the id. The fields assigned in bind are exactly the set cleared
 * in unbind, so a new binding needs a matching line in each.
 */
package com.callano.taojiubao.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

/**
 * The class is generic over T extends MineFragment, so a subclass of the fragment gets the same
 * bindings. It writes straight into MineFragment's package-visible fields, which is why it sits in
 * the same package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is used only until the next
    // findRequiredView overwrites it.
    View view;
    // The third argument is only text for the error message when the id is absent. castView then
    // converts the found view to the field's declared type, here RoundedImageView, and reports the
    // same description if that cast fails.
    view = finder.findRequiredView(source, R.id.mine_iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.mine_iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.mine_tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.mine_tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.mine_tv_product_num, "field 'mTvProductNum'");
    target.mTvProductNum = finder.castView(view, R.id.mine_tv_product_num, "field 'mTvProductNum'");
    view = finder.findRequiredView(source, R.id.mine_tv_store_num, "field 'mTvStoreNum'");
    target.mTvStoreNum = finder.castView(view, R.id.mine_tv_store_num, "field 'mTvStoreNum'");
    view = finder.findRequiredView(source, R.id.mine_tv_coupon, "field 'mTvCoupon'");
    target.mTvCoupon = finder.castView(view, R.id.mine_tv_coupon, "field 'mTvCoupon'");
    view = finder.findRequiredView(source, R.id.mine_tv_point, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.mine_tv_point, "field 'mTvPoint'");
    view = finder.findRequiredView(source, R.id.mine_tv_login, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, R.id.mine_tv_login, "field 'mTvLogin'");
    view = finder.findRequiredView(source, R.id.mine_tv_wait_num, "field 'mTvWatiNum'");
    target.mTvWatiNum = finder.castView(view, R.id.mine_tv_wait_num, "field 'mTvWatiNum'");
    view = finder.findRequiredView(source, R.id.mine_tv_ship_num, "field 'mTvShipNum'");
    target.mTvShipNum = finder.castView(view, R.id.mine_tv_ship_num, "field 'mTvShipNum'");
    view = finder.findRequiredView(source, R.id.mine_tv_receive_num, "field 'mTvReceiveNum'");
    target.mTvReceiveNum = finder.castView(view, R.id.mine_tv_receive_num, "field 'mTvReceiveNum'");
    view = finder.findRequiredView(source, R.id.mine_tv_evaluated_num, "field 'mTvEvaluatedNum'");
    target.mTvEvaluatedNum = finder.castView(view, R.id.mine_tv_evaluated_num, "field 'mTvEvaluatedNum'");
    // This id is both a field and a click target, so the single looked-up view is stored first and
    // then given its listener, and the description names both.
    view = finder.findRequiredView(source, R.id.mine_tv_usegrade, "field 'mine_tv_usegrade' and method 'onClick'");
    target.mine_tv_usegrade = finder.castView(view, R.id.mine_tv_usegrade, "field 'mine_tv_usegrade'");
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which separates the sources by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_iv_usergrade, "field 'mine_iv_usergrade' and method 'onClick'");
    target.mine_iv_usergrade = finder.castView(view, R.id.mine_iv_usergrade, "field 'mine_iv_usergrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field, with no listener, because MineFragment shows and hides this row but
    // does not handle clicks on it.
    view = finder.findRequiredView(source, R.id.lin_mine_nickname_usergrade, "field 'lin_mine_nickname_usergrade'");
    target.lin_mine_nickname_usergrade = finder.castView(view, R.id.lin_mine_nickname_usergrade, "field 'lin_mine_nickname_usergrade'");
    // From here to the end, views are looked up only to attach a listener and are kept in no
    // field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_my_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_pending_payment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_to_be_shipped, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_receipt_of_goods, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_to_be_evaluated, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_my_subordinates, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_my_point, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_investment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_product_collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_store_collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_invite_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refund row is the last click-only binding. Like the rest, it fails bind if the layout
    // lacks the id.
    view = finder.findRequiredView(source, R.id.mine_ll_refund, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind from MineFragment.onDestroyView. It nulls all fourteen
   * fields set in bind, so the fragment holds no view references between onDestroyView and the
   * next onCreateView.
   */
  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mTvUsername = null;
    target.mTvProductNum = null;
    target.mTvStoreNum = null;
    target.mTvCoupon = null;
    target.mTvPoint = null;
    target.mTvLogin = null;
    target.mTvWatiNum = null;
    target.mTvShipNum = null;
    target.mTvReceiveNum = null;
    target.mTvEvaluatedNum = null;
    target.mine_tv_usegrade = null;
    target.mine_iv_usergrade = null;
    target.lin_mine_nickname_usergrade = null;
  }
}
