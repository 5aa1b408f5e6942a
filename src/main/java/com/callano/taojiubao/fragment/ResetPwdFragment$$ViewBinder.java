/*
 * ButterKnife view binder for ResetPwdFragment: bind stores the two password fields in the
 * fragment and wires the commit button to onClick, and unbind clears only the two fields.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class ResetPwdFragment$$ViewBinder<T extends ResetPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.reset_edt_pwd, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.reset_edt_confirm, "field 'edtConfirm'");
    target.edtConfirm = finder.castView(view, R.id.reset_edt_confirm, "field 'edtConfirm'");
    // The commit button is looked up only to attach a listener, so it has no field and unbind
    // leaves it alone.
    view = finder.findRequiredView(source, R.id.reset_btn_commit, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtPwd = null;
    target.edtConfirm = null;
  }
}
