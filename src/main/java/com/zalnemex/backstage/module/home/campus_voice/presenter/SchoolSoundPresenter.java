/*
 * Presenter contract for the campus voice screen; getData passes ar, topic_id, p and s on to the
 * model.
 */
package com.zalnemex.backstage.module.home.campus_voice.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.campus_voice.view.SchoolSoundView;

/**
 * 这里的监听器是给view用的
 */
public interface SchoolSoundPresenter extends ParentPresenter<SchoolSoundView>{

	void getData(int ar,int topic_id,int p,int s);
}
