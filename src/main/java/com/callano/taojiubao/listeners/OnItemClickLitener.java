/*
 * Callback receiving the clicked View and its integer position.
 */
package com.callano.taojiubao.listeners;

import android.view.View;

public interface OnItemClickLitener {
	public void onItemClick(View view, int position);
}
