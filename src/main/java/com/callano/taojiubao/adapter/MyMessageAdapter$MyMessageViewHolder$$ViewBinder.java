/*
 * Links the message row holder's title, time, picture and description views to the row: bind finds
 * each view by ID and casts it to its field's type, and unbind empties all four fields.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class MyMessageAdapter$MyMessageViewHolder$$ViewBinder<T extends MyMessageAdapter.MyMessageViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding stops with an exception quoting the field text if an ID is missing from source or its
   * view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.message_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.message_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.message_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.message_iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.message_iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.message_tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.message_tv_desc, "field 'tvDesc'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.ivPic = null;
    target.tvDesc = null;
  }
}
