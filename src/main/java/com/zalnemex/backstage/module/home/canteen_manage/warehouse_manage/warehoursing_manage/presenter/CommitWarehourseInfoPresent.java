/*
 * Contract for submitting stock-in records for a WareHoursingView. Two calls send an itemised
 * materiel list with a File, and two send a prebuilt parameter map; every call is keyed by
 * house_id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface CommitWarehourseInfoPresent extends ParentPresenter<WareHoursingView> {

    void commitDirectWareHoursingInfo(int house_id, int g_id, String code, int s_id, int type_id, int accept_uid, String accept_phone, String remarks, List<MaterielListBean> list, File file);

    void commitBuyWareHoursingInfo(int house_id, int g_id, String code, int s_id, int type_id, int accept_uid, String accept_phone, String remarks, List<MaterielListBean> list, File savefile);

    /**
     * Takes a raw Map, so the caller assembles the request fields itself; only house_id is passed
     * separately.
     */
    void commitDirectDeliverWareHourseInfo(int house_id, Map params);

    void commitBuyDeliverWareHourseInfo(int house_id, Map params);

}
