/*
 * Holds the result of getRepairListData: the orders in list, a count, and two summary lists. Each
 * order nests address, repairer and extra-info objects.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

import java.util.List;

public class RepairBeanNew {

	/**
	 * Stored separately from list, so it need not equal the number of entries held in list.
	 */
	public int count;
	public List<RepairUser> repair_user_list;
	public List<CmntBean> cmnt_count_list;
	public List<ListBean> list;

	public static class ListBean {
		public int id;
		public String order_no;
		public String desc;
		/**
		 * Like every object or list field here, stays null when the response does not fill it, so
		 * check before iterating.
		 */
		public List<String> img_list;
		public String item_one_name;
		public String item_two_name;
		public int status;
		public String status_desc;
		public int is_trans;
		public int is_assisted;
		public int is_problem;
		public int is_noted;
		public int is_cmnted;
		public int difficulty;
		public int is_major;
		public int is_assist;
		/**
		 * Held as a plain int, apart from the string times create_time and finish_time.
		 */
		public int ts;
		public String create_time;
		public String finish_time;
		public AddrInfoBean addr_info;
		public RepairUserBean repair_user;
		public ExtraInfoBean extra_info;
		public int cmnt_count;
		public int org_id;

		public static class RepairUserBean {
			public int id;
			public String phone;
			public String name;
		}

		public static class ExtraInfoBean {
			public int is_accept_comment;
			public int is_user_trans;
			public int is_org_trans;
		}

		public static class AddrInfoBean {
			public int id;
			public String phone;
			public String name;
			public String area_one_name;
			public String area_two_name;
			public String zone_name;
			public String desc;
		}
	}


	/**
	 * One summary row carries a name, a count and the is_cmnted value that row applies to.
	 */
	public static class CmntBean {

		public int is_cmnted;
		public String name;
		public int count;
	}


	public static class RepairUser {
		public int id;
		public int count;
		public String name;
	}
}
