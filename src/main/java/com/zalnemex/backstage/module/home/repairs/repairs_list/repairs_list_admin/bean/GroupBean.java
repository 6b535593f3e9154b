/*
 * Holds a named group with its id and an isSelect flag that defaults to false.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

import java.io.Serializable;

public class GroupBean implements Serializable {
	public String name;
	public int id;
	public boolean isSelect;
}
