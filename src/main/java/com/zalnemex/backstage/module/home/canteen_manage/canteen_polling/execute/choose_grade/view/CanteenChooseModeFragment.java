/*
 * Shows the scoring modules of one warehouse, canteen or window inside a task as a list, lets the
 * worker attach or remove one photo per module, and submits the chosen options. onCreateView reads
 * the task and object ids from the arguments, asks the presenter for data and wires the header
 * save button. The presenter answers through setData or one of the error callbacks, and most of
 * these post their work with runOnUiThread. Photos picked on the device are kept in a local
 * database through the DAO that matches object_type, keyed by task id, object id and module id,
 * while images already on the server sit in each module's imgUrl. click records the tapped
 * position, and onActivityResult relies on it to know which module a newly picked photo belongs
 * to.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.adapter.CanteenChooseModeAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.presenter.CanteenGradePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.presenter.CanteenGradePresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.view.CanteenGradeView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.CanteenOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WarehouseOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WindowOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.CanteenDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WarehouseDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WindowDao;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 工友自执行任务 下 食堂类别下的模块  评分页面
 */
public class CanteenChooseModeFragment extends BaseFragment implements CanteenGradeView, MyListener.Callback  {

    /**
     * Sent to the picker as MAX_COUNT; onActivityResult only ever reads the first returned path.
     */
    private static final int MAX_NUMBER = 1;

    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;//加载状态页面
    @InjectView(R.id.my_recycleView)
    MyRecycleView mMyRecycleView;//模块列表

    private CanteenChooseModeAdapter mAdapter;//展示模块页面的适配器
    private CanteenGradePresenter mPresenter;//评分页面的businesslogic

    /**
     * Only the DAO matching object_type is created in onCreateView and the other two stay null, so
     * every use of them sits inside a switch on the same object_type.
     */
    private WindowDao mWindowDao;//数据库数据
    private CanteenDao mCanteenDao;//数据库数据
    private WarehouseDao mWarehouseDao;//数据库数据

    private CanteenGradeBean.BodyBean mBodyBean;//模块评分页面信息Bean
    /**
     * Replaced by setData with the server's module list; click and onActivityResult index into it
     * by adapter position, so its order must match the adapter's.
     */
    private List<CanteenGradeBean.BodyBean.ResultListBean> mResultListBeen = new ArrayList<>();//模块评分页面信息ListBean
    /**
     * Shared scratch reference, reused by the save check, by the setData loop and by the canteen
     * delete branch.
     */
    private CanteenGradeBean.BodyBean.ResultListBean resultBean;//模块评分页面信息Bean

    /**
     * Id of the module tapped last; together with task_id and object_id it forms the key of that
     * module's local photo row.
     */
    private int target_id = 0;//模块评分页面信息Id
    /**
     * Kept across the trip to the picker so that onActivityResult can find the module the photo
     * belongs to.
     */
    private int mPosition;//Item位置
    /**
     * Only its absolute path is ever used, either to zoom an image or to store it.
     */
    private File tempFile;

