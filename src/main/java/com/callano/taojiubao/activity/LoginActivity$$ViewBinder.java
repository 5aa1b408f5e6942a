/*
 * Binds LoginActivity's form. The toolbar, the title, the mobile, password and code inputs, the
 * code row, the commit button and the mode switch are stored in the target's fields. Six views get
 * a debounced listener that calls the target's single onClick with the tapped view: back, get
 * code, commit, switch, forget password and WeChat. unbind nulls the eight fields. A lookup fails
 * with an exception naming the field or method when its id is missing from the layout or the view
 * has another type.
 */
package com.callano.taojiubao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.login_edt_mobile, "field 'edtMobile'");
    target.edtMobile = finder.castView(view, R.id.login_edt_mobile, "field 'edtMobile'");
    view = finder.findRequiredView(source, R.id.login_edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.login_edt_pwd, "field 'edtPwd'");
    // The code row is bound in login mode too, where showMode hides it, so the layout must always
    // contain it.
    view = finder.findRequiredView(source, R.id.login_ll_code, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.login_ll_code, "field 'llCode'");
    view = finder.findRequiredView(source, R.id.login_edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.login_edt_code, "field 'edtCode'");
    // Commit and switch are both fields and click targets. The field lets showMode relabel them,
    // and the listener sends their taps to onClick.
    view = finder.findRequiredView(source, R.id.login_btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.login_btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = finder.castView(view, R.id.login_tv_switch, "field 'tvSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Get code is a click target only, with no field, since nothing changes it after binding.
    view = finder.findRequiredView(source, R.id.login_tv_get_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_forget, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.edtMobile = null;
    target.edtPwd = null;
    target.llCode = null;
    target.edtCode = null;
    target.btnCommit = null;
    target.tvSwitch = null;
  }
}
