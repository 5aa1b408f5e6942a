package com.callano.taojiubao.model;

/**
 * End of the current flash sale. The code is checked through BaseGson before this is parsed.
 */
public class CountDownGson {
    /**
     * Null when the reply has no response, so check it before reading end_time.
     */
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {
        /**
         * Seconds since the epoch; callers multiply it by 1000.
         */
        private long end_time;

        /**
         * Kept as a long so end_time * 1000 stays in range. For example, 2000000 gives 2000000000
         * ms, which is already close to the int limit.
         */
        public long getEnd_time() {
            return end_time;
        }
    }
}
