/*
 * Callback receiving the position and PagerItem of a clicked banner.
 */
package com.callano.taojiubao.listeners;

import com.callano.taojiubao.model.PagerItem;

public interface OnBannerItemClickLitener {
    public void bannerClick(int position, PagerItem item);
}
