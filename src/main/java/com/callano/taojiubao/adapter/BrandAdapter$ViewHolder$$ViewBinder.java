/*
 * Binds a brand row's name TextView and cover ImageView into BrandAdapter.ViewHolder from the row
 * view, throwing if either id is missing or has the wrong type. unbind clears both fields.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class BrandAdapter$ViewHolder$$ViewBinder<T extends BrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.brand_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.brand_iv_img, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.brand_iv_img, "field 'ivCover'");
  }

  public void unbind(T target) {
    target.tvName = null;
    target.ivCover = null;
  }
}
