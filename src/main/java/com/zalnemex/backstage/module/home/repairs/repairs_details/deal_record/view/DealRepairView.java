/*
 * Declares the callbacks a screen implements to receive repair user lists, keyword reason lists
 * and street keywords. The first two also have error-message callbacks, while the street keyword
 * list has no matching error callback.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWord;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWordBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.RepairUserBean;

import java.util.List;

public interface DealRepairView extends ParentView{
    void setRepairUserListData(List<RepairUserBean.BodyBean> data);
    void setRepairUserError(String msg);
    void setKey(List<KeyWordBean.BodyBean.DelReasonListBean> data);
    void setKeyError(String msg);
    void setStreetKey(List<KeyWord.BodyBean> data);
}
