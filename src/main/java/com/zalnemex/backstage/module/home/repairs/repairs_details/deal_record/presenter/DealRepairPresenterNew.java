/*
 * Declares the requests a presenter accepts: fetching two department lists and an
 * assignable-people list, and submitting string fields either alone or together with files keyed
 * by string. Attaching and detaching the view come from the parent interface.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter;

import com.zalnemex.backstage.module.home.repairs.common.presenter.ParentPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.view.DealRepairViewNew;

import java.io.File;
import java.util.Map;

public interface DealRepairPresenterNew extends ParentPresenterNew<DealRepairViewNew> {
    void getRepairDepartmentList(String url, int gid, int order_id);

    void getSuperviseDepartmentList(String url, int gid, int voice_id);

    void getAssignPeopleList(String url, int group_id, int order_id);

    void submitData(Map<String, String> map, String url);

    void submitImageData(Map<String, String> map, String url, Map<String, File> files);
}
