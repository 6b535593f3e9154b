/*
 * View contract for the warehouse item list that adds upload-result callbacks and list display to
 * ParentView; HouseListPresenterImpl calls it only while it is attached.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.HouseListBean;

import java.util.List;

public interface HouseListView extends ParentView {

    void uploadImgSucceed();

    void uploadImgFailed(String message);

    void uploadNetError();

    void setData(List<HouseListBean.BodyBean> data);

}
