/*
 * Holds item and area filter trees. Each top-level entry lists SubBean children, and every SubBean
 * can list its own children, so the depth is not fixed.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

import java.io.Serializable;
import java.util.List;

public class RepairSelectNewBean implements Serializable {

	public List<ItemBean> item_list;
	public List<AreaBean> area_list;

	public class ItemBean implements Serializable {

		public int id;
		public String name;
		public List<SubBean> sub_list;

	}

	public class AreaBean implements Serializable {

		public int id;
		public String name;
		public List<SubBean> sub_list;
	}

	public class SubBean implements Serializable {
		public int id;
		public String name;
		public int parent_id;
		public List<SubBean> sub_list;
	}
}
