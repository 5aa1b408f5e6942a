/*
 * Copies four views out of the inflated layout into the store detail banner fragment's fields, and
 * unbind clears them. The intro text view also gets a click listener that calls the fragment's
 * onClick.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.banner.CirclePageIndicator;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

public class StoreDetailBannerFragmet$$ViewBinder<T extends com.callano.taojiubao.fragment.StoreDetailBannerFragmet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_pager, "field 'mBannerPager'");
    target.mBannerPager = finder.castView(view, R.id.banner_pager, "field 'mBannerPager'");
    view = finder.findRequiredView(source, R.id.banner_indicator, "field 'mBannerIndicator'");
    target.mBannerIndicator = finder.castView(view, R.id.banner_indicator, "field 'mBannerIndicator'");
    view = finder.findRequiredView(source, R.id.bannerlayout, "field 'mBannerlayout'");
    target.mBannerlayout = finder.castView(view, R.id.bannerlayout, "field 'mBannerlayout'");
    // The message names both the field and the method, because this one lookup feeds both the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.store_tv_produce, "field 'mTvProduce' and method 'onClick'");
    target.mTvProduce = finder.castView(view, R.id.store_tv_produce, "field 'mTvProduce'");
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // is handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the listener set on the text view is not removed here.
   */
  @Override public void unbind(T target) {
    target.mBannerPager = null;
    target.mBannerIndicator = null;
    target.mBannerlayout = null;
    target.mTvProduce = null;
  }
}
