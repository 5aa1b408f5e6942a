package com.callano.taojiubao.photo.utils;

import android.content.Context;
import android.content.Intent;

import com.callano.taojiubao.photo.PhotoPickerActivity;

/**
 * Opens the photo picker; its result holds the chosen file paths under "SELECTED_PHOTOS".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /** At most this many photos can be chosen. */
    public void setPhotoCount(int photoCount) {
        // When this is never called, the picker allows 9. A count of 0 or less refuses every
        // check.
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }
}
