/*
 * Shows a list of game records as RecyclerView rows, each with a picture, title, particulars,
 * creation date and a status label. The constructor passes the list to BaseLoadingAdapter and
 * keeps its own reference; setDatas replaces that reference and redraws. onBindData fills a row
 * from the record at its position and attaches two click handlers: the status label may open
 * GameExchangeAvtivity for that record, while the rest of the row reports its position to the
 * listener from setmOnItemClickLitener.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.GameExchangeAvtivity;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.GameRecordGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.TimeUtil;

import java.util.List;

public class GameRecordAdapter extends BaseLoadingAdapter<GameRecordGson.ResponseBean> {

    private List<GameRecordGson.ResponseBean> mLists;
    private Context mContext;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public GameRecordAdapter(List<GameRecordGson.ResponseBean> list, Context context) {
        super(list, context);
        this.mLists = list;
        this.mContext = context;
    }

    public void setDatas(List<GameRecordGson.ResponseBean> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent,
                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_game_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder,
                           final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        holder.itemGameRecordName.setText(mLists.get(position).getTitle());
        holder.item_game_record_description.setText(mLists.get(position).getParticulars());
        // create_time is turned into a string and formatted by TimeUtil with the pattern
        // yyyy-MM-dd, so only year, month and day appear, with no time of day.
        holder.itemGameRecordTime.setText(TimeUtil.timeStamp2Date(mLists.get(position).getCreate_time() + "", "yyyy-MM-dd"));

        // default_load_img is handed to the loader as the loading picture for the record's img.
        ImageLoadProxy.displayImageWithLoadingPicture(mLists.get(position).getImg(), holder.itemGameRecordPhoto, R.drawable.default_load_img);

        // Status "1" picks the first label in text_color_blue; any other value gets the second
        // label in bg_red. The context used here is the field inherited from BaseLoadingAdapter,
        // not mContext.
        if (mLists.get(position).getStatus().equals("1")) {
            holder.itemGameRecordState.setText("未兑换");
            holder.itemGameRecordState.setTextColor(context.getResources().getColor(R.color.text_color_blue));
        } else {
            holder.itemGameRecordState.setText("已兑换");
            holder.itemGameRecordState.setTextColor(context.getResources().getColor(R.color.bg_red));
        }

        holder.itemGameRecordState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange screen opens only when pay parses to a number above 0 and status is
                // still "1"; for example pay "0", or status "2" with pay "5", makes the tap do
                // nothing. The record's pay travels as the money extra and its id, turned into a
                // string, as the id extra.
                if (Float.parseFloat(mLists.get(position).getPay()) > 0) {
                    if (mLists.get(position).getStatus().equals("1")) {
                        Intent intent = new Intent(context, GameExchangeAvtivity.class);
                        intent.putExtra("money", mLists.get(position).getPay());
                        intent.putExtra("id", mLists.get(position).getId() + "");
                        context.startActivity(intent);
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps outside the status label go to the item listener with the row's current
                // layout position; with no listener set they are ignored.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_game_record_photo)
        ImageView itemGameRecordPhoto;
        @Bind(R.id.item_game_record_name)
        TextView itemGameRecordName;
        @Bind(R.id.item_game_record_time)
        TextView itemGameRecordTime;
        @Bind(R.id.item_game_record_state)
        TextView itemGameRecordState;
        @Bind(R.id.item_game_record_description)
        TextView item_game_record_description;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public GameRecordGson.ResponseBean getItem(int position) {
        return mLists.get(position);
    }

}
