/*
 * Holds one response envelope made of a message string, a code string and a list of AddressData
 * entries. It declares these fields itself rather than extending BaseGson, and getResponse returns
 * the list reference directly.
 */
package com.callano.taojiubao.model;

import java.util.List;

/**
 * Description：AddressGson
 */
public class AddressGson {
    private String message;

    private String code;

    private List<AddressData> response;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResponse(List<AddressData> response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public List<AddressData> getResponse() {
        return response;
    }
}
