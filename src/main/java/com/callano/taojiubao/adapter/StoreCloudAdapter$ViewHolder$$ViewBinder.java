/*
 * Binds the eight views of a cloud-store row into a StoreCloudAdapter.ViewHolder by resource id,
 * and clears them on unbind. Seven are TextView or ImageView fields. The navigation area,
 * store_ll_navigation, is cast to LinearLayout. The holder's constructor starts the binding, so
 * all eight fields are set before onBindData sets text and click listeners on them.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class StoreCloudAdapter$ViewHolder$$ViewBinder<T extends StoreCloudAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: if any of the eight ids is missing from the row layout,
    // binding fails with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.store_img, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.store_img, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.store_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.store_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.store_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.store_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.store_tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.store_tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.store_tv_contact_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.store_tv_contact_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.store_tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.store_tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.store_tv_sold, "field 'tvSold'");
    target.tvSold = finder.castView(view, R.id.store_tv_sold, "field 'tvSold'");
    // castView returns the view as the field's declared type; for llNavigation that type is
    // LinearLayout, not TextView like the text fields above.
    view = finder.findRequiredView(source, R.id.store_ll_navigation, "field 'llNavigation'");
    target.llNavigation = finder.castView(view, R.id.store_ll_navigation, "field 'llNavigation'");
  }

  /**
   * Each field is set back to null, so the holder stops referencing its row views after unbind.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvMobile = null;
    target.tvContact = null;
    target.tvSold = null;
    target.llNavigation = null;
  }
}
