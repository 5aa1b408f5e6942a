/*
 * Wraps one RefundDetail under response. It is stored as passed and stays null until setResponse
 * is called.
 */
package com.callano.taojiubao.model;

public class RefundDetailGson extends BaseGson {
    private RefundDetail response;

    public RefundDetail getResponse() {
        return response;
    }

    public void setResponse(RefundDetail response) {
        this.response = response;
    }

}
