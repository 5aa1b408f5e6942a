/*
 * Binds the four views of a seckill row (cover image, title, price and original price) into a
 * SeckillMoreAdapter.ViewHolder by resource id, and clears them again on unbind. The holder's
 * constructor starts the binding through ButterKnife.bind, so its fields are set before any bind
 * code reads them.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class SeckillMoreAdapter$ViewHolder$$ViewBinder<T extends SeckillMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source view, and the quoted field
    // name goes into that failure message; castView then gives the view as the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.list_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.list_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.list_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.list_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.list_tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.list_tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.list_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.list_iv_cover, "field 'ivCover'");
  }

  /**
   * Each view field is set back to null, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.ivCover = null;
  }
}
