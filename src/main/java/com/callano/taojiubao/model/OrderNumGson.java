/*
 * Holds a status code, a message and one ResponseEntity of four per-state counts, each filled by a
 * setter and read by a getter. Unlike the sibling wrappers, it does not extend BaseGson and
 * declares code and msg itself.
 */
package com.callano.taojiubao.model;

public class OrderNumGson {
    /**
     * Reads 0 when never set, because an int field cannot be null.
     */
    private int code;
    private String msg;

    /**
     * pending_state : 6
     * delivered_state : 0
     * received_state : 0
     * evaluated_state : 0
     */

    private ResponseEntity response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    /**
     * This class is static nested, so it can be created without an OrderNumGson. The four counts
     * are ints and read 0 when never set, so a missing count and a real zero look the same.
     */
    public static class ResponseEntity {
        private int pending_state;
        private int delivered_state;
        private int received_state;
        private int evaluated_state;

        public void setPending_state(int pending_state) {
            this.pending_state = pending_state;
        }

        public void setDelivered_state(int delivered_state) {
            this.delivered_state = delivered_state;
        }

        public void setReceived_state(int received_state) {
            this.received_state = received_state;
        }

        public void setEvaluated_state(int evaluated_state) {
            this.evaluated_state = evaluated_state;
        }

        public int getPending_state() {
            return pending_state;
        }

        public int getDelivered_state() {
            return delivered_state;
        }

        public int getReceived_state() {
            return received_state;
        }

        public int getEvaluated_state() {
            return evaluated_state;
        }
    }
}
