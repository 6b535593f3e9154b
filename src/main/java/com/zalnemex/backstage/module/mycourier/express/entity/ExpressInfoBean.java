/*
 * Serializable holder for a parcel code, an express company name and a company code, with plain
 * getters and setters and a toString that prints all three, nulls included as "null".
 */
package com.zalnemex.backstage.module.mycourier.express.entity;

import java.io.Serializable;

public class ExpressInfoBean implements Serializable {

	/**
	 * Explicit version ID keeps serialized instances compatible while the fields stay the same.
	 */
	private static final long serialVersionUID = 7802044313896939032L;
	private String exp_code;
	private String express_name;
	private String exp100_code;

	public String getExp_code() {
		return exp_code;
	}

	public void setExp_code(String exp_code) {
		this.exp_code = exp_code;
	}

	public String getExpress_name() {
		return express_name;
	}

	public void setExpress_name(String express_name) {
		this.express_name = express_name;
	}

	public String getExp100_code() {
		return exp100_code;
	}

	public void setExp100_code(String exp100_code) {
		this.exp100_code = exp100_code;
	}

	@Override
	public String toString() {
		return "ExpressInfoBean [exp_code=" + exp_code + ", express_name="
				+ express_name + ", exp100_code=" + exp100_code + "]";
	}

}
