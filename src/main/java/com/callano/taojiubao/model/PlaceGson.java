/*
 * Carries the place list under response. The list is stored as passed and is null until
 * setResponse is called.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class PlaceGson extends BaseGson{
	private List<PlaceData> response;

	public List<PlaceData> getResponse() {
		return response;
	}

	public void setResponse(List<PlaceData> response) {
		this.response = response;
	}
}
