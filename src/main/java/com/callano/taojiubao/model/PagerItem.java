/*
 * Holds one banner slide's id, name, image URL, web URL, adv_type and description, filled through
 * setters since no constructor takes them.
 */
package com.callano.taojiubao.model;

/**
 * One banner slide, built in code from a BannerDetail or an image URL.
 */
public class PagerItem {
    private String id;
    private String name;
    private String imageUrl;
    private String webUrl;
    private String adv_type;
    private String desc;

    /**
     * id has a setter but no getter here.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public String getAdv_type() {
        return adv_type;
    }

    /**
     * desc has no setter here, so nothing in this class assigns it.
     */
    public String getDesc() {
        return desc;
    }
}
