/*
 * Shows one inspection area's floors or rooms in a pull-to-refresh list and uploads the pictures
 * stored locally for the current task. `onCreateView` reads the area and target list from the
 * arguments, asks the presenter for the list and counts the pending pictures in whichever local
 * table `object_type` selects. Tapping an item opens the grading screen for a floor, or the room
 * list for a room, and the result brings the counts and list back up to date. The upload button
 * sends the pictures one at a time. Each presenter success or failure callback either sends the
 * next picture or ends the run, and the counters and `firstImg` carry the progress between
 * callbacks.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.ApartmentOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.RoomLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.ApartmentDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.RoomDao;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.adapter.FloorAdapter;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.bean.FloorBean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.presenter.FloorListPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.presenter.FloorListPresenterImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.MyGradeModeActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.view.RomeListActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***
 * 文件描述：楼层列表
 */

public class FloorListFragment extends BaseFragment implements FloorListView, MyListener.Callback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These view fields are filled by `ButterKnife.inject` in `onCreateView` and cleared by
     * `ButterKnife.reset` in `onDestroyView`, so they are null outside that span.
     */
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.bt_upload_data)
    Button mBtUploadData;
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;

    private FloorAdapter mFloorAdapter;
    private FloorListPresenter mPresenter;

    /**
     * Replaced wholesale by `setData`; `click` reads an item's id, name and completion flag from
     * it by adapter position.
     */
    List<FloorBean.BodyBean> mList = new ArrayList<>();                                        //楼层列表集合
    private RoomDao mRoomDao;                                                                   //房间数据库管理类
    private ApartmentDao apartmentDao;                                                          //公寓数据库管理类
    /**
     * Kept parallel with `imgList`: index i of both belongs to the same stored row, in the order
     * the DAO returned the rows.
     */
    List<Integer> objectIdList = new ArrayList<>();                                            //待上传对象id集合
    List<String> imgList = new ArrayList<>();                                                   //待上传图片集合
    /**
     * Remembered on each item tap so that the matching row can be redrawn when the opened screen
     * returns.
     */
    private int mPosition = 0;                                                                  //item条目位置
    private Dialog upLoadDialog;                                                                //上传等待框
    private Dialog uploadFailedDialog;                                                          //上传结果提示框
    private TextView tv_msg;                                                                    //等待框提示信息
    private TextView tv_content;                                                                //上传结果提示信息
    /**
     * Passed through unchanged to the screen opened on an item tap; it is null when the arguments
     * carry no "target_list".
     */
    private ArrayList<PollingBean.BodyBean.ListBean.TargetListBean> mTargetList = new ArrayList<>();
    /**
     * Starts empty and is replaced by the "area_info" argument when one is given; `click` then
     * writes the tapped object's fields into this same instance before passing it on.
     */
    private MyAreaInfoBean mMyAreaInfoBean = new MyAreaInfoBean();
    /**
     * Counts down from `mTotalCount` by one per successful upload; reaching zero ends the run.
     */
    private int mCompleteCount = 0;                                                             //剩余待上传数
    private int mTotalCount = 0;                                                                //需要上传总数
    /**
     * Also equals the number of pictures sent successfully so far in the current run, which is why
     * the failure path reports it as the success count.
     */
    private int firstImg = 0;                                                                   //当前上传图片位置
    private int succeedCount = 0;                                                               //上传成功数
    private int failCount = 0;                                                                  //上传失败数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The setup below reads the injected views, so the view must be inflated and
        // `ButterKnife.inject` must run first.
        View view = setRootView(R.layout.fragment_floor_list, container);

        ButterKnife.inject(this, view);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);

        // The presenter reports back through this fragment's `FloorListView` methods, so it is
        // attached before the first `getData` call.
        mPresenter = new FloorListPresenterImpl(mContext);
        mPresenter.attachView(this);

        // These area fields feed every later presenter call and the adapter; without the argument
        // they keep whatever values they already hold.
        MyAreaInfoBean areaInfo = getArguments().getParcelable("area_info");
        if (areaInfo != null){
            mMyAreaInfoBean = areaInfo;
            gid = mMyAreaInfoBean.getGid();
            area_id = mMyAreaInfoBean.getArea_id();
            task_id = mMyAreaInfoBean.getTask_id();
            object_type = mMyAreaInfoBean.getObject_type();
            evaluate_type = mMyAreaInfoBean.getEvaluate_type();
        }
        mTargetList = getArguments().getParcelableArrayList("target_list");

        // The load starts before the adapter exists, so `setData` relies on `mFloorAdapter` being
        // set by the time its UI-thread runnable executes.
        mPresenter.getData(object_type, gid, area_id, task_id);

        // The adapter gets this fragment as its `MyListener.Callback`, so item taps arrive in
        // `click`.
        mFloorAdapter = new FloorAdapter(mContext, this, object_type, evaluate_type, task_id);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));
        mMyRecycleView.setAdapter(mFloorAdapter);

        // Retrying without a network only shows a toast; with a network it reloads the same way a
        // pull-to-refresh does.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!Constant.ishasNet){
                    MyToast.makeText(mContext,mContext.getResources().getString(R.string.aloading_refresh)).show();
                    return;
                }
                onRefresh();
            }
        });

        // Only the DAO that matches `object_type` is created, so later code that uses
        // `apartmentDao` or `mRoomDao` depends on the same type check. The total is the number of
        // rows stored for this task, 0 when the query returns null, and it is shown on the button.
        switch (object_type) {
            case Constant.POLLING_FLOOR_FLAG:
                LogUtil.d("巡检楼层");
                apartmentDao = new ApartmentDao(mContext);
                mTotalCount = apartmentDao.queryForTaskId(task_id) == null ? 0 : apartmentDao.queryForTaskId(task_id).size();
                mCompleteCount = mTotalCount;
                mBtUploadData.setText("上传图片(" + mTotalCount + "张)");
                break;

            case Constant.POLLING_ROOM_FLAG:
                LogUtil.d("巡检房间");
                mRoomDao = new RoomDao(mContext);
                mTotalCount = mRoomDao.queryForTaskId(task_id) == null ? 0 : mRoomDao.queryForTaskId(task_id).size();
                mCompleteCount = mTotalCount;
                mBtUploadData.setText("上传图片(" + mTotalCount + "张)");
                break;
        }


        // Both dialogs are built once and reused across uploads; their text views are kept so that
        // progress and results can be updated without rebuilding them.
        upLoadDialog = DialogUtil.UpLoadingHint(mContext, false);
        tv_msg = (TextView) upLoadDialog.findViewById(R.id.tv_msg);
        tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);

        uploadFailedDialog = DialogUtil.uploadFailedDialog(mContext);
        tv_content = (TextView) uploadFailedDialog.findViewById(R.id.tv_content);

        return view;
    }



    /**
     * Handles taps from the adapter and records the position first, because `onActivityResult`
     * uses it to refresh that row. The request code is `object_type`, which lets
     * `onActivityResult` pick the branch whose DAO was created in `onCreateView`.
     */
    @Override
    public void click(View v, int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.floor_item_:
                switch (object_type) {
                    case Constant.POLLING_FLOOR_FLAG:
                        mPosition = position;
                        intent.putExtra("title_str",getArguments().getString("title_str"));
                        // A floor cannot be graded without targets, so a null list stops here with
                        // a toast and nothing opens. The room branch has no such check.
                        if (mTargetList == null) {
                            MyToast.makeText(mContext, mContext.getString(R.string.building_polling_no_target)).show();
                            return;
                        }
                        mMyAreaInfoBean.setObject_type(object_type);
                        mMyAreaInfoBean.setObject_id(mList.get(position).getId());
                        mMyAreaInfoBean.setIs_complete(mList.get(position).getIsComplete());
                        bundle.putParcelable("area_info",mMyAreaInfoBean);
                        intent.putExtra("bundle",bundle);
                        intent.putParcelableArrayListExtra("target_list", mTargetList);
                        intent.setClass(mContext, MyGradeModeActivity.class);
                        startActivityForResult(intent, object_type);
                        break;
                    case Constant.POLLING_ROOM_FLAG:
                        mPosition = position;
                        intent.putExtra("title_str", mList.get(position).getName());
                        mMyAreaInfoBean.setObject_type(object_type);
                        mMyAreaInfoBean.setObject_id(mList.get(position).getId());
                        mMyAreaInfoBean.setIs_complete(mList.get(position).getIsComplete());
                        // For rooms the tapped item's id is sent both as the object id and as the
                        // floor id of the room list being opened.
                        mMyAreaInfoBean.setFloor_id(mList.get(position).getId());
                        bundle.putParcelable("area_info",mMyAreaInfoBean);
                        intent.putExtra("bundle",bundle);
                        intent.putParcelableArrayListExtra("target_list", mTargetList);
                        intent.setClass(mContext, RomeListActivity.class);
                        startActivityForResult(intent, object_type);
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any dialog still on screen is dismissed here, because it was built on this fragment's
        // context and would otherwise outlive the view.
        if (upLoadDialog != null && upLoadDialog.isShowing()) {
            upLoadDialog.dismiss();
        }
        if (uploadFailedDialog != null && uploadFailedDialog.isShowing()) {
            uploadFailedDialog.dismiss();
        }
        // Clearing the bindings and detaching the presenter afterwards keeps later callbacks from
        // reaching views that no longer exist.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK leaves the counts and the list as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.POLLING_FLOOR_FLAG:
                    LogUtil.d("巡检楼层回调");
                    // Grading may have added or replaced stored pictures, so the pending count and
                    // button text are rebuilt from the DB before the list reloads.
                    mTotalCount = apartmentDao.queryForTaskId(task_id) == null ? 0 : apartmentDao.queryForTaskId(task_id).size();
                    mCompleteCount = mTotalCount;
                    mBtUploadData.setText("上传图片(" + mTotalCount + "张)");
                    mPresenter.getData(object_type, gid, area_id, task_id);
                    // This redraws the tapped row at once; the reload's `setData` then replaces
                    // the whole list.
                    mFloorAdapter.notifyItemChanged(mPosition);
                    break;

                case Constant.POLLING_ROOM_FLAG:
                    LogUtil.d("巡检房间回调");
                    mTotalCount = mRoomDao.queryForTaskId(task_id) == null ? 0 : mRoomDao.queryForTaskId(task_id).size();
                    mCompleteCount = mTotalCount;
                    mBtUploadData.setText("上传图片(" + mTotalCount + "张)");
                    mPresenter.getData(object_type, gid, area_id, task_id);
                    mFloorAdapter.notifyItemChanged(mPosition);
                    break;

            }
        }
    }

    @OnClick(R.id.bt_upload_data)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_upload_data:
                // Clears any lists left from an earlier run, so indexes start again at 0.
                objectIdList.clear();
                imgList.clear();
                // 每次上传都从列表第一张图片开始
                firstImg = 0;
                // `mTotalCount` is the count from the last DB check, so with 0 pending pictures
                // nothing is shown and no request is sent.
                if (mTotalCount == 0) {
                    MyToast.makeText(mContext, mContext.getString(R.string.pic_no)).show();
                    return;
                }
                switch (object_type) {
                    case Constant.POLLING_FLOOR_FLAG:
                        tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                        upLoadDialog.show();
                        // Each stored row supplies the object id (parsed to an Integer) and the
                        // image path for one upload. Only the first picture is sent here; the rest
                        // follow one by one from `uploadImg`.
                        List<ApartmentOrmLiteBean> list = apartmentDao.queryForTaskId(task_id);
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        for (int j = 0; j < list.size(); j++) {
                            objectIdList.add(Integer.valueOf(list.get(j).getObject_id()));
                            imgList.add(list.get(j).getImg());
                        }

                        // The file's own name is sent as the upload file name, along with the file
                        // itself and the object id at the same index.
                        File tempFile = new File(imgList.get(firstImg));
                        mPresenter.upDateImg(gid, task_id, object_type, objectIdList.get(firstImg), "img", tempFile.getName(), tempFile);

                        break;
                    case Constant.POLLING_ROOM_FLAG:
                        tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                        upLoadDialog.show();
                        List<RoomLiteBean> roomLiteBeen = mRoomDao.queryForTaskId(task_id);
                        if (roomLiteBeen == null || roomLiteBeen.size() == 0) {
                            return;
                        }
                        for (int j = 0; j < roomLiteBeen.size(); j++) {
                            objectIdList.add(Integer.valueOf(roomLiteBeen.get(j).getObject_id()));
                            imgList.add(roomLiteBeen.get(j).getImg());
                        }

                        File tempFile1 = new File(imgList.get(firstImg));
                        mPresenter.upDateImg(gid, task_id, object_type, objectIdList.get(firstImg), "img", tempFile1.getName(), tempFile1);
                        break;
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("onPause");
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    /**
     * Also runs when the list is empty or the load fails. It stops the refresh spinner and shows
     * either the no-network error with a retry or the no-data message, depending on
     * `Constant.ishasNet`.
     */
    @Override
    public void setEmptyView(final String emptyView) {
        // The fragment may already be detached when the presenter answers, in which case nothing
        // is updated.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Each presenter callback below posts its view work through `runOnUiThread`, so views are
        // changed on the UI thread whichever thread the presenter calls from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView == null) {
                    return;
                }

                if(!Constant.ishasNet){
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                    return;
                }
                mLoadingView.showError(getResources().getString(R.string.no_data),R.drawable.ic_no_activity);
            }
        });
    }


    @Override
    public void setLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showLoading();
            }
        });
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mLoadingView != null){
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
                if(mLoadingView != null){
                    mLoadingView.showError(reason,R.drawable.iv_load_failed,false);
                }
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null){
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    /**
     * Shows the content area and hands the new list to the adapter. The null check on
     * `mLoadingView` skips the update once the view bindings have been reset.
     */
    @Override
    public void setData(final List<FloorBean.BodyBean> list) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.showContent();
                // The list object from the presenter is kept as-is, so `click` looks up positions
                // in exactly the list the adapter shows.
                mList = list;
                mFloorAdapter.setData(mList);
            }
        });
    }

    @Override
    public void uploadBefore() {

    }

    /**
     * Runs after each successful upload. It removes the uploaded row from the DB, then either
     * sends the next picture or ends the run. For example, with 3 pending: 3→2 sends index 1, 2→1
     * sends index 2, and 1→0 closes the progress dialog, shows the result dialog and refreshes the
     * list.
     */
    private void uploadImg() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (object_type) {
                    //公寓图片上传
                    case Constant.POLLING_FLOOR_FLAG:
                        mCompleteCount -= 1;
                        // Only the uploaded object's row is deleted, so if a later upload fails,
                        // the DB still holds exactly the pictures not yet sent.
                        apartmentDao.deleteByTaskId(task_id, objectIdList.get(firstImg));

                        if (mCompleteCount > 0) {
                            tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                            // `firstImg` moves forward only after a success, so it always points
                            // at the picture currently being sent.
                            firstImg += 1;
                            File file = new File(imgList.get(firstImg));
                            mPresenter.upDateImg(gid, task_id, object_type, objectIdList.get(firstImg), "img", file.getName(), file);
                        } else if (mCompleteCount == 0) {
                            upLoadDialog.cancel();
                            mTotalCount = apartmentDao.queryForTaskId(task_id) == null ? 0 : apartmentDao.queryForTaskId(task_id).size();
                            mBtUploadData.setText("上传图片(" + mTotalCount + "张)");
                            uploadFailedDialog.show();
                            tv_content.setText(mContext.getString(R.string.building_polling_uploading));
                            onRefresh();
                        }
                        break;
                    //房间图片上传
                    case Constant.POLLING_ROOM_FLAG:
                        LogUtil.d("巡检房间");
                        mCompleteCount -= 1;
                        mRoomDao.deleteByTaskId(task_id, objectIdList.get(firstImg));

                        if (mCompleteCount > 0) {
                            tv_msg.setText("上传中" + mCompleteCount + "/" + mTotalCount);
                            firstImg += 1;
                            File file = new File(imgList.get(firstImg));
                            mPresenter.upDateImg(gid, task_id, object_type, objectIdList.get(firstImg), "img", file.getName(), file);
                        } else if (mCompleteCount == 0) {
                            upLoadDialog.cancel();
                            mTotalCount = mRoomDao.queryForTaskId(task_id) == null ? 0 : mRoomDao.queryForTaskId(task_id).size();
                            mBtUploadData.setText("上传图片(" + mTotalCount + "张)");
                            uploadFailedDialog.show();
                            tv_content.setText(mContext.getString(R.string.building_polling_uploading));
                            onRefresh();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void uploadSuccess(Bean bean) {
        LogUtil.d("上传成功");
        uploadImg();
    }

    @Override
    public void uploadFailed(String msg) {
        LogUtil.d("上传失败" + msg);
        uploadFailImg();
    }

    @Override
    public void upLoadNetError(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (upLoadDialog.isShowing()) {
                    upLoadDialog.cancel();
                }
            }
        });
    }

    /**
     * Ends the run at the first failed picture and reports the split. For example, with 5 pending,
     * if the third picture fails, `firstImg` is 2 and 3 rows remain in the DB, so the message
     * reads 2 succeeded and 3 failed, and both counters reset to 3 for the next attempt.
     */
    private void uploadFailImg() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (upLoadDialog.isShowing()) {
                    upLoadDialog.cancel();
                }
                switch (object_type) {
                    case Constant.POLLING_FLOOR_FLAG:
                        LogUtil.d("巡检楼层失败");
                        // The failure count is not counted during the run: it is read from the DB,
                        // which still holds every row that was not deleted after a success.
                        failCount = apartmentDao.queryForTaskId(task_id) == null ? 0 : apartmentDao.queryForTaskId(task_id).size();
                        succeedCount = firstImg;
                        mBtUploadData.setText("上传图片(" + failCount + "张)");
                        uploadFailedDialog.show();
                        tv_content.setText("上传成功" + succeedCount + "张/" + "上传失败" + failCount + "张");
                        mCompleteCount = failCount;
                        mTotalCount = failCount;
                        break;
                    case Constant.POLLING_ROOM_FLAG:
                        LogUtil.d("巡检房间失败");
                        failCount = mRoomDao.queryForTaskId(task_id) == null ? 0 : mRoomDao.queryForTaskId(task_id).size();
                        succeedCount = firstImg;
                        mBtUploadData.setText("上传图片(" + failCount + "张)");
                        uploadFailedDialog.show();
                        tv_content.setText("上传成功" + succeedCount + "张/" + "上传失败" + failCount + "张");
                        mCompleteCount = failCount;
                        mTotalCount = failCount;
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        mPresenter.getData(object_type, gid, area_id, task_id);
    }

    /**
     * 返回键返回及按钮返回时调用
     */
    public void onBackPressed() {
        // Reports OK to whatever started the host activity, then closes that activity.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }



}
