/*
 * Carries one ProductDetailData under response. It is stored as passed and is null until
 * setResponse is called.
 */
package com.callano.taojiubao.model;

public class ProductDetailGson extends BaseGson {
	private ProductDetailData response;

	public ProductDetailData getResponse() {
		return response;
	}

	public void setResponse(ProductDetailData response) {
		this.response = response;
	}
}
