/*
 * Contract for loading materiel data: a paged list by type, a single item looked up by a string
 * code, and grouped types. The nested listener receives either the grouped list or one single
 * item.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielBean;

import java.util.List;

public interface EditGoodsModel {
    void getGoodsList(int campus_id, int typeId, int pNum, int pSize);

    void getGoodsInfo(int gid, int stock_count, String num, String wareHourse_id, int is_transform);

    void getGoodsTypes(int gid, int house_id, String wareHourseId, int stock_count, int is_processed, int is_transform, int source, int warehouse_id_process);
    interface EditGoodsListener extends ParentListener{
        void success(List<MaterielBean.BodyBean> t);
        void scanResult(MaterielBean.BodyBean.MaterielListBean materielListBean);
    }
}
