/*
 * Lists the callbacks a floor list screen must implement for showing list data and each stage of a
 * photo upload, on top of the shared ParentView methods.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.bean.FloorBean;

import java.util.List;

public interface FloorListView extends ParentView {
    public void setData(List<FloorBean.BodyBean> body);

    public void uploadBefore();

    public void uploadSuccess(Bean bean);

    public void uploadFailed(String msg);
    public void upLoadNetError();
}
