package com.callano.taojiubao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's only way to load images (Universal Image Loader), so the loader can be swapped in one
 * place.
 */
public class ImageLoadProxy {

    /**
     * Called once from the Application, before any image is displayed.
     */
    public static void initImageLoader(Context context) {
        // Uses the default configuration. displayImage throws if this has not run, and the library
        // ignores a second init.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * Shows placeholderRes while the image loads, when url is empty or null, and when loading
     * fails. Loaded images are cached in memory and on disk.
     */
    public static void displayImageWithLoadingPicture(String url, ImageView imageView,
                                                      int placeholderRes) {
        // Options are built on every call, and the same placeholder covers loading, an empty URI
        // and a failed load.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Loading is asynchronous. Binding a new url to the same ImageView replaces the earlier
        // request for that view.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
