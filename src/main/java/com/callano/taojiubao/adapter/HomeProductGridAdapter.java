/*
 * Supplies an AdapterView with at most four product cells, each showing a cover image, name,
 * current price and a struck-through original price. getView inflates a cell only when no recycled
 * view is given, keeps its holder in the view's tag, and binds the holder's fields through
 * ButterKnife once; later calls read the holder back from the tag. setDatas swaps the list and
 * asks the widget to redraw.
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

public class HomeProductGridAdapter extends BaseAdapter {
    private List<ProductData> mLists;
    private Context mContext;

    public HomeProductGridAdapter(Context context, List<ProductData> lists) {
        this.mContext = context;
        this.mLists = lists;
    }

    @Override
    public int getCount() {

        // The count is capped at four, so only the first four products show: seven products give
        // 4, three give 3, and a null list gives 0.
        return null == mLists ? 0 : (mLists.size() <= 4 ? mLists.size() : 4);
    }

    @Override
    public ProductData getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports ID 0, so IDs don't tell rows apart.
        return 0;
    }

    public void setDatas(List<ProductData> lists){
        this.mLists = lists;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is bound only here; a recycled convertView already has its holder in the tag,
        // which is read back instead of binding again.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_grid_item,null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        ProductData productData = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(productData.getThum_img(), holder.ivCover, R.drawable.default_load_img);
        holder.tvTitle.setText(productData.getG_name());
        holder.tvPrice.setText("￥" + productData.getG_costprice());
        holder.tvOriginalPrice.setText("￥" +productData.getG_marketprice());
        // Strike-through is added to the flags set before, so anti-aliasing and the like
        // stay.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.list_tv_title)
        TextView tvTitle;
        @Bind(R.id.list_tv_price)
        TextView tvPrice;
        @Bind(R.id.list_tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.list_iv_cover)
        ImageView ivCover;
    }
}
