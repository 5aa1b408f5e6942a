/*
 * Wires PlaceFragment's two layout views into its fields and clears them again. bind looks up each
 * required id in the inflated source and casts it to the field's type. unbind nulls both fields,
 * so the fragment keeps no view references once its view is destroyed.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class PlaceFragment$$ViewBinder<T extends com.callano.taojiubao.fragment.PlaceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_recycleview, "field 'mPlaceRecycleview'");
    target.mPlaceRecycleview = finder.castView(view, R.id.place_recycleview, "field 'mPlaceRecycleview'");
    view = finder.findRequiredView(source, R.id.no_result, "field 'mTvNoResult'");
    target.mTvNoResult = finder.castView(view, R.id.no_result, "field 'mTvNoResult'");
  }

  @Override public void unbind(T target) {
    target.mPlaceRecycleview = null;
    target.mTvNoResult = null;
  }
}
