/*
 * Declares the network contract for the grading screen. getData fetches the details of one
 * inspected object, and uploadGrade submits its scores with an optional image. Results arrive
 * asynchronously through GradeListener, not as return values. GradeListener adds detail and upload
 * callbacks to those inherited from ParentListener.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.GradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;

import java.io.File;
import java.util.List;

public interface GradeModel {
    void getData(int gid, int evaluate_type, int task_id, int object_type, int object_id);

    /**
     * In the implementation, is_complete picks the update or add endpoint, and file may be null to
     * send no image.
     */
    void uploadGrade(int gid, int is_complete, int is_cover, int project_id, int area_id, int task_id, int evaluate_type, int object_type,
                     int object_id, String desc, List<MyTargetBean> targetList, String fileName, File file);

    interface GradeListener extends ParentListener {
        void succeed(GradeBean.BodyBean bean);

        void chooseSucceed(ChooseGradeBean.BodyBean body);

        void uploadSucceed();

        void uploadFail(String msg);

        void requestError(String error);
    }
}
