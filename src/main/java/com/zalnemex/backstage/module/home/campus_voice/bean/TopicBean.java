/*
 * Gson-mapped topic record holding an integer id and a name.
 */
package com.zalnemex.backstage.module.home.campus_voice.bean;

import com.google.gson.annotations.SerializedName;

public class TopicBean {

	@SerializedName("id")
	public int id;
	@SerializedName("name")
	public String name;
}
