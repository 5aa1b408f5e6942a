/*
 * Holds the user's point totals in one response object, every figure as text, so callers parse
 * them before comparing or subtracting.
 */
package com.callano.taojiubao.model;

/**
 * Point totals. The code is checked through BaseGson before this is parsed.
 */
public class PointUseDetailBean {
    /**
     * Null when the reply has no response key.
     */
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Has no code or msg field, so it cannot tell success from failure by itself.
     */
    public static class ResponseBean {
        private String buy_score;
        private String nextbuy_score;
        private String lowerbuy_score;
        private String nextvip_score;
        private String lowervip_score;

        public String getBuy_score() {
            return buy_score;
        }

        public String getNextbuy_score() {
            return nextbuy_score;
        }

        public String getLowerbuy_score() {
            return lowerbuy_score;
        }

        public String getNextvip_score() {
            return nextvip_score;
        }

        public String getLowervip_score() {
            return lowervip_score;
        }
    }
}
