/*
 * Contract for submitting warehouse entries. Two methods take a campus id and a raw Map; the other
 * two take the full set of entry fields, a materiel list and a File.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface CommitWareHourseinfoModel {
    void commitDirectDeliverWareHourseInfo(int campus_id, Map map);

    void commitDirectWareHoursingInfo(int gid, int type, String purchase_no, int warehouse_id, int supplier_id,
                                      int purchase_uid, String phone, String remark, List<MaterielListBean> materiel_list, File file);

    void commitBuyWareHoursingInfo(int gid, int type, String purchase_no, int warehouse_id, int supplier_id,
                                   int purchase_uid, String phone, String remark, List<MaterielListBean> materiel_list, File file);

    void commitBuyDeliverWareHourseInfo(int campus_id, Map map);

    /**
     * Generic ParentListener extension. Implementations deliver the parsed payload of type T
     * through success, for example the response String in the upload implementation.
     */
    public interface ResultListener<T> extends ParentListener {
        void success(T t);
    }
}
