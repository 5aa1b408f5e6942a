/*
 * Binds the cover, title, price and original price views of a product row to the holder fields,
 * and clears them again. bind finds each id in the source view, casts it to the field's type and
 * stores it, and unbind sets all four fields back to null.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class SeckillAdapter$ViewHolder$$ViewBinder<T extends SeckillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the layout lacks an id, and the error reports the quoted field
   * name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_item_img, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.hot_item_img, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.hot_item_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.hot_item_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.hot_item_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.hot_item_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.hot_item_tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.hot_item_tv_original_price, "field 'tvOriginalPrice'");
  }

  /**
   * Nulls the four fields that bind filled, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
  }
}
