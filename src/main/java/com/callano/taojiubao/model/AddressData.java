package com.callano.taojiubao.model;

import java.io.Serializable;

/**
 * One delivery address. Serializable because it is handed between screens as the "data" extra.
 */
public class AddressData implements Serializable {
    /**
     * Field names match the reply's keys, underscores and spellings included; renaming a field
     * leaves it unfilled.
     */
    private String id;
    /**
     * The key is spelled "turename" (true name), so the field keeps that spelling.
     */
    private String turename;
    private String mobile;
    private String province_id;
    private String city_id;
    private String county_id;
    private String province_title;
    private String city_title;
    private String county_title;
    /**
     * Street address; the key is spelled "adress".
     */
    private String adress;
    /**
     * "1" marks the default address.
     */
    private String default_status;
    /**
     * Set by the client from default_status; the reply does not carry it.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getTurename() {
        return turename;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public String getProvince_title() {
        return province_title;
    }

    public String getCity_title() {
        return city_title;
    }

    public String getCounty_title() {
        return county_title;
    }

    public String getAdress() {
        return adress;
    }

    public String getDefault_status() {
        return default_status;
    }

    /**
     * The only setter. Every other field comes from the reply, and isDefault is derived from
     * default_status after parsing.
     */
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * False until setIsDefault is called, even when default_status is "1".
     */
    public boolean isDefault() {
        return isDefault;
    }
}
