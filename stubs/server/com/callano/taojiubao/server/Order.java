package com.callano.taojiubao.server;

import java.util.ArrayList;
import java.util.List;

/**
 * An order as the server keeps it, in the shape of the app's OrderDetailData. order_state: "0"
 * cancelled, "10" to pay, "20" paid (to ship), "30" shipped, "40" received. is_evaluate is 1 while
 * a received order still waits for its comment.
 */
public class Order {
    public String order_id;
    public transient int uid;
    public String order_sn;
    public String pay_sn;
    public String order_state = "10";
    public int lock_state;
    public int is_evaluate;
    public String store_id;
    public String store_name;
    public String goods_amount;
    public String order_amount;
    public String voucher_price;
    public String order_message;
    public String payment_code;
    public int add_time;
    public String address_id = "0";
    public String turename;
    public String mobile;
    public String province_title;
    public String city_title;
    public String county_title;
    public String adress;
    public String epress_name;
    public String epress_no;
    public Express express;
    public List<Goods> goodslist = new ArrayList<>();

    /** One line of the order. */
    public static class Goods {
        public String rec_id;
        public String goods_id;
        public String goods_name;
        public String goods_image;
        public int goods_num;
        public double goods_price;
        public double goods_pay_price;
        public String is_evaluate = "0";
    }

    /** The courier trace (kuaidi100 shape, the app's OrderExpress). */
    public static class Express {
        public String message = "ok";
        public String nu;
        public String ischeck = "1";
        public String state = "0";
        public List<Step> data = new ArrayList<>();
    }

    public static class Step {
        public String time;
        public String context;
    }

    /** The shop hands a paid order to a courier: it is then "30" with a first trace step. */
    public void ship(String company, String number, String time, String context) {
        order_state = "30";
        epress_name = company;
        epress_no = number;
        express = new Express();
        express.nu = number;
        Step step = new Step();
        step.time = time;
        step.context = context;
        express.data.add(step);
    }
}
