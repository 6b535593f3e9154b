package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.bean.CanteenListBean;

import java.util.List;

/**
 * 功能：餐厅列表view
 */

public interface CanteenListView extends ParentView {
    /**
     *
     * @param listBeen 设置数据
     */
    void setData(List<CanteenListBean.BodyBean> listBeen);
}
