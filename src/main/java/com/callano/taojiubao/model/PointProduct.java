/*
 * Wraps a list of point-goods entries under response. Each ResponseEntity holds the fields listed
 * in its sample plus thum_img. All of them are set and read through plain accessors, with no
 * checks or conversion.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;
import java.util.List;

public class PointProduct extends BaseGson{
    /**
     * Null until setResponse runs. The list is stored as passed, so later changes the caller makes
     * to it show through getResponse.
     */
    private List<ResponseEntity> response;

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    /**
     * This class is static nested and Serializable. It shares its field set with
     * PointOrderGson.ResponseEntity.GoodsEntity but is a separate type, so code written for one
     * does not accept the other.
     */
    public static class ResponseEntity implements Serializable {
        /**
         * id : 4
         * title : 迈克菲特尔
         * goods_num : 6666666
         * points : 20000
         * thum : 1
         * is_commond : 1
         * is_hot : 1
         * remark : 1111111111111111111
         * user_id : 1
         * create_time : 1453249663
         * update_time : 0
         */

        private int id;
        private String title;
        /**
         * goods_num and points are ints. The sample goods_num 6666666 fits, but no value above
         * 2147483647 can be held here.
         */
        private int goods_num;
        private int points;
        /**
         * thum, is_commond and is_hot are ints that read 0 when never set, so an unset value and
         * an explicit 0 look the same.
         */
        private int thum;
        private int is_commond;
        private int is_hot;
        private String remark;
        private int user_id;
        private int create_time;
        private int update_time;
        /**
         * thum_img is not in the sample above and stays null until set.
         */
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
