/*
 * Holds the full record of one refund, read through getters after setters fill it, with no checks
 * or conversion. It has every field of RefundList plus store and buyer names, reason, admin fields
 * and an image list. It is still a separate class sharing no code, so a change to one does not
 * reach the other.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class RefundDetail {

    /**
     * order_sn : 693817722326376
     * refund_sn : 129716428635183
     * goods_name : 测试商品名称1
     * goods_image : http://127.0.0.1/static/thinkphp/public/upload/store_goods/3/h_10.jpg
     * goods_num : 2
     * refund_amount : 2.00
     * add_time : 1451465676
     * reason_info : 不喜欢
     * pic_info :
     * admin_time : 0
     * admin_message :
     * refund_state : 0
     * thum_imgs : ["http://127.0.0.1/static/thinkphp/public/upload/goods_refund/20151230/2c35c6df538929f146aed5ab434eb0d7.jpg","http://127.0.0.1/static/thinkphp/public/upload/goods_refund/20151230/2c35c6df538929f146aed5ab434eb0d7.jpg","http://127.0.0.1/static/thinkphp/public/upload/goods_refund/20151230/2c35c6df538929f146aed5ab434eb0d7.jpg"]
     */

    private String order_sn;
    /**
     * Order and refund numbers are text. The sample order number 693817722326376 has 15 digits and
     * would overflow an int, whose limit is 2147483647.
     */
    private String refund_sn;
    private String goods_name;
    private String goods_image;
    private int goods_num;
    /**
     * The amount stays text, so 2.00 keeps its decimals. Arithmetic needs the value parsed first.
     */
    private String refund_amount;
    /**
     * store_name and buyer_name are not in the sample above and stay null until set.
     */
    private String store_name;
    private String buyer_name;
    /**
     * add_time and admin_time are ints. The sample's admin_time of 0 sits beside a non-zero
     * add_time, and 0 is also what an unset field reads.
     */
    private int add_time;
    private String reason_info;
    /**
     * pic_info is a single String, empty in the sample, while thum_imgs carries a list of three
     * image strings. Nothing here links the two.
     */
    private String pic_info;
    private int admin_time;
    private String admin_message;
    /**
     * refund_state is an int, 0 in the sample, and no allowed range is enforced here.
     */
    private int refund_state;
    private List<String> thum_imgs;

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

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public void setPic_info(String pic_info) {
        this.pic_info = pic_info;
    }

    public void setAdmin_time(int admin_time) {
        this.admin_time = admin_time;
    }

    public void setAdmin_message(String admin_message) {
        this.admin_message = admin_message;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public void setThum_imgs(List<String> thum_imgs) {
        this.thum_imgs = thum_imgs;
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

    public String getStore_name() {
        return store_name;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public int getAdd_time() {
        return add_time;
    }

    public String getReason_info() {
        return reason_info;
    }

    public String getPic_info() {
        return pic_info;
    }

    public int getAdmin_time() {
        return admin_time;
    }

    public String getAdmin_message() {
        return admin_message;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public List<String> getThum_imgs() {
        return thum_imgs;
    }
}
