/*
 * Holds one order: ids, state, amounts, time, store, courier name, the delivery address and the
 * list of goods. Its nested GoodslistEntity is Serializable too, because serializing the order
 * walks goodslist. Only order_state and is_evaluate have setters, so a screen can change the state
 * or review mark of the object it holds after an action.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;
import java.util.List;

/**
 * One order. Serializable because it is passed whole as the "data" extra.
 */
public class OrderDetailData implements Serializable {
    private String order_id;
    private String order_sn;
    private String pay_sn;
    /**
     * "0" cancelled, "10" unpaid, "20" to ship, "30" to receive, "40" done.
     */
    private String order_state;
    /**
     * 1 while a refund is in progress.
     */
    private int lock_state;
    /**
     * Order-level review mark is an int, while each item's is_evaluate is a String such as "0", so
     * the two are compared with different types.
     */
    private int is_evaluate;
    /**
     * Amounts are text; parse them before any arithmetic.
     */
    private String order_amount;
    private String voucher_price;
    /**
     * Seconds since the epoch.
     */
    private int add_time;
    private String store_name;
    /**
     * The key is spelled "epress".
     */
    private String epress_name;
    /**
     * "0" when the order has no delivery address.
     */
    private String address_id;
    /**
     * Recipient fields keep the same spellings as AddressData, including turename and adress.
     */
    private String turename;
    private String mobile;
    private String province_title;
    private String city_title;
    private String county_title;
    private String adress;
    private List<GoodslistEntity> goodslist;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    /**
     * Takes the same codes as the field, for example "40" once the order is done.
     */
    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getOrder_state() {
        return order_state;
    }

    public int getLock_state() {
        return lock_state;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    /**
     * Seconds; scale as add_time * 1000L, since an int product such as 1500000000 * 1000
     * overflows.
     */
    public int getAdd_time() {
        return add_time;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getEpress_name() {
        return epress_name;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getTurename() {
        return turename;
    }

    public String getMobile() {
        return mobile;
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

    public List<GoodslistEntity> getGoodslist() {
        return goodslist;
    }

    /**
     * Must stay Serializable, or serializing an order with goods fails with
     * NotSerializableException.
     */
    public static class GoodslistEntity implements Serializable {
        private String rec_id;
        private String goods_name;
        private String goods_image;
        private int goods_num;
        private double goods_price;
        /**
         * Both prices are numbers, because the discount is their difference.
         */
        private double goods_pay_price;
        /**
         * "0" while the item has no review.
         */
        private String is_evaluate;

        public String getRec_id() {
            return rec_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public int getGoods_num() {
            return goods_num;
        }

        /**
         * Discount example: goods_price 59.0 and goods_pay_price 49.0 give 10.0; doubles can leave
         * rounding tails, so format before showing.
         */
        public double getGoods_price() {
            return goods_price;
        }

        public double getGoods_pay_price() {
            return goods_pay_price;
        }

        public String getIs_evaluate() {
            return is_evaluate;
        }
    }
}
