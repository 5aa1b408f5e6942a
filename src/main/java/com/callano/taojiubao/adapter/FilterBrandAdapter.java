/*
 * Lists brands as check box rows for a filter, ticking the row whose brand name equals the
 * selected name given to the constructor. getItemCount counts mLists and treats null as empty.
 * setDatas swaps that list and refreshes. A tap on a row passes its current layout position to the
 * listener set through setmOnItemClickLitener. The selection is fixed at construction and nothing
 * here changes it.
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
import com.callano.taojiubao.model.BrandData;

import java.util.List;

/**
 * 品牌筛选适配器
 */
public class FilterBrandAdapter extends BaseLoadingAdapter<BrandData> {

    private List<BrandData> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Brand name compared with each row's name; it must not be null, because onBindData calls
     * equals on it.
     */
    private String selected;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public FilterBrandAdapter(List<BrandData> list, Context context, String selected) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
        this.selected = selected;
    }

    public void setDatas(List<BrandData> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public BrandData getItem(int position) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_brand_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        BrandData data = mLists.get(position);
        holder.mCheckBox.setText(data.getBrand_name());
        // The match is by name, so every brand whose name equals selected is ticked. Both branches
        // set the state explicitly because a recycled holder keeps its previous checked state.
        if (selected.equals(data.getBrand_name())) {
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
