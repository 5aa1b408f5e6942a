/*
 * Holds one chosen store's id, name, image, phone, address, contact, sales text and coordinates.
 * Every field but distance has a setter, so a caller builds it field by field before putting it
 * into an extra. Unlike StoreData, where distance is text, distance here is a double with only a
 * getter.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;

/**
 * The chosen store, built on the client and handed between screens, so it is Serializable.
 */
public class CloudStore implements Serializable {
    /**
     * No check here; any string, including null, is stored as given, and the same holds for every
     * setter.
     */
    private String storeId;
    private String storeName;
    private String storeImg;
    private String storeTel;
    private String storeAddress;
    /**
     * Kept in snake case beside camel-case neighbours; getter and setter use the same spelling.
     */
    private String store_contact;
    /**
     * Text, because it is shown with setText.
     */
    private String sales_num;
    /**
     * Degrees as a double, 0.0 until setLatitude runs, since no constructor sets it.
     */
    private double latitude;
    /**
     * Same rule as latitude: 0.0 until setLongitude runs.
     */
    private double longitude;
    /**
     * Distance in metres; callers turn it into text before toKilometre.
     */
    private double distance;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStore_contact(String store_contact) {
        this.store_contact = store_contact;
    }

    public String getStore_contact() {
        return store_contact;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
    }

    public String getSales_num() {
        return sales_num;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }
}
