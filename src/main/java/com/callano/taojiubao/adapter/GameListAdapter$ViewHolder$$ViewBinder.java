/*
 * Fills the three view fields of a GameListAdapter row holder from the row's layout, and clears
 * them again on unbind.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class GameListAdapter$ViewHolder$$ViewBinder<T extends GameListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: a layout without the id fails here, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.item_game_list_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.item_game_list_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.item_game_list_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_game_list_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_game_list_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_game_list_content, "field 'tvContent'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
