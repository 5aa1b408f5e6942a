/*
 * Holds two int counters, s_count and g_count. Each reads 0 until set, because Java int fields
 * default to zero.
 */
package com.callano.taojiubao.model;

public class CollectData {

    private int s_count;
    private int g_count;

    public void setS_count(int s_count) {
        this.s_count = s_count;
    }

    public void setG_count(int g_count) {
        this.g_count = g_count;
    }

    public int getS_count() {
        return s_count;
    }

    public int getG_count() {
        return g_count;
    }
}
