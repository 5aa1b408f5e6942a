/*
 * Lists OrderExpress entries in a RecyclerView through BaseLoadingAdapter's hooks, each row
 * showing the entry's getContext text and its time. onCreateDisplayHolder inflates a row and binds
 * its three views; onBindData sets the row's click handling and text, and styles position 0 apart
 * from the others. The list handed to the constructor also goes to the superclass; setDatas
 * replaces only the field here and refreshes. Clicks reach the listener given to
 * setmOnItemClickLitener.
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
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.OrderExpress;
import com.callano.taojiubao.utils.ScreenUtils;

import java.util.List;

public class LogisticsAdapter extends BaseLoadingAdapter<OrderExpress.DataEntity> {

    private List<OrderExpress.DataEntity> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public LogisticsAdapter(List<OrderExpress.DataEntity> lists, Context context) {
        super(lists, context);
        this.mLists = lists;
        this.mContext = context;
    }

    public void setDatas(List<OrderExpress.DataEntity> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }
    public OrderExpress.DataEntity getItem(int position) {
        return mLists.get(position);
    }


    @Override
    public int getDisplayType(int postion) {
        // Every position uses display type 0, so one holder type serves all rows.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_logistics, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the listener and the layout position are looked up when the click happens,
                // not when the row is bound.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
        OrderExpress.DataEntity dataEntity = mLists.get(position);
        holder. tvTiele.setText(dataEntity.getContext());
        holder.tvTime.setText(dataEntity.getTime());
        // The first row is restyled as the newest step; every other row gets the layout's icon,
        // colour and size back, as a recycled holder may carry the first row's look.
        if (position == 0) {
            holder.mImageView.setImageResource(R.drawable.circular_red);
            holder.tvTiele.setTextColor(mContext.getResources().getColor(R.color.main_color_pink));
            // getDimension gives pixels while setTextSize(float) expects sp, so the dimension is
            // converted with px2sp before use.
            holder.tvTiele.setTextSize(ScreenUtils.px2sp(mContext, mContext.getResources().getDimension(R.dimen.text_size_3)));
        } else {
            holder.mImageView.setImageResource(R.drawable.circular_grey);
            holder.tvTiele.setTextColor(mContext.getResources().getColor(R.color.text_color_little_black));
            // Plain setTextSize treats 14 as sp, the same unit the first row's converted size is
            // given in.
            holder.tvTiele.setTextSize(14);
        }

    }
    /**
     * May be called before or after rows are bound, since click handlers read the field only when
     * clicked.
     */
    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.logistics_iv_choose)
        ImageView mImageView;
        @Bind(R.id.logistics_tv_time)
        TextView tvTime;
        @Bind(R.id.logistics_tv_title)
        TextView tvTiele;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
