package com.zalnemex.backstage.module.mine.fragment.update_pwd.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.bean.ModefyPwdBean;

/**
 * 修改密码界面
 */
public interface UpdatePasswordView extends ParentView {

    //修改密码成功
    void startActivity_(ModefyPwdBean modefyPwdBean);

    //操作错误
    void setError(String error);
}
