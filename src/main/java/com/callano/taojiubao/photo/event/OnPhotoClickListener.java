/*
 * Callback for a click on a photo item, with its position and camera flag.
 */
package com.callano.taojiubao.photo.event;

import android.view.View;

public interface OnPhotoClickListener {
    void onClick(View v, int position, boolean showCamera);
}
