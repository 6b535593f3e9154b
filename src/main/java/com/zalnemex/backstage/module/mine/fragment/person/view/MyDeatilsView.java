/*
 * Callbacks the profile presenter uses to report name or sex updates, a new avatar, push
 * unregister outcome and errors.
 */
package com.zalnemex.backstage.module.mine.fragment.person.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.mine.fragment.person.bean.MyDetailBean;

public interface MyDeatilsView extends ParentView {
    void updateSexOrName(MyDetailBean myDetailBean);

    void updateImg(MyDetailBean myDetailBean);
    void pushCancleSucceed();

    void pushCancleFail();

    void setError(String error);

}
