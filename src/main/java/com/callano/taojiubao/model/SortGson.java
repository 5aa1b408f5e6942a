/*
 * Carries a SortData list under response, stored as passed and null until set.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class SortGson extends BaseGson{
	private List<SortData> response;

	public List<SortData> getResponse() {
		return response;
	}
	public void setResponse(List<SortData> response) {
		this.response = response;
	}
	
}
