/*
 * Carries a StoreData list under response, stored by reference and null until set.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class StoreGson extends BaseGson {
	private List<StoreData> response;

	public List<StoreData> getResponse() {
		return response;
	}

	public void setResponse(List<StoreData> response) {
		this.response = response;
	}
}
