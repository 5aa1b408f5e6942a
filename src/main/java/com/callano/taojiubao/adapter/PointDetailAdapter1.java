/*
 * Shows point-detail records in a RecyclerView with the same row layout as PointDetailAdapter, but
 * fills each row with title and score only. onCreateDisplayHolder inflates adapter_point_detailed
 * and onBindData reads the entry through getItem from mLists, which the constructor and setDatas
 * set. Row clicks go to an optional OnItemClickLitener.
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
import com.callano.taojiubao.model.PointDetailGson;

import java.util.List;

public class PointDetailAdapter1 extends BaseLoadingAdapter<PointDetailGson.ResponseEntity> {

    private List<PointDetailGson.ResponseEntity> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public PointDetailAdapter1(List<PointDetailGson.ResponseEntity> list, Context context) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
    }

    /**
     * Swaps the list that getItem reads and asks the RecyclerView to rebind every visible row.
     */
    public void setDatas(List<PointDetailGson.ResponseEntity> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    public PointDetailGson.ResponseEntity getItem(int position) {
        return mLists.get(position);
    }

    /**
     * Only position 0 counts as the header; getDisplayType returns 0 regardless.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getDisplayType(int position) {
        return 0;
    }



    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_point_detailed, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        // Each bind replaces the previous listener. getLayoutPosition is read when the click
        // happens, not when binding, so the reported position stays current after items move. With
        // no listener set, the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        // A position outside mLists throws IndexOutOfBoundsException, and a null mLists throws
        // NullPointerException.
        PointDetailGson.ResponseEntity data = getItem(position);

        // The score is joined with the 分 suffix, e.g. 20 shows as "20分"; the title is set as
        // returned.
        holder.tvPoint.setText(data.getScore()+"分");

        holder.tvTitle.setText(data.getTitle());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.point_detail_tv_title)
        TextView tvTitle;
        @Bind(R.id.point_detail_tv_time)
        TextView tvTime;
        @Bind(R.id.point_detail_tv_point)
        TextView tvPoint;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
