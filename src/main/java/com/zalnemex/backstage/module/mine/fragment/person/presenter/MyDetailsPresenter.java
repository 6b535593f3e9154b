package com.zalnemex.backstage.module.mine.fragment.person.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.mine.fragment.person.view.MyDeatilsView;

import java.io.File;

public interface MyDetailsPresenter extends ParentPresenter<MyDeatilsView>{
    /**
     * 修改性别或 昵称
     * @param name
     * @param sex
     */
    void updateInfo(String name ,String sex);


    /**
     * 上传头像
     * @param file
     */
    void updateHead(File file);


    /**
     * 将token设置为空
     * @param token
     */
    void pushCancle(String token);



}
