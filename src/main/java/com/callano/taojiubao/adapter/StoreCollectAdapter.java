/*
 * Feeds a RecyclerView with collected stores through BaseLoadingAdapter's hooks, one row per store
 * showing a thumbnail, name and address. onCreateDisplayHolder inflates a row and binds its views,
 * and onBindData copies one StoreData into it. The store list is passed to the base class and also
 * kept in a field here; setDatas, getItem and onBindData all use that field.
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

import java.util.List;

public class StoreCollectAdapter extends BaseLoadingAdapter<StoreData> {
    /**
     * Source for getItem and onBindData; setDatas replaces it.
     */
    private List<StoreData> mLists;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.store_img)
        ImageView ivCover;
        @Bind(R.id.store_tv_name)
        TextView tvName;
        @Bind(R.id.store_tv_address)
        TextView tvAddress;
        @Bind(R.id.store_tv_distance)
        TextView tvDistance;
    }


    public StoreCollectAdapter(List<StoreData> list, Context context) {
        super(list, context);
        mLists = list;
    }

    public void setDatas(List<StoreData> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public StoreData getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int position) {
        // Every position uses the same row type, 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets the RecyclerView's layout
        // parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_store_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        StoreData storeData = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(storeData.getThum_img(), holder.ivCover, R.drawable.default_load_img);
        holder.tvAddress.setText(storeData.getStore_addr());
        holder.tvName.setText(storeData.getStore_name());

        // A new listener is set on each bind. It reads the listener field only when clicked, so a
        // listener set after binding still fires. It reports getLayoutPosition at click time,
        // which stays correct after rows move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }
}
