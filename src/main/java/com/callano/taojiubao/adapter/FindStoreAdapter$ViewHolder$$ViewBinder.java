/*
 * Looks up the three text views of a store row and stores them in FindStoreAdapter.ViewHolder's
 * fields; ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class FindStoreAdapter$ViewHolder$$ViewBinder<T extends FindStoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws, with the quoted field name in the message; castView fails likewise when
    // the view's type does not fit the field.
    view = finder.findRequiredView(source, R.id.store_tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.store_tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.store_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.store_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.store_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.store_tv_address, "field 'tvAddress'");
  }

  @Override
  public void unbind(T target) {
    target.tvDistance = null;
    target.tvName = null;
    target.tvAddress = null;
  }
}
