/*
 * Lists places of origin as check box rows for a filter, ticking the row whose getChandi_name
 * value equals the selected string given to the constructor. getItemCount counts mLists and treats
 * null as empty. setDatas swaps that list and refreshes. A row tap passes its current layout
 * position to the listener set through setmOnItemClickLitener. The selection is fixed at
 * construction and nothing here changes it.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PlaceData;

import java.util.List;

/**
 * 产地筛选适配器
 */
public class FilterPlaceAdapter extends BaseLoadingAdapter<PlaceData> {

    private List<PlaceData> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Name compared with each row's getChandi_name; it must not be null, because onBindData calls
     * equals on it.
     */
    private String selected;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public FilterPlaceAdapter(List<PlaceData> list, Context context, String selected) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
        this.selected = selected;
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
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        // Reuses the brand filter row layout, which is why the holder binds the same
        // filter_item_checkbox id.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_brand_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        PlaceData data = mLists.get(position);
        holder.mCheckBox.setText(data.getChandi_name());
        // The match is by name, so every row with an equal name is ticked. Both branches set the
        // state explicitly because a recycled holder keeps its previous checked state.
        if (selected.equals(data.getChandi_name())) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickLitener != null) {
                    // The index is read at tap time from getLayoutPosition, so it stays right
                    // after rows move.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.filter_item_checkbox) CheckBox mCheckBox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
