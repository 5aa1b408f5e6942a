/*
 * Callback interface that receives the position of a newly selected item.
 */
package com.callano.taojiubao.widget.view;

public interface OnItemSelectedListener {

    void onItemSelected(int position);
}
