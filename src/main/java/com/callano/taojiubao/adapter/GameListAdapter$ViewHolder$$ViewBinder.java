package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class GameListAdapter$ViewHolder$$ViewBinder<T extends GameListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_game_list_photo, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) finder.castView(view, R.id.item_game_list_photo, "field 'ivPhoto'");
    view = (View) finder.findRequiredView(source, R.id.item_game_list_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.item_game_list_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.item_game_list_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.item_game_list_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
