/*
 * Shows up to six ProductData rows in a RecyclerView through BaseLoadingAdapter, and each display
 * row is inflated from the new-item layout. onBindData reads mLists by position, gives the row a
 * selector background, and fills the cover image, the name, the cost price and the struck-through
 * market price. Row clicks go to the listener set through setmOnItemClickLitener, when one is set.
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
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.List;

public class ProductHotAdapter extends BaseLoadingAdapter<ProductData> {
    private List<ProductData> mLists;
    private OnItemClickLitener mOnItemClickLitener;


    /**
     * Click handlers read this field at click time, so a listener set after rows are bound still
     * gets clicks; while it is null, clicks are ignored.
     */
    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private Context mContext;

    public ProductHotAdapter(List<ProductData> datas, Context context) {
        super(datas, context);
        mLists = datas;
        mContext = context;
    }

    /**
     * Swaps the list read by getItemCount, getItem and onBindData, then redraws all rows.
     */
    public void setDatas(List<ProductData> datas) {
        mLists = datas;
        notifyDataSetChanged();
    }

    public ProductData getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    //最多显示6条
    @Override
    public int getItemCount() {
        // A null list counts as empty; otherwise the count is capped. For example, 10 items show
        // as 6 rows and 4 items as 4, so positions past 5 are never bound.
        int count = mLists == null ? 0 : mLists.size();
        return count > 6 ? 6: count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_new_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The background is set on every bind, so recycled rows get the selector background too.
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);

        ProductData data = mLists.get(position);

        ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover, R.drawable.default_load_img);
        holder.tvTitle.setText(data.getG_name());

        holder.tvPrice.setText("￥" + data.getG_costprice());

        holder.tvOriginalPrice.setText("￥" + data.getG_marketprice());
        // Strike-through is added to the existing paint flags (anti-aliasing stays).
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is taken when the click happens, so it stays correct if the row
                    // has moved since binding.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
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
