package com.callano.taojiubao.model;

/**
 * Reply to an image upload; response holds the id of the stored image.
 */
public class UploadImg extends BaseGson {
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {
        /**
         * Reads 0 when the reply has no id, so 0 cannot name a stored image.
         */
        private int id;

        public int getId() {
            return id;
        }
    }
}
