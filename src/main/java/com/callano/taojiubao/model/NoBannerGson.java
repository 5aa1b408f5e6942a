/*
 * Response wrapper holding a list of NoBanner items, each with one default_content string,
 * accessed through getData and setData. NoBanner is a non-static inner class, so creating one
 * requires an enclosing NoBannerGson.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class NoBannerGson extends BaseGson {

    private List<NoBanner> response;

    public List<NoBanner> getData() {

        return response;
    }

    public void setData(List<NoBanner> response) {

        this.response = response;
    }

    public class NoBanner
    {
        private String default_content;

        public String getDefault_content() {
            return default_content;
        }

        public void setDefault_content(String default_content) {
            this.default_content = default_content;
        }
    }

}
