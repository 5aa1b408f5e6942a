/*
 * Wires ActivityDetailActivity's views once its layout is set. bind looks up each id in the source
 * and stores the title, share and web views in the target's fields. It routes taps on the back and
 * share views to the target's one onClick, and unbind nulls the three fields again. Each lookup
 * names its field or method, so a missing id or a wrong view type fails with a message saying
 * which one.
 */
package com.callano.taojiubao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.right, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = finder.castView(view, R.id.right, "field 'mTvShare'");
    // The listener is debounced: a second tap that arrives before the main thread has handled the
    // first is dropped, so the share sheet opens once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mTvShare = null;
    target.webView = null;
  }
}
