/*
 * Wraps an OrderExpress under response.express. OrderExpressData is a non-static inner class, so
 * creating one by hand needs an enclosing OrderExpressGson instance.
 */
package com.callano.taojiubao.model;

public class OrderExpressGson extends BaseGson {
	private OrderExpressData response;

	public OrderExpressData getResponse() {
		return response;
	}

	public void setResponse(OrderExpressData response) {
		this.response = response;
	}

	public class OrderExpressData {
		private OrderExpress express;

		public OrderExpress getExpress() {
			return express;
		}

		public void setExpress(OrderExpress express) {
			this.express = express;
		}

	}

}
