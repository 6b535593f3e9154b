/*
 * Declares the requests a repair-list screen can make of its presenter: loading a filtered page of
 * orders, listing people an order can be assigned to, and acting on one order by its id. Each call
 * takes the endpoint url first.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter;

import com.zalnemex.backstage.module.home.repairs.common.presenter.ParentPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;

public interface RepairPresenterNew extends ParentPresenterNew<RepairViewNew> {

    void getRepairListData(String url, int group_id, int is_cmnted, int state, int repair_uid, int area_one_id, int area_two_id, int item_one_id, int item_two_id, int page, int psize);

    void getAssignPeopleList(String url,int group_id,int order_id);

    void startDeal(String url,int order_id);

    void assign(String url, int order_id, int assign_uid);

    void catchOrder(String url, int order_id);

    void setDifficulty(String url, int order_id, int difficulty);
}
