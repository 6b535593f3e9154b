/*
 * Connects a GradeView to a GradeModelImpl. View requests are forwarded to the model, and the
 * model's listener callbacks are mapped onto view methods. attachView must run before getData or
 * uploadGrade, because the model is only created there and is null until then. Every callback
 * checks mView, so replies arriving after detachView are dropped instead of reaching a released
 * view.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.GradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.model.GradeModel;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.model.GradeModelImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view.GradeView;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;

import java.io.File;
import java.util.List;

public class GradePresenterImpl implements GradePresenter,GradeModel.GradeListener {
    private GradeModel mModel;
    private GradeView mView;
    private Context mContext;
    public GradePresenterImpl(Context context){
        this.mContext = context;
    }
    @Override
    public void attachView(GradeView view) {
        this.mView = view;
        // A fresh model is built on each attach, with this presenter as its listener.
        mModel = new GradeModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        // The model is kept, so requests already in flight still call back here, where the null
        // view turns them into no-ops.
        if (mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void getData(int gid, int evaluate_type, int task_id, int object_type, int object_id) {
        mModel.getData(gid,evaluate_type,task_id,object_type,object_id);
    }

    @Override
    public void uploadGrade(int gid, int is_complete, int is_cover, int project_id, int area_id, int task_id, int evaluate_type, int object_type, int object_id, String desc, List<MyTargetBean> targetList, String fileName, File file) {
        mModel.uploadGrade(gid, is_complete, is_cover, project_id, area_id, task_id, evaluate_type, object_type, object_id,desc, targetList,fileName,file);
    }

    @Override
    public void succeed(GradeBean.BodyBean bean) {

    }

    @Override
    public void requestError(String error) {
        if (mView != null){
            mView.requestError(error);
        }
    }

    @Override
    public void chooseSucceed(ChooseGradeBean.BodyBean body) {
        if (mView != null){
            mView.setChooseData(body);
        }
    }

    @Override
    public void uploadSucceed() {
        if (mView != null){
            mView.saveSucceed();
        }
    }

    @Override
    public void uploadFail(String msg) {
        if (mView != null){
            mView.saveFail(msg);
        }
    }

    /**
     * The message is ignored; the view shows its own network-error state.
     */
    @Override
    public void showNetError(String errorMsg) {
        if (mView != null){
            mView.setNetError();
        }
    }

    /**
     * The no-argument variant sends an empty message to the same view method as
     * requestError(String).
     */
    @Override
    public void requestError() {
        if (mView != null){
            mView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String emptyMsg) {
        if (mView != null){
            mView.setEmptyView(emptyMsg);
        }
    }

    /**
     * An expired-session report always sends the user to login, and errorMsg is ignored.
     */
    @Override
    public void sessionOutOfData(String errorMsg) {
        if (mView != null){
            mView.jumpToLogin();
        }
    }

    @Override
    public void showLoading() {
        if (mView != null){
            mView.setLoading();
        }
    }

    /**
     * Non-zero response codes from the detail request arrive here and become the view's fail
     * state.
     */
    @Override
    public void showError(String error) {
        if (mView != null){
            mView.setFailView(error);
        }
    }
}
