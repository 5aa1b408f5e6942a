/*
 * Holds one category's id, name and thumbnail as text, read only through getters.
 */
package com.callano.taojiubao.model;

/**
 * One goods category.
 */
public class SortData {
    private String gc_id;
    private String gc_name;
    private String thum_img;

    public String getGc_id() {
        return gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public String getThum_img() {
        return thum_img;
    }
}
