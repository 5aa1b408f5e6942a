/*
 * Binds the views of one store row to the holder fields ivCover through tvSold, and clears them
 * again. bind looks up each resource id in the source view, casts that view to the field's
 * declared type and stores it. unbind sets every one of those eight fields back to null. bind must
 * run before the adapter touches any field, because the fields hold nothing until then.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class ProductStoreAdapter$ViewHolder$$ViewBinder<T extends ProductStoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception when the row layout lacks that id, and the
   * quoted field name is what that error reports, so the ids and the layout must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_img, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.store_img, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.store_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.store_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.store_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.store_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.store_tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.store_tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.store_tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.store_tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.store_tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.store_tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.store_tv_contact_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.store_tv_contact_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.store_tv_sold, "field 'tvSold'");
    target.tvSold = finder.castView(view, R.id.store_tv_sold, "field 'tvSold'");
  }

  /**
   * Nulls the same eight fields that bind filled, so the holder no longer refers to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvNum = null;
    target.tvContact = null;
    target.tvMobile = null;
    target.tvSold = null;
  }
}
