/*
 * Serializable area record: the getters and setters named name, code and parentcode read and write
 * the area_name, area_code and parent_code fields, and getAreaname and getName both return
 * area_name.
 */
package com.zalnemex.backstage.module.mycourier.express.entity;

import java.io.Serializable;

public class Cityinfo implements Serializable{
	public String area_name;
	public String area_code;
	public String parent_code;
	public String getAreaname() {
		return area_name;
	}
	public String getName() {
		return area_name;
	}
	public void setName(String name) {
		this.area_name = name;
	}
	public String getCode() {
		return area_code;
	}
	public void setCode(String code) {
		this.area_code = code;
	}
	public String getParentcode() {
		return parent_code;
	}
	public void setParentcode(String parentcode) {
		this.parent_code = parentcode;
	}
	
	@Override
	public String toString() {
		// Prints all three fields, with nulls shown as "null".
		return "Cityinfo [area_name=" + area_name + ", area_code="
				+ area_code + ", parent_code=" + parent_code + "]";
	}
}
