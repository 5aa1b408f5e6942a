/*
 * Lists price ranges as checkable rows, ticking the row whose text equals the selected value, and
 * reports row taps to the listener with the row's current position. It borrows
 * FilterPlaceAdapter's holder, so both filters look alike.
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
 * 价格筛选适配器：和产地筛选用同一种行，文字等于 selected 的一行打勾。
 */
public class FilterPriceAdapter extends BaseLoadingAdapter<String> {
    private List<String> mLists;
    private OnItemClickLitener mOnItemClickLitener;
    private String selected;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public FilterPriceAdapter(List<String> list, Context context, String selected) {
        super(list, context);
        this.mLists = list;
        this.selected = selected;
    }

    public String getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    /**
     * Counting its own list leaves out the base class's footer row, so no loading row appears even
     * if load more is turned on.
     */
    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_brand_item, parent, false);
        return new FilterPlaceAdapter.ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final FilterPlaceAdapter.ViewHolder holder = (FilterPlaceAdapter.ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        String price = mLists.get(position);
        holder.mCheckBox.setText(price);
        // The match is exact, case and spaces included; a null selected ticks no row.
        holder.mCheckBox.setChecked(price.equals(selected));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // getLayoutPosition is read at tap time, so the reported position is where the
                    // row sits now, not where it was bound.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }
}
