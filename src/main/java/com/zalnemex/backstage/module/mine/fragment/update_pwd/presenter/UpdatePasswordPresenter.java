/*
 * Presenter contract for the password-change screen, typed to UpdatePasswordView through
 * ParentPresenter; modifyPwd starts a change.
 */
package com.zalnemex.backstage.module.mine.fragment.update_pwd.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.view.UpdatePasswordView;

public interface UpdatePasswordPresenter extends ParentPresenter<UpdatePasswordView>{
    /**
     * 修改密码
     * @param newPwd 新密码
     * @param oldPwd 旧密码
     */
    void modifyPwd(String oldPwd, String newPwd);
}
