/*
 * Shows a read-only past grading record. Using the ids from the fragment arguments, it asks
 * GradePresenter for grading data. It then lists each target with its chosen options through
 * PollingHistoryChooseAdapter and shows an attached photo and remark text. The presenter reports
 * back through the GradeView methods. Those that change the screen post to the UI thread and
 * return early if mLoadingView is null, which is the case once onDestroyView has reset the bound
 * views. The loading view switches between loading, content, empty and error states. Its retry
 * button repeats the same request when Constant.ishasNet is true.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.polling.polling_history.grade.adapter.PollingHistoryChooseAdapter;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter.GradePresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter.GradePresenterImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view.GradeView;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class PollingHistoryChooseFragment extends BaseFragment implements GradeView {

    @InjectView(R.id.my_recycleView)
    MyRecycleView mMyRecycleView;
    @InjectView(R.id.tv_item)
    TextView mTvItem;
    @InjectView(R.id.bt_grades)
    TextView mBtGrades;
    @InjectView(R.id.grades_item)
    LinearLayout mGradesItem;
    @InjectView(R.id.iv_add_image)
    ImageView mIvAddImage;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.remarks_tv)
    TextView mRemarksTv;
    /**
     * This adapter is created in onCreateView and fed the target list in setChooseData.
     */
    private PollingHistoryChooseAdapter mChooseModeAdapter;
    /**
     * Starts empty and is replaced by the body's target list once data arrives.
     */
    private List<ChooseGradeBean.BodyBean.TargetListBean> mTargetList = new ArrayList<>();
    private GradePresenter mPresenter;
    /**
     * Stays null until setChooseData gets a non-empty target list. The photo tap passes it on as
     * the "photo_path" extra.
     */
    private String img_path;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.activity_polling_history_parent, container);
        ButterKnife.inject(this, view);

        // Pull-to-refresh is turned off, so the only way to reload is the loading view's retry
        // button.
        mSwipeItem.setEnabled(false);
        // The single grades row from the shared layout is hidden, because this screen shows the
        // targets in the list instead.
        mGradesItem.setVisibility(View.GONE);

        mPresenter = new GradePresenterImpl(mContext);
        // The view is attached before getData runs further down, so the presenter has somewhere to
        // deliver its callbacks.
        mPresenter.attachView(this);


        // The remarks text scrolls by itself. On down and move, the touch listener asks the parent
        // not to intercept, so a drag scrolls the text rather than the outer container. On up it
        // hands control back. Returning false lets the TextView still process the event.
        mRemarksTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mRemarksTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 停止事件的传递
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));
        mChooseModeAdapter = new PollingHistoryChooseAdapter(mContext);
        mMyRecycleView.setAdapter(mChooseModeAdapter);

        // Each id comes from the arguments bundle. Bundle.getInt yields 0 for a missing key, and
        // getArguments() must not be null here.
        evaluate_type = getArguments().getInt("evaluate_type");
        task_id = getArguments().getInt("task_id");
        object_type = getArguments().getInt("object_type");
        object_id = getArguments().getInt("object_id");
        gid = getArguments().getInt("gid");
        // The first request is made whenever the view is created, so it repeats each time the view
        // is rebuilt.
        mPresenter.getData(gid, evaluate_type, task_id, object_type, object_id);

        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, a toast is shown and no request is made. Otherwise the same five
                // ids are sent again.
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    mPresenter.getData(gid, evaluate_type, task_id, object_type, object_id);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the views first makes any later UI callback see a null mLoadingView and skip
        // its work.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    /**
     * Opens the zoom screen for the photo. img_path may still be null if no data has loaded yet.
     */
    @OnClick(R.id.iv_add_image)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("photo_path", img_path);
        intent.setClass(mContext, ImgZoomInActivity.class);
        startActivity(intent);
    }

    @Override
    public void setChooseData(final ChooseGradeBean.BodyBean bodyBean) {

        // Callbacks may arrive off the main thread, so all view work is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The target list is taken before the null check. The field is therefore updated
                // even if the views are already gone.
                mTargetList = bodyBean.getTargetList();
                if (mLoadingView == null)
                    return;

                // With no targets, only the empty state is shown. The adapter, photo and remarks
                // are left unchanged.
                if (mTargetList.size() == 0) {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                } else {
                    mLoadingView.showContent();
                    mChooseModeAdapter.setData(mTargetList);
                    img_path = bodyBean.getImg();
                    // With a path, the picture is loaded into the photo view through
                    // Tools.myPicasso. Without one, the photo is hidden, so there is nothing to
                    // tap.
                    if (!TextUtils.isEmpty(img_path)) {
                        Tools.myPicasso(mContext, mContext, img_path, mIvAddImage);
                    } else {
                        mIvAddImage.setVisibility(View.GONE);
                    }
                    // A null or empty description falls back to the "无备注" placeholder.
                    mRemarksTv.setText(TextUtils.isEmpty(bodyBean.getDesc()) ? "无备注" : bodyBean.getDesc());
                }


            }
        });
    }

    /**
     * This screen never saves, and both save callbacks do nothing.
     */
    @Override
    public void saveSucceed() {

    }

    @Override
    public void saveFail(String msg) {

    }

    /**
     * A login redirect is handed straight to the base fragment's jumpAcToLogin, without a
     * UI-thread post.
     */
    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    /**
     * Shows the no-network error when offline, and otherwise the no-data empty state. The
     * emptyView text is not displayed.
     */
    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView == null)
                    return;
                if (!Constant.ishasNet) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });

    }

    @Override
    public void setLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showLoading();
            }
        });

    }

    /**
     * Shows the same no-network error as the offline branch of setEmptyView.
     */
    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
            }
        });
    }

    /**
     * Shows the given reason with the load-failed icon. Unlike the other error states, its last
     * flag is false.
     */
    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
            }
        });

    }

    /**
     * The msg argument is not displayed. A generic loading_error text is shown instead, with the
     * last flag set to true.
     */
    @Override
    public void requestError(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(getResources().getString(R.string.loading_error), R.drawable.ic_no_activity, true);
                }
            }
        });

    }
}