    /**
     * Reset to a new empty list before each pick, then replaced by the picker's SELECTED_PHOTOS
     * result.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();//图片回调地址集合，单个


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_choose_mode, container);
        // Views must be bound here, before anything touches mLoadingView or mMyRecycleView,
        // including the presenter's callbacks.
        ButterKnife.inject(this, view);
        mPresenter = new CanteenGradePresenterImpl(mContext);//模块评分页面的Businesslogic
        // Attaching before getData lets the presenter report back through setData or the error
        // callbacks.
        mPresenter.attachView(this);

        //开始执行任务页面参数
        TaskBean mTaskBean = (TaskBean) getArguments().getParcelable("taskBean");
        // Without a TaskBean, gid, task_id and object_type keep the values they already hold, and
        // no DAO is created if object_type matches none of the cases below.
        if (mTaskBean != null) {
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
            object_type = mTaskBean.getObject_type();//对象类别   1仓库 2食堂 3窗口
        }
        //模块评分页面参数
        object_id = getArguments().getInt("object_id");
        //网络请求
        mPresenter.getData(gid,task_id,object_id);
        //添加事件
        TextView headerRightTv = (TextView) getActivity().findViewById(R.id.header_right_tv);
        // Refuses to upload while any module's options_ids is empty, which is how setData marks a
        // module with no selected option; the first such module stops the loop and shows a toast.
        headerRightTv.setOnClickListener(new View.OnClickListener() {//保存
            @Override
            public void onClick(View v) {
                // 提交之前检查数据完整性
                for (int i = 0; i < mResultListBeen.size(); i++) {
                    resultBean = mResultListBeen.get(i);
                    LogUtil.d("保存结果=="+resultBean.getOptions_ids());
                    //必填项未选择
                    if (TextUtils.isEmpty(resultBean.getOptions_ids())) {
                        Toast.makeText(mContext, mContext.getString(R.string.choose_item), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // 网络请求
                mPresenter.uploadData(gid, task_id, object_id, mResultListBeen);
            }
        });
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The adapter receives this fragment as its click callback, so taps on an item's add or
        // delete image arrive in click.
        mAdapter = new CanteenChooseModeAdapter(mContext, this,object_type,task_id,object_id);
        mMyRecycleView.setAdapter(mAdapter);

        // Picks the one DAO used by click and onActivityResult for this object type.
        switch (object_type) {
            case Constant.POLLING_WAREHOUSE:
                mWarehouseDao=new WarehouseDao(mContext);
                break;
            case Constant.POLLING_CANTEEN:
                mCanteenDao=new CanteenDao(mContext);
                break;
            case Constant.POLLING_WINDOW:
                mWindowDao=new WindowDao(mContext);
                break;
        }
        return view;
    }
    /**
     * Views are unbound before the presenter detaches; the callbacks that null-check mLoadingView
     * rely on this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        mPresenter.detachView();
    }
    /**
     * Handles the add-image and delete-image taps on a list item. For add, a photo stored locally
     * comes first and is zoomed, else a server image URL is opened in ImgZoomInActivity, else the
     * picker starts. For example, a module with no local row and an empty imgUrl goes straight to
     * skipAndPickPicture.
     */
    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_add_image://Item上传图片
                mPosition = position;
                LogUtil.d("添加照片_mPosition=="+mPosition);
                target_id = mResultListBeen.get(position).getId();
                LogUtil.d("添加照片_target_id=="+target_id);
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        // A non-null, non-empty query result means a local photo already exists
                        // for this module.
                        if (mWarehouseDao.queryForId(task_id, object_id, target_id) != null && mWarehouseDao.queryForId(task_id, object_id, target_id).size() != 0) {
                            String img_path = mWarehouseDao.queryMyImg(task_id, object_id, target_id);
                            tempFile = new File(img_path);
                            imgZoom(tempFile.getAbsolutePath());
                        } else if (!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())) {
                            String img_path = mResultListBeen.get(position).getImgUrl();
                            Intent intent = new Intent();
                            intent.putExtra("photo_path", img_path);
                            intent.setClass(mContext, ImgZoomInActivity.class);
                            startActivity(intent);
                        } else {
                            skipAndPickPicture();
                        }
                        break;
                    case Constant.POLLING_CANTEEN:
                        if (mCanteenDao.queryForId(task_id, object_id, target_id) != null && mCanteenDao.queryForId(task_id, object_id, target_id).size() != 0) {
                            String img_path = mCanteenDao.queryMyImg(task_id, object_id, target_id);
                            tempFile = new File(img_path);
                            imgZoom(tempFile.getAbsolutePath());
                        } else if (!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())) {
                            String img_path = mResultListBeen.get(position).getImgUrl();
                            Intent intent = new Intent();
                            intent.putExtra("photo_path", img_path);
                            intent.setClass(mContext, ImgZoomInActivity.class);
                            startActivity(intent);
                        } else {
                            skipAndPickPicture();
                        }
                        break;
                    case Constant.POLLING_WINDOW:
                        if (mWindowDao.queryForId(task_id, object_id, target_id) != null && mWindowDao.queryForId(task_id, object_id, target_id).size() != 0) {
                            String img_path = mWindowDao.queryMyImg(task_id, object_id, target_id);
                            tempFile = new File(img_path);
                            imgZoom(tempFile.getAbsolutePath());
                        } else if (!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())) {
                            String img_path = mResultListBeen.get(position).getImgUrl();
                            Intent intent = new Intent();
                            intent.putExtra("photo_path", img_path);
                            intent.setClass(mContext, ImgZoomInActivity.class);
                            startActivity(intent);
                        } else {
                            skipAndPickPicture();
                        }
                        break;
                }
                break;
            // Deleting a local photo removes its database row; deleting a server image instead
            // blanks imgUrl and sets is_clear_img to 1 on the module, which then travels with
            // mResultListBeen to uploadData. In both cases the item is redrawn.
            case R.id.iv_delete_image://Item删除图片
                mPosition = position;
                 target_id=mResultListBeen.get(position).getId();
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        LogUtil.d("仓库");
                        if (mWarehouseDao.queryForId(task_id, object_id, target_id) != null && mWarehouseDao.queryForId(task_id, object_id, target_id).size() != 0) {
                            mWarehouseDao.deleteByTaskId(task_id, object_id, target_id);
                        } else if (!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())) {
                            CanteenGradeBean.BodyBean.ResultListBean resultListBean = mResultListBeen.get(position);
                            resultListBean.setImgUrl("");
                            resultListBean.setIs_clear_img(1);
                            mResultListBeen.set(position, resultListBean);
                        }
                        // Only this item is rebound, with the module passed as the payload.
                        mAdapter.notifyItemChanged(mPosition,mResultListBeen.get(mPosition));
                        break;
                    case Constant.POLLING_CANTEEN:
                        LogUtil.d("食堂");
                        if (mCanteenDao.queryForId(task_id, object_id, target_id) != null && mCanteenDao.queryForId(task_id, object_id, target_id).size() != 0) {
                            mCanteenDao.deleteByTaskId(task_id, object_id, target_id);
                        } else if (!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())) {
                            // This branch writes through the shared resultBean field rather than a
                            // local; the list item ends up changed in the same way.
                            resultBean = mResultListBeen.get(position);
                            resultBean.setImgUrl("");
                            resultBean.setIs_clear_img(1);
                            mResultListBeen.set(position, resultBean);
                        }
                        mAdapter.notifyItemChanged(mPosition,mResultListBeen.get(mPosition));
                        break;
                    case Constant.POLLING_WINDOW:
                        LogUtil.d("窗口(档口)");
                        if (mWindowDao.queryForId(task_id, object_id, target_id) != null && mWindowDao.queryForId(task_id, object_id, target_id).size() != 0) {
                            mWindowDao.deleteByTaskId(task_id, object_id, target_id);
                        }else if (!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())) {
                            CanteenGradeBean.BodyBean.ResultListBean resultListBean=mResultListBeen.get(position);
                            resultListBean.setImgUrl("");
                            resultListBean.setIs_clear_img(1);
                            mResultListBeen.set(mPosition, resultListBean);
                        }
                        mAdapter.notifyItemChanged(mPosition,mResultListBeen.get(mPosition));
                        break;
                }
                break;

        }

    }

    //跳转到自定义相册界面
    public void skipAndPickPicture() {
        // The request code must match the case in onActivityResult.
        Intent selectImageIntent = new Intent(mContext, CustomCameraActivity.class);
        // A fresh empty list goes out as ORIGINAL_PHOTOS, so no earlier pick is passed back into
        // the picker.
        mPhotos = new ArrayList<>();
        selectImageIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
        selectImageIntent.putExtra("MAX_COUNT", MAX_NUMBER);
        selectImageIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
        startActivityForResult(selectImageIntent, Constant.TAKE_PHOTOS_REQUEST_CODE);
    }

    /**
     * Stores the picked photo's path for the module at mPosition through the DAO for object_type:
     * a new row if none exists for this task, object and module, otherwise the existing row's
     * image is replaced. The whole list is then refreshed so the item shows the local photo.
     * Results that are not RESULT_OK, or that come back without data, store nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.TAKE_PHOTOS_REQUEST_CODE://自定义相机照片的回调
                    LogUtil.e("获取图片");
                    if (data != null) {
                        LogUtil.d("---------" + data.getStringExtra("key_filename"));
                        mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        String tempPath;
                        // A null list means no photo came back; break leaves the request-code
                        // switch without storing anything.
                        if (mPhotos == null) {
                            break;
                        } else {
                            // Only the first path is taken, in line with MAX_NUMBER.
                            tempPath = mPhotos.get(0);

                        }
                        LogUtil.d("tempPath==" + tempPath);
                        tempFile = new File(tempPath);
                        switch (object_type) {
                            case Constant.POLLING_WAREHOUSE://仓库对应的回调
                                LogUtil.d("给仓库打分");
                                WarehouseOrmLiteBean warehouseOrmLiteBean = new WarehouseOrmLiteBean();
                                warehouseOrmLiteBean.setTask_id(task_id);
                                warehouseOrmLiteBean.setObject_id(object_id);
                                // target_id is read again from mPosition, which click set before
                                // the picker opened.
                                target_id = mResultListBeen.get(mPosition).getId();
                                LogUtil.d("target_id===" + target_id);
                                warehouseOrmLiteBean.setTarget_id(target_id);
                                if (tempFile != null) {
                                    warehouseOrmLiteBean.setImg(tempFile.getAbsolutePath());
                                }
                                // If the query returns null, no row is added or updated and only
                                // the list refreshes.
                                if (mWarehouseDao.queryForId(task_id, object_id, target_id) != null) {
                                    if (mWarehouseDao.queryForId(task_id, object_id, target_id).size() == 0) {
                                        mWarehouseDao.add(warehouseOrmLiteBean);
                                    } else {
                                        mWarehouseDao.updateByTypeId(task_id, object_id, target_id, tempFile.getAbsolutePath());
                                    }
                                }
                                mAdapter.notifyDataSetChanged();//刷新列表
                                break;
                            case Constant.POLLING_CANTEEN://食堂对应的回调
                                LogUtil.d("给食堂打分图片回调");
                                CanteenOrmLiteBean canteenOrmLiteBean = new CanteenOrmLiteBean();
                                canteenOrmLiteBean.setTask_id(task_id);
                                canteenOrmLiteBean.setObject_id(object_id);
                                target_id = mResultListBeen.get(mPosition).getId();
                                LogUtil.d("target_id==" + target_id);
                                canteenOrmLiteBean.setTarget_id(target_id);
                                if (tempFile != null) {
                                    canteenOrmLiteBean.setImg(tempFile.getAbsolutePath());
                                }
                                // No existing row for this key means a new one is added; otherwise
                                // only its image path is overwritten.
                                if (mCanteenDao.queryForId(task_id, object_id, target_id).size() == 0) {
                                    mCanteenDao.add(canteenOrmLiteBean);

                                } else {
                                    mCanteenDao.updateByTypeId(task_id, object_id, target_id, tempFile.getAbsolutePath());
                                }
                                mAdapter.notifyDataSetChanged();//刷新列表
                                break;
                            case Constant.POLLING_WINDOW://窗口对应的回调
                                LogUtil.d("给窗口打分==" + mPosition);
                                WindowOrmLiteBean windowOrmLiteBean = new WindowOrmLiteBean();
                                windowOrmLiteBean.setTask_id(task_id);
                                windowOrmLiteBean.setObject_id(object_id);
                                target_id = mResultListBeen.get(mPosition).getId();
                                windowOrmLiteBean.setTarget_id(target_id);
                                if (tempFile != null) {
                                    windowOrmLiteBean.setImg(tempFile.getAbsolutePath());
                                }
                                // Same add-or-update rule as the other object types, keyed by
                                // task, object and module id.
                                if (mWindowDao.queryForId(task_id, object_id, target_id).size() == 0) {
                                    mWindowDao.add(windowOrmLiteBean);
                                } else {
                                    mWindowDao.updateByTypeId(task_id, object_id, target_id, tempFile.getAbsolutePath());
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Presenter callback that hands off to jumpAcToLogin.
     */
    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }



    /**
     * The message argument is not used: with Constant.ishasNet false it shows the no-network error
     * with a refresh option, otherwise the resource no-data text.
     */
    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Constant.ishasNet) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });
    }

    /**
     * The only callback that touches mLoadingView directly instead of posting to the UI thread, so
     * it has to be called on that thread.
     */
    @Override
    public void setLoading() {
        mLoadingView.showLoading();
    }

    /**
     * The null check skips the update once onDestroyView has reset the views.
     */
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

    /**
     * Shows the presenter's failure reason as an error with the load-failed icon and a refresh
     * option.
     */
    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    /**
     * Shows the message as an empty state rather than as an error.
     */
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

    /**
     * Replaces the module list with the server's, showing an empty state and stopping there when
     * it has no modules. For each module it joins the ids of items whose isSelected is 1 into
     * options_ids, which the save check requires to be non-empty, and then hands the list to the
     * adapter.
     */
    @Override
    public void setData(final CanteenGradeBean.BodyBean bodyBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBodyBean = bodyBean;
                // A null result list becomes an empty one, so the size check below handles both
                // cases.
                mResultListBeen = mBodyBean.getResultList() != null ? mBodyBean.getResultList() : new ArrayList<CanteenGradeBean.BodyBean.ResultListBean>();
                if (mResultListBeen != null && mResultListBeen.size() != 0) {
                    mLoadingView.showContent();
                } else {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                    return;
                }
                List<String> selected_ids = new ArrayList<>();
                for (int i = 0; i < mResultListBeen.size(); i++) {
                    resultBean = mResultListBeen.get(i);
                    // Null modules and modules without items are skipped, so their options_ids
                    // keep whatever the server sent.
                    if (resultBean == null) {
                        continue;
                    }
                    List<CanteenGradeBean.BodyBean.ResultListBean.ItemListBean> itemList = mResultListBeen.get(i).getItemList();
                    if (itemList == null || itemList.size() == 0) {
                        continue;
                    }
                    // 每个模块只收集自己已选中的选项
                    selected_ids.clear();
                    for (int j = 0; j < itemList.size(); j++) {
                        if (itemList.get(j).getIsSelected() == 1) {
                            selected_ids.add(String.valueOf(itemList.get(j).getId()));
                        }
                    }
                    // For selected ids 3 and 7, List.toString gives "[3, 7]", and dropping the
                    // first and last characters leaves "3, 7"; with nothing selected, "[]" becomes
                    // "", which fails the save check.
                    String selectIds = selected_ids.toString();
                    if (selectIds.length() != 0) {
                        selectIds = selectIds.substring(1, selectIds.length() - 1);
                    }
                    resultBean.setOptions_ids(selectIds);
                }
                mAdapter.setData(mResultListBeen);
            }
        });
    }


    /**
     * Confirms with a toast, then returns RESULT_OK to the host activity's caller and closes the
     * activity.
     */
    @Override
    public void saveSucceed() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showContent();
                }
                MyToast.makeText(mContext, "保存成功").show();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    /**
     * Puts the content back and shows the message, leaving the screen open so the user can save
     * again.
     */
    @Override
    public void saveFailed(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showContent();
                }
                MyToast.makeText(mContext, msg).show();
            }
        });
    }
}
