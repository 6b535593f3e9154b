/*
 * Declares six repair-order requests and the listener that receives their results. Each request
 * has one failure and one success method in RepairListenerNew, while all of them share
 * showLoading.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.model;

import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;

import java.util.List;

public interface RepairModelNew {
	void getRepairListData(String tag, int group_id, int is_cmnted, int state, int repair_uid,
	                       int area_one_id,
	                       int area_two_id, int item_one_id, int item_two_id, int page, int psize);

	void startDeal(String tag, int order_id);

	void getAssignPeopleList(String tag, int group_id, int order_id);

	void assign(String tag, int order_id, int assign_uid);

	void catchOrder(String tag, int order_id);

	void setScore(String tag, int order_id, int difficulty);

	/**
	 * Because every request calls showLoading, the listener cannot tell from that call which
	 * request started.
	 */
	interface RepairListenerNew {
		void showLoading();

		/**
		 * Each failure method receives the error message and a numeric code.
		 */
		void onRepairListFailed(String errMsg, int code);

		void onRepairListSucceed(RepairBeanNew repairBeanNew);

		void onDealFailed(String errMsg, int code);

		/**
		 * The String success methods receive a message text rather than a parsed body.
		 */
		void onDealSucceed(String msg);

		void onAssignPeopleListFailed(String errMsg, int code);

		void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list);

		void onAssignFailed(String errMsg, int code);

		void onAssignSucceed(String msg);

		void onCatchFailed(String errMsg, int code);

		void onCatchSucceed(String msg);


		void onSetScoreFailed(String errMsg, int code);

		void onSetScoreSucceed(String msg);

	}
}
