/*
 * A serializable school record of public fields; unlike DistrictInfoBean, area_code here is an
 * int.
 */
package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

public class SchoolInfo implements Serializable {
	public int id;

	public String name;

	public int area_code;

	public int district_type;

	public int belong_type;

	public int belong_id;

	public int is_valid;
}
