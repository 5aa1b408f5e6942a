/*
 * Wires the nickname screen's views into ChangeNickNameActivity: bind looks up each required view
 * by id and casts it into the matching target field, then routes clicks on the back and confirm
 * views to the one onClick method, and unbind clears the view fields again.
 */
package com.callano.taojiubao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class ChangeNickNameActivity$$ViewBinder<T extends ChangeNickNameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method name if its id is absent from source,
   * so the layout must contain all seven ids looked up here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.nick_tv_current, "field 'tvCurrentName'");
    target.tvCurrentName = finder.castView(view, R.id.nick_tv_current, "field 'tvCurrentName'");
    view = finder.findRequiredView(source, R.id.nick_edt_new, "field 'edtNewName'");
    target.edtNewName = finder.castView(view, R.id.nick_edt_new, "field 'edtNewName'");
    view = finder.findRequiredView(source, R.id.nick_tv_used, "field 'tvUsed'");
    target.tvUsed = finder.castView(view, R.id.nick_tv_used, "field 'tvUsed'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing wrapper filters rapid repeat taps, so a quick double tap on back does not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nick_btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are nulled; the two click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.tvCurrentName = null;
    target.edtNewName = null;
    target.tvUsed = null;
  }
}
