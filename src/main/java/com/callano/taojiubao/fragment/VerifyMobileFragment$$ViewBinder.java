/*
 * ButterKnife view binder for VerifyMobileFragment: bind stores the mobile label and the code
 * field in the fragment and wires the next button to onClick, and unbind clears only the two
 * fields.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class VerifyMobileFragment$$ViewBinder<T extends VerifyMobileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verify_tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.verify_tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.verify_edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.verify_edt_code, "field 'edtCode'");
    // The next button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.verify_btn_next, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap sends one verification
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMobile = null;
    target.edtCode = null;
  }
}
