/*
 * Response wrapper extending BaseGson that carries a list of BrandData entries in its response
 * field.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class BrandGson extends BaseGson {

    private List<BrandData> response;

    public List<BrandData> getResponse() {
        return response;
    }

    public void setResponse(List<BrandData> response) {
        this.response = response;
    }
}
