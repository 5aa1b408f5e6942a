/*
 * Backs a list of at most twenty product rows, each with a cover image, name, current price,
 * struck-through market price and one fixed type label. getView inflates a row and binds its
 * holder once, then reuses that holder from the tag for recycled rows. setDatas swaps the list and
 * asks the list view to redraw.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.List;

public class StoreCloudAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<ProductData> mLists;
    /**
     * Label written into every row's type field; it is fixed at construction.
     */
    private String type;

    public StoreCloudAdapter1(Context context, List<ProductData> lists, String type) {
        this.mContext = context;
        this.mLists = lists;
        this.type = type;
    }

    @Override
    public int getCount() {
        // at most 20 items are shown
        int count = 0;
        // A null list yields no rows; otherwise the size is capped, so 35 products give 20 rows
        // and 7 products give 7.
        if (mLists == null) {
            count = 0;
        } else if (mLists.size() <= 20) {
            count = mLists.size();
        } else {
            count = 20;
        }
        return count;
    }

    @Override
    public ProductData getItem(int position) {
        // Indexes the current list directly, so position must lie inside it; getCount keeps the
        // view from asking past index 19.
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show on the next
     * redraw.
     */
    public void setDatas(List<ProductData> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.list_iv_cover)
        ImageView ivCover;
        @Bind(R.id.list_tv_title)
        TextView tvTitle;
        @Bind(R.id.list_tv_price)
        TextView tvPrice;
        @Bind(R.id.list_tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.list_tv_sort)
        TextView tvType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the inflater does not apply the layout root's
            // parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_item, null);
            holder = new ViewHolder();
            // The holder is stored in the view's tag so that recycled views can reuse the bound
            // fields below.
            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductData productData = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(productData.getThum_img(), holder.ivCover, R.drawable.default_load_img);
        holder.tvTitle.setText(productData.getG_name());
        holder.tvPrice.setText("￥" + productData.getG_costprice());
        holder.tvOriginalPrice.setText("￥" + productData.getG_marketprice());
        // Strike-through is added to the existing paint flags. It runs again on every bind, so
        // recycled rows stay struck.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvType.setText(type);
        return convertView;
    }
}
