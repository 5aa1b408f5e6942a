/*
 * Shows product rows with a cover, a name, a current price from getXianshi_price and a
 * struck-through price from getGoods_price. onCreateDisplayHolder inflates the hot item layout
 * into a ViewHolder. onBindData fills that holder from the SeckillData at its position in mLists.
 * setDatas swaps in a new list and refreshes all rows. Clicks go to an optional listener together
 * with the row's layout position.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.callano.taojiubao.model.SeckillData;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.List;

public class SeckillAdapter extends BaseLoadingAdapter<SeckillData> {

    private List<SeckillData> mLists;
    private String type;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener onItemClickLitener){
        this.mOnItemClickLitener  = onItemClickLitener;
    }
    public SeckillAdapter(List<SeckillData> list, Context context,String type) {
        super(list, context);
        this.mLists = list;
        this.type = type;
    }

    public void setDatas(List<SeckillData> list){
        this.mLists = list;
        this.notifyDataSetChanged();
    }

    public SeckillData getItem(int position){
        return mLists.get(position);
    }
    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        SeckillData data = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover, R.drawable.default_load_img);
        holder.tvTitle.setText(data.getGoods_name());
        // Both prices get a yuan sign before them, so 99 reads "￥99".
        holder.tvPrice.setText("￥" + data.getXianshi_price());
        holder.tvOriginalPrice.setText("￥" + data.getGoods_price());
        // OR-ing the strike-through flag into the existing flags keeps the paint's other flags
        // set. The flag is added on each bind and never removed.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A fresh listener is set on each bind. It reads getLayoutPosition when tapped, so a moved
        // row reports its current place, and it does nothing when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
            }
        });
    }

    /**
     * Holds the four views of one product row, which ButterKnife fills in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hot_item_img) ImageView ivCover;
        @Bind(R.id.hot_item_tv_title) TextView tvTitle;
        @Bind(R.id.hot_item_tv_price) TextView tvPrice;
        @Bind(R.id.hot_item_tv_original_price) TextView tvOriginalPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
