/*
 * Contract for the personal-detail model. It sends a name and sex update, uploads an avatar file,
 * or cancels a push token, and reports each outcome through the nested listener.
 */
package com.zalnemex.backstage.module.mine.fragment.person.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.mine.fragment.person.bean.MyDetailBean;

import java.io.File;

/**
 * 修改 个人信息的 接口
 */
public interface MyDetailsModel {

    void updateInfo(String name, String sex,MyDetailsListener listener);
    void updateHeadImg(File file,MyDetailsListener listener);
    void pushCancle(String token);

    interface MyDetailsListener extends ParentListener{
        void error(String error);
        void onSucceed(MyDetailBean detailBean);
        void onSucceed_Img(MyDetailBean detailBean);
        void onSucceedPushCancle();
        void onErrorPushCancle();
    }
}
