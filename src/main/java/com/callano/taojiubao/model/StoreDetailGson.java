/*
 * Carries one StoreDetailData under response, stored as passed and null until set.
 */
package com.callano.taojiubao.model;

public class StoreDetailGson extends BaseGson {
	private StoreDetailData response;

	public StoreDetailData getResponse() {
		return response;
	}

	public void setResponse(StoreDetailData response) {
		this.response = response;
	}
}
