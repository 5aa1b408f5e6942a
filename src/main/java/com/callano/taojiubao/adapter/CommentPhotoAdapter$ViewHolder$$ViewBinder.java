/*
 * Connects a photo cell holder's ivCover field to the view with id photo_img inside the cell,
 * casting it to the field's type, and unbind clears it back to null.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class CommentPhotoAdapter$ViewHolder$$ViewBinder<T extends CommentPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_img, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.photo_img, "field 'ivCover'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
  }
}
