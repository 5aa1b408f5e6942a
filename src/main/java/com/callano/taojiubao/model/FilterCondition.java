/*
 * Holds the choices behind one product list request: category, brand, place, the sort keys and a
 * price range. Every field is text and stays null until its setter runs, so an unset key is null,
 * not "". The object is mutable, so one instance can be changed between requests.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;

/**
 * Product list query built by ProductListActivity; not parsed from JSON. Serializable so it can go
 * into a Bundle. Sort keys take "asc", "desc" or "".
 */
public class FilterCondition implements Serializable {
    private String gc_id;
    private String brand_id;
    /**
     * Place id.
     */
    private String c_id;
    private String evaluate_num;
    private String new_display;
    private String price;
    private String sales_num;
    /**
     * "" or a range such as "100-200".
     */
    private String price_area;

    /**
     * Setters store the value as given; none check or trim it.
     */
    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_id() {
        return c_id;
    }

    public void setEvaluate_num(String evaluate_num) {
        this.evaluate_num = evaluate_num;
    }

    public String getEvaluate_num() {
        return evaluate_num;
    }

    public void setNew_display(String new_display) {
        this.new_display = new_display;
    }

    public String getNew_display() {
        return new_display;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
    }

    public String getSales_num() {
        return sales_num;
    }

    /**
     * No format check; "100-200" and "" are stored as they are and read back unchanged.
     */
    public void setPrice_area(String price_area) {
        this.price_area = price_area;
    }

    public String getPrice_area() {
        return price_area;
    }
}
