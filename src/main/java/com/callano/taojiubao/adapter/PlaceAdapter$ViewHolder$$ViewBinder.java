/*
 * Sets the place row holder's one text field from the row by ID in bind, failing with an exception
 * if the view is absent or not of the field's type, and clears it in unbind.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class PlaceAdapter$ViewHolder$$ViewBinder<T extends PlaceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_tv_name, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.place_tv_name, "field 'tvPlace'");
  }

  @Override public void unbind(T target) {
    target.tvPlace = null;
  }
}
