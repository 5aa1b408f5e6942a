/*
 * Holds a string code and message plus one PointExpress response. That response carries an express
 * number, an express name and an OrderExpress detail, and the class declares code and message
 * itself instead of extending BaseGson.
 */
package com.callano.taojiubao.model;

public class LogisticsGson {

    private PointExpress response;

    public PointExpress getResponse() {
        return response;
    }

    public void setResponse(PointExpress response) {
        this.response = response;
    }

    private String code;

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    /**
     * Inner, non-static class, so building one directly needs an enclosing instance, as in
     * outer.new PointExpress(). Its express field stays null until set.
     */
    public class PointExpress
    {
        private String epress_no;
        private String epress_name;
        private OrderExpress express;

        public String getEpress_no() {
            return epress_no;
        }

        public void setEpress_no(String epress_no) {
            this.epress_no = epress_no;
        }

        public String getEpress_name() {
            return epress_name;
        }

        public void setEpress_name(String epress_name) {
            this.epress_name = epress_name;
        }

        public OrderExpress getExpress() {
            return express;
        }

        public void setExpress(OrderExpress express) {
            this.express = express;
        }
    }
}
