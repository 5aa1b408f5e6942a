/*
 * ButterKnife view binder for HotFragment: bind copies the banner image and the product list out
 * of the inflated view into the fragment's fields, and unbind sets both fields back to null.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text only names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.hot_banner_img, "field 'mHotImg'");
    target.mHotImg = finder.castView(view, R.id.hot_banner_img, "field 'mHotImg'");
    view = finder.findRequiredView(source, R.id.hot_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.hot_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mHotImg = null;
    target.mRecyclerView = null;
  }
}
