/*
 * Supplies a ViewPager with one full-size image page per address in the current list, loading each
 * picture with a placeholder drawable while it arrives. Each page's key object is its ImageView
 * itself. That is why isViewFromObject compares by identity and destroyItem removes that same view
 * from the container.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callano.taojiubao.R;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per image URL, for a plain ViewPager (the product's pictures, the photo pager).
 */
public class DetailBannerPageAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mDataList = new ArrayList<>();

    public DetailBannerPageAdapter(Context context) {
        mContext = context;
    }

    /** Also tells the ViewPager's observers (the page indicator) that the pages changed. */
    public void setDataList(List<String> dataList) {
        // The list is kept by reference. Before the first call, the field's empty list makes
        // getCount return 0.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoadProxy.displayImageWithLoadingPicture(mDataList.get(position), imageView, R.drawable.default_load_img);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
