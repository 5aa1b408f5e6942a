/*
 * Connects ProductListActivity's annotated fields and its click handler to views in the inflated
 * layout. bind looks up each id through the finder, casts the view to the field's declared type
 * and stores it on the target. It then attaches a debouncing listener to the back button and to
 * the four sort and filter bars. All five listeners go to the target's single onClick, which
 * switches on the view id. unbind comes after bind and clears the same nine view fields.
 */
package com.callano.taojiubao.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class ProductListActivity$$ViewBinder<T extends com.callano.taojiubao.activity.ProductListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws an exception naming the quoted field or method when the id is
   * missing from source, so a layout without any of these ids stops binding at that point.
   * castView likewise throws if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.drawer_fragment, "field 'drawerframeLayout'");
    target.drawerframeLayout = finder.castView(view, R.id.drawer_fragment, "field 'drawerframeLayout'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.list_cb_ranking, "field 'mCbRanking'");
    target.mCbRanking = finder.castView(view, R.id.list_cb_ranking, "field 'mCbRanking'");
    view = finder.findRequiredView(source, R.id.list_cb_sales, "field 'mCbSales'");
    target.mCbSales = finder.castView(view, R.id.list_cb_sales, "field 'mCbSales'");
    view = finder.findRequiredView(source, R.id.list_cb_price, "field 'mCbPrice'");
    target.mCbPrice = finder.castView(view, R.id.list_cb_price, "field 'mCbPrice'");
    view = finder.findRequiredView(source, R.id.list_cb_price_up, "field 'mCbPriceUp'");
    target.mCbPriceUp = finder.castView(view, R.id.list_cb_price_up, "field 'mCbPriceUp'");
    view = finder.findRequiredView(source, R.id.list_cb_filter, "field 'mCbFilter'");
    target.mCbFilter = finder.castView(view, R.id.list_cb_filter, "field 'mCbFilter'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps on a bar trigger its sort, filter or back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_ll_ranking, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_ll_sales, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_ll_price, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_ll_filter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine field references are cleared. The ids wired only for clicks have no field, and
   * their listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.drawerframeLayout = null;
    target.topLayout = null;
    target.mToolbarTitle = null;
    target.mCbRanking = null;
    target.mCbSales = null;
    target.mCbPrice = null;
    target.mCbPriceUp = null;
    target.mCbFilter = null;
  }
}
