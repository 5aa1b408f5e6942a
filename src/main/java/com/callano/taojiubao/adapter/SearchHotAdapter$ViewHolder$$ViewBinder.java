/*
 * Binds the single text view of a search row to tvRecord in bind and nulls it in unbind;
 * findRequiredView fails if the row layout lacks that id.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class SearchHotAdapter$ViewHolder$$ViewBinder<T extends SearchHotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_content_tv, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.search_content_tv, "field 'tvRecord'");
  }

  @Override public void unbind(T target) {
    target.tvRecord = null;
  }
}
