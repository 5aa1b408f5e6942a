/*
 * Shows point-detail records in a RecyclerView, one row per PointDetailGson.ResponseEntity with
 * title, time and score. onCreateDisplayHolder inflates adapter_point_detailed into a ViewHolder
 * whose fields ButterKnife fills, and onBindData copies one entry into those views. The entry
 * comes from mLists, which the constructor and setDatas set. Row clicks go to an optional
 * OnItemClickLitener, and the row count comes from the inherited getItemCount.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PointDetailGson;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

public class PointDetailAdapter extends BaseLoadingAdapter<PointDetailGson.ResponseEntity> {
    private List<PointDetailGson.ResponseEntity> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public PointDetailAdapter(List<PointDetailGson.ResponseEntity> list, Context context) {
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
     * Only position 0 counts as the header; getDisplayType still returns 0 for every position.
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
        // Each bind installs a fresh listener in place of the previous one. getLayoutPosition is
        // read at click time, so the reported position follows the row if items move after
        // binding. With no listener set, the click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        PointDetailGson.ResponseEntity data = getItem(position);
        // TextUtils.isEmpty treats null and "" alike, so such rows skip parseTime and tvTime is
        // left as it is. Appending "000" multiplies the numeric value by 1000, e.g. "1500000000"
        // becomes "1500000000000", turning seconds into milliseconds.
        if (!TextUtils.isEmpty(data.getCreate_time())) {
            holder.tvTime.setText(Tools.parseTime(data.getCreate_time() + "000"));
        }

        // The score is joined with the 分 suffix, so a score of 20 shows as "20分".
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
