/*
 * Shows the graded rows for one inspection object and lets the user open any row in a detail
 * screen. The edited row is folded back into the list and the running total. Task ids come from
 * the taskBean argument and object_id from the arguments; the presenter loads rows into setData
 * and later uploads the whole list. Returned rows are remembered by id in targetList and
 * sparseArray, and a tap on the header's right text runs saveImg to write or delete each one's
 * local photo record before the upload. Most presenter callbacks post their view work through
 * runOnUiThread.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.CanteenGradeDetailsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.adapter.CanteenRateListAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.presenter.CanteenGradePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.presenter.CanteenGradePresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.CanteenOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WarehouseOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WindowOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.CanteenDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WarehouseDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WindowDao;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.LabelBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CanteenMateGradeFragment extends BaseFragment implements CanteenGradeView, MyListener.Callback {

    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.tv_item)
    TextView mTvItem;
    @InjectView(R.id.bt_grades)
    TextView mBtGrades;
    @InjectView(R.id.grades_item)
    LinearLayout mGradesItem;
    @InjectView(R.id.remarks_tv)
    TextView mRemarksTv;
    @InjectView(R.id.bt_save)
    Button mBtSave;
    @InjectView(R.id.remarks_layout)
    LinearLayout mRemarksLayout;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    private CanteenGradeBean.BodyBean mBodyBean;
    private CanteenGradePresenter mPresenter;
    private TaskBean mTaskBean = new TaskBean();
    private CanteenRateListAdapter mRateListAdapter;
    /**
     * Row list shown by the adapter and sent on upload. setData replaces it with the presenter's
     * list, and detail results overwrite single entries in place.
     */
    private List<CanteenGradeBean.BodyBean.ResultListBean> mResultListBeen = new ArrayList<>();
    /**
     * Sum of getScore over all rows, recomputed from zero after each load and each returned edit.
     */
    private int mScore = 0;//分数统计
    /**
     * Index of the row last opened in click; onActivityResult writes the returned row back to this
     * index.
     */
    private int mPosition;
    private ArrayList<LabelBean> labelList = new ArrayList<>();
    /**
     * Row last opened, or last returned from the detail screen; when non-null, the header click
     * runs saveImg before uploading.
     */
    private CanteenGradeBean.BodyBean.ResultListBean resultBean;
    /**
     * Ids of rows returned from the detail screen, in return order and possibly repeated, for
     * example 5, 7, 5.
     */
    public List<Integer> targetList = new ArrayList<>();
    /**
     * Newest returned copy of each row, keyed by id; after returns for 5, 7 and 5 it holds two
     * entries, keyed 5 and 7.
     */
    private SparseArray<CanteenGradeBean.BodyBean.ResultListBean> sparseArray = new SparseArray<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_canteen_mare_mode, container);
        ButterKnife.inject(this, view);
        mPresenter = new CanteenGradePresenterImpl(mContext);
        mPresenter.attachView(this);
        // Replaces the default TaskBean; if the argument is absent, gid, task_id and object_type
        // keep their earlier values.
        mTaskBean = getArguments().getParcelable("taskBean");
        if (mTaskBean!=null){
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
            object_type = mTaskBean.getObject_type();
        }
        object_id = getArguments().getInt("object_id");
        // Rows come back through setData; the header click later uploads with the same three ids.
        mPresenter.getData(gid, task_id, object_id);

        // Saving is driven by the header's right text below, so the in-layout save button and
        // remarks area stay hidden.
        mBtSave.setVisibility(View.GONE);
        mRemarksLayout.setVisibility(View.GONE);

        // Requires the host activity's layout to contain header_right_tv.
        TextView headerRightTv = (TextView) getActivity().findViewById(R.id.header_right_tv);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The adapter gets this fragment as its MyListener.Callback, so row taps come back to
        // click.
        mRateListAdapter = new CanteenRateListAdapter(mContext, this, task_id, object_type,object_id);
        mMyRecycleView.setAdapter(mRateListAdapter);
        headerRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each returned row's own is_net decides whether its local photo path is saved.
                // The upload below runs either way.
                if (resultBean != null) {
                    saveImg();
                }
                // Sends the whole row list, including rows replaced by detail results, not only
                // the edited ones.
                mPresenter.uploadData(gid, task_id, object_id, mResultListBeen);

            }
        });

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views; callbacks posted later find mLoadingView null and skip.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void click(View v, int position) {
        // Only taps on a row's grades_item open the detail screen; other views are ignored.
        switch (v.getId()) {
            case R.id.grades_item:
                // Kept so the result can be written back to this same row.
                mPosition = position;
                Intent intent = new Intent();
                intent.putExtra("title_str", getArguments().getString("title_str"));
                resultBean = mResultListBeen.get(position);

                if (!TextUtils.isEmpty(resultBean.getImgUrl())) {
                    resultBean.setImgUrl(resultBean.getImgUrl());
                }
                List<CanteenGradeBean.BodyBean.ResultListBean.ItemListBean> itemListBean = resultBean.getItemList();
                // Rebuilt on each tap so it carries only the opened row's item ids and names; a
                // null or empty item list sends an empty list.
                labelList.clear();
                if (itemListBean != null) {
                    if (itemListBean.size() != 0) {
                        for (int i = 0; i < itemListBean.size(); i++) {
                            LabelBean label = new LabelBean();
                            label.id = resultBean.getItemList().get(i).getId();
                            label.name = resultBean.getItemList().get(i).getName();
                            labelList.add(label);
                        }
                    }
                }
                Bundle bundle = new Bundle();//创建Bundle对象
                bundle.putParcelable("resultBean", resultBean);
                bundle.putParcelable("taskBean", mTaskBean);
                intent.putExtra("bundle", bundle);
                intent.putExtra("object_id", object_id);
                intent.putParcelableArrayListExtra("labelList", labelList);
                intent.setClass(mContext, CanteenGradeDetailsActivity.class);
                // object_type doubles as the request code, so onActivityResult accepts the result
                // only when it equals one of the three polling constants.
                startActivityForResult(intent, object_type);
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the row and total unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.POLLING_WAREHOUSE:
                case Constant.POLLING_CANTEEN:
                case Constant.POLLING_WINDOW:
                    resultBean = null;
                    // A missing extra leaves resultBean null, and then nothing below changes.
                    resultBean = data.getParcelableExtra("resultBean");
                    if (resultBean != null) {
                        // Appended on every return, so reopening a row repeats its id here while
                        // sparseArray keeps only its newest copy.
                        targetList.add(resultBean.getId());
                        sparseArray.put(resultBean.getId(), resultBean);
                        String img_path = resultBean.getImgUrl();

                        // The placeholder only feeds the log line; the bean's own image url is
                        // unchanged.
                        if (TextUtils.isEmpty(img_path)) {
                            img_path = "没图";
                        }
                        LogUtil.d(img_path);
                        // Replaces the row at the index saved in click and redraws just that row.
                        mResultListBeen.set(mPosition, resultBean);
                        mRateListAdapter.notifyItemChanged(mPosition);

                        // The total is rebuilt over all rows; for example, scores 3, 4 and 5 show
                        // as 12分.
                        mScore = 0;
                        //循环相加
                        for (int i = 0; i < mResultListBeen.size(); i++) {
                            mScore += mResultListBeen.get(i).getScore();
                        }
                        mBtGrades.setText(String.valueOf(mScore) + "分");
                    }
                    break;
                default:
                    break;
            }
        }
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
                // When Constant.ishasNet is false, the no-network error view replaces the plain
                // empty view.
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
        // Runs directly, not posted, so it must be called on the main thread, where Android allows
        // view changes.
        mLoadingView.showLoading();
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.
                            aloading_refresh), R.drawable.ic_no_network, true);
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
                    mLoadingView.
                            showError(reason, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showEmpty(msg, R.drawable.ic_no_activity);
                }
            }
        });
    }

    @Override
    public void setData(final CanteenGradeBean.BodyBean bodyBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Content is shown first; a null or empty list then switches to the empty view.
                mLoadingView.showContent();
                mBodyBean = bodyBean;
                mResultListBeen = mBodyBean.getResultList();
                LogUtil.d("mResultListBeen==" + mResultListBeen);
                if (mResultListBeen == null || mResultListBeen.size() == 0)
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                // A null list stops here, leaving the adapter and the total as they were; an empty
                // list still reaches the adapter and shows 0分.
                if (mResultListBeen == null)
                    return;
                mRateListAdapter.setData(mResultListBeen);
                // Reset before summing so a repeated delivery does not count twice.
                mScore = 0;
                for (int i = 0; i < mResultListBeen.size(); i++) {
                    mScore += mResultListBeen.get(i).getScore();
                }
                mBtGrades.setText(String.valueOf(mScore) + "分");
            }
        });

    }

    @Override
    public void saveSucceed() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, "保存成功").show();
                // Gives the host activity's caller an OK result, then closes the host activity.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    @Override
    public void saveFailed(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    // Restores the content view so the list stays usable after a failed save.
                    mLoadingView.showContent();
                }
                MyToast.makeText(mContext, msg).show();
            }
        });
    }
    /**
     * Returns li without repeats, keeping first-seen order: [5, 7, 5] becomes [5, 7].
     */
    private List<Integer> getNewList(List<Integer> li) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < li.size(); i++) {
            Integer value = li.get(i);
            if (!list.contains(value)) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * Copies each distinct returned row's photo path into the local table chosen by object_type,
     * keyed by task_id, object_id and the row id.
     */
    private void saveImg() {
        List<Integer> mTargetList = getNewList(targetList);
        // Each targetList add is paired with a put of the same id into sparseArray, so this bound
        // equals the size of the deduplicated list.
        for (int i = 0; i < sparseArray.size(); i++) {
            if (mTargetList == null)
                return;
            int target_id = mTargetList.get(i);
            if (sparseArray.get(target_id).getIs_net() == 1) {//1不拍照  0拍照
                continue;
            }
            LogUtil.d("target_id==" + target_id);
            LogUtil.d("------------" + sparseArray.get(target_id).getImgUrl());
            // With no photo path, the row's stored record is deleted rather than kept, and the
            // loop moves to the next id.
            if (TextUtils.isEmpty(sparseArray.get(target_id).getImgUrl())) {
                // An object_type outside the three constants changes nothing for this row.
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        WarehouseDao mWarehouseDao = new WarehouseDao(mContext);
                        mWarehouseDao.deleteByTaskId(task_id, object_id, target_id);
                        break;
                    case Constant.POLLING_CANTEEN:
                        CanteenDao mCanteenDao = new CanteenDao(mContext);
                        mCanteenDao.deleteByTaskId(task_id, object_id, target_id);
                        break;
                    case Constant.POLLING_WINDOW:
                        WindowDao mWindowDao = new WindowDao(mContext);
                        mWindowDao.deleteByTaskId(task_id, object_id, target_id);
                        break;
                }
                continue;
            }
            // java.io.File resolves a relative url against the process's working directory, so the
            // stored path is always absolute.
            File tempFile = new File(sparseArray.get(target_id).getImgUrl());
            switch (object_type) {
                case Constant.POLLING_WAREHOUSE:
                    WarehouseDao mWarehouseDao = new WarehouseDao(mContext);
                    WarehouseOrmLiteBean warehouseOrmLiteBean = new WarehouseOrmLiteBean();
                    warehouseOrmLiteBean.setObject_id(object_id);
                    warehouseOrmLiteBean.setTask_id(task_id);
                    warehouseOrmLiteBean.setTarget_id(target_id);
                    warehouseOrmLiteBean.setImg(tempFile.getAbsolutePath());
                    // Inserts when no record exists for the three keys; otherwise it updates only
                    // the stored image path.
                    if (mWarehouseDao.queryForId(task_id, object_id, target_id).size() == 0) {
                        //更新SQLITE数据
                        mWarehouseDao.add(warehouseOrmLiteBean);
                    } else {
                        mWarehouseDao.updateByTypeId(task_id, object_id, target_id, TextUtils.isEmpty(tempFile.getAbsolutePath()) ? "" : tempFile.getAbsolutePath());
                    }
                    break;
                case Constant.POLLING_CANTEEN:
                    CanteenDao mCanteenDao = new CanteenDao(mContext);
                    CanteenOrmLiteBean canteenOrmLiteBean = new CanteenOrmLiteBean();
                    canteenOrmLiteBean.setObject_id(object_id);
                    canteenOrmLiteBean.setTask_id(task_id);
                    canteenOrmLiteBean.setTarget_id(target_id);
                    canteenOrmLiteBean.setImg(tempFile.getAbsolutePath());
                    // Same insert-or-update as the warehouse case, against the canteen table.
                    if (mCanteenDao.queryForId(task_id, object_id, target_id).size() == 0) {
                        //更新SQLITE数据
                        mCanteenDao.add(canteenOrmLiteBean);
                    } else {
                        mCanteenDao.updateByTypeId(task_id, object_id, target_id, TextUtils.isEmpty(tempFile.getAbsolutePath()) ? "" : tempFile.getAbsolutePath());
                    }
                    break;
                case Constant.POLLING_WINDOW:
                    WindowDao mWindowDao = new WindowDao(mContext);
                    WindowOrmLiteBean windowOrmLiteBean = new WindowOrmLiteBean();
                    windowOrmLiteBean.setObject_id(object_id);
                    windowOrmLiteBean.setTask_id(task_id);
                    windowOrmLiteBean.setTarget_id(target_id);
                    windowOrmLiteBean.setImg(tempFile.getAbsolutePath());
                    // Same insert-or-update as the warehouse case, against the window table.
                    if (mWindowDao.queryForId(task_id, object_id, target_id).size() == 0) {
                        //更新SQLITE数据
                        mWindowDao.add(windowOrmLiteBean);
                    } else {
                        mWindowDao.updateByTypeId(task_id, object_id, target_id, TextUtils.isEmpty(tempFile.getAbsolutePath()) ? "" : tempFile.getAbsolutePath());
                    }
                    break;

            }
        }
    }

}
