/*
 * Looks up the name and description text views and the cover image of a brand row and stores them
 * in HomeBrandAdapter.ViewHolder; ButterKnife.bind in the holder's constructor reaches this class
 * by its name.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class HomeBrandAdapter$ViewHolder$$ViewBinder<T extends HomeBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.brand_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.brand_tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.brand_tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.brand_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.brand_iv_cover, "field 'ivCover'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the three fields drops the holder's references to the row's views.
    target.tvName = null;
    target.tvDesc = null;
    target.ivCover = null;
  }
}
