/*
 * Holds a response list of ResponseEntity records. Each record has an id, a uid, a double money,
 * an int create_time, an int type and an order_id, plus a nested OrderEntity. That OrderEntity has
 * string order_amount and voucher_price values and a list of GoodslistEntity items, each with an
 * id, name, count, price string and image. Data moves only from setters into fields and back out
 * through getters, with no conversion or checks.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class CouponGson extends BaseGson {

    private List<ResponseEntity> response;

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    /**
     * Static nested class, as are OrderEntity and GoodslistEntity, so each can be built without an
     * outer instance. Their int and double fields read 0 until set.
     */
    public static class ResponseEntity {
        private int id;
        private int uid;
        /**
         * Kept as a double while the order amounts are strings, so comparing money with
         * order_amount needs a parse: Double.parseDouble("12.50") gives 12.5.
         */
        private double money;
        private int create_time;
        private int type;
        private int order_id;

        /**
         * Null until set and independent of order_id, so a record can have an order_id but no
         * order. Reading getOrder().getGoodslist() needs a null check at each level.
         */
        private OrderEntity order;

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public double getMoney() {
            return money;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getType() {
            return type;
        }

        public int getOrder_id() {
            return order_id;
        }

        public OrderEntity getOrder() {
            return order;
        }

        public static class OrderEntity {
            /**
             * Both amounts stay strings exactly as given; nothing here parses, sums or subtracts
             * them.
             */
            private String order_amount;
            private String voucher_price;

            private List<GoodslistEntity> goodslist;

            public void setVoucher_price(String voucher_price) {
                this.voucher_price = voucher_price;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public void setGoodslist(List<GoodslistEntity> goodslist) {
                this.goodslist = goodslist;
            }

            public String getVoucher_price() {
                return voucher_price;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public List<GoodslistEntity> getGoodslist() {
                return goodslist;
            }

            public static class GoodslistEntity {
                private int goods_id;
                private String goods_name;
                /**
                 * The count is held as an int, so combining it with the string goods_price means
                 * parsing the price first: 2 and "19.90" give 39.8.
                 */
                private int goods_num;
                private String goods_price;
                private String goods_image;

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_image() {
                    return goods_image;
                }
            }
        }
    }
}
