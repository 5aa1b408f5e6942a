/*
 * Holds one evaluation record. Its geval_ fields cover ids, order number, goods name, price and
 * image, score, content, an anonymity flag, add time, store, author and state, and it also holds
 * member_logo and a thum_imgs list. It implements Serializable, so the whole object, including the
 * thum_imgs list, can be written with Java serialization. Every accessor passes its value through
 * unchanged.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes previously serialized copies fail to read with InvalidClassException.
 */
public class CommentData implements Serializable {

    private int geval_id;
    private String member_logo;
    public List<String> getThum_imgs() {
        return thum_imgs;
    }

    public void setThum_imgs(List<String> thum_imgs) {
        this.thum_imgs = thum_imgs;
    }

    /**
     * Serializing this object succeeds only if the list assigned here is itself serializable, as
     * ArrayList is; otherwise writeObject throws NotSerializableException. Null is allowed and
     * stays null.
     */
    private List<String> thum_imgs;
    private int geval_orderid;
    private String geval_orderno;
    private int geval_ordergoodsid;
    private int geval_goodsid;
    private String geval_goodsname;
    /**
     * The price is a string kept exactly as given, so it must be parsed before any arithmetic.
     */
    private String geval_goodsprice;
    private String geval_goodsimage;
    /**
     * The score is an int with no range check here, so any int, including a negative one, is
     * stored.
     */
    private int geval_scores;
    private String geval_content;
    /**
     * A flag held as an int; this class gives no meaning to particular values.
     */
    private int geval_isanonymous;
    /**
     * Held as an int, and this class does no time conversion on it.
     */
    private int geval_addtime;
    private int geval_storeid;
    private String geval_storename;
    private int geval_frommemberid;
    private String geval_frommembername;
    private int geval_state;
    /**
     * A single image string, separate from the thum_imgs list; nothing here keeps the two in step.
     */
    private String geval_image;

    public String getMember_logo() {
        return member_logo;
    }

    public void setMember_logo(String member_logo) {
        this.member_logo = member_logo;
    }

    public void setGeval_id(int geval_id) {
        this.geval_id = geval_id;
    }

    public void setGeval_orderid(int geval_orderid) {
        this.geval_orderid = geval_orderid;
    }

    public void setGeval_orderno(String geval_orderno) {
        this.geval_orderno = geval_orderno;
    }

    public void setGeval_ordergoodsid(int geval_ordergoodsid) {
        this.geval_ordergoodsid = geval_ordergoodsid;
    }

    public void setGeval_goodsid(int geval_goodsid) {
        this.geval_goodsid = geval_goodsid;
    }

    public void setGeval_goodsname(String geval_goodsname) {
        this.geval_goodsname = geval_goodsname;
    }

    public void setGeval_goodsprice(String geval_goodsprice) {
        this.geval_goodsprice = geval_goodsprice;
    }

    public void setGeval_goodsimage(String geval_goodsimage) {
        this.geval_goodsimage = geval_goodsimage;
    }

    public void setGeval_scores(int geval_scores) {
        this.geval_scores = geval_scores;
    }

    public void setGeval_content(String geval_content) {
        this.geval_content = geval_content;
    }

    public void setGeval_isanonymous(int geval_isanonymous) {
        this.geval_isanonymous = geval_isanonymous;
    }

    public void setGeval_addtime(int geval_addtime) {
        this.geval_addtime = geval_addtime;
    }

    public void setGeval_storeid(int geval_storeid) {
        this.geval_storeid = geval_storeid;
    }

    public void setGeval_storename(String geval_storename) {
        this.geval_storename = geval_storename;
    }

    public void setGeval_frommemberid(int geval_frommemberid) {
        this.geval_frommemberid = geval_frommemberid;
    }

    public void setGeval_frommembername(String geval_frommembername) {
        this.geval_frommembername = geval_frommembername;
    }

    public void setGeval_state(int geval_state) {
        this.geval_state = geval_state;
    }

    public void setGeval_image(String geval_image) {
        this.geval_image = geval_image;
    }

    public int getGeval_id() {
        return geval_id;
    }

    public int getGeval_orderid() {
        return geval_orderid;
    }

    public String getGeval_orderno() {
        return geval_orderno;
    }

    public int getGeval_ordergoodsid() {
        return geval_ordergoodsid;
    }

    public int getGeval_goodsid() {
        return geval_goodsid;
    }

    public String getGeval_goodsname() {
        return geval_goodsname;
    }

    public String getGeval_goodsprice() {
        return geval_goodsprice;
    }

    public String getGeval_goodsimage() {
        return geval_goodsimage;
    }

    public int getGeval_scores() {
        return geval_scores;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public int getGeval_isanonymous() {
        return geval_isanonymous;
    }

    public int getGeval_addtime() {
        return geval_addtime;
    }

    public int getGeval_storeid() {
        return geval_storeid;
    }

    public String getGeval_storename() {
        return geval_storename;
    }

    public int getGeval_frommemberid() {
        return geval_frommemberid;
    }

    public String getGeval_frommembername() {
        return geval_frommembername;
    }

    public int getGeval_state() {
        return geval_state;
    }

    public String getGeval_image() {
        return geval_image;
    }
}
