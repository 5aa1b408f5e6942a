/*
 * Adapts a list of GameGson entries to RecyclerView rows on top of BaseLoadingAdapter, which
 * receives the same list. Every row uses one layout and one holder type, whose fields Butter Knife
 * binds. onBindData reads each entry by position from the list kept here and copies its picture,
 * name and text into the holder.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.model.GameGson;

import java.util.List;

/**
 * Rows of the game list: picture, name and description.
 */
public class GameListAdapter extends BaseLoadingAdapter<GameGson> {

    /**
     * Same list reference the constructor got; onBindData indexes it by the adapter position, so
     * that position must be below its size.
     */
    private List<GameGson> mLists;

    public GameListAdapter(List<GameGson> list, Context context) {
        super(list, context);
        this.mLists = list;
    }

    @Override
    public int getDisplayType(int position) {
        // Only one row type exists, so every position reports type 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's own size parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_game_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GameGson game = mLists.get(position);
        // The picture is set as a ready drawable from the model, not loaded from a URL.
        holder.ivPhoto.setImageDrawable(game.getPhoto());
        holder.tvName.setText(game.getName());
        holder.tvContent.setText(game.getContent());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_game_list_photo)
        ImageView ivPhoto;
        @Bind(R.id.item_game_list_name)
        TextView tvName;
        @Bind(R.id.item_game_list_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            // Fills ivPhoto, tvName and tvContent from the row view through
            // GameListAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
