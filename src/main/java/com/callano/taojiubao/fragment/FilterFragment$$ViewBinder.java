/*
 * Wires FilterFragment to its inflated view. bind looks up the toolbar title, the confirm view and
 * the three condition texts, and stores them in the fragment's fields. It routes taps on five
 * views (confirm, back, and the brand, price and origin rows) to the single onClick(View), passing
 * the tapped view. unbind clears the five view fields.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // The right view is both stored as mRight and made clickable, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.right, "field 'mRight' and method 'onClick'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Each listener passes on the tapped view, which onClick uses to tell the five sources
        // apart by id.
        target.onClick(p0);
      }
    });
    // The brand, price and origin texts are fields only; taps are taken by the separate
    // filter_ll_* views bound below.
    view = finder.findRequiredView(source, R.id.filter_tv_condition_brand, "field 'mTvBrand'");
    target.mTvBrand = finder.castView(view, R.id.filter_tv_condition_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.filter_tv_condition_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.filter_tv_condition_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.filter_tv_condition_place, "field 'mTvPlace'");
    target.mTvPlace = finder.castView(view, R.id.filter_tv_condition_place, "field 'mTvPlace'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_ll_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_ll_price, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_ll_place, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the five click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mRight = null;
    target.mTvBrand = null;
    target.mTvPrice = null;
    target.mTvPlace = null;
  }
}
