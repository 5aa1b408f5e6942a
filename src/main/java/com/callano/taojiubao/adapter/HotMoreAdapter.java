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
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.List;

/**
 * Shows products in a RecyclerView through BaseLoadingAdapter's hooks: onCreateDisplayHolder
 * inflates a row and binds its holder, and onBindData fills it with image, name, price and a
 * struck-through original price and wires a click. The list is passed to the superclass and also
 * kept here, where getItem, getItemCount and onBindData read it; setDatas replaces this reference
 * and refreshes. Clicks go to a listener set with setmOnItemClickLitener.
 */
public class HotMoreAdapter extends BaseLoadingAdapter<ProductData> {

    private List<ProductData> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public HotMoreAdapter(List<ProductData> lists, Context context) {
        super(lists, context);
        this.mLists = lists;
        this.mContext = context;
    }

    public void setDatas(List<ProductData> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }
    public ProductData getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        // One display type, 0, for every position, so all rows use the same holder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more_hot, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Background and click listener are set again on each bind, so a recycled row gets a fresh
        // listener.
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        ProductData productData = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(productData.getThum_img(), holder.ivCover, R.drawable.default_load_img);
        holder.tvTitle.setText(productData.getG_name());
        holder.tvPrice.setText("￥" + productData.getG_costprice());
        // The original price is labelled 原价 instead of carrying the currency sign, and the
        // strike-through flag is ORed in, keeping the paint's other flags.
        holder.tvOriginalPrice.setText("原价" +productData.getG_marketprice());
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field and the position are read at click time, so a listener set
                // after binding still gets clicks and the reported position follows moved rows.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.list_tv_title)
        TextView tvTitle;
        @Bind(R.id.list_tv_price)
        TextView tvPrice;
        @Bind(R.id.list_tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.list_iv_cover)
        ImageView ivCover;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
