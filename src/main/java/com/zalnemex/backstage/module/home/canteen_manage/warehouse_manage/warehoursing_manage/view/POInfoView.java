/*
 * Callbacks a PO screen implements: one receives the list rows from POListBean, the other a
 * PODetailBean holding one order's detail.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;

import java.util.List;

public interface POInfoView extends ParentView{
	
	 void setPOListData(List<POListBean.ListBean> data);
	
	 void setPODetailData(PODetailBean data);
	
}
