/*
 * Contract for loading the campus voice list. getData starts a request, and results come back
 * through SchoolListener, which delivers the item list and the topic list separately.
 */
package com.zalnemex.backstage.module.home.campus_voice.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.campus_voice.bean.SchoolBean;

import java.util.List;

/**
 * 这里回调是给P层使用
 */
public interface SchoolSoundModel {

	interface SchoolListener extends ParentListener{
		void getAllList(List<SchoolBean.BodyBean.ListBean> beans);
		void getAllTopList(List<SchoolBean.BodyBean.AllTopicListBean> AllTopList);
	}
	void getData(int ar,int topic_id,int p,int s);

}
