/*
 * Holds one flash-sale item: its sale id, product id, name, thumbnail, sale price and normal
 * price, all as text.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;

/**
 * One flash-sale item. Serializable because ProductDetailData holds one.
 */
public class SeckillData implements Serializable {
    private String xianshi_goods_id;
    /**
     * Text; parsed with Double.parseDouble where it is summed.
     */
    private String xianshi_price;
    private String goods_id;
    private String goods_name;
    private String thum_img;
    private String goods_price;

    public String getXianshi_goods_id() {
        return xianshi_goods_id;
    }

    /**
     * Summing needs parsing first: "12.5" plus "7.5" as text concatenates to "12.57.5", while
     * parsed they give 20.0.
     */
    public String getXianshi_price() {
        return xianshi_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getThum_img() {
        return thum_img;
    }

    /**
     * Text, like xianshi_price.
     */
    public String getGoods_price() {
        return goods_price;
    }
}
