/*
 * Shows a store list whose first position is a header that hosts a banner fragment, followed by
 * store rows with image, name, address and distance. getDisplayType sends position 0 to the header
 * type and every other position to the item type. onCreateDisplayHolder inflates the matching
 * layout, and onBindData either attaches the banner once or fills a store row. The banner fragment
 * is created in the constructor, and the caller's FragmentTransaction is used only on the first
 * header bind.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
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
import com.callano.taojiubao.fragment.StoreBannerFragmet;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.StoreData;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

public class StoreAdapter extends BaseLoadingAdapter<StoreData> {

    /**
     * The two type values only have to differ from each other; onCreateDisplayHolder compares
     * viewType with the header value to pick a layout.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0xC;
    private static final int ITEM_VIEW_TYPE_ITEM = 0xD;
    private List<StoreData> mLists;
    /**
     * listview点击回调，可以为空
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * Created once per adapter, so every header bind refers to the same banner fragment.
     */
    private StoreBannerFragmet mBannerFragment;
    /**
     * Given by the caller and set to null after its one commit; a null value means the banner has
     * already been added, or there was no transaction to add it with.
     */
    private FragmentTransaction ft;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The transaction is kept rather than committed here, because the container it adds into comes
     * from the header layout, which exists only after the header is inflated.
     */
    public StoreAdapter(List<StoreData> lists, Context context, FragmentTransaction ft) {
        super(lists, context);
        mContext = context;
        mLists = lists;
        this.ft = ft;
        mBannerFragment = new StoreBannerFragmet();
    }

    /**
     * 描述：赋值数据
     */
    public void setDatas(List<StoreData> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    /**
     * 描述：获得位置对应的值
     */
    public StoreData getItem(int position) {
        return mLists.get(position);
    }

    /**
     * Only position 0 is the header; this choice drives both the view type and the path taken in
     * onBindData.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getDisplayType(int position) {
        // For example, position 0 gives ITEM_VIEW_TYPE_HEADER (0xC), and position 3 gives
        // ITEM_VIEW_TYPE_ITEM (0xD).
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any viewType other than the header value gets the store-row layout and a ViewHolder.
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_header, parent,
                    false);
            // The header layout has no @Bind fields. HeaderViewHolder only holds the view.
            holder = new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_store_item, parent, false);
            holder = new ViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeader(position)) {
            // The transaction given in the constructor adds the fragment on the first header bind;
            // it can be committed only once, and is dropped then, so a rebind adds nothing.
            if (ft != null) {
                ft.add(R.id.store_banner_framelayout, mBannerFragment).commit();
                ft = null;
            }
        } else {
            // The cast holds because non-header positions have type ITEM_VIEW_TYPE_ITEM, which
            // onCreateDisplayHolder turns into a ViewHolder.
            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        // The position is read when the tap happens, and it is the adapter
                        // position, so the header counts as position 0.
                        mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
            // The store is read from mLists at the same index as the adapter position.
            StoreData data = mLists.get(position);
            ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover,
                    R.drawable.default_load_img);
            holder.tvAddress.setText(data.getStore_addr());
            // The raw distance from getDistance is formatted by Tools.toKilometre before it is
            // shown.
            holder.tvDistance.setText(Tools.toKilometre(data.getDistance()));
            holder.tvName.setText(data.getStore_name());
        }
    }

    /**
     * Holds the header view so RecyclerView can reuse it; the banner itself is placed by the
     * fragment transaction, not through this holder.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
