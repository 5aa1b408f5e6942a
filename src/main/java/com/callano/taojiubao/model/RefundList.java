/*
 * Holds the summary of one refund for a list: numbers, goods name and image, count, amount, time
 * and state. Each has a plain getter and setter, with no checks.
 */
package com.callano.taojiubao.model;

public class RefundList {
    /**
     * order_sn : 6937177223263762
     * refund_sn : 129716428635183
     * goods_name : 测试商品名称1
     * goods_image : http://127.0.0.1/static/thinkphp/public/upload/store_goods/3/h_10.jpg
     * goods_num : 2
     * refund_amount : 2.00
     * add_time : 1451465676
     * refund_state : 0
     */

    private String order_sn;
    /**
     * order_sn stays text. The sample 6937177223263762 has 16 digits, far beyond the int limit of
     * 2147483647, so it cannot be stored as an int.
     */
    private String refund_sn;
    private String goods_name;
    private String goods_image;
    private int goods_num;
    /**
     * refund_amount is text, so 2.00 keeps both decimals.
     */
    private String refund_amount;
    /**
     * add_time and refund_state are ints that read 0 when never set. That matches the sample
     * refund_state, so unset and 0 cannot be told apart.
     */
    private int add_time;
    private int refund_state;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getRefund_sn() {
        return refund_sn;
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

    public String getRefund_amount() {
        return refund_amount;
    }

    public int getAdd_time() {
        return add_time;
    }

    public int getRefund_state() {
        return refund_state;
    }
}
