/*
 * Response wrapper extending BaseGson whose response is a single BannerDetail rather than a list.
 */
package com.callano.taojiubao.model;

public class BannerData extends BaseGson {

    private BannerDetail response;

    public BannerDetail getResponse() {
        return response;
    }

    public void setResponse(BannerDetail response) {
        this.response = response;
    }

}
