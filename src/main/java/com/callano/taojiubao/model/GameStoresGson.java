/*
 * Holds the stores offered for the game, each an int id and a store_name, with a numeric code and
 * msg.
 */
package com.callano.taojiubao.model;

import java.util.List;

/**
 * Does not extend BaseGson: this reply's code is a number, compared with 200.
 */
public class GameStoresGson {
    /**
     * An int, so a reply without code reads as 0, never 200.
     */
    private int code;
    private String msg;
    private List<ResponseBean> response;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int id;
        private String store_name;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }
    }
}
