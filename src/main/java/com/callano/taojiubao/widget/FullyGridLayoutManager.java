package com.callano.taojiubao.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager for a wrap_content RecyclerView inside a ScrollView, which must show every
 * row instead of scrolling. The support library's auto-measure already lays out all rows when the
 * height is unbounded, so nothing needs overriding.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * In the default vertical orientation, spanCount is the number of columns.
     */
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
