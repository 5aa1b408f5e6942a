/*
 * Response wrapper whose response is a HeadDetail holding one logo string, which HeadDetail
 * exposes through getPath and setPath. HeadDetail is a non-static inner class, so creating one
 * requires an enclosing HeadGson.
 */
package com.callano.taojiubao.model;

/**
 * Description：HeadGson
 */
public class HeadGson   extends BaseGson {

    private HeadDetail response;

    public HeadDetail getResponse() {
        return response;
    }

    public void setResponse(HeadDetail response) {
        this.response = response;
    }

    public class HeadDetail
    {
        private String logo;

        public String getPath() {
            return logo;
        }

        public void setPath(String path) {
            this.logo = path;
        }
    }
}
