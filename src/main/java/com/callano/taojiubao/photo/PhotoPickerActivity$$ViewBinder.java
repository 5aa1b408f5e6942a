/*
 * Wires PhotoPickerActivity's views: finds title, done button and grid by id, casts them into its
 * fields, and sends clicks on both the done view and the back view to the one onClick, which gets
 * the clicked view to tell them apart; unbind nulls the three fields.
 */
package com.callano.taojiubao.photo;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class PhotoPickerActivity$$ViewBinder<T extends PhotoPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup; a layout without toolbar_title throws here.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // One lookup serves both the mTvDone field and its listener.
    view = finder.findRequiredView(source, R.id.right, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.right, "field 'mTvDone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.photo_grid, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.photo_grid, "field 'mGridView'");
    // back gets a listener but no field, so unbind leaves it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mTvDone = null;
    target.mGridView = null;
  }
}
