/*
 * Binds the comment screen's toolbar title, cover image, text box, rating bar and photo grid into
 * CommitCommentActivity fields. It also routes clicks on back, commit and the add-photo view to
 * one onClick, which tells them apart by view id.
 */
package com.callano.taojiubao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class CommitCommentActivity$$ViewBinder<T extends CommitCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All eight ids looked up here must exist in source; a missing one makes findRequiredView fail
   * and report the field or method named in its description string.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.comment_iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.comment_iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.comment_edt_content, "field 'mEdtContent'");
    target.mEdtContent = finder.castView(view, R.id.comment_edt_content, "field 'mEdtContent'");
    view = finder.findRequiredView(source, R.id.comment_ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.comment_ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same debouncing wrapper guards commit, filtering rapid repeat taps before they reach
    // onClick.
    view = finder.findRequiredView(source, R.id.comment_btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thought_iv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are cleared; the three click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mIvCover = null;
    target.mEdtContent = null;
    target.mRatingbar = null;
    target.mRecyclerView = null;
  }
}
