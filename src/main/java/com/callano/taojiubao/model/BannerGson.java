/*
 * Response wrapper holding a list of BannerDetail; its accessors are named getData and setData
 * although the field is response.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class BannerGson extends BaseGson {

    private List<BannerDetail> response;

    public List<BannerDetail> getData() {

        return response;
    }

    public void setData(List<BannerDetail> response) {

        this.response = response;
    }


}
