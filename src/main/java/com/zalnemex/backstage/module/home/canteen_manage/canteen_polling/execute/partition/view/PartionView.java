package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.bean.PartionBean;

import java.util.List;

/**
 * @Description 分割区view
 */
public interface PartionView extends ParentView {

    /**
     * 加载数据
     *
     * @param listBeen
     */
    public void setData(List<PartionBean.BodyBean> listBeen);
}
