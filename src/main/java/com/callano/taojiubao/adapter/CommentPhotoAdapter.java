/*
 * Feeds the photo grid inside a comment row from a list of image strings. getCount caps the grid
 * at five cells and treats a null list as empty. getView inflates a cell only once and keeps its
 * holder in the view tag for reuse. It then loads the image for that position through
 * ImageLoadProxy, showing a placeholder drawable while it loads.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.widget.ScaleImageView;

import java.util.List;

public class CommentPhotoAdapter extends BaseAdapter {

    private List<String> mLists;
    private Context mContext;

    public CommentPhotoAdapter(Context context, List<String> lists){
        this.mContext = context;
        this.mLists = lists;
    }

    @Override
    public int getCount() {
        // Eight images give 5 cells, three give 3, and a null list gives 0.
        int size;
        if (mLists == null) {
            size = 0;
        }else if(mLists.size() > 5){
            size = 5;
        }else {
            size = mLists.size();
        }
        return size;
    }

    @Override
    public String getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so item ids cannot tell cells apart.
        return 0;
    }

    public void setDatas(List<String> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the cell's root layout parameters are not resolved
            // against the grid.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_comment_photo, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        } else {
            // A reused cell gets its holder back from the tag and skips inflating and binding.
            holder = (ViewHolder) convertView.getTag();
        }
        final String data = mLists.get(position);
        ImageLoadProxy.displayImageWithLoadingPicture(data, holder.ivCover, R.drawable.default_load_img);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.photo_img) ScaleImageView ivCover;
    }
}
