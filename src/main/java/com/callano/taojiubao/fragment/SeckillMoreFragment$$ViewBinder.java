/*
 * Fills the three bound view fields of a SeckillMoreFragment. bind finds each required view by id
 * in the source and casts it to the field's type. unbind sets the same fields back to null once
 * the fragment's view is gone.
 */
package com.callano.taojiubao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.countdown.CountdownView;

public class SeckillMoreFragment$$ViewBinder<T extends SeckillMoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'mCountdown'");
    target.mCountdown = finder.castView(view, R.id.countdown, "field 'mCountdown'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mCountdown = null;
  }
}
