/*
 * Connects a place filter row holder's mCheckBox field to the view with id filter_item_checkbox,
 * casting it to CheckBox, and unbind sets it back to null.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class FilterPlaceAdapter$ViewHolder$$ViewBinder<T extends FilterPlaceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_item_checkbox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.filter_item_checkbox, "field 'mCheckBox'");
  }

  @Override public void unbind(T target) {
    target.mCheckBox = null;
  }
}
