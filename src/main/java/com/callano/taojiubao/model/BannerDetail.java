/*
 * Holds one banner entry: an id, image, url, title, start and end dates, a slide sort and a type.
 * Each is a string that its getter and setter store and return unchanged.
 */
package com.callano.taojiubao.model;

public class BannerDetail {


    private String adv_id;
    private String adv_img;
    private String adv_url;
    private String adv_title;
    /**
     * The dates stay plain strings; nothing here parses them or checks that the current time falls
     * between start and end.
     */
    private String adv_start_date;
    private String adv_end_date;
    /**
     * Stored as a string, so ordering by it compares text: "10" sorts before "9" unless the value
     * is parsed to a number first.
     */
    private String slide_sort;
    private String adv_type;

    public String getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public void setAdv_img(String adv_img) {
        this.adv_img = adv_img;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    public void setAdv_start_date(String adv_start_date) {
        this.adv_start_date = adv_start_date;
    }

    public void setAdv_end_date(String adv_end_date) {
        this.adv_end_date = adv_end_date;
    }

    public void setSlide_sort(String slide_sort) {
        this.slide_sort = slide_sort;
    }

    public String getAdv_id() {
        return adv_id;
    }

    public String getAdv_img() {
        return adv_img;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public String getAdv_title() {
        return adv_title;
    }

    public String getAdv_start_date() {
        return adv_start_date;
    }

    public String getAdv_end_date() {
        return adv_end_date;
    }

    public String getSlide_sort() {
        return slide_sort;
    }

}
