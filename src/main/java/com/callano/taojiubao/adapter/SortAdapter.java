/*
 * Lists categories as one-line name rows and marks at most one row as selected. The index in
 * selected is set by setBackground, which then redraws all rows. onBindData compares each position
 * with it to pick highlighted or normal colors. Row taps go to an optional listener, and the
 * reported position is read when the tap happens.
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
import com.callano.taojiubao.model.SortData;

import java.util.List;

public class SortAdapter extends BaseLoadingAdapter<SortData> {
    /**
     * 分类列表
     */
    private List<SortData> mLists;
    /**
     * listview点击回调，可以为空
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 选中的position
     */
    private int selected = -1;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * 描述：构造方法
     */
    public SortAdapter(List<SortData> list, Context context) {
        super(list, context);
        this.mLists = list;
        mContext = context;
    }

    /**
     * 描述：赋值数据
     */
    public void setDatas(List<SortData> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    /**
     * The whole list is redrawn, because the row that loses the highlight needs new colors as well
     * as the one that gains it. Passing -1 clears the selection.
     */
    public void setBackground(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * 描述：获得位置对应的值
     */
    public SortData getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which allows an adapter with no data yet.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sort_item, parent,
                false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // position indexes mLists directly, so it must be below the list's size.
        SortData data = mLists.get(position);

        holder.tvSortName.setText(data.getGc_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
            }
        });

        // Both branches set text and background color, because a recycled holder may still have
        // the other state's colors. For example, after setBackground(2), row 2 gets primary text
        // on bg_white and every other row gets text_color_little_black on bg_home.
        if (selected == position) {
            holder.tvSortName.setTextColor(mContext.getResources().getColor(R.color.primary));
            holder.tvSortName.setBackgroundColor(
                    mContext.getResources().getColor(R.color.bg_white));
        } else {
            holder.tvSortName.setBackgroundColor(mContext.getResources().getColor(R.color.bg_home));
            holder.tvSortName
                    .setTextColor(mContext.getResources().getColor(R.color.text_color_little_black));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sort_tv_name)
        TextView tvSortName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
