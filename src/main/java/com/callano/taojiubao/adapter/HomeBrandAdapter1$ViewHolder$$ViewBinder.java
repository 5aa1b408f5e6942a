/*
 * Looks up the single cover image of a brand row and stores it, cast to ScaleImageView, in
 * HomeBrandAdapter1.ViewHolder's ivCover; unbind clears it again.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class HomeBrandAdapter1$ViewHolder$$ViewBinder<T extends HomeBrandAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.brand_iv_cover, "field 'ivCover'");
  }

  @Override
  public void unbind(T target) {
    target.ivCover = null;
  }
}
