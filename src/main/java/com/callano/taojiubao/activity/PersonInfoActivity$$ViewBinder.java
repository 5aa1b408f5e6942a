/*
 * Wires PersonInfoActivity to its layout: six views (toolbar, title, avatar image and the
 * nickname, mobile and email texts) go into fields, and four clickable views (back and the avatar,
 * nickname and email rows) all call the activity's one onClick, which branches on the view id. The
 * mobile text gets no listener, so it is display-only here. Unbind clears the six fields.
 */
package com.callano.taojiubao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type; a layout id that points at a different widget
    // type fails here, with the field name in the message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.person_iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.person_iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.person_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.person_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.person_tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.person_tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.person_tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.person_tv_email, "field 'tvEmail'");
    // Each listener below is a separate debouncing wrapper around the same target.onClick call;
    // the description string names the method, so a missing id reports which binding failed.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_nickname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners keep the target captured until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvMobile = null;
    target.tvEmail = null;
  }
}
