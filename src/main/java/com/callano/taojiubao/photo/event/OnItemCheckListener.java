/*
 * Callback given a photo's position, new checked state and selection count; returns a boolean.
 */
package com.callano.taojiubao.photo.event;

import com.callano.taojiubao.photo.entity.Photo;

public interface OnItemCheckListener {
    boolean OnItemCheck(int position, Photo photo, boolean isChecked, int selectedItemCount);
}
