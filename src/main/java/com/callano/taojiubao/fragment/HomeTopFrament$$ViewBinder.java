/*
 * Connects the banner pager, its page indicator and the banner container of the top home layout to
 * the three fields HomeTopFrament uses. bind looks each view up by id, failing if any is absent,
 * and castView converts it to the field's type. unbind sets all three fields to null so the
 * fragment holds no views after its view is destroyed.
 */
package com.callano.taojiubao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class HomeTopFrament$$ViewBinder<T extends HomeTopFrament> implements ButterKnife.ViewBinder<T> {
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
