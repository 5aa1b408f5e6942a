/*
 * Looks up the tab RadioGroup by id in the bound source, casts it into the activity's mRgTab
 * field, and clears that field again on unbind.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_rg_tab, "field 'mRgTab'");
    target.mRgTab = finder.castView(view, R.id.main_rg_tab, "field 'mRgTab'");
  }

  @Override public void unbind(T target) {
    target.mRgTab = null;
  }
}
