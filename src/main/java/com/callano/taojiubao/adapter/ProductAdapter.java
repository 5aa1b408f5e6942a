/*
 * Shows ProductData rows in a RecyclerView through BaseLoadingAdapter, and every display row is
 * inflated from the hot-item layout. The same list goes to the base class and to mLists.
 * onBindData reads mLists by position and fills the cover image, the name, the cost price and the
 * struck-through market price. A click on a row goes to the listener set through
 * setmOnItemClickLitener, if one is set.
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

public class ProductAdapter extends BaseLoadingAdapter<ProductData> {

    private List<ProductData> mLists;
    private OnItemClickLitener mOnItemClickLitener;


    /**
     * Row click handlers read this field when the click happens, so a listener set after rows are
     * bound still receives clicks, and a null listener makes clicks do nothing.
     */
    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private String type;

    public ProductAdapter(List<ProductData> datas, Context context, String type) {
        super(datas, context);
        mLists = datas;
        this.type = type;
    }

    /**
     * Replaces the list that getItem and onBindData read, then redraws every row.
     */
    public void setDatas(List<ProductData> datas) {
        mLists = datas;
        this.notifyDataSetChanged();
    }

    public ProductData getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached, because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_hot_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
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
                    // getLayoutPosition is read at click time, so the index passed on follows the
                    // row if it has moved since it was bound.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hot_item_img)
        ImageView ivCover;
        @Bind(R.id.hot_item_tv_title)
        TextView tvTitle;
        @Bind(R.id.hot_item_tv_price)
        TextView tvPrice;
        @Bind(R.id.hot_item_tv_original_price)
        TextView tvOriginalPrice;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
