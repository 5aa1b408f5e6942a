/*
 * Lists point-shop orders in a RecyclerView, one row per PointOrderGson.ResponseEntity showing
 * time, status, goods title, unit points, quantity, total score and a cover image.
 * onCreateDisplayHolder inflates adapter_point_order into a ViewHolder whose fields ButterKnife
 * fills, and onBindData copies one entry from mLists into those views. getItemCount, getItem and
 * onBindData all read mLists, which the constructor and setDatas set. Row clicks go to an optional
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
import com.callano.taojiubao.model.PointOrderGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

public class PointOrderAdapter extends BaseLoadingAdapter<PointOrderGson.ResponseEntity> {

    private List<PointOrderGson.ResponseEntity> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public PointOrderAdapter(List<PointOrderGson.ResponseEntity> list, Context context) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
    }

    /**
     * Swaps the list that getItemCount, getItem and onBindData read, then rebinds every visible
     * row.
     */
    public void setDatas(List<PointOrderGson.ResponseEntity> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    public PointOrderGson.ResponseEntity getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    /**
     * A null list counts as zero rows, so no row is bound until a list is supplied.
     */
    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_point_order, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        PointOrderGson.ResponseEntity data = mLists.get(position);
        // A fresh listener replaces the old one on each bind. The position comes from
        // getLayoutPosition at click time, so it tracks the row after moves. With no listener set,
        // the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        // Appending "000" multiplies the value by 1000, e.g. "1500000000" becomes "1500000000000".
        // Unlike PointDetailAdapter, there is no empty check here, so every row passes its string
        // to parseTime.
        holder.tvTime.setText(Tools.parseTime(data.getCreate_time() + "000"));
        // goods_num is shown twice: with an "x" prefix here (3 becomes "x3") and as plain "3" in
        // tvBuyNum. Joining with "" turns whatever type the getter returns into a string.
        holder.tvPurchaseNum.setText("x" + data.getGoods_num());
        // getGoods() must return a non-null value, because this line and two below dereference it.
        // Goods points get the 分 suffix, e.g. 50 becomes "50分".
        holder.tvUnitPrice.setText(data.getGoods().getPoints() + "分");
        holder.tvBuyNum.setText("" + data.getGoods_num());
        holder.tvTitle.setText(data.getGoods().getTitle());
        holder.tvTotalPrice.setText("" + data.getGoods_score());
        // The cover loads through ImageLoadProxy, with default_load_img passed as the loading
        // picture.
        ImageLoadProxy.displayImageWithLoadingPicture(data.getGoods().getThum_img(), holder.ivCover, R.drawable.default_load_img);

        // Status codes are compared as strings: "0", "10", "20", "30" and "40". Any other value
        // empties tvStatus, so a recycled row shows no stale status; a null apply_status throws.
        if (data.getApply_status().equals("0")) {
            holder.tvStatus.setText(R.string.has_been_canceled);
        } else if (data.getApply_status().equals("10")) {
            holder.tvStatus.setText("待确认");
        } else if (data.getApply_status().equals("20")) {
            holder.tvStatus.setText(R.string.to_be_shipped);
        } else if (data.getApply_status().equals("30")) {
            holder.tvStatus.setText(R.string.receipt_of_goods);
        } else if (data.getApply_status().equals("40")) {
            holder.tvStatus.setText(R.string.to_be_evaluated);
        } else {
            holder.tvStatus.setText("");
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_tv_time)
        TextView tvTime;
        @Bind(R.id.order_tv_status)
        TextView tvStatus;
        @Bind(R.id.order_tv_title)
        TextView tvTitle;
        @Bind(R.id.order_tv_unit_price)
        TextView tvUnitPrice;
        @Bind(R.id.order_tv_purchasenum)
        TextView tvPurchaseNum;
        @Bind(R.id.order_tv_buy_num)
        TextView tvBuyNum;
        @Bind(R.id.order_tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.order_iv_cover)
        ImageView ivCover;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
