/*
 * Response wrapper extending BaseGson whose response is a list of ProductData entries.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class HotGson extends BaseGson {

    private List<ProductData> response;

    public List<ProductData> getResponse() {
        return response;
    }

    public void setResponse(List<ProductData> response) {
        this.response = response;
    }
}
