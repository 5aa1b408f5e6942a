/*
 * Looks up a menu cell's title text and cover image and stores them in
 * HomeMenuAdapter.ViewHolder's tvName and ivCover; ButterKnife.bind in the holder's constructor
 * reaches this class by its name, and unbind nulls both fields.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class HomeMenuAdapter$ViewHolder$$ViewBinder<T extends HomeMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_menu_tv_title, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.home_menu_tv_title, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.homt_menu_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.homt_menu_iv_cover, "field 'ivCover'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivCover = null;
  }
}
