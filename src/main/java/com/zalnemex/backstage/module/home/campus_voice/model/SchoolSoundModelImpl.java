/*
 * Fetches one page of list items for a topic and reports the outcome to the SchoolListener given
 * in the constructor. getData turns its int arguments into string form parameters and picks one of
 * two endpoints by comparing ar with Constant.REPAIRMAN. It posts through WebSev only when Utils
 * reports a network. The inner SchoolBack callback signals loading, parses the body with Gson and
 * dispatches to the listener by response code.
 */
package com.zalnemex.backstage.module.home.campus_voice.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.campus_voice.bean.SchoolBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SchoolSoundModelImpl implements SchoolSoundModel {
	private Context mContext;
	private SchoolListener mListener;

	public SchoolSoundModelImpl(Context context, SchoolListener Listener) {
		mContext = context;
		mListener = Listener;
	}

	@Override
	public void getData(int ar,int topic_id,int p,int s) {
		final Map<String, String> params = new HashMap<>();
		// Values are sent as strings: topic_id 0, p 1 and s 10 become "0", "1" and "10" under
		// topic_id, page and psize.
		params.put("topic_id", topic_id+"");
		params.put("page", p+"");
		params.put("psize", s+"");
		String url;
		// Any ar other than Constant.REPAIRMAN falls to the second endpoint.
		if (ar == Constant.REPAIRMAN){
			url = "https://api.school.example/corbie/wapp/snap/order/order_list";//接口
		}else {
			url = "https://api.school.example/corbie/mapp/snap/order/order_list";//接口
		}

		if (Utils.isNetworkAvailable(mContext)) {
			WebSev.postRequest(mContext, url, params, new SchoolBack());
		} else {
			// Without a network no request is sent, so no loading callback fires either; an empty
			// message is passed.
			mListener.showNetError("");
		}
	}


	class SchoolBack extends Callback<SchoolBean> {

		public void onBefore(Request request, int id) {
			super.onBefore(request, id);
			// Fires before the request goes out, so the listener can show its loading state.
			mListener.showLoading();
		}

		@Override
		public SchoolBean parseNetworkResponse(Response response, int id) throws Exception {
			SchoolBean bean = null;
			// A non-2xx response yields null, which onResponse drops without calling the listener.
			if (response.isSuccessful()) {
				String json = response.body().string();
				LogUtil.e(json);
				bean = new Gson().fromJson(json, SchoolBean.class);
			}
			return bean;
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			mListener.requestError();
		}

		@Override
		public void onResponse(SchoolBean response, int id) {
			SchoolBean bean = response;
			if (bean == null) {
				return;
			}
			// Code 0 delivers data. The topic list is sent first, then the item list. A null body
			// or a null item list becomes showEmptyView with the server message.
			if (bean.getCode() == 0) {
				SchoolBean.BodyBean bodyBean = bean.getBody();
				if (bodyBean != null) {
					List<SchoolBean.BodyBean.AllTopicListBean> allTopicListBeen = bodyBean.getAllTopicList();
					if (allTopicListBeen !=null ){
						mListener.getAllTopList(allTopicListBeen);
					}
					List<SchoolBean.BodyBean.ListBean> beanList = bodyBean.getList();
					if (beanList!=null ){
						mListener.getAllList(beanList);
					}else {
						mListener.showEmptyView(bean.getMsg());
					}
				} else {
					mListener.showEmptyView(bean.getMsg());
				}
			} else if (bean.getCode() == Constant.SESSION_OUTOFDATA) {
				mListener.sessionOutOfData(bean.getMsg());
			}
		}
	}

}
