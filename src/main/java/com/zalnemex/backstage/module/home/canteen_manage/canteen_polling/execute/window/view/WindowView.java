package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.bean.WindowBean;

import java.util.List;

public interface WindowView extends ParentView {
    /**
     * Delivers the loaded window list from the presenter's success callback.
     */
    void setData(List<WindowBean.BodyBean> listBeen);
}
