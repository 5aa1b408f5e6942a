/*
 * Holds one push message's title, description, time, image and link, with a setter for each field
 * so it can be filled from a table row as well as parsed.
 */
package com.callano.taojiubao.model;

/**
 * A push message; also one row of the message table.
 */
public class PushMessageGson {
    private String title;
    private String description;
    /**
     * Seconds since the epoch, as text.
     */
    private String create_time;
    private String images;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Parse as long and multiply by 1000 for milliseconds: "1500000000" becomes 1500000000000.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * One string, even though the name is plural.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
