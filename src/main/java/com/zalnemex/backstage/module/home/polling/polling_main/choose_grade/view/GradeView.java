/*
 * Receives the grading results: the parsed object details, and whether saving a grade succeeded or
 * failed along with the message to show.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;

public interface GradeView extends ParentView {

    void setChooseData(ChooseGradeBean.BodyBean body);

    void saveSucceed();

    void saveFail(String msg);
}
