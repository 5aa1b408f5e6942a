/*
 * Connects a HomeFragment1 to its inflated layout. bind looks up each required view by ID, casts
 * it into the matching field of the target, and sends taps on the address text, the sorts button
 * and the search bar to the target's single onClick, which tells them apart by view ID. unbind
 * clears the same six fields so the fragment no longer holds views after its layout is gone.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.GradationScrollView;
import com.callano.taojiubao.widget.banner.CirclePageIndicator;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

public class HomeFragment1$$ViewBinder<T extends HomeFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description text instead of returning null when an ID is
    // missing, so every ID used here must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.toolbar_behavior, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_behavior, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.banner_pager, "field 'mBannerPager'");
    target.mBannerPager = finder.castView(view, R.id.banner_pager, "field 'mBannerPager'");
    view = finder.findRequiredView(source, R.id.banner_indicator, "field 'mBannerIndicator'");
    target.mBannerIndicator = finder.castView(view, R.id.banner_indicator, "field 'mBannerIndicator'");
    view = finder.findRequiredView(source, R.id.bannerlayout, "field 'mBannerlayout'");
    target.mBannerlayout = finder.castView(view, R.id.bannerlayout, "field 'mBannerlayout'");
    view = finder.findRequiredView(source, R.id.home_tv_address, "field 'mHomeTvAddress' and method 'onClick'");
    target.mHomeTvAddress = finder.castView(view, R.id.home_tv_address, "field 'mHomeTvAddress'");
    // The listener goes on the view found just above, so it must stay right after that lookup. The
    // debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollView, "field 'scrollview'");
    // This view and the search bar below get only a click handler and no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.home_tv_sorts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ll_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mBannerPager = null;
    target.mBannerIndicator = null;
    target.mBannerlayout = null;
    target.mHomeTvAddress = null;
    target.scrollview = null;
  }
}
