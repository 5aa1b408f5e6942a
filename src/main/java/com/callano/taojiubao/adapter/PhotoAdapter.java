/*
 * Shows local image paths as square thumbnails in a RecyclerView and, on a tap, opens a photo
 * preview through the hosting CommitCommentActivity. Each row is a plain ImageView built in code
 * with no layout file. The path list is held by reference and sent whole to the preview, together
 * with the tapped index.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.CommitCommentActivity;
import com.callano.taojiubao.photo.PhotoPagerActivity;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.ArrayList;

/**
 * Thumbnails of the photos chosen for a comment (local file paths); a tap previews them.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private final Context mContext;
    private final ArrayList<String> mPaths;

    public PhotoAdapter(Context context, ArrayList<String> paths) {
        mContext = context;
        mPaths = paths;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(mContext);
        // Square side is a fifth of the screen width: a 1080 px wide screen gives 216 × 216 px
        // thumbnails.
        int size = mContext.getResources().getDisplayMetrics().widthPixels / 5;
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Padding is in raw pixels, not dp, so the gap looks smaller on denser screens.
        view.setPadding(4, 4, 4, 4);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        ImageLoadProxy.displayImageWithLoadingPicture("file://" + mPaths.get(position), (ImageView) holder.itemView,
                R.drawable.default_load_img);
        // The handler casts mContext to CommitCommentActivity, so the adapter has to be created
        // with that activity as its context or a tap throws ClassCastException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                // Read at tap time, not at bind time, so the index is right even if rows moved
                // since binding; it is -1 (NO_POSITION) for a row that is being removed.
                intent.putExtra("current_item", holder.getAdapterPosition());
                intent.putExtra("type", "local");
                // The whole path list goes along so the preview can swipe across every photo,
                // starting at current_item.
                intent.putExtra("photos", mPaths);
                ((CommitCommentActivity) mContext).previewPhoto(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPaths.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
