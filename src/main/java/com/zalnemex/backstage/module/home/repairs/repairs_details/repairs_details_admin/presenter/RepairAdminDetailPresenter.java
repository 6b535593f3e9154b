/*
 * Presenter contract for the admin repair-detail screen: ParentPresenterNew binds it to a
 * RepairAdminDetailView, and its three request methods mirror those of RepairAdminDetailModel.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.presenter;

import com.zalnemex.backstage.module.home.repairs.common.presenter.ParentPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.view.RepairAdminDetailView;

public interface RepairAdminDetailPresenter extends ParentPresenterNew<RepairAdminDetailView> {

    void getAssignPeopleList(String url, int group_id, int order_id);

    void assign(String url, int order_id, int assign_uid);

    void getDetail(String url, String order_id, int org_id);
}
