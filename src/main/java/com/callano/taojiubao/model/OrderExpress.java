package com.callano.taojiubao.model;

import java.io.Serializable;
import java.util.List;

/**
 * Courier trace. Serializable because it is passed as the "express" extra.
 */
public class OrderExpress implements Serializable {
    private String message;
    /**
     * Tracking number.
     */
    private String nu;
    private String ischeck;
    /**
     * "0" in transit, "1" collected, "2" problem, "3" signed, "4" refused, "5" out for delivery,
     * "6" returned.
     */
    private String state;
    /**
     * Trace entries in the order the reply gives them. Null when the reply has none.
     */
    private List<DataEntity> data;

    public String getMessage() {
        return message;
    }

    public String getNu() {
        return nu;
    }

    public String getIscheck() {
        return ischeck;
    }

    public String getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Must stay Serializable with OrderExpress, or passing the "express" extra fails.
     */
    public static class DataEntity implements Serializable {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
