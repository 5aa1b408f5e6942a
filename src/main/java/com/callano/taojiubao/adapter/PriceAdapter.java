/*
 * Lists price-range strings in a RecyclerView on top of BaseLoadingAdapter, reusing PlaceAdapter's
 * row layout and ViewHolder. Each bind sets the row text and a click handler that reports the
 * row's current layout position to an optional OnItemClickLitener; getItem turns that position
 * back into its text.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;

import java.util.List;

/**
 * 价格区间适配器：分类页的价格格子，和产地格子用同一种单元格。
 */
public class PriceAdapter extends BaseLoadingAdapter<String> {
    private List<String> mLists;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * The field is read at tap time, so the listener can be set after rows are bound; while it is
     * null, taps are ignored.
     */
    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public PriceAdapter(List<String> lists, Context context) {
        super(lists, context);
        this.mLists = lists;
    }

    /**
     * Lets a click listener map the reported position back to its price text.
     */
    public String getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows instead of throwing.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_place_item, parent, false);
        // Uses PlaceAdapter's holder, so adapter_place_item must contain the view that holder
        // binds to tvPlace; onBindData casts back to the same type.
        return new PlaceAdapter.ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final PlaceAdapter.ViewHolder holder = (PlaceAdapter.ViewHolder) viewHolder;
        // Set on every bind, so a recycled row always gets the list background selector back.
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        holder.tvPlace.setText(mLists.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    // getLayoutPosition is read when tapped, not the position bound earlier, so
                    // the index matches the row as it is laid out now.
                    mOnItemClickLitener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }
}
