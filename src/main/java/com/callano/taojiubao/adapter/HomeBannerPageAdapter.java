/*
 * Builds one full-size, center-cropped ImageView page per PagerItem for a ViewPager, loading its
 * picture by URL with a placeholder, and forwards taps to an optional listener. setDataList swaps
 * the list and tells the pager to refresh; instantiateItem adds each page view to the container
 * and returns it as the page key, and destroyItem removes it again.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnBannerItemClickLitener;
import com.callano.taojiubao.model.PagerItem;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages: one image per PagerItem, a tap reports the item. Positions are the real ones;
 * InfiniteViewPager does the looping.
 */
public class HomeBannerPageAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount is 0 before setDataList; setDataList then holds the caller's list
     * by reference.
     */
    private List<PagerItem> mDataList = new ArrayList<>();
    private OnBannerItemClickLitener mOnBannerItemClickLitener;

    public HomeBannerPageAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<PagerItem> dataList) {
        mDataList = dataList;
        // Makes the pager read getCount and its pages again; without it the old page count stays
        // in use.
        notifyDataSetChanged();
    }

    public void setOnBannerItemClickLitener(OnBannerItemClickLitener onBannerItemClickLitener) {
        mOnBannerItemClickLitener = onBannerItemClickLitener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the ImageView itself, so a page matches its view
        // by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PagerItem item = mDataList.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadProxy.displayImageWithLoadingPicture(item.getImageUrl(), imageView, R.drawable.default_load_img);
        // The listener field is read at tap time, so one set after the page was built still gets
        // the tap; while it is null, taps do nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerItemClickLitener != null) {
                    // position and item are the ones captured when this page was created.
                    mOnBannerItemClickLitener.bannerClick(position, item);
                }
            }
        });
        // MATCH_PARENT in both directions makes the image fill the whole page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
