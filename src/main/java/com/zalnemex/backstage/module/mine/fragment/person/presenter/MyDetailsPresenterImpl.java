/*
 * Links a MyDeatilsView to the detail model. Requests from the view are forwarded to the model,
 * and the model's callbacks come back here and reach the view only while one is attached.
 * attachView must run before any request, because it creates the model.
 */
package com.zalnemex.backstage.module.mine.fragment.person.presenter;

import android.content.Context;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mine.fragment.person.bean.MyDetailBean;
import com.zalnemex.backstage.module.mine.fragment.person.model.MyDetailsModel;
import com.zalnemex.backstage.module.mine.fragment.person.model.MyDetailsModelImpl;
import com.zalnemex.backstage.module.mine.fragment.person.view.MyDeatilsView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;

import java.io.File;

public class MyDetailsPresenterImpl implements MyDetailsPresenter, MyDetailsModel.MyDetailsListener{

    private MyDeatilsView mMyDeatilsView;
    private MyDetailsModel mMyDetailsModel;
    private Context mContext;
    public MyDetailsPresenterImpl(Context context) {
        mContext = context;

    }


    @Override
    public void attachView(MyDeatilsView view) {
        mMyDeatilsView = view;
        // A new model is built on each attach, with this presenter as the listener for all of its
        // replies.
        mMyDetailsModel = new MyDetailsModelImpl(mContext,this);
    }


    @Override
    public void detachView() {
        // Only the view is dropped. Replies that arrive later hit the null checks below and are
        // ignored.
        mMyDeatilsView = null;
    }


    @Override
    public void updateInfo(String name, String sex) {
        mMyDetailsModel.updateInfo(name,sex,this);
    }

    @Override
    public void updateHead(File file) {
        mMyDetailsModel.updateHeadImg(file,this);
    }

    @Override
    public void pushCancle(String token) {
        // No listener is passed here. The model reports back through the listener it was built
        // with, which is this presenter.
        mMyDetailsModel.pushCancle(token);
       
    }

    @Override
    public void onSucceed(MyDetailBean myDetailBean) {
        if (mMyDeatilsView != null)
            mMyDeatilsView.updateSexOrName(myDetailBean);
    }


    @Override
    public void error(String error) {
       if (mMyDeatilsView != null)
           mMyDeatilsView.setError(error);
    }

    @Override
    public void onSucceed_Img(MyDetailBean detailBean) {
        if (mMyDeatilsView!=null)
            mMyDeatilsView.updateImg(detailBean);
    }

    /**
     * Apart from showNetError, the base listener callbacks below are empty, so loading and these
     * errors show nothing.
     */
    @Override
    public void requestError() {

    }

    @Override
    public void showEmptyView(String content) {

    }

    @Override
    public void sessionOutOfData(String content) {

    }

    @Override
    public void showNetError(String content) {
        // Shown as a toast on the stored context, not through the view, so it appears even with no
        // view attached. The content argument is not used.
        MyToast.makeText(mContext,mContext.getResources().getString(R.string.aloading_refresh)).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onSucceedPushCancle() {
        if (mMyDeatilsView != null)
            mMyDeatilsView.pushCancleSucceed();
    }

    @Override
    public void onErrorPushCancle() {
        if (mMyDeatilsView != null)
            mMyDeatilsView.pushCancleFail();
    }
}
