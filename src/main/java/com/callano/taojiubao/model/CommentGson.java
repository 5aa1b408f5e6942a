/*
 * Response wrapper extending BaseGson that holds a list of CommentData, whereas MyCommentGson
 * holds a single one.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class CommentGson extends BaseGson {

    private List<CommentData> response;

    public List<CommentData> getResponse() {
        return response;
    }

    public void setResponse(List<CommentData> response) {
        this.response = response;
    }

}
