/*
 * Models a list of point-goods orders. Each ResponseEntity holds the order's ids, quantity, score,
 * status, shipping text and time, plus a nested GoodsEntity and an AddressData. Everything is
 * filled through setters and read through getters, and nothing is computed. Unlike most sibling
 * wrappers, it does not extend BaseGson, so it carries only the response list.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商品订单列表
 */
public class PointOrderGson {
    /**
     * Stays null until setResponse runs, so a reader must tell null apart from an empty list. The
     * list is kept by reference, not copied.
     */
    private List<ResponseEntity> response;

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    /**
     * This class is static nested and Serializable. Serializing an entry also writes Goods and
     * Address. GoodsEntity is Serializable, so when Address is set, serialization succeeds only if
     * AddressData is Serializable as well.
     */
    public static class ResponseEntity implements Serializable {
        /**
         * id : 1
         * uid : 1
         * addr_id : 1
         * goods_id : 1
         * goods_num : 2
         * goods_score : 100
         * apply_status : PAY
         * epress_name : 0
         * epress_no : 0
         * create_time : 1453244021
         */

        private int id;
        /**
         * The int ids read 0 when never set, so an id of 0 cannot be told apart from a missing
         * one.
         */
        private int uid;
        private int addr_id;
        private int goods_id;
        private int goods_num;
        private int goods_score;
        /**
         * Status is free text such as PAY, and no set of allowed values is enforced here.
         */
        private String apply_status;
        /**
         * Shipping name and number are Strings. The sample shows both as 0, which is held here as
         * text, not as a number.
         */
        private String epress_name;
        private String epress_no;
        /**
         * The time is kept as an int. The sample 1453244021 fits below the int limit of
         * 2147483647.
         */
        private int create_time;
        /**
         * These two fields nest whole objects beside goods_id and addr_id, so one entry carries
         * both the ids and the full goods and address. Both stay null until set.
         */
        private GoodsEntity Goods;
        private AddressData Address;
        /**
         * order_sn is absent from the sample above and is null until set.
         */
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setGoods_score(int goods_score) {
            this.goods_score = goods_score;
        }

        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }

        public void setEpress_name(String epress_name) {
            this.epress_name = epress_name;
        }

        public void setEpress_no(String epress_no) {
            this.epress_no = epress_no;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setGoods(GoodsEntity Goods) {
            this.Goods = Goods;
        }

        public void setAddress(AddressData Address) {
            this.Address = Address;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public int getAddr_id() {
            return addr_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public int getGoods_score() {
            return goods_score;
        }

        public String getApply_status() {
            return apply_status;
        }

        public String getEpress_name() {
            return epress_name;
        }

        public Object getEpress_no() {
            return epress_no;
        }

        public int getCreate_time() {
            return create_time;
        }

        public GoodsEntity getGoods() {
            return Goods;
        }

        public AddressData getAddress() {
            return Address;
        }

        /**
         * Static nested Serializable holder for the ordered goods. It has the same twelve fields
         * as PointProduct.ResponseEntity but is a separate type, so an instance of one cannot be
         * passed where the other is expected.
         */
        public static class GoodsEntity implements Serializable {
            /**
             * id : 1
             * title : 测试商品
             * goods_num : 102
             * points : 100
             * thum : 0
             * is_commond : 1
             * is_hot : 1
             * remark : 测试商品
             * user_id : 1
             * create_time : 1453009769
             * update_time : 1453020584
             */

            private int id;
            private String title;
            private int goods_num;
            private int points;
            /**
             * thum is an int and thum_img a String. Nothing here keeps the two consistent, so
             * either may be set without the other.
             */
            private int thum;
            private int is_commond;
            private int is_hot;
            private String remark;
            private int user_id;
            /**
             * Both times are ints. In the sample, update_time 1453020584 exceeds create_time
             * 1453009769 by 10815, but nothing here enforces that order.
             */
            private int create_time;
            private int update_time;
            private String thum_img;

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setThum(int thum) {
                this.thum = thum;
            }

            public void setIs_commond(int is_commond) {
                this.is_commond = is_commond;
            }

            public void setIs_hot(int is_hot) {
                this.is_hot = is_hot;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public void setThum_img(String thum_img) {
                this.thum_img = thum_img;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public int getPoints() {
                return points;
            }

            public int getThum() {
                return thum;
            }

            public int getIs_commond() {
                return is_commond;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public String getRemark() {
                return remark;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public String getThum_img() {
                return thum_img;
            }
        }

    }
}
