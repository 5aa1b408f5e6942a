/*
 * Copies three views out of the inflated layout into the banner fragment's fields, and unbind
 * clears them again. bind must run before the fragment uses those fields.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.banner.CirclePageIndicator;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

public class StoreBannerFragmet$$ViewBinder<T extends com.callano.taojiubao.fragment.StoreBannerFragmet> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is missing from source, so the layout must hold
   * all three ids. castView then assigns each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_pager, "field 'mBannerPager'");
    target.mBannerPager = finder.castView(view, R.id.banner_pager, "field 'mBannerPager'");
    view = finder.findRequiredView(source, R.id.banner_indicator, "field 'mBannerIndicator'");
    target.mBannerIndicator = finder.castView(view, R.id.banner_indicator, "field 'mBannerIndicator'");
    view = finder.findRequiredView(source, R.id.bannerlayout, "field 'mBannerlayout'");
    target.mBannerlayout = finder.castView(view, R.id.bannerlayout, "field 'mBannerlayout'");
  }

  @Override public void unbind(T target) {
    target.mBannerPager = null;
    target.mBannerIndicator = null;
    target.mBannerlayout = null;
  }
}
