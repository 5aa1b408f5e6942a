/*
 * Lists refund records in a RecyclerView. Each row is inflated from the refund layout and filled
 * in onBindData from the RefundList at its position: product name, quantity, refund amount, time,
 * cover image and a state label picked from the refund state code. The constructor's list is kept
 * in mLists, which setDatas swaps out before a full refresh. getItemCount, getItem and onBindData
 * all read mLists. Row clicks go to an optional listener.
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
import com.callano.taojiubao.model.RefundList;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

public class RefundAdapter extends BaseLoadingAdapter<RefundList>{

    private List<RefundList> mLists;
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;


    public void setmOnItemClickLitener(OnItemClickLitener onItemClickLitener){
        this.mOnItemClickLitener  = onItemClickLitener;
    }
    public RefundAdapter(List<RefundList> list, Context context) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
    }

    public void setDatas(List<RefundList> refundList){
        this.mLists = refundList;
        this.notifyDataSetChanged();
    }

    public RefundList getItem(int position){
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing before
        // setDatas supplies data.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_refund, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Sets the row background on each bind, so every row gets the list selector.
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);

        final RefundList data = mLists.get(position);
        holder.tvTitle.setText(data.getGoods_name());
        // The quantity shows with an x before it, so 3 reads "x3".
        holder.tvPurchaseNum.setText("x" + data.getGoods_num());
        // The refund amount gets a yuan sign before it, so 25.5 reads "￥25.5".
        holder.tvTotalPrice.setText("￥" + data.getRefund_amount());
        // Appending three zeros to the text multiplies the time by 1000, so 1500000000 becomes
        // "1500000000000" before Tools.parseTime formats it.
        holder.tvTime.setText(Tools.parseTime(data.getAdd_time() + "000"));
        //加载商品封面
        ImageLoadProxy.displayImageWithLoadingPicture(data.getGoods_image(), holder.ivCover,R.drawable.default_load_img);

        // Reads the position at click time, so a row moved after binding reports its current
        // place; with no listener set, the click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
            }
        });

        // State 1 means refunding, 2 means success and 3 means failure. Other values show no
        // text, as the layout gives, not a recycled row's label.
        if (data.getRefund_state() == 1){
            holder.tvState.setText(R.string.refunding);
        } else if (data.getRefund_state() == 2)
            holder.tvState.setText(R.string.refund_success);
        else if (data.getRefund_state() == 3)
            holder.tvState.setText(R.string.refund_fail);
        else
            holder.tvState.setText("");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.refund_iv_cover) ImageView ivCover;
        @Bind(R.id.refund_tv_title) TextView tvTitle;
        @Bind(R.id.refund_tv_status) TextView tvState;
        @Bind(R.id.refund_tv_unit_price) TextView tvPrice;
        @Bind(R.id.refund_tv_purchasenum) TextView tvPurchaseNum;
        @Bind(R.id.refund_tv_total_price) TextView tvTotalPrice;
        @Bind(R.id.refund_tv_time) TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
