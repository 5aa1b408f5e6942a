/*
 * Connects an AddAddressActivity instance to its layout. bind finds each required view in the
 * source and stores the typed view in one of the target's six view fields, then routes the
 * checkbox's checked changes to onCheckChange and three click targets to onClick. unbind clears
 * those six fields afterwards, so bind must run before the fields are read. The click targets get
 * listeners but no fields, so unbind has nothing of theirs to clear.
 */
package com.callano.taojiubao.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the error that findRequiredView raises when the id is
    // absent, so every id listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.add_address_edt_consignee, "field 'mEdtConsignee'");
    target.mEdtConsignee = finder.castView(view, R.id.add_address_edt_consignee, "field 'mEdtConsignee'");
    view = finder.findRequiredView(source, R.id.add_address_edt_mobile, "field 'mEdtMobile'");
    target.mEdtMobile = finder.castView(view, R.id.add_address_edt_mobile, "field 'mEdtMobile'");
    view = finder.findRequiredView(source, R.id.add_address_edt_desc, "field 'mEdtDesc'");
    target.mEdtDesc = finder.castView(view, R.id.add_address_edt_desc, "field 'mEdtDesc'");
    view = finder.findRequiredView(source, R.id.add_address_tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.add_address_tv_area, "field 'mTvArea'");
    // One lookup serves both the field and the listener, which is why the description names the
    // field and the method together; the CompoundButton cast below uses the same view.
    view = finder.findRequiredView(source, R.id.add_address_cb_default, "field 'mCbDefault' and method 'onCheckChange'");
    target.mCbDefault = finder.castView(view, R.id.add_address_cb_default, "field 'mCbDefault'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes too soon after the previous one and
    // passes the clicked view to doClick, so onClick can switch on its id; the area row and save
    // button repeat this shape.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_address_ll_area, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_address_btn_save, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields set in bind are nulled; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mEdtConsignee = null;
    target.mEdtMobile = null;
    target.mEdtDesc = null;
    target.mTvArea = null;
    target.mCbDefault = null;
  }
}
