/*
 * View contract for the campus voice screen, adding item, topic-list and error callbacks to those
 * of ParentView; the presenter calls these.
 */
package com.zalnemex.backstage.module.home.campus_voice.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.campus_voice.bean.SchoolBean;

import java.util.List;

public interface SchoolSoundView extends ParentView {
	void setAllList(List<SchoolBean.BodyBean.ListBean> listBeen);
	void setAllTopicList(List<SchoolBean.BodyBean.AllTopicListBean> allTopList);
	void setError(String error);
}
