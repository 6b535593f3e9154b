/*
 * Presenter contract over DirectDeliverWareHourseView with four requests: the warehouse list and
 * the warehouse info by session and gid, a paged fetch by gid, and a commit sending numeric ids,
 * phone, apply number, remark, a materiel_list string and an image file.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.DirectDeliverWareHourseView;

import java.io.File;

public interface SelectMaterailGroupPresenter extends ParentPresenter<DirectDeliverWareHourseView> {
    void getWarehouseData(String sessionId, int gid);
    void getWarehouseInfoData(String sessionId, int gid);

    void getAllData(int gid, int pageNum, int pageSize);

    void commitDirectDeliverWareHourseData(int gid, int entry_warehouse_id, int type, int warehouse_id, int team_id,
                                           int supplier_id, int purchase_uid, String purchase_phone, String apply_no, String remark, String materiel_list, File filePic);
}
