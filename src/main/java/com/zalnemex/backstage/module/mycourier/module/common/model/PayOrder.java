/*
 * A serializable holder for an order id, charge_way and body, all public strings, with a toString
 * that prints them.
 */
package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

public class PayOrder implements Serializable {
	
	private static final long serialVersionUID = 3726270703164160161L;
	public String order_id;
	public String charge_way;
	public String body;
	
	
	@Override
	public String toString() {
		return "PayOrder [order_id=" + order_id + ", charge_way=" + charge_way
				+ ", body=" + body + "]";
	}

	
	
}
