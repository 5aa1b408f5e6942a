/*
 * Holds one store row from a list: id, name, address, phone, contact, two counts, thumbnail,
 * distance and coordinates, read only through getters. Distance is text here but a double in
 * CloudStore, so moving a store from one to the other needs a conversion.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;

/**
 * One store of a list. Serializable because it comes back as the "store" extra.
 */
public class StoreData implements Serializable {
    private String id;
    private String store_name;
    private String store_addr;
    private String store_tel;
    private String store_contact;
    /**
     * store_num and sales_num are text, not numbers.
     */
    private String store_num;
    private String sales_num;
    private String thum_img;
    /**
     * Text, passed to Tools.toKilometre.
     */
    private String distance;
    /**
     * Numbers, unlike distance; 0.0 when the reply leaves them out.
     */
    private double store_latitude;
    private double store_longitude;

    public String getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_addr() {
        return store_addr;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public String getStore_contact() {
        return store_contact;
    }

    public String getStore_num() {
        return store_num;
    }

    public String getSales_num() {
        return sales_num;
    }

    public String getThum_img() {
        return thum_img;
    }

    public String getDistance() {
        return distance;
    }

    public double getStore_latitude() {
        return store_latitude;
    }

    public double getStore_longitude() {
        return store_longitude;
    }
}
