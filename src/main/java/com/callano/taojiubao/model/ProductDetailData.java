/*
 * Holds the detail of one product: prices as doubles, counts as ints, goods_id and storage as
 * text, an image list, and nested SeckillData and CommentData objects. Each field has its own
 * getter and setter, and nothing is derived or checked. The class is Serializable, but serializing
 * succeeds only if any non-null SeckillData or CommentData value is Serializable too.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;
import java.util.List;

public class ProductDetailData implements Serializable {
	/**
	 * detail_remark : 测试商品描述
	 * goods_id : 7
	 * g_name : 测试商品名称
	 * g_marketprice : 1.00
	 * g_costprice : 1.00
	 * g_youhuiprice : 0
	 * g_storage : 2
	 * sales_num :0
	 * evaluate_num :4
	 * is_collect : 0
	 * thum_imgs : ["http://127.0.0.1/static/thinkphp/public/upload/store_goods/1/t_7.jpg","http://127.0.0.1/static/thinkphp/public/upload/store_goods/1/t_7.jpg"]
	 */

	private String detail_remark;
	/**
	 * goods_id and g_storage stay Strings, while sales_num and evaluate_num are ints. Storage
	 * therefore needs parsing before it can be compared with the counts.
	 */
	private String goods_id;
	private String g_name;
	private String g_storage;
	private int sales_num;
	private int evaluate_num;
	private List<String> thum_imgs;
	/**
	 * Prices are doubles. The sample 1.00 becomes 1.0 and loses its trailing zeros, and values
	 * such as 0.1 are not exact, so display needs explicit formatting.
	 */
	private double g_marketprice;
	private double g_youhuiprice;
	private double g_costprice;

	/**
	 * Stays null until set, so readers must check it before calling its getters.
	 */
	private SeckillData xianshi_goods;
	/**
	 * is_collect is text, 0 in the sample, not a boolean. thum_img is a single String beside the
	 * thum_imgs list, and nothing keeps the two in step.
	 */
	private String is_collect;
	private String thum_img;
	private CommentData evaluate;

	/**
	 * Both of these int fields read 0 when never set.
	 */
	private int g_isspecial;
	private int send_point;

	public int getSend_point() {
		return send_point;
	}

	public void setSend_point(int send_point) {
		this.send_point = send_point;
	}

	public int getG_isspecial() {
		return g_isspecial;
	}

	public void setG_isspecial(int g_isspecial) {
		this.g_isspecial = g_isspecial;
	}

	public CommentData getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(CommentData evaluate) {
		this.evaluate = evaluate;
	}

	public SeckillData getXianshi_goods() {
		return xianshi_goods;
	}

	public void setXianshi_goods(SeckillData xianshi_goods) {
		this.xianshi_goods = xianshi_goods;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

	public String getThum_img() {
		return thum_img;
	}

	public void setThum_img(String thum_img) {
		this.thum_img = thum_img;
	}

	public String getDetail_remark() {
		return detail_remark;
	}

	public void setDetail_remark(String detail_remark) {
		this.detail_remark = detail_remark;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getG_name() {
		return g_name;
	}

	public void setG_name(String g_name) {
		this.g_name = g_name;
	}

	public String getG_storage() {
		return g_storage;
	}

	public void setG_storage(String g_storage) {
		this.g_storage = g_storage;
	}

	public int getSales_num() {
		return sales_num;
	}

	public void setSales_num(int sales_num) {
		this.sales_num = sales_num;
	}

	public int getEvaluate_num() {
		return evaluate_num;
	}

	public void setEvaluate_num(int evaluate_num) {
		this.evaluate_num = evaluate_num;
	}

	public List<String> getThum_imgs() {
		return thum_imgs;
	}

	public void setThum_imgs(List<String> thum_imgs) {
		this.thum_imgs = thum_imgs;
	}

	public double getG_marketprice() {
		return g_marketprice;
	}

	public void setG_marketprice(double g_marketprice) {
		this.g_marketprice = g_marketprice;
	}

	public double getG_youhuiprice() {
		return g_youhuiprice;
	}

	public void setG_youhuiprice(double g_youhuiprice) {
		this.g_youhuiprice = g_youhuiprice;
	}

	public double getG_costprice() {
		return g_costprice;
	}

	public void setG_costprice(double g_costprice) {
		this.g_costprice = g_costprice;
	}
}
