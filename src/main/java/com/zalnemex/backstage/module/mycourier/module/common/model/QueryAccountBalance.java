/*
 * A serializable account record with public fields; balance and main_amount are longs, while ids
 * and timestamps are kept as strings.
 */
package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

public class QueryAccountBalance implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible edits to this
	 * class.
	 */
	private static final long serialVersionUID = 4448896496291924250L;

	public String update_time;
	public String phone;
	public String create_time;
	public String uid;
	public long balance;
	public String id;
	public long main_amount;

	@Override
	public String toString() {
		return "QueryAccountBalance [update_time=" + update_time + ", phone="
				+ phone + ", create_time=" + create_time + ", uid=" + uid
				+ ", balance=" + balance + ", id=" + id + ", main_amount="
				+ main_amount + "]";
	}

}
