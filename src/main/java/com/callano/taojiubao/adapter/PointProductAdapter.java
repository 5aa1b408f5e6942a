/*
 * Lists point-shop products in a RecyclerView, one row per PointProduct.ResponseEntity with cover
 * image, title and point price. onCreateDisplayHolder inflates adapter_point_product, and
 * onBindData copies the entry at each position from mLists into the ButterKnife-bound views.
 * getItemCount and getItem read the same list that setDatas replaces. Row clicks go to an optional
 * OnItemClickLitener.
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
import com.callano.taojiubao.model.PointProduct;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.List;

public class PointProductAdapter extends BaseLoadingAdapter<PointProduct.ResponseEntity>{

    private List<PointProduct.ResponseEntity> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public PointProductAdapter(List<PointProduct.ResponseEntity> list, Context context) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
    }

    /**
     * Swaps the list that getItemCount, getItem and onBindData read, then rebinds every visible
     * row.
     */
    public void setDatas(List<PointProduct.ResponseEntity> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    public PointProduct.ResponseEntity getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    /**
     * A null list yields zero rows, so onBindData is not asked to read from it.
     */
    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_point_product, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        PointProduct.ResponseEntity data = mLists.get(position);
        holder.tvTitle.setText(data.getTitle());
        // Points get the 分 suffix, e.g. 50 becomes "50分". The thumbnail loads through
        // ImageLoadProxy with default_load_img shown while loading.
        holder.tvPoint.setText(data.getPoints() + "分");
        ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover, R.drawable.default_load_img);

        // Each bind replaces the earlier listener. getLayoutPosition is read at click time, so the
        // reported position stays right after items move. With no listener set, the click does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.point_iv_cover)
        ImageView ivCover;
        @Bind(R.id.point_tv_title)
        TextView tvTitle;
        @Bind(R.id.point_tv_points)
        TextView tvPoint;
        @Bind(R.id.point_tv_exchange)
        TextView tvExchange;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
