/*
 * Fills a StoreCollectAdapter.ViewHolder from a store row. bind finds the image, name, address and
 * distance views by resource id, casts each one to its field's type and stores it, and unbind
 * nulls all four fields. The holder's constructor calls bind through ButterKnife, so every field
 * is set before onBindData reads it.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class StoreCollectAdapter$ViewHolder$$ViewBinder<T extends StoreCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_img, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.store_img, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.store_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.store_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.store_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.store_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.store_tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.store_tv_distance, "field 'tvDistance'");
  }

  @Override 
  public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistance = null;
  }
}
