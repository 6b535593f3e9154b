/*
 * Wraps one private boolean, is_pickup, behind a getter and setter; it stays false until
 * setIs_pickup is called.
 */
package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

public class PickupResult implements Serializable {
	private boolean is_pickup;

	public boolean isIs_pickup() {
		return is_pickup;
	}

	public void setIs_pickup(boolean is_pickup) {
		this.is_pickup = is_pickup;
	}

	@Override
	public String toString() {
		return "PickupResult [is_pickup=" + is_pickup + "]";
	}

	
	
}
