/*
 * Binds GetCodeFragment's mobile number field and sends taps on the next button to its onClick,
 * clearing the field again on unbind.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class GetCodeFragment$$ViewBinder<T extends GetCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.get_code_edt_mobile, "field 'edtMobile'");
    target.edtMobile = finder.castView(view, R.id.get_code_edt_mobile, "field 'edtMobile'");
    view = finder.findRequiredView(source, R.id.get_code_btn_next, "method 'onClick'");
    // A debouncing listener, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the button's listener stays on the view.
    target.edtMobile = null;
  }
}
