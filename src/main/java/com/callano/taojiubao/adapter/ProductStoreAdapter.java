/*
 * Shows a list of stores in a RecyclerView through the loading adapter base class.
 * onCreateDisplayHolder inflates one store row and wraps it in a ViewHolder whose fields
 * ButterKnife fills. onBindData then copies the StoreData at that position into those views. The
 * list passed to the constructor goes to the base class and is also kept in mLists, which setDatas
 * replaces before asking for a full refresh; getItem and onBindData read mLists. Clicks are passed
 * to an optional listener set through setmOnItemClickLitener.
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
import com.callano.taojiubao.model.StoreData;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

public class ProductStoreAdapter extends BaseLoadingAdapter<StoreData> {
    private List<StoreData> mLists;
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;

    public void setmOnItemClickLitener(OnItemClickLitener onItemClickLitener){
        this.mOnItemClickLitener  = onItemClickLitener;
    }


    public ProductStoreAdapter(List<StoreData> list, Context context) {
        super(list, context);
        this.mContext = context;
        this.mLists = list;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the caller's list
     * show up on the next bind; the refresh redraws every row.
     */
    public void setDatas(List<StoreData> list) {
        this.mLists = list;
        this.notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside mLists, as List.get does.
     */
    public StoreData getItem(int position){
        return mLists.get(position);
    }

    /**
     * Every row uses the same view type 0, so one holder layout serves all positions.
     */
    @Override
    public int getDisplayType(int postion) {
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pd_store_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        // A new listener is set on each bind. It reads getLayoutPosition when clicked instead of
        // the bound position, so a row that has moved since binding still reports where it now is.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
            }
         });

        StoreData data = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover, R.drawable.default_load_img);
        holder.tvAddress.setText(data.getStore_addr());
        holder.tvDistance.setText(Tools.toKilometre(data.getDistance()));
        holder.tvName.setText(data.getStore_name());
        holder.tvNum.setText(data.getStore_num());
        holder.tvContact.setText(data.getStore_contact());
        holder.tvMobile.setText(data.getStore_tel());
        holder.tvSold.setText(data.getSales_num());
    }

    /**
     * Holds the eight views of one store row, so onBindData need not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.store_img) ImageView ivCover;
        @Bind(R.id.store_tv_name) TextView tvName;
        @Bind(R.id.store_tv_address) TextView tvAddress;
        @Bind(R.id.store_tv_distance) TextView tvDistance;
        @Bind(R.id.store_tv_num) TextView tvNum;
        @Bind(R.id.store_tv_contact) TextView tvContact;
        @Bind(R.id.store_tv_contact_mobile) TextView tvMobile;
        @Bind(R.id.store_tv_sold) TextView tvSold;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
