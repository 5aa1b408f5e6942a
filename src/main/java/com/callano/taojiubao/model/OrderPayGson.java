/*
 * Wraps the payment data of one order under response. OrderPayData keeps order and payment
 * numbers, ids, amounts and a message, and each value is read back through a getter after its
 * setter stores it. OrderPayData is a non-static inner class, so it holds a reference to its
 * OrderPayGson and needs one to be created.
 */
package com.callano.taojiubao.model;

import java.io.Serializable;

public class OrderPayGson extends BaseGson {
	private OrderPayData response;

	public OrderPayData getResponse() {
		return response;
	}

	public void setResponse(OrderPayData response) {
		this.response = response;
	}

	public class OrderPayData implements Serializable {
		/**
		 * order_sn : 126436
		 * pay_sn : 126436
		 * store_id : 1
		 * buyer_id : 123
		 * address_id : 1
		 * payment_code : wx_app
		 * goods_amount : 310.00
		 * order_amount : 1
		 * voucher_price : 0
		 * order_message :
		 */

		private String order_sn;
		private String pay_sn;
		private String store_id;
		/**
		 * buyer_id is the only int field here, while every other id stays a String. It reads 0
		 * when never set.
		 */
		private int buyer_id;
		private String address_id;
		private String payment_code;
		/**
		 * Amounts stay as the text given, so 310.00 keeps both decimals, whereas a double would
		 * hold 310.0. A caller doing arithmetic must parse the value first.
		 */
		private String goods_amount;
		private String order_amount;
		private String voucher_price;
		/**
		 * Like every String here, it stays null until its setter runs. The sample shows an empty
		 * value.
		 */
		private String order_message;

		public void setOrder_sn(String order_sn) {
			this.order_sn = order_sn;
		}

		public void setPay_sn(String pay_sn) {
			this.pay_sn = pay_sn;
		}

		public void setStore_id(String store_id) {
			this.store_id = store_id;
		}

		public void setBuyer_id(int buyer_id) {
			this.buyer_id = buyer_id;
		}

		public void setAddress_id(String address_id) {
			this.address_id = address_id;
		}

		public void setPayment_code(String payment_code) {
			this.payment_code = payment_code;
		}

		public void setGoods_amount(String goods_amount) {
			this.goods_amount = goods_amount;
		}

		public void setOrder_amount(String order_amount) {
			this.order_amount = order_amount;
		}

		public void setVoucher_price(String voucher_price) {
			this.voucher_price = voucher_price;
		}

		public void setOrder_message(String order_message) {
			this.order_message = order_message;
		}

		public String getOrder_sn() {
			return order_sn;
		}

		public String getPay_sn() {
			return pay_sn;
		}

		public String getStore_id() {
			return store_id;
		}

		public int getBuyer_id() {
			return buyer_id;
		}

		public String getAddress_id() {
			return address_id;
		}

		public String getPayment_code() {
			return payment_code;
		}

		public String getGoods_amount() {
			return goods_amount;
		}

		public String getOrder_amount() {
			return order_amount;
		}

		public String getVoucher_price() {
			return voucher_price;
		}

		public String getOrder_message() {
			return order_message;
		}
	}

}
