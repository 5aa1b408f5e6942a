/*
 * Shows comment entries in a RecyclerView list built on BaseLoadingAdapter. onCreateDisplayHolder
 * inflates one row layout, and onBindData fills it from a CommentData: reviewer name, rating,
 * text, time and avatar, plus a nested photo grid fed by CommentPhotoAdapter. Tapping a row calls
 * the listener set through setmOnItemClickLitener with the row's current layout position. Tapping
 * a grid photo starts PhotoPagerActivity with that comment's thumbnail list. setDatas swaps the
 * list read by getItem and onBindData, then asks for a full refresh.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.CommentData;
import com.callano.taojiubao.photo.PhotoPagerActivity;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;
import com.callano.taojiubao.widget.NoScrollGridView;
import com.callano.taojiubao.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends BaseLoadingAdapter<CommentData> {

    /**
     * Read by getItem and therefore by onBindData; setDatas replaces it as a whole rather than
     * copying into it.
     */
    private List<CommentData> mLists;
    /**
     * This adapter's own context, used by the photo grid and to launch the photo pager.
     */
    private Context mContext;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CommentAdapter(List<CommentData> list, Context context) {
        super(list, context);
        this.mLists = list;
        mContext = context;
    }

    public void setDatas(List<CommentData> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside mLists.
     */
    public CommentData getItem(int position) {
        return mLists.get(position);
    }

    /**
     * True only for position 0.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getDisplayType(int position) {
        // Every position gets type 0, so a single holder layout serves all rows.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Set on each bind, so recycled rows also get the selector background.
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickLitener != null) {
                    // getLayoutPosition is read at tap time, not captured at bind time, so the
                    // index still matches if rows move without being rebound.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        final CommentData data = getItem(position);
        holder.tvName.setText(data.getGeval_frommembername());
        holder.mRatingBar.setRating(data.getGeval_scores());
        holder.tvContent.setText(data.getGeval_content());
        // Appending "000" to the decimal text multiplies it by 1000, e.g. 1234 becomes "1234000";
        // Tools.parseTime receives that string.
        holder.tvTime.setText(Tools.parseTime(data.getGeval_addtime() + "000"));
        ImageLoadProxy.displayImageWithLoadingPicture(data.getMember_logo(), holder.ivHead, R.drawable.default_load_img);
        // A fresh photo adapter is built on every bind, so a recycled row never shows the previous
        // comment's photos; CommentPhotoAdapter shows at most five of them.
        CommentPhotoAdapter adapter = new CommentPhotoAdapter(mContext, data.getThum_imgs());
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the tapped grid cell, which hides the row's position; it is
                // sent as current_item so the pager opens on that photo.
                Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                intent.putExtra("current_item", position);
                intent.putExtra("type", "local");
                // The cast needs getThum_imgs to return an ArrayList; any other List type throws
                // ClassCastException when a photo is tapped.
                intent.putExtra("photos", (ArrayList<String>)data.getThum_imgs());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Fields are package-private so the binder class in this package can assign them;
     * ButterKnife.bind fills them from the inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_iv_head) RoundedImageView ivHead;
        @Bind(R.id.comment_tv_name) TextView tvName;
        @Bind(R.id.comment_ratingbar) RatingBar mRatingBar;
        @Bind(R.id.comment_tv_time) TextView tvTime;
        @Bind(R.id.comment_tv_content) TextView tvContent;
        @Bind(R.id.comment_grid) NoScrollGridView gridView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
