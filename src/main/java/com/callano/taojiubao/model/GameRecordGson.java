/*
 * Holds the list of the user's game prizes, each with id, title, particulars, image, creation
 * time, status and pay text.
 */
package com.callano.taojiubao.model;

import java.util.List;

/**
 * The user's game prizes.
 */
public class GameRecordGson extends BaseGson {
    /**
     * Null when the reply has no response key.
     */
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int id;
        private String title;
        private String particulars;
        private String img;
        /**
         * Seconds since the epoch.
         */
        private int create_time;
        /**
         * "1" means not yet exchanged.
         */
        private String status;
        /**
         * Amount as text, parsed with Float.parseFloat.
         */
        private String pay;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getParticulars() {
            return particulars;
        }

        public String getImg() {
            return img;
        }

        /**
         * Seconds in an int; widen before scaling, e.g. create_time * 1000L, because 1500000000 *
         * 1000 overflows int.
         */
        public int getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Text such as "12.50"; parse before comparing or summing.
         */
        public String getPay() {
            return pay;
        }
    }
}
