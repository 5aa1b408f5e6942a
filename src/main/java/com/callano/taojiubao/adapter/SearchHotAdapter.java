/*
 * Lists AMap points of interest as plain text rows, one title per row. onCreateDisplayHolder
 * inflates the search record layout. onBindData puts the PoiItem title into the holder's one text
 * view and sets a click handler that reports the current layout position to the optional listener.
 * setDatas replaces the list in mLists and refreshes all rows, and getItemCount treats a null list
 * as empty.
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

import com.amap.api.services.core.PoiItem;
import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;

import java.util.List;

public class SearchHotAdapter extends BaseLoadingAdapter<PoiItem> {

    private List<PoiItem> mLists;
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;


    public void setmOnItemClickLitener(OnItemClickLitener onItemClickLitener){
        this.mOnItemClickLitener  = onItemClickLitener;
    }
    public SearchHotAdapter(List<PoiItem> list, Context context) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
    }

    /**
     * Stores the given list itself, not a copy, then redraws every row.
     */
    public void setDatas(List<PoiItem> recordLists){
        this.mLists = recordLists;
        this.notifyDataSetChanged();
    }

    public PoiItem getItem(int position){
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Gives zero rows while mLists is null, so the list can be shown before setDatas supplies
        // data.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        final PoiItem data = mLists.get(position);

        holder.tvRecord.setText(data.getTitle());

        // The listener is replaced on each bind and looks up getLayoutPosition when tapped, so the
        // reported position matches the row's current place.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());

            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_content_tv) TextView tvRecord;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
