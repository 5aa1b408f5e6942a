/*
 * Response wrapper extending BaseGson whose response is a single CollectData object.
 */
package com.callano.taojiubao.model;

public class CollectGson extends BaseGson {

    private CollectData response;

    public CollectData getResponse() {
        return response;
    }

    public void setResponse(CollectData response) {
        this.response = response;
    }
}
