/*
 * Holds the reply to a game order: a numeric code, msg, and in response the order_sn, pay_sn and
 * pay texts.
 */
package com.callano.taojiubao.model;

/**
 * Does not extend BaseGson: this reply's code is a number, compared with 200.
 */
public class GameOrderGson {
    /**
     * An int, so a reply without code reads as 0, never 200.
     */
    private int code;
    private String msg;
    private ResponseBean response;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Null when the reply has no response key.
     */
    public static class ResponseBean {
        private String order_sn;
        private String pay_sn;
        private String pay;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public String getPay() {
            return pay;
        }
    }
}
