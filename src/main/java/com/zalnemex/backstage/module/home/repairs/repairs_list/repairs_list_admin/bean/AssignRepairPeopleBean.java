/*
 * Holds one entry of the list that onAssignPeopleListSucceed receives, with a toString that prints
 * all five fields.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

import com.zalnemex.backstage.module.home.search.bean.Bean;

import java.io.Serializable;

public class AssignRepairPeopleBean extends Bean implements Serializable{
	public int id;
	public String phone;
	public String name;
	public String user_no;
	public int order_count;

	@Override
	public String toString() {
		// Strings are wrapped in single quotes, so a null name prints as name='null'.
		return "AssignRepairPeopleBean{" +
				"id=" + id +
				", phone='" + phone + '\'' +
				", name='" + name + '\'' +
				", user_no='" + user_no + '\'' +
				", order_count=" + order_count +
				'}';
	}
}
