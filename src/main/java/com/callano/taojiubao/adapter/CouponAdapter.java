/*
 * Shows coupon records in a RecyclerView list built on BaseLoadingAdapter. Each row takes its data
 * from the record's order: the first goods entry supplies title and cover image, and the order
 * supplies voucher price and order amount; the record's own creation time supplies the time.
 * getItemCount counts mLists and treats null as empty. setDatas swaps that list and refreshes. A
 * row tap reports the current layout position to the listener set through setmOnItemClickLitener.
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
import com.callano.taojiubao.model.CouponGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

/**
 * 抵用券适配器
 */
public class CouponAdapter extends BaseLoadingAdapter<CouponGson.ResponseEntity> {

    /**
     * Source for getItemCount, getItem and onBindData; replaced as a whole by setDatas.
     */
    private List<CouponGson.ResponseEntity> mLists;
    private Context mContext;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CouponAdapter(List<CouponGson.ResponseEntity> list, Context context) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
    }

    public void setDatas(List<CouponGson.ResponseEntity> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public CouponGson.ResponseEntity getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        // Every position gets type 0, so one holder layout serves all rows.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so setDatas(null) empties the list without a crash.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coupon_use_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        CouponGson.ResponseEntity data = mLists.get(position);
        // Only the first goods entry is shown; an order whose goods list is empty throws
        // IndexOutOfBoundsException here.
        holder.tvTitle.setText(data.getOrder().getGoodslist().get(0).getGoods_name());
        // Amounts are shown as the "￥" sign followed by the value's plain string form, with no
        // number formatting.
        holder.tvConcessions.setText("￥" + data.getOrder().getVoucher_price());
        holder.tvPrice.setText("￥" + data.getOrder().getOrder_amount());
        // Appending "000" multiplies the decimal value by 1000 before Tools.parseTime reads it,
        // e.g. 1234 becomes "1234000".
        holder.tvTime.setText(Tools.parseTime(data.getCreate_time() + "000"));
        ImageLoadProxy.displayImageWithLoadingPicture(data.getOrder().getGoodslist().get(0).getGoods_image(), holder.ivCover, R.drawable.default_load_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickLitener != null) {
                    // getLayoutPosition is read at tap time, so the index still matches after rows
                    // move without a rebind.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.coupon_iv_cover) ImageView ivCover;
        @Bind(R.id.coupon_tv_title) TextView tvTitle;
        @Bind(R.id.coupon_tv_price) TextView tvPrice;
        @Bind(R.id.coupon_tv_concessions) TextView tvConcessions;
        @Bind(R.id.coupon_tv_time) TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
