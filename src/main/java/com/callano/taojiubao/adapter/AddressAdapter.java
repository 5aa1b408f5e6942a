/*
 * Renders the user's addresses on top of BaseLoadingAdapter, one row per AddressData. Each row
 * shows the joined region and street, the recipient, the mobile number and a default checkbox. A
 * row tap goes to an OnItemClickLitener with the holder's current layout position. Edit, delete
 * and set-default taps go to an OnAddressListener with the position captured at bind time. Both
 * listeners are optional and are null-checked at click time.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.AddressData;

import java.util.List;

public class AddressAdapter extends BaseLoadingAdapter<AddressData> {


    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;
    private List<AddressData> mLists;
    private Context mContext;
    private int selected;

    /**
     * The list is held both here and by the base class. setDatas replaces only this field.
     */
    public AddressAdapter(List<AddressData> datas, Context context) {
        super(datas, context);
        this.mLists = datas;
        this.mContext = context;
    }

    public void setDatas(List<AddressData> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }

    public AddressData getItem(int position) {
        return mLists.get(position);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mLists == null || mLists.size() == 0) ? 0 : mLists.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    @Override
    public void onBindData(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (AddressAdapter.ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // getLayoutPosition is read at click time, so it stays current after rows
                    // move, unlike the position captured by the edit, delete and default
                    // listeners.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        AddressData data = getItem(position);
        // The parts are joined without separators. For example, province "A", city "B", county "C"
        // and street "D" give "ABCD".
        holder.tvAddress.setText(data.getProvince_title() + data.getCity_title() + data.getCounty_title() + data.getAdress());
        holder.tvName.setText(data.getTurename());
        holder.tvMobile.setText(data.getMobile());
        holder.cbDefault.setChecked(data.isDefault());
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddressListener != null)
                    mOnAddressListener.onEdit(position);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddressListener != null)
                    mOnAddressListener.onDelete(position);
            }
        });
        // setOnClickListener makes a view clickable again. A recycled holder rebound to a
        // non-default row therefore becomes tappable, while a default row keeps any old listener
        // but cannot be clicked or unchecked.
        if (data.isDefault()) {
            holder.cbDefault.setText(R.string.defaults_address);
            holder.cbDefault.setClickable(false);
        } else {
            holder.cbDefault.setText(R.string.set_defaults);
            holder.cbDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddressListener != null)
                        mOnAddressListener.onSetDefault(position);
                }
            });
        }
    }

    /**
     * The holder's views are bound by its generated binder as soon as it is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.address_tv_address)
        TextView tvAddress;
        @Bind(R.id.address_tv_name)
        TextView tvName;
        @Bind(R.id.address_tv_mobile)
        TextView tvMobile;
        @Bind(R.id.address_tv_edit)
        TextView tvEdit;
        @Bind(R.id.address_tv_delete)
        TextView tvDelete;
        @Bind(R.id.address_cb_default)
        CheckBox cbDefault;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private OnAddressListener mOnAddressListener;

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        mOnAddressListener = onAddressListener;
    }

    /**
     * Each callback receives the adapter position the row had when it was last bound.
     */
    public interface OnAddressListener {
        void onEdit(int posotion);

        void onDelete(int posotion);

        void onSetDefault(int posotion);
    }


}
