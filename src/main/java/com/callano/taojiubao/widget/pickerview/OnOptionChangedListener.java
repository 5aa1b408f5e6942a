/*
 * Callback interface that reports the three selected option indexes together whenever a picker
 * option changes.
 */
package com.callano.taojiubao.widget.pickerview;

public interface OnOptionChangedListener {

    void onOptionChanged(int option1, int option2, int option3);
}
