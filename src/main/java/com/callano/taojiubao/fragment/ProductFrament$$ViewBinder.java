/*
 * Binds the two views ProductFrament needs from its inflated layout and releases them again: bind
 * looks up each id, casts it to the field's type and assigns it, naming the field in the lookup's
 * failure message, and unbind nulls both fields.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class ProductFrament$$ViewBinder<T extends ProductFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.sort_recycleview, "field 'mSortRecycleview'");
    target.mSortRecycleview = finder.castView(view, R.id.sort_recycleview, "field 'mSortRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mSortRecycleview = null;
  }
}
