/*
 * Connects the six view fields of a comment row holder to views looked up by id in that row, and
 * later clears them. bind finds each id with findRequiredView and casts the view to the field's
 * declared type. unbind sets the same six fields back to null so the holder stops referencing the
 * row's views.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes into the error that findRequiredView raises when the id is
    // not found under source.
    view = finder.findRequiredView(source, R.id.comment_iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.comment_iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.comment_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.comment_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.comment_ratingbar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.comment_ratingbar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.comment_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.comment_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.comment_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.comment_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.comment_grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.comment_grid, "field 'gridView'");
  }

  /**
   * Must mirror bind field for field: a field left out here would keep its view reachable after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.mRatingBar = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gridView = null;
  }
}
