/*
 * Binds the views of the comment-viewing screen into its activity and wires the back button to the
 * activity's click handler. bind looks up each required view in the given source, casts it to the
 * field's type and assigns it, so a missing id or a wrong view type stops binding with an error
 * naming the field. unbind clears the same view fields.
 */
package com.callano.taojiubao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.NoScrollGridView;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string, such as "field 'mIvCover'", only feeds the error message if a lookup
   * or cast fails. The five view fields are assigned before the back listener is attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.comment_iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.comment_iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.comment_edt_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.comment_edt_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.comment_ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.comment_ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    // The back view is only looked up for its click listener and is not kept in a field. The
    // debouncing listener keeps rapid repeated taps from all reaching onClick.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are nulled. The back button's listener is left attached.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mIvCover = null;
    target.mTvContent = null;
    target.mRatingbar = null;
    target.mGridView = null;
  }
}
