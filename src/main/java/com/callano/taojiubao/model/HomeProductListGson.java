/*
 * Response wrapper extending BaseGson that carries a list of HomeProductList entries, and
 * getResponse returns that list by reference.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class HomeProductListGson extends BaseGson {

    private List<HomeProductList> response;

    public List<HomeProductList> getResponse() {
        return response;
    }

    public void setResponse(List<HomeProductList> response) {
        this.response = response;
    }
}
