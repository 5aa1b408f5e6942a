/*
 * Lays out a store's detail page in a RecyclerView. Position 0 is a header whose frame receives a
 * banner fragment built from the store details, and every later position is a clickable product
 * row. getDisplayType picks the type from the position, onCreateDisplayHolder inflates the
 * matching layout and holder, and onBindData either commits the banner once or fills a product
 * row. The fragment transaction passed to the constructor is held until the first header bind uses
 * it.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.StoreDetailBannerFragmet;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.model.StoreDetailData;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.List;

public class StoreProductAdapter extends BaseLoadingAdapter<ProductData> {
    private List<ProductData> mLists;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Pending transaction for the banner; it is set to null once committed.
     */
    private FragmentTransaction ft;
    /**
     * Created in the constructor, so each adapter owns exactly one banner fragment.
     */
    private StoreDetailBannerFragmet mBannerFragmet;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public StoreProductAdapter(List<ProductData> list, Context context, FragmentTransaction fragmentTransaction, StoreDetailData storeDetailData) {
        super(list, context);
        this.mContext = context;
        this.mLists = list;
        this.ft = fragmentTransaction;
        mBannerFragmet = StoreDetailBannerFragmet.newInstance(storeDetailData);
    }

    public void setDatas(List<ProductData> lists) {
        // Only this field changes; the header at position 0 is untouched.
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public ProductData getItem(int position) {
        return mLists.get(position);
    }

    /**
     * Row types returned by getDisplayType; onCreateDisplayHolder and the header test only need
     * the two values to differ.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 12;
    private static final int ITEM_VIEW_TYPE_ITEM = 13;

    public boolean isHeader(int position) {
        // Only the first position is the header, whatever the list holds.
        return position == 0;
    }

    @Override
    public int getDisplayType(int position) {
        // Position 0 gives 12, the header type; position 3 gives 13, a product row.
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        // The header view uses HeaderViewHolder, which has no bound fields. Every other type uses
        // ViewHolder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_header, parent, false);
            holder = new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_store_product_item, parent, false);
            holder = new ViewHolder(v);
        }
        return holder;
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

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeader(position)) {
            // The transaction given in the constructor adds the fragment on the first header bind;
            // it can be committed only once, and is dropped then, so a rebind adds nothing.
            if (ft != null) {
                ft.add(R.id.store_banner_framelayout, mBannerFragmet).commit();
                ft = null;
            }
        } else {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // A background selector is set on each bind so product rows show their pressed state.
            holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
            // Reads the listener and the holder's layout position only when clicked, so the
            // reported index matches where the row is now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
            ProductData productData = mLists.get(position);
            ImageLoadProxy.displayImageWithLoadingPicture(productData.getThum_img(), holder.ivCover, R.drawable.default_load_img);
            holder.tvTitle.setText(productData.getG_name());
            holder.tvPrice.setText("￥" + productData.getG_costprice());
            // The market price gets a text label as prefix, not the currency sign used for the
            // current price.
            holder.tvOriginalPrice.setText("原价" + productData.getG_marketprice());
            // Strike-through is ORed into the existing paint flags, so repeated binds keep it set
            // and leave the other flags alone.
            holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }
}
