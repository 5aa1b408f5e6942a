package com.callano.taojiubao.model;

/**
 * Reply that carries the game page URL as its response.
 */
public class GameBean extends BaseGson {
    /**
     * Null when the reply has no response. Check the code before loading the page.
     */
    private String response;

    public String getResponse() {
        return response;
    }
}
