package com.callano.taojiubao.model;

/**
 * The home coupon offered to the user (GET_HOME_COUPON); code "200" means there is one to receive.
 */
public class HomeCouponGson extends BaseGson {

    /**
     * Read this only when the code is "200"; otherwise it may be null.
     */
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {
        private String id;
        /**
         * A whole amount. A fractional value in the reply does not fit an int.
         */
        private int money;

        public String getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }
    }
}
