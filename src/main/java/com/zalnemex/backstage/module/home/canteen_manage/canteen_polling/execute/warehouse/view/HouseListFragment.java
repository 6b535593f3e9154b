/*
 * Shows the houses of one polling task as a pull-to-refresh list and uploads the task's locally
 * stored inspection images one at a time. A presenter fetches the list and performs uploads, then
 * calls back into the view methods here, which post their UI work with runOnUiThread. The polling
 * type (warehouse, canteen or window) picks one local DAO at setup. That DAO supplies the image
 * count on the host activity's upload button, the rows to upload, and the deletions after each
 * success. Uploads form a chain: the click handler sends the first image, and each success
 * callback deletes its row and sends the next until the remaining counter reaches zero.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.CanteenListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.WareHouseListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.adapter.HouseListAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.HouseListBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter.HouseListPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter.HouseListPresenterImpl;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.CanteenOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WarehouseOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WindowOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.CanteenDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WarehouseDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WindowDao;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 仓库列表主类
 */
public class HouseListFragment extends BaseFragment implements HouseListView, MyListener.Callback
        , SwipeRefreshLayout.OnRefreshListener {
    /**
     * These are bound by the view injector and set back to null in onDestroyView, so callbacks
     * that may arrive later check them for null.
     */
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;

    /**
     * Replaced in onCreateView by the parcel from the fragment arguments, which may be null; it is
     * passed to the adapter and to the child activities.
     */
    private TaskBean mTaskBean = new TaskBean();
    private HouseListAdapter mListAdapter;
    private HouseListPresenter mPresenter;
    /**
     * Replaced by the presenter's list in setData; click reads the tapped item's name and house id
     * from it by adapter position.
     */
    private List<HouseListBean.BodyBean> mListBean = new ArrayList<>();
    /**
     * Images still to upload in the current run; it starts equal to mTotalCount and drops by one
     * per successful upload, and zero ends the chain.
     */
    private int mCompleteCount = 0;
    private int succeedCount = 0;  //上传成功数
    private int failCount = 0;     //上传失败数
    private int mTotalCount = 0;   //总数量
    /**
     * Index of the image being uploaded in the three parallel lists below; when a failure arrives
     * it also equals the number of successes in that run.
     */
    private int firstImg = 0;
    private Button mUpdateImg;
    private CanteenDao mCanteenDao;
    private WarehouseDao mWarehouseDao;
    private WindowDao mWindowDao;
    /**
     * Parallel lists refilled from the DAO rows on each upload click: entry i of each list holds
     * the object id, target id and image path of the same stored record.
     */
    List<Integer> objectIdList = new ArrayList<>();
    List<Integer> targetIdList = new ArrayList<>();
    List<String> imgList = new ArrayList<>();
    /**
     * The progress dialog's tv_msg shows remaining/total during a run; the second dialog and
     * tv_content show the closing summary after both a complete run and a failure.
     */
    private Dialog upLoadDialog;
    private TextView tv_msg;
    private Dialog uploadFailedDialog;
    private TextView tv_content;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.inject must follow setRootView, since it binds the fields from the inflated
        // root.
        View rootView = setRootView(R.layout.activity_canteen_list, container);
        ButterKnife.inject(this, rootView);
        //下拉刷新颜色
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mPresenter = new HouseListPresenterImpl(mContext);
        mPresenter.attachView(this);
        // The upload button lives in the host activity's layout, not in this fragment's view, so
        // it is found through getActivity and made visible here.
        mUpdateImg = (Button) getActivity().findViewById(R.id.update_img);
        mUpdateImg.setVisibility(View.VISIBLE);
        //列表数据
        mTaskBean = getArguments().getParcelable("taskBean");
        if (mTaskBean != null) {
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
            status = mTaskBean.getStatus();
            object_type = mTaskBean.getObject_type();
            evaluate_type = mTaskBean.getEvaluate_type();
        }
        mPresenter.getData(gid, task_id);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The adapter gets this fragment as its click callback, so item taps come back to click.
        mListAdapter = new HouseListAdapter(mContext, this, mTaskBean);
        mMyRecycleView.setAdapter(mListAdapter);

        //重新请求网络
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network only a toast is shown; otherwise the retry reuses onRefresh.
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    onRefresh();
                }
            }
        });
        // Only the DAO that matches object_type is created, so every later switch on object_type
        // relies on the same value; an unmatched type leaves all three DAOs null and the count at
        // zero. The button shows how many stored records of this task are waiting, e.g. four rows
        // give a label of 4 images.
        switch (object_type) {
            case Constant.POLLING_WAREHOUSE:
                LogUtil.e("仓库巡检");
                mWarehouseDao = new WarehouseDao(mContext);
                mTotalCount = mWarehouseDao.queryForTaskId(task_id).size();
                mCompleteCount = mTotalCount;
                mUpdateImg.setText("上传图片(" + mTotalCount + "张)");

                break;
            case Constant.POLLING_CANTEEN:
                LogUtil.e("食堂巡检");
                mCanteenDao = new CanteenDao(mContext);
                mTotalCount = mCanteenDao.queryForTaskId(task_id).size();
                mCompleteCount = mTotalCount;
                mUpdateImg.setText("上传图片(" + mTotalCount + "张)");
                break;
            case Constant.POLLING_WINDOW:
                LogUtil.d("班组巡检");
                mWindowDao = new WindowDao(mContext);
                mTotalCount = mWindowDao.queryForTaskId(task_id).size();
                mCompleteCount = mTotalCount;
                mUpdateImg.setText("上传图片(" + mTotalCount + "张)");
                break;
        }
        // Both dialogs are built once here and reused for every upload run.
        upLoadDialog = DialogUtil.UpLoadingHint(mContext, false);
        tv_msg = (TextView) upLoadDialog.findViewById(R.id.tv_msg);
        mUpdateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each run starts from a fresh snapshot: the lists are rebuilt from the DAO below
                // and the index restarts at the first record.
                objectIdList.clear();
                targetIdList.clear();
                imgList.clear();
                firstImg = 0;
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                    return;
                } else {
                    // With zero stored images nothing is sent and the progress dialog is not
                    // shown.
                    if (mTotalCount == 0) {
                        MyToast.makeText(mContext, mContext.getString(R.string.pic_no)).show();
                        return;
                    }
                }
                // mCompleteCount is not reset here; it keeps the value left by setup, by
                // onActivityResult or by the last failure.
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                        upLoadDialog.show();
                        // Only the first record is sent from this click; uploadImgSucceed sends
                        // the rest one by one. With three rows, each list gets three entries and
                        // index 0 goes out first.
                        List<WarehouseOrmLiteBean> warehouseOrmLiteBeen = mWarehouseDao.queryForTaskId(task_id);
                        for (int i = 0; i < warehouseOrmLiteBeen.size(); i++) {
                            objectIdList.add(warehouseOrmLiteBeen.get(i).getObject_id());
                            targetIdList.add(warehouseOrmLiteBeen.get(i).getTarget_id());
                            imgList.add(warehouseOrmLiteBeen.get(i).getImg());
                        }
                        File file = new File(imgList.get(firstImg));
                        // The form field name sent with the file is the literal img, and the
                        // file's own name is used as the upload name.
                        mPresenter.uploadImg(gid, task_id, objectIdList.get(firstImg), targetIdList.get(firstImg), "img", file.getName(), file);
                        break;
                    case Constant.POLLING_CANTEEN:
                        tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                        upLoadDialog.show();
                        List<CanteenOrmLiteBean> canteenOrmLiteBeen = mCanteenDao.queryForTaskId(task_id);
                        for (int i = 0; i < canteenOrmLiteBeen.size(); i++) {
                            objectIdList.add(canteenOrmLiteBeen.get(i).getObject_id());
                            targetIdList.add(canteenOrmLiteBeen.get(i).getTarget_id());
                            imgList.add(canteenOrmLiteBeen.get(i).getImg());
                        }
                        File file2 = new File(imgList.get(firstImg));
                        mPresenter.uploadImg(gid, task_id, objectIdList.get(firstImg), targetIdList.get(firstImg), "img", file2.getName(), file2);
                        break;
                    case Constant.POLLING_WINDOW:
                        tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                        upLoadDialog.show();
                        List<WindowOrmLiteBean> windowOrmLiteBeen = mWindowDao.queryForTaskId(task_id);
                        for (int i = 0; i < windowOrmLiteBeen.size(); i++) {
                            objectIdList.add(windowOrmLiteBeen.get(i).getObject_id());
                            targetIdList.add(windowOrmLiteBeen.get(i).getTarget_id());
                            imgList.add(windowOrmLiteBeen.get(i).getImg());
                        }
                        File file3 = new File(imgList.get(firstImg));
                        mPresenter.uploadImg(gid, task_id, objectIdList.get(firstImg), targetIdList.get(firstImg), "img", file3.getName(), file3);
                        break;
                }
            }
        });
        //上传失败弹窗
        uploadFailedDialog = DialogUtil.uploadFailedDialog(mContext);
        tv_content = (TextView) uploadFailedDialog.findViewById(R.id.tv_content);
        return rootView;
    }

    //取消请求，防止内存泄露
    @Override
    public void onDestroyView() {
        // reset nulls the injected views, which the callbacks below test before use. cancelTag
        // drops pending OkHttp requests tagged with this fragment, and detaching the presenter
        // stops it calling back into this view.
        super.onDestroyView();
        ButterKnife.reset(this);
        OkHttpUtils.getInstance().cancelTag(this);
        mPresenter.detachView();
    }

    //item点击事件
    private int mPosition;

    /**
     * The tapped position is kept so that onActivityResult can refresh that row, and object_type
     * doubles as the request code that onActivityResult switches on. Warehouses open
     * WareHouseListActivity, while canteens and windows share CanteenListActivity; each gets the
     * item's name, its house id and the task bean inside a nested bundle.
     */
    @Override
    public void click(View v, int position) {
        mPosition = position;
        Intent intent = new Intent();
        intent.putExtra("title_str", mListBean.get(position).getName());
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.data_item:
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        intent.putExtra("house_id", mListBean.get(position).getHouseId());
                        bundle.putParcelable("taskBean", mTaskBean);
                        intent.putExtra("bundle", bundle);
                        intent.setClass(mContext, WareHouseListActivity.class);
                        startActivityForResult(intent, object_type);
                        break;
                    case Constant.POLLING_CANTEEN:
                    case Constant.POLLING_WINDOW:
                        bundle.putParcelable("taskBean", mTaskBean);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("house_id", mListBean.get(position).getHouseId());
                        intent.setClass(mContext, CanteenListActivity.class);
                        startActivityForResult(intent, object_type);
                        break;
                }
                break;
        }
    }

    //页面回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK leaves the counts and the list unchanged. After scoring, the
        // child screen may have stored new images, so the count is read again from the DAO and the
        // remaining counter is reset to it before the list is reloaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.POLLING_WAREHOUSE:
                    LogUtil.d("给仓库打分回调");
                    mTotalCount = mWarehouseDao.queryForTaskId(task_id).size();
                    mCompleteCount = mTotalCount;
                    mUpdateImg.setText("上传图片(" + mTotalCount + "张)");
                    mPresenter.getData(gid, task_id);
                    mListAdapter.notifyItemChanged(mPosition);
                    break;
                case Constant.POLLING_CANTEEN:
                    LogUtil.d("给食堂打分回调");
                    mTotalCount = mCanteenDao.queryForTaskId(task_id).size();
                    mCompleteCount = mTotalCount;
                    mUpdateImg.setText("上传图片(" + mTotalCount + "张)");
                    mPresenter.getData(gid, task_id);
                    mListAdapter.notifyItemChanged(mPosition);
                    break;
                case Constant.POLLING_WINDOW:
                    LogUtil.d("给窗口打分回调");
                    mTotalCount = mWindowDao.queryForTaskId(task_id).size();
                    mCompleteCount = mTotalCount;
                    mUpdateImg.setText("上传图片(" + mTotalCount + "张)");
                    mPresenter.getData(gid, task_id);
                    mListAdapter.notifyItemChanged(mPosition);
                    break;
            }
        }
    }


    @Override
    public void setData(final List<HouseListBean.BodyBean> listBeen) {
        LogUtil.d("获取数据成功");
        // Presenter callbacks post their work with runOnUiThread because they touch views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mListBean = listBeen;
                // After onDestroyView the injected views are null, so a late result only stores
                // the list and updates no view.
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.showContent();
                mListAdapter.setData(mListBean);
            }
        });
    }

    @Override
    public void uploadImgSucceed() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example with three images: the run starts at 3/3. The first success drops the
                // counter to 2, deletes row 0, shows 2/3 and sends index 1. The second drops it to
                // 1 and sends index 2, and the third reaches 0 and ends the run.
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        mCompleteCount--;
                        // The uploaded row is deleted by task, object and target id before the
                        // next send, so a recount after a later failure sees only records not yet
                        // uploaded.
                        mWarehouseDao.deleteByTaskId(task_id, objectIdList.get(firstImg), targetIdList.get(firstImg));
                        if (mCompleteCount > 0) {
                            tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                            firstImg++;
                            File file = new File(imgList.get(firstImg));
                            mPresenter.uploadImg(gid, task_id, objectIdList.get(firstImg), targetIdList.get(firstImg), "img", file.getName(), file);
                        } else {
                            // At zero the run is over: the count is read again, the summary dialog
                            // shows the success message, and the list is reloaded.
                            if (mCompleteCount == 0) {
                                upLoadDialog.cancel();
                                mTotalCount = mWarehouseDao.queryForTaskId(task_id).size();
                                mUpdateImg.setText("上传图片(" + mTotalCount + "张)");
                                uploadFailedDialog.show();
                                tv_content.setText(mContext.getString(R.string.building_polling_uploading));
                                onRefresh();
                            }
                        }
                        break;
                    // Same steps as the warehouse case, using the canteen DAO.
                    case Constant.POLLING_CANTEEN:
                        mCompleteCount--;
                        mCanteenDao.deleteByTaskId(task_id, objectIdList.get(firstImg), targetIdList.get(firstImg));
                        if (mCompleteCount > 0) {
                            tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                            firstImg++;
                            File file = new File(imgList.get(firstImg));
                            mPresenter.uploadImg(gid, task_id, objectIdList.get(firstImg), targetIdList.get(firstImg), "img", file.getName(), file);
                        } else {
                            if (mCompleteCount == 0) {
                                upLoadDialog.cancel();
                                mTotalCount = mCanteenDao.queryForTaskId(task_id).size();
                                mUpdateImg.setText("上传图片(" + mTotalCount + "张)");
                                uploadFailedDialog.show();
                                tv_content.setText(mContext.getString(R.string.building_polling_uploading));
                                onRefresh();
                            }
                        }
                        break;
                    // Same steps again, using the window DAO.
                    case Constant.POLLING_WINDOW:
                        mCompleteCount--;
                        mWindowDao.deleteByTaskId(task_id, objectIdList.get(firstImg), targetIdList.get(firstImg));
                        if (mCompleteCount > 0) {
                            tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                            firstImg++;
                            File file = new File(imgList.get(firstImg));
                            mPresenter.uploadImg(gid, task_id, objectIdList.get(firstImg), targetIdList.get(firstImg), "img", file.getName(), file);
                        } else {
                            if (mCompleteCount == 0) {
                                upLoadDialog.cancel();
                                mTotalCount = mWindowDao.queryForTaskId(task_id).size();
                                mUpdateImg.setText("上传图片(" + mTotalCount + "张)");
                                uploadFailedDialog.show();
                                tv_content.setText(mContext.getString(R.string.building_polling_uploading));
                                onRefresh();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void uploadImgFailed(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog is closed first. The summary counts then come from the DAO,
                // since each successful upload has already deleted its row.
                if (upLoadDialog.isShowing()) {
                    upLoadDialog.cancel();
                }
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        // The failed record and any not yet sent are still stored, so they make up
                        // failCount, while firstImg is the number sent before the failure.
                        // Example: with five images and the third failing, firstImg is 2 and three
                        // rows are left, shown as 2 succeeded and 3 failed. Both counters become
                        // 3, so the next click retries only these.
                        failCount = mWarehouseDao.queryForTaskId(task_id).size();
                        succeedCount = firstImg;
                        mUpdateImg.setText("上传图片(" + failCount + "张)");
                        uploadFailedDialog.show();
                        tv_content.setText("上传成功" + succeedCount + "张/上传失败" + failCount + "张");
                        mCompleteCount = failCount;
                        mTotalCount = failCount;
                        break;
                    case Constant.POLLING_CANTEEN:
                        failCount = mCanteenDao.queryForTaskId(task_id).size();
                        succeedCount = firstImg;
                        mUpdateImg.setText("上传图片(" + failCount + "张)");
                        uploadFailedDialog.show();
                        tv_content.setText("上传成功" + succeedCount + "张/上传失败" + failCount + "张");
                        mCompleteCount = failCount;
                        mTotalCount = failCount;
                        break;
                    case Constant.POLLING_WINDOW:
                        failCount = mWindowDao.queryForTaskId(task_id).size();
                        succeedCount = firstImg;
                        mUpdateImg.setText("上传图片(" + failCount + "张)");
                        uploadFailedDialog.show();
                        tv_content.setText("上传成功" + succeedCount + "张/上传失败" + failCount + "张");
                        mCompleteCount = failCount;
                        mTotalCount = failCount;
                        break;
                }
            }
        });

    }

    @Override
    public void uploadNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the progress dialog is closed; the counters, lists and stored rows stay as
                // they were.
                if (upLoadDialog.isShowing()) {
                    upLoadDialog.cancel();
                }
            }
        });

    }

    //跳轉登陸頁面
    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    //数据为空显示
    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The swipe spinner is stopped before the loading-view check because it has its
                // own null test. With no network the error view is shown instead of the empty
                // view.
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView == null) {
                    return;
                }
                if (!Constant.ishasNet) {  //并且网络未连接显示
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),
                            R.drawable.ic_no_network, true);
                } else {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });
    }

    //初始加载
    @Override
    public void setLoading() {
        // Unlike the other view callbacks, this one neither posts to the main thread nor checks
        // for a null view, so it must be called on the main thread while the view exists.
        mLoadingView.showLoading();
    }

    //网络异常
    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),
                            R.drawable.ic_no_network, true);
                }

            }
        });
    }

    //获取数据失败
    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    // setFailView and requestError both show an error with the given text and the
                    // failure image; they differ only in the last flag passed to showError, which
                    // is false here and true in requestError.
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
                }

            }
        });
    }

    //请求网络异常
    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once instead of when data arrives; a refresh repeats the
        // presenter's list request for the same gid and task id.
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        mPresenter.getData(gid, task_id);
    }

    //按键时结束当前页面，回到上一页
    public void onBackPressed() {
        // Not an override: it sets RESULT_OK on the host activity and then finishes it, so
        // whatever opened that activity receives an OK result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
