package com.callano.taojiubao.model;

import java.io.Serializable;
import java.util.List;

/**
 * A store's detail page. Serializable because it is put in a Bundle.
 */
public class StoreDetailData implements Serializable {
    private String id;
    /**
     * The list travels in a Bundle, so its implementation must be Serializable as well.
     */
    private List<String> thum_imgs;
    /**
     * Introduction, as HTML.
     */
    private String jianjie;
    /**
     * "1" when the logged-in user has collected the store.
     */
    private String is_collect;

    public String getId() {
        return id;
    }

    public List<String> getThum_imgs() {
        return thum_imgs;
    }

    public String getJianjie() {
        return jianjie;
    }

    /**
     * Compare with "1". Any other value, including null, means not collected.
     */
    public String getIs_collect() {
        return is_collect;
    }
}
