/*
 * Shows seckill items in a RecyclerView, each row with a cover image, title, sale price and
 * struck-through original price, and passes row taps to an optional listener. The list goes to
 * BaseLoadingAdapter in the constructor, and this class also keeps its own reference in mLists.
 * setDatas replaces mLists and redraws everything. Every position uses one row layout:
 * onCreateDisplayHolder inflates it, and onBindData fills it from mLists at the same position.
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

public class SeckillMoreAdapter extends BaseLoadingAdapter<SeckillData> {

    /**
     * Counting, lookup and binding all read this list. It may be null, and getItemCount then
     * reports zero rows.
     */
    private List<SeckillData> mLists;

    /**
     * listview点击回调，可以为空
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * 上下文
     */
    private Context mContext;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 描述：构造方法
     */
    public SeckillMoreAdapter(List<SeckillData> list, Context context) {
        super(list, context);
        this.mLists = list;
        mContext = context;
    }

    /**
     * 描述：赋值数据
     */
    public void setDatas(List<SeckillData> list) {
        // Only the reference is replaced, so the caller's list is used as it is;
        // notifyDataSetChanged makes every visible row bind again from it.
        this.mLists = list;
        notifyDataSetChanged();
    }

    /**
     * 描述：获得位置对应的值
     */
    public SeckillData getItem(int position) {
        // Reads straight from mLists, so position must lie between 0 and getItemCount() - 1.
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        // Every row has view type 0, so all rows share the one layout from onCreateDisplayHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more_hot, parent,
                false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The selector background is applied on each bind, so every recycled holder shows the same
        // pressed-state look.
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);

        final SeckillData data = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover,
                R.drawable.default_load_img);
        holder.tvTitle.setText(data.getGoods_name());
        // The sale price gets a ￥ prefix and the original price gets 原价; both show the getter
        // values unchanged, for example ￥ followed by the value of getXianshi_price().
        holder.tvPrice.setText("￥" + data.getXianshi_price());
        holder.tvOriginalPrice.setText("原价" + data.getGoods_price());

        // Strike-through is added to the paint's existing flags, so any other flags on this
        // paint stay.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A new listener replaces the holder's old one on every bind. It reads getLayoutPosition
        // when the tap happens, so the reported position matches where the row is then, not where
        // it was bound. The null check lets rows be tapped when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.list_iv_cover)
        ImageView ivCover;
        @Bind(R.id.list_tv_title)
        TextView tvTitle;
        @Bind(R.id.list_tv_price)
        TextView tvPrice;
        @Bind(R.id.list_tv_original_price)
        TextView tvOriginalPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
