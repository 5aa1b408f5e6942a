/*
 * Holds one brand's id, name, thumbnail and remark, every value as text.
 */
package com.callano.taojiubao.model;

/**
 * One brand, an element of BrandGson's list.
 */
public class BrandData {
    private String brand_id;
    private String brand_name;
    private String thum_img;
    private String remark;

    public String getBrand_id() {
        return brand_id;
    }

    /**
     * The only setter, so a caller can replace the shown name; the other fields stay as parsed.
     */
    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getThum_img() {
        return thum_img;
    }

    public String getRemark() {
        return remark;
    }
}
