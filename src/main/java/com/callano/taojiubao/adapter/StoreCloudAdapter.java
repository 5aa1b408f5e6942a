/*
 * Shows cloud-store rows with image, name, address, distance, contact, phone and sales count. Each
 * row has three tap targets, each with its own handler. A tap on the row goes to the optional item
 * listener. A tap on the phone number calls Tools.callTell when a number is present. A tap on the
 * navigation area goes to an optional OnNavigationListener. Data comes from mLists, which setDatas
 * replaces before a full redraw, and a null list shows as zero rows.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

public class StoreCloudAdapter extends BaseLoadingAdapter<CloudStore> {

    private List<CloudStore> mLists;

    /**
     * listview点击回调，可以为空
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * An optional navigation callback, set through setOnNavigationListener; while it is null, taps
     * on the navigation area do nothing.
     */
    private OnNavigationListener mOnNavigationListener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 描述：构造方法
     */
    public StoreCloudAdapter(List<CloudStore> list, Context context) {
        super(list, context);
        mLists = list;
        mContext = context;
    }

    /**
     * 描述：赋值数据
     */
    public void setDatas(List<CloudStore> list) {
        // Only the reference is swapped, so later changes to the caller's list show up on the next
        // bind.
        this.mLists = list;
        notifyDataSetChanged();
    }

    /**
     * 描述：获得位置对应的值
     */
    public CloudStore getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which allows an adapter with no data yet.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_store_cloud_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        final CloudStore data = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(data.getStoreImg(), holder.ivCover,
                R.drawable.default_load_img);
        holder.tvAddress.setText(data.getStoreAddress());
        // Appending "" turns the distance value into a String before Tools.toKilometre formats it.
        holder.tvDistance.setText(Tools.toKilometre(data.getDistance() + ""));
        holder.tvName.setText(data.getStoreName());
        holder.tvContact.setText(data.getStore_contact());
        holder.tvMobile.setText(data.getStoreTel());
        holder.tvSold.setText(data.getSales_num());

        // A new listener replaces the row's old one on each bind; getLayoutPosition is read when
        // the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickLitener) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        // Nothing happens when the phone number is null or empty, so Tools.callTell only gets a
        // non-empty number.
        holder.tvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.getStoreTel())) {
                    Tools.callTell(mContext, data.getStoreTel());
                }
            }
        });
        // This listener reports the position captured when the row was bound, unlike the row
        // listener, which reads getLayoutPosition when the tap happens.
        holder.llNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnNavigationListener) {
                    mOnNavigationListener.onNavigation(position);
                }
            }
        });
    }

    public OnNavigationListener getOnNavigationListener() {
        return mOnNavigationListener;
    }

    public void setOnNavigationListener(OnNavigationListener onNavigationListener) {
        mOnNavigationListener = onNavigationListener;
    }

    /**
     * Gets the adapter position of the row whose navigation area was tapped; the caller looks up
     * the store with getItem.
     */
    public interface OnNavigationListener {
        void onNavigation(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.store_img)
        ImageView ivCover;
        @Bind(R.id.store_tv_name)
        TextView tvName;
        @Bind(R.id.store_tv_address)
        TextView tvAddress;
        @Bind(R.id.store_tv_distance)
        TextView tvDistance;
        @Bind(R.id.store_tv_contact_mobile)
        TextView tvMobile;
        @Bind(R.id.store_tv_contact)
        TextView tvContact;
        @Bind(R.id.store_tv_sold)
        TextView tvSold;
        @Bind(R.id.store_ll_navigation)
        LinearLayout llNavigation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
