package com.callano.taojiubao.model;

/**
 * Status envelope shared by every reply: code "200" is success, "-1" an invalid token, and msg is
 * the text to show. Subclasses add their own payload (response, data, ...), so none is declared
 * here.
 */
public class BaseGson {
    /**
     * Code is text, so compare it with "200" using equals, not as a number.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
