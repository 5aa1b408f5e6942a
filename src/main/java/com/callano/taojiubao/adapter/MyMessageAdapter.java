/*
 * Shows PushMessageGson items in a RecyclerView, extending RecyclerView.Adapter directly rather
 * than BaseLoadingAdapter. onCreateViewHolder inflates a row whose holder binds its views through
 * ButterKnife; onBindViewHolder fills title, time text, description and picture and sets a click
 * handler. The list starts null, so the adapter shows nothing until setDatas supplies one and
 * triggers a refresh.
 */
package com.callano.taojiubao.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PushMessageGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MyMessageViewHolder> {

    private List<PushMessageGson> lists;
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setDatas(List<PushMessageGson> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public PushMessageGson getItem(int position) {
        // Needs setDatas to have run and a position within the list; otherwise the lookup throws.
        return lists.get(position);
    }


    @Override
    public MyMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_message_item, parent, false);
        MyMessageViewHolder holder = new MyMessageViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyMessageViewHolder holder, int position) {
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        // The handler reads the listener and the holder's layout position when clicked, so it
        // reports the row's current place and honours a listener set later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
        holder.tvTitle.setText(lists.get(position).getTitle());
        if (!TextUtils.isEmpty(lists.get(position).getCreate_time())) {
            // Three zeros are appended, turning what looks like a seconds value into milliseconds,
            // for example 1500000000 becomes 1500000000000. An empty time shows no time.
            holder.tvTime.setText(Tools.timeDifference(lists.get(position).getCreate_time() + "000"));
        } else {
            // The text is cleared rather than left alone, so a recycled row doesn't show the
            // previous message's time.
            holder.tvTime.setText("");
        }
        holder.tvDesc.setText(lists.get(position).getDescription());
        // The picture comes from getImages, with the default loading drawable passed along for the
        // image call.
        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(position).getImages(), holder.ivPic, R.drawable.default_load_img);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setDatas gives a non-null list.
        return lists == null ? 0 : lists.size();
    }

    static class MyMessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.message_tv_title)
        TextView tvTitle;
        @Bind(R.id.message_tv_time)
        TextView tvTime;
        @Bind(R.id.message_iv_pic)
        ImageView ivPic;
        @Bind(R.id.message_tv_desc)
        TextView tvDesc;

        MyMessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
