/*
 * Connects a CouponActivity to its inflated layout: bind looks up each view by resource id in the
 * source, stores five of them in the activity's fields, and attaches a click listener to seven
 * views that forwards every click to the activity's single onClick method. unbind clears only the
 * five stored fields, so the click listeners stay attached to their views.
 */
package com.callano.taojiubao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is not found in the source; the quoted text only names
        // the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        // This view is both stored in a field and made clickable, so its description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.btn_submit_up, "field 'btn_submit_up' and method 'onClick'");
        target.btn_submit_up = finder.castView(view, R.id.btn_submit_up, "field 'btn_submit_up'");
        // DebouncingOnClickListener ignores a click that arrives before the main thread has run
        // the re-enable step posted after the previous click, then calls doClick, which hands the
        // view to onClick where its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.coupon_webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.coupon_webview, "field 'webView'");
        view = finder.findRequiredView(source, R.id.coupon_tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.coupon_tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.right, "field 'mTvDetailed' and method 'onClick'");
        target.mTvDetailed = finder.castView(view, R.id.right, "field 'mTvDetailed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are not kept on the target; they are looked up only to receive the
        // shared click handler, which is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.coupon_tv_sign, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.coupon_tv_get_red_package, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.coupon_tv_draw, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Each nulled field matches one assigned in bind, releasing the activity's references to those
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mToolbarTitle = null;
        target.btn_submit_up = null;
        target.webView = null;
        target.mTvPrice = null;
        target.mTvDetailed = null;
    }
}
