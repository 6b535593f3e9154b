/*
 * Shows the grades recorded for one polling object. In onCreateView it reads ids from the fragment
 * arguments and asks a GradePresenter for data, and the presenter answers through the GradeView
 * callbacks. Each callback posts its work to the UI thread and moves the AloadingView between the
 * loading, content, empty and error states. When data arrives, the targets go to the recycler
 * adapter, their scores are summed into a total label, an optional image is loaded and the remarks
 * are shown. The presenter is attached when the view is created and detached after the views are
 * reset in onDestroyView.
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
import com.zalnemex.backstage.module.home.polling.polling_history.grade.adapter.PollingHistoryGradeAdapter;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter.GradePresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter.GradePresenterImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view.GradeView;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class PollingHistoryGradeFragment extends BaseFragment implements GradeView {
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
    private GradePresenter mPresenter;
    private PollingHistoryGradeAdapter mGradeAdapter;
    /**
     * Running total of the targets' scores, rebuilt on each successful load.
     */
    private int mScore = 0;
    private List<ChooseGradeBean.BodyBean.TargetListBean> mTargetList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be inflated and injected before any field below is used, and the presenter
        // must be attached before getData so its callbacks have a view to reach.
        View view = setRootView(R.layout.activity_polling_history_parent, container);
        ButterKnife.inject(this, view);
        mPresenter = new GradePresenterImpl(mContext);
        mPresenter.attachView(this);
        // Pull-to-refresh is turned off; reloading goes through the loading view's retry button
        // instead.
        mSwipeItem.setEnabled(false);
        //支持滚动
        mRemarksTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // While a finger is down or moving on the remarks, the parent is told not to intercept, so
        // the text scrolls instead of the outer container, and on release the parent may intercept
        // again. Returning false lets the TextView still handle the event through its scrolling
        // movement method.
        mRemarksTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
        mGradeAdapter = new PollingHistoryGradeAdapter(mContext);
        mMyRecycleView.setAdapter(mGradeAdapter);
        // getArguments must be set by whoever creates the fragment; a missing key makes
        // Bundle.getInt return 0.
        evaluate_type = getArguments().getInt("evaluate_type");
        task_id = getArguments().getInt("task_id");
        object_type = getArguments().getInt("object_type");
        object_id = getArguments().getInt("object_id");
        gid = getArguments().getInt("gid");
        mPresenter.getData(gid, evaluate_type, task_id, object_type, object_id);
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only a toast is shown and no request is made.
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
        // Views are cleared before the presenter is detached; most callbacks below check
        // mLoadingView for null because of this.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }
    /**
     * Image path from the last load, null until data arrives, and passed to the zoom screen as the
     * "photo_path" extra.
     */
    private String img_path;
    @OnClick(R.id.iv_add_image)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("photo_path", img_path);
        intent.setClass(mContext, ImgZoomInActivity.class);
        startActivity(intent);
    }
    @Override
    public void setChooseData(final ChooseGradeBean.BodyBean bodyBean) {
        // Runs on the UI thread because it changes views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTargetList = bodyBean.getTargetList();
                // An empty list shows the empty state and leaves the adapter, total and remarks as
                // they were.
                if (mTargetList.size() == 0) {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                } else {
                    mLoadingView.showContent();
                    mGradeAdapter.setData(mTargetList);
                    // Reset before summing so a reload does not add onto the previous total; for
                    // scores 3, 5 and 2 the label reads "10分".
                    mScore = 0;
                    for (int i = 0; i < mTargetList.size(); i++) {
                        mScore = mScore + mTargetList.get(i).getScore();
                    }
                    img_path = bodyBean.getImg();
                    // A null or empty path hides the image view; otherwise Tools.myPicasso loads
                    // the image into it.
                    if (!TextUtils.isEmpty(img_path)) {
                        Tools.myPicasso(mContext, mContext, img_path, mIvAddImage);
                    } else {
                        mIvAddImage.setVisibility(View.GONE);
                    }
                    mBtGrades.setText(String.valueOf(mScore) + "分");
                    // The same text is logged and then shown, with a fixed placeholder when the
                    // description is null or empty.
                    LogUtil.d(TextUtils.isEmpty(bodyBean.getDesc()) ? "无备注" : bodyBean.getDesc());
                    mRemarksTv.setText(TextUtils.isEmpty(bodyBean.getDesc()) ? "无备注" : bodyBean.getDesc());
                }
            }
        });
    }
    /**
     * Neither save callback does anything on this screen.
     */
    @Override
    public void saveSucceed() {
    }
    @Override
    public void saveFail(String msg) {
    }
    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }
    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The emptyView argument is not used; the choice rests only on Constant.ishasNet,
                // giving a network error with retry when offline and the empty state otherwise.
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
                if (mLoadingView != null) {
                    mLoadingView.showLoading();
                }
            }

        });
    }
    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                }
            }
        });
    }
    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    // Shows the presenter's reason with false as the last argument, where the
                    // network cases pass true.
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
                }
            }
        });
    }
    @Override
    public void requestError(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    // The msg argument is not used; a fixed loading-error text is shown instead.
                    mLoadingView.showError(getResources().getString(R.string.loading_error), R.drawable.ic_no_activity, true);
                }
            }

        });
    }
    /**
     * Bound like the other views even though it is declared last; onCreateView already uses it.
     */
    @InjectView(R.id.remarks_tv)
    TextView mRemarksTv;

}
