/*
 * Points a city row holder's letter and name fields at the matching views inside the row, as
 * ChooseCityByAbcAdapter.getView asks when it first inflates a row; unbind clears both fields.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class ChooseCityByAbcAdapter$ViewHolder$$ViewBinder<T extends ChooseCityByAbcAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_tv_letter, "field 'tvLetter'");
    target.tvLetter = finder.castView(view, R.id.city_tv_letter, "field 'tvLetter'");
    view = finder.findRequiredView(source, R.id.city_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.city_tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvLetter = null;
    target.tvName = null;
  }
}
