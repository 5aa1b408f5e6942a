/*
 * Holds a list of point log rows, each a title, a score and a creation time, all as text.
 */
package com.callano.taojiubao.model;

import java.util.List;

/**
 * Point log rows.
 */
public class PointDetailGson {
    private List<ResponseEntity> response;

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {
        private String title;
        private String score;
        /**
         * Seconds since the epoch, as text.
         */
        private String create_time;

        /**
         * Empty constructor for parsed rows; the two-argument one builds a row by hand and leaves
         * create_time null.
         */
        public ResponseEntity() {
        }

        public ResponseEntity(String title, String score) {
            this.title = title;
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public String getScore() {
            return score;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
