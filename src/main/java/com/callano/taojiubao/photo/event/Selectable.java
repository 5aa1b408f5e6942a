/*
 * Contract for tracking the set of selected photos, letting callers query, change and read back
 * that selection.
 */
package com.callano.taojiubao.photo.event;

import com.callano.taojiubao.photo.entity.Photo;

import java.util.List;

public interface Selectable {

    boolean isSelected(Photo photo);

    void toggleSelection(Photo photo);

    void clearSelection();

    int getSelectedItemCount();

    List<Photo> getSelectedPhotos();
}
