/*
 * Connects SearchActivity to its layout. bind finds each of seven views by id, casts it to its
 * field's type and stores it. It gives right and back debounced listeners that call the same
 * onClick, which tells them apart by view id. unbind sets the seven fields back to null so that no
 * view is left referenced.
 */
package com.callano.taojiubao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

/**
 * Wires the fields of SearchActivity and routes back and right to its onClick.
 */
public class SearchActivity$$ViewBinder<T extends com.callano.taojiubao.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // The right view is looked up once and used both as mRight and as the view whose listener is
    // set next. The message names both uses, so a missing view reports what needed it.
    view = finder.findRequiredView(source, R.id.right, "field 'mRight' and method 'onClick'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for every lookup, so each listener has to be attached before view
    // is reassigned.
    view = finder.findRequiredView(source, R.id.search_edt_keyword, "field 'mEdtKeyword'");
    target.mEdtKeyword = finder.castView(view, R.id.search_edt_keyword, "field 'mEdtKeyword'");
    view = finder.findRequiredView(source, R.id.search_ll_hot, "field 'mLlHot'");
    target.mLlHot = finder.castView(view, R.id.search_ll_hot, "field 'mLlHot'");
    view = finder.findRequiredView(source, R.id.search_hot_recyclerview, "field 'mHotRecyclerView'");
    target.mHotRecyclerView = finder.castView(view, R.id.search_hot_recyclerview, "field 'mHotRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_result_recyclerview, "field 'mResultRecyclerView'");
    target.mResultRecyclerView = finder.castView(view, R.id.search_result_recyclerview, "field 'mResultRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_result, "field 'mTvNoResult'");
    target.mTvNoResult = finder.castView(view, R.id.no_result, "field 'mTvNoResult'");
    // Back has no field and only gets a listener, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mRight = null;
    target.mEdtKeyword = null;
    target.mLlHot = null;
    target.mHotRecyclerView = null;
    target.mResultRecyclerView = null;
    target.mTvNoResult = null;
  }
}
