/*
 * Holds one product's id, name, thumbnail and two prices; the prices are doubles, unlike the text
 * prices in SeckillData.
 */
package com.callano.taojiubao.model;

/**
 * One product of a list.
 */
public class ProductData {
    private String goods_id;
    private String g_name;
    private String thum_img;
    /**
     * Format before showing; a double like 19.9 can print extra digits after arithmetic.
     */
    private double g_costprice;
    private double g_marketprice;

    public String getGoods_id() {
        return goods_id;
    }

    public String getG_name() {
        return g_name;
    }

    public String getThum_img() {
        return thum_img;
    }

    public double getG_costprice() {
        return g_costprice;
    }

    public double getG_marketprice() {
        return g_marketprice;
    }
}
