/*
 * Carries the refund summaries as a list of RefundList under response. The list is stored as
 * passed and is null until setResponse is called.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class RefundListGson extends BaseGson {
    private List<RefundList> response;

    public List<RefundList> getResponse() {
        return response;
    }

    public void setResponse(List<RefundList> response) {
        this.response = response;
    }
}
