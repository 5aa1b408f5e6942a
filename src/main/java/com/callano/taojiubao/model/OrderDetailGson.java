/*
 * Response wrapper extending BaseGson that carries a list of OrderDetailData in response and
 * returns it without copying.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class OrderDetailGson extends BaseGson {

    private List<OrderDetailData> response;

    public List<OrderDetailData> getResponse() {
        return response;
    }

    public void setResponse(List<OrderDetailData> response) {
        this.response = response;
    }
}
