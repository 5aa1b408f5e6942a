/*
 * Lists PlaceData names in a RecyclerView through BaseLoadingAdapter's hooks:
 * onCreateDisplayHolder inflates a row and binds its single text view, and onBindData shows
 * getChandi_name and wires a click. The constructor's list is given to the superclass and kept
 * here; setDatas replaces the kept one and refreshes. Row clicks go to the listener from
 * setmOnItemClickLitener with the row's layout position.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PlaceData;

import java.util.List;

public class PlaceAdapter extends BaseLoadingAdapter<PlaceData> {
    private List<PlaceData> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public PlaceAdapter(List<PlaceData> lists, Context context) {
        super(lists, context);
        this.mLists = lists;
        this.mContext = context;
    }

    public void setDatas(List<PlaceData> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public PlaceData getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        // All rows share display type 0, so onCreateDisplayHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_place_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The selector background and a new click handler are applied on every bind, so recycled
        // rows are reset.
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        PlaceData placeData = mLists.get(position);
        holder.tvPlace.setText(placeData.getChandi_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked when the click happens; with none set, clicks do
                // nothing.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.place_tv_name)
        TextView tvPlace;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
