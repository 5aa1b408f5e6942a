/*
 * Binds the single category-name TextView of a SortAdapter.ViewHolder from id sort_tv_name and
 * clears it on unbind; the holder's constructor starts the binding.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class SortAdapter$ViewHolder$$ViewBinder<T extends SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_tv_name, "field 'tvSortName'");
    target.tvSortName = finder.castView(view, R.id.sort_tv_name, "field 'tvSortName'");
  }

  @Override public void unbind(T target) {
    target.tvSortName = null;
  }
}
