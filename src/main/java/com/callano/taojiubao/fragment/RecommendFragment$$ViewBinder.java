/*
 * ButterKnife view binder for RecommendFragment: bind stores the recommend image and the recommend
 * list from the inflated view in the fragment, and unbind sets both fields back to null.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the quoted field name only appears in that
    // error.
    view = finder.findRequiredView(source, R.id.recommend_img, "field 'mRecommendImg'");
    target.mRecommendImg = finder.castView(view, R.id.recommend_img, "field 'mRecommendImg'");
    view = finder.findRequiredView(source, R.id.recommend_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recommend_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecommendImg = null;
    target.mRecyclerView = null;
  }
}
