/*
 * Carries a SeckillData list under response, stored as passed and null until set.
 */
package com.callano.taojiubao.model;

import java.util.List;

public class SeckillGson extends BaseGson{
	private List<SeckillData> response;

	public List<SeckillData> getResponse() {
		return response;
	}
	public void setResponse(List<SeckillData> response) {
		this.response = response;
	}
}
