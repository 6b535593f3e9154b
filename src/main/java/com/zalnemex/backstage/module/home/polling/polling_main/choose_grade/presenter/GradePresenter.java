/*
 * Declares what the grading view can request: one object's details, or an upload of its grade. The
 * arguments match GradeModel's, and the implementation passes them through unchanged. attachView
 * and detachView bound the period in which results reach the view.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view.GradeView;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;

import java.io.File;
import java.util.List;

public interface GradePresenter extends ParentPresenter<GradeView> {

    void getData(int gid, int evaluate_type, int task_id, int object_type, int object_id);

    void uploadGrade(int gid, int is_complete, int is_cover, int project_id, int area_id, int task_id, int evaluate_type, int object_type,
                     int object_id, String desc, List<MyTargetBean> targetList, String fileName, File file);


}
