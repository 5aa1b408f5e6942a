/*
 * Response wrapper extending BaseGson whose response is one AddressData, instead of the list that
 * AddressGson holds.
 */
package com.callano.taojiubao.model;

/**
 * Description：DefaultAddressGson
 */
public class DefaultAddressGson extends BaseGson {

    private AddressData response;

    public AddressData getResponse() {
        return response;
    }

    public void setResponse(AddressData response) {
        this.response = response;
    }
}
