/*
 * Callbacks a materiel list screen implements to receive records: the whole list, one numbered
 * page of results, or the single materiel item matched by a scan.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielBean;

import java.util.List;

public interface MaterielListView extends ParentView{

	void setData(List<MaterielBean.BodyBean> data);

	void setData(int page, List<MaterielBean.BodyBean> data);

	void setScanResult(MaterielBean.BodyBean.MaterielListBean data);
}
