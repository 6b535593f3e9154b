/*
 * Sends the repair-order requests through WebSev.postRequest and turns each asynchronous result
 * into a call on the one RepairListenerNew given to the constructor. Every method builds a map of
 * string parameters and then posts it with an HttpJsonCallback whose TypeToken fixes the parsed
 * result type. Before each request the callback calls showLoading. On failure it calls that
 * method's own failure callback with the message and mCode, and on success it calls the matching
 * success callback. Requests typed as Object pass the callback's getMsg() instead of a body.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class RepairModelImplNew implements RepairModelNew {
	/**
	 * Receives every callback, so it must be non-null by the time any request starts, or
	 * showLoading throws a NullPointerException.
	 */
	private RepairListenerNew mRepairListener;
	/**
	 * Used for the network check and as the first argument of every postRequest.
	 */
	private Context mContext;

	public RepairModelImplNew(Context context, RepairListenerNew listener) {
		mContext = context;
		mRepairListener = listener;
	}

	@Override
	public void getRepairListData(String tag, int group_id, int is_cmnted, int state, int repair_uid,
	                              int area_one_id,
	                              int area_two_id, int item_one_id, int item_two_id, int page, int psize) {

		// All ten filters are always sent, even when zero. For example, page 2 and psize 20 go out
		// as the strings "2" and "20".
		Map<String, String> params = new HashMap<>();
		params.put("is_cmnted", String.valueOf(is_cmnted));
		params.put("repair_uid", String.valueOf(repair_uid));
		params.put("state", String.valueOf(state));
		params.put("area_one_id", String.valueOf(area_one_id));
		params.put("area_two_id", String.valueOf(area_two_id));
		params.put("item_one_id", String.valueOf(item_one_id));
		params.put("item_two_id", String.valueOf(item_two_id));
		params.put("page", String.valueOf(page));
		params.put("psize", String.valueOf(psize));
		params.put("group_id", String.valueOf(group_id));

		// Only this method checks the network. When the check fails, no request is made and no
		// listener method is called, not even onRepairListFailed.
		if (Utils.isNetworkAvailable(mContext)) {
			WebSev.postRequest(mContext, tag, params, new HttpJsonCallback<RepairBeanNew>
					(new TypeToken<HttpResult<RepairBeanNew>>() {}) {

				@Override
				public void onBefore(Request request, int id) {
					// The base handling runs first, and then the listener shows its loading state.
					super.onBefore(request, id);
					mRepairListener.showLoading();
				}

				@Override
				public void onFailed(String errMsg, int id) {
					// mCode comes from the callback base and becomes the code argument.
					mRepairListener.onRepairListFailed(errMsg, mCode);
				}

				@Override
				public void onSuccess(RepairBeanNew repairBeanNew, int id) {
					// The parsed object goes straight to the listener.
					mRepairListener.onRepairListSucceed(repairBeanNew);
				}
			});
		}


	}

	@Override
	public void startDeal(String tag, int order_id) {
		Map<String, String> params = new HashMap<>();
		params.put("order_id", String.valueOf(order_id));

		// There is no network check here, so the post is always attempted.
		WebSev.postRequest(mContext, tag, params, new HttpJsonCallback<Object>(new
				TypeToken<HttpResult<Object>>() {}) {
			@Override
			public void onBefore(Request request, int id) {
				super.onBefore(request, id);
				mRepairListener.showLoading();
			}

			@Override
			public void onFailed(String errMsg, int id) {
				mRepairListener.onDealFailed(errMsg, mCode);
			}

			@Override
			public void onSuccess(Object object, int id) {
				// The Object body is ignored; only the text from getMsg() reaches the listener.
				mRepairListener.onDealSucceed(getMsg());
			}
		});
	}

	@Override
	public void getAssignPeopleList(String tag, int group_id, int order_id) {
		Map<String, String> params = new HashMap<>();
		params.put("group_id", String.valueOf(group_id));
		params.put("order_id", String.valueOf(order_id));

		// The TypeToken nests a List, so the result arrives as a List of AssignRepairPeopleBean
		// rather than a single object.
		WebSev.postRequest(mContext, tag, params, new
				HttpJsonCallback<List<AssignRepairPeopleBean>>(new
				                                               TypeToken<HttpResult<List<AssignRepairPeopleBean>>>
						                                               () {}) {
					@Override
					public void onBefore(Request request, int id) {
						super.onBefore(request, id);
						mRepairListener.showLoading();
					}

					@Override
					public void onFailed(String errMsg, int id) {
						mRepairListener.onAssignPeopleListFailed(errMsg, mCode);
					}

					@Override
					public void onSuccess(List<AssignRepairPeopleBean> list, int id) {
						// The list is passed on as received, including when it is empty.
						mRepairListener.onAssignPeopleListSucceed(list);
					}
				});
	}

	@Override
	public void assign(String tag, int order_id, int assign_uid) {
		Map<String, String> params = new HashMap<>();
		params.put("order_id", String.valueOf(order_id));
		params.put("assign_uid", String.valueOf(assign_uid));
		// Has the same shape as startDeal; only the parameters and the listener methods differ.
		WebSev.postRequest(mContext, tag, params, new HttpJsonCallback<Object>(new
				TypeToken<HttpResult<Object>>() {}) {
			@Override
			public void onBefore(Request request, int id) {
				super.onBefore(request, id);
				mRepairListener.showLoading();
			}

			@Override
			public void onFailed(String errMsg, int id) {
				mRepairListener.onAssignFailed(errMsg, mCode);
			}

			@Override
			public void onSuccess(Object object, int id) {
				mRepairListener.onAssignSucceed(getMsg());
			}
		});
	}

	@Override
	public void catchOrder(String tag, int order_id) {
		Map<String, String> params = new HashMap<>();
		params.put("order_id", String.valueOf(order_id));
		// Sends only the order id and reports through the catch pair of listener methods.
		WebSev.postRequest(mContext, tag, params, new
				HttpJsonCallback<Object>(new
				                         TypeToken<HttpResult<Object>>() {}) {

					@Override
					public void onBefore(Request request, int id) {
						super.onBefore(request, id);
						mRepairListener.showLoading();
					}

					@Override
					public void onFailed(String errMsg, int id) {
						mRepairListener.onCatchFailed(errMsg, mCode);
					}

					@Override
					public void onSuccess(Object object, int id) {
						mRepairListener.onCatchSucceed(getMsg());
					}
				});


	}

	@Override
	public void setScore(String tag, int order_id, int difficulty) {
		Map<String, String> params = new HashMap<>();
		params.put("order_id", String.valueOf(order_id));
		// difficulty is sent as given, with no range check in this method.
		params.put("difficulty", String.valueOf(difficulty));

		WebSev.postRequest(mContext, tag, params, new
				HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {}) {
					@Override
					public void onBefore(Request request, int id) {
						super.onBefore(request, id);
						mRepairListener.showLoading();
					}

					@Override
					public void onFailed(String errMsg, int id) {
						mRepairListener.onSetScoreFailed(errMsg, mCode);
					}

					@Override
					public void onSuccess(Object object, int id) {
						mRepairListener.onSetScoreSucceed(getMsg());
					}
				});


	}
}
