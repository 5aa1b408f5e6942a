package com.callano.taojiubao.model;

import android.graphics.drawable.Drawable;

/**
 * One entry of the local game list; built in code, not parsed from JSON.
 */
public class GameGson {
    private String name;
    private String content;
    /**
     * A loaded Drawable rather than a URL or key, which is why entries are built in code instead
     * of parsed.
     */
    private Drawable photo;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setPhoto(Drawable photo) {
        this.photo = photo;
    }

    public Drawable getPhoto() {
        return photo;
    }
}
