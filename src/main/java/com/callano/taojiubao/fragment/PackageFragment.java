/*
 * Home-page package section: binds one image, has the base class load the package banner into it,
 * and reacts to taps on that image.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.URL;

/**
 * 首页套餐：套餐广告图，广告是商品（adv_type 2）时点击进入该商品
 */
public class PackageFragment extends HomeSectionFragment {

    @Bind(R.id.package_img)
    ImageView mPackageImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_package, container, false);
        ButterKnife.bind(this, parentView);
        // Only a banner is requested here; no product list is fetched for this section.
        getBanner(URL.PACKAGE_BANNNER, mPackageImg);
        return parentView;
    }

    @OnClick(R.id.package_img)
    public void onClick() {
        // Nothing happens while mBanner is null or its type is anything but "2" (for example "1");
        // for type "2", adv_url is passed to openProduct as the product to open.
        if (mBanner != null && "2".equals(mBanner.getAdv_type())) {
            openProduct(mBanner.getAdv_url());
        }
    }
}
