/*
 * Connects a ChangeEmailActivity to its layout. bind finds each required view by id, casts it into
 * one of the target's five view fields, and sends clicks on the back view and save button to
 * onClick through debouncing listeners. unbind nulls the same five fields, while the two click
 * listeners stay on their views. bind has to run before the activity reads any of these fields.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class ChangeEmailActivity$$ViewBinder<T extends ChangeEmailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only label the error raised when a view id is not in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mailbox_edt_new, "field 'edtNew'");
    target.edtNew = finder.castView(view, R.id.mailbox_edt_new, "field 'edtNew'");
    view = finder.findRequiredView(source, R.id.mailbox_edt_confirm, "field 'edtConfirm'");
    target.edtConfirm = finder.castView(view, R.id.mailbox_edt_confirm, "field 'edtConfirm'");
    view = finder.findRequiredView(source, R.id.eamil_tv_used, "field 'tvUsed'");
    target.tvUsed = finder.castView(view, R.id.eamil_tv_used, "field 'tvUsed'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both buttons share one onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.eamil_btn_save, "method 'onClick'");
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
    target.tvTitle = null;
    target.toolbar = null;
    target.edtNew = null;
    target.edtConfirm = null;
    target.tvUsed = null;
  }
}
