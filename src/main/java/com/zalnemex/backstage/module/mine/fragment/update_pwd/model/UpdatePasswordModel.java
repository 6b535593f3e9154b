package com.zalnemex.backstage.module.mine.fragment.update_pwd.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.bean.ModefyPwdBean;

/**
 * Success arrives through onSucceed. Network, request and server errors arrive through the
 * ParentListener methods.
 */
public interface UpdatePasswordModel {
    /**
     * 我的页面model层回调接口
     */
    public interface UpdatePasswordListener extends ParentListener {
        //修改密码成功  返回成功对象
        void onSucceed(ModefyPwdBean modefyPwdBean);
    }

    /**
     * 修改密码方法
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param updatePasswordListener 回调接口
     */
    void modefyPwd(String oldPwd, String newPwd, UpdatePasswordListener updatePasswordListener);
}
