/*
 * Holds a response made of a string code, a msg text and a list of ResponseEntity area rows, all
 * passed through the accessors unchanged. It does not extend BaseGson, and it names its text field
 * msg where AddressGson and LogisticsGson use message.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class CityGson {

    private String code;
    private String msg;

    private List<ResponseEntity> response;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    /**
     * Static nested class, so rows can be created without a CityGson instance. Its int fields read
     * 0 until set, which cannot be told apart from a stored 0.
     */
    public static class ResponseEntity {
        private int area_id;
        private String title;
        private int pid;
        private String initials;
        private int sort;
        /**
         * Held as an int, not a boolean; this class gives no meaning to particular values.
         */
        private int is_commoned;

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setInitials(String initials) {
            this.initials = initials;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setIs_commoned(int is_commoned) {
            this.is_commoned = is_commoned;
        }

        public int getArea_id() {
            return area_id;
        }

        public String getTitle() {
            return title;
        }

        public int getPid() {
            return pid;
        }

        public String getInitials() {
            return initials;
        }

        public int getSort() {
            return sort;
        }

        public int getIs_commoned() {
            return is_commoned;
        }
    }
}
