/*
 * Feeds ProductData items to an AdapterView as grid cells and shows at most the first twenty.
 * getView reuses a recycled cell when it is given one and keeps that cell's view references in a
 * holder stored as its tag. It then fills in the cover image, the name, both prices and the type
 * label passed to the constructor.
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

//商品adapter,最多显示20条
public class ProductGridAdapter extends BaseAdapter {

    private String type;
    private List<ProductData> mLists;
    private Context mContext;

    public ProductGridAdapter(Context context, List<ProductData> lists, String type) {
        mContext = context;
        mLists = lists;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and a longer list is cut to 20. With 35 items, positions 20
        // to 34 are never requested; with 7 items, all 7 show.
        if (mLists == null)   return 0;
        return mLists.size() > 20 ?20:mLists.size();
    }

    @Override
    public ProductData getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setDatas(List<ProductData> datas) {
        mLists = datas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new cell is inflated and bound only once. The holder travels on the tag, so later
        // reuse of that cell skips the id lookups.
        if(convertView ==null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            ButterKnife.bind(holder,convertView);

        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductData data = mLists.get(position);

        ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover, R.drawable.default_load_img);
        holder.tvTitle.setText(data.getG_name());
        holder.tvPrice.setText("￥" + data.getG_costprice());
        holder.tvOriginalPrice.setText("￥" + data.getG_marketprice());
        // Strike-through is added to the existing paint flags (anti-aliasing stays).
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The same type string labels every cell.
        holder.tvType.setText(type);

        return convertView;
    }

    /**
     * A plain holder with no base class; ButterKnife.bind fills its fields inside getView.
     */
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
        TextView  tvType;

    }
}
