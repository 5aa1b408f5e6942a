/*
 * Attaches the logistics row holder's icon, time and title views: bind looks each one up by ID in
 * the row and casts it to the field type, and unbind clears all three.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class LogisticsAdapter$ViewHolder$$ViewBinder<T extends LogisticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * An absent ID or a view of another type ends binding with an exception that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_iv_choose, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.logistics_iv_choose, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.logistics_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.logistics_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.logistics_tv_title, "field 'tvTiele'");
    target.tvTiele = finder.castView(view, R.id.logistics_tv_title, "field 'tvTiele'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.tvTime = null;
    target.tvTiele = null;
  }
}
