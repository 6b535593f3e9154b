/*
 * Contract for querying goods categories and paged goods for a MaterielListView. Neither call
 * returns data; the implementation hands results to the view through model callbacks.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.MaterielListView;

public interface EditGoodsPresenter extends ParentPresenter<MaterielListView> {
    void getGoodsTypes(int i,int is_all,String filter,int my_project,int is_only_current_stock,int is_allot,int warehouse_id,int is_up_down);

    void getGoodsInfo(int gid, int page, String house_id, String filter,int type);

}
