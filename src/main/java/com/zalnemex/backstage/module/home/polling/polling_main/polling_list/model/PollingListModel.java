/*
 * Contract for loading one page of polling tasks by group id, with a listener that receives the
 * parsed rows or an error message.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;

import java.util.ArrayList;

public interface PollingListModel {
    void getList(int gid, int page, int psize);

    interface PollingListListener extends ParentListener {
        void onSucceed(ArrayList<PollingBean.BodyBean.ListBean> listBeen);

        void requestError(String msg);
    }
}
