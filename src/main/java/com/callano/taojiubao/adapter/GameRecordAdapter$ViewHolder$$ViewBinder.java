/*
 * Looks up the photo, name, time, status and description views of a game-record row and assigns
 * them to GameRecordAdapter.ViewHolder's fields; ButterKnife.bind in the holder's constructor
 * reaches this class by its name, and unbind sets all five fields back to null so the holder stops
 * pointing at the row's views.
 */
package com.callano.taojiubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class GameRecordAdapter$ViewHolder$$ViewBinder<T extends GameRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the row layout, naming the quoted field;
    // castView fails the same way when a view's type does not match, such as a non-ImageView under
    // item_game_record_photo.
    view = finder.findRequiredView(source, R.id.item_game_record_photo, "field 'itemGameRecordPhoto'");
    target.itemGameRecordPhoto = finder.castView(view, R.id.item_game_record_photo, "field 'itemGameRecordPhoto'");
    view = finder.findRequiredView(source, R.id.item_game_record_name, "field 'itemGameRecordName'");
    target.itemGameRecordName = finder.castView(view, R.id.item_game_record_name, "field 'itemGameRecordName'");
    view = finder.findRequiredView(source, R.id.item_game_record_time, "field 'itemGameRecordTime'");
    target.itemGameRecordTime = finder.castView(view, R.id.item_game_record_time, "field 'itemGameRecordTime'");
    view = finder.findRequiredView(source, R.id.item_game_record_state, "field 'itemGameRecordState'");
    target.itemGameRecordState = finder.castView(view, R.id.item_game_record_state, "field 'itemGameRecordState'");
    view = finder.findRequiredView(source, R.id.item_game_record_description, "field 'item_game_record_description'");
    target.item_game_record_description = finder.castView(view, R.id.item_game_record_description, "field 'item_game_record_description'");
  }

  @Override
  public void unbind(T target) {
    target.itemGameRecordPhoto = null;
    target.itemGameRecordName = null;
    target.itemGameRecordTime = null;
    target.itemGameRecordState = null;
    target.item_game_record_description = null;
  }
}
