/*
 * Binds the refund screen's title, right-hand action text and content box into
 * CommitRefundActivity, and sends clicks on that right-hand view and on back to buttonClick.
 */
package com.callano.taojiubao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class CommitRefundActivity$$ViewBinder<T extends CommitRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    // The right view is both a field and a click target, so one lookup fills tvRight and also
    // receives the listener.
    view = finder.findRequiredView(source, R.id.right, "field 'tvRight' and method 'buttonClick'");
    target.tvRight = finder.castView(view, R.id.right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.feedback_edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.back, "method 'buttonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  /**
   * Only the three view fields are cleared; both click listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.edtContent = null;
  }
}
