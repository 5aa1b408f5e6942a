/*
 * Response wrapper extending BaseGson whose response is a single CommentData, unlike the list that
 * CommentGson holds.
 */
package com.callano.taojiubao.model;

public class MyCommentGson extends BaseGson {

    private CommentData response;

    public CommentData getResponse() {
        return response;
    }

    public void setResponse(CommentData response) {
        this.response = response;
    }
}
