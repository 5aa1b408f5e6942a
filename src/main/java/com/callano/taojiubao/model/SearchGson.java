package com.callano.taojiubao.model;

import java.util.List;

/**
 * Hot search terms (Hottag/getTag), taken from the "response" key.
 */
public class SearchGson extends BaseGson {
    private List<String> response;

    public List<String> getResponse() {
        return response;
    }
}
