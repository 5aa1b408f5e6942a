package com.callano.taojiubao.model;

/**
 * Reply to a verified password-reset code: the sign that allows the new password.
 */
public class AuthSignGson extends BaseGson {
    /**
     * Null until a reply with a response key fills it.
     */
    private String response;

    public String getResponse() {
        return response;
    }
}
