/*
 * Lets a user score a building, floor or room by choosing options for each criterion, add a remark
 * and one photo, then upload the result. onCreateView either asks the GradePresenter for saved
 * answers (is_complete == 1) or builds rows from the passed target_list. The presenter answers
 * through the GradeView callbacks, which hop to the UI thread. Photo state lives in tempFile,
 * img_path, mPhotos and mIsCover, shared by onClick, onActivityResult and saveSucceed. On success,
 * floor and room photo paths are stored in a local DAO before the activity finishes.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.ImageLoader;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.ApartmentOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.RoomLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.ApartmentDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.RoomDao;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.adapter.ChooseModeAdapter;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter.GradePresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter.GradePresenterImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.module.home.polling.remark.RemarkActivity;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseModeFragment extends BaseFragment implements GradeView {

    @InjectView(R.id.my_recycleView)
    MyRecycleView mMyRecycleView;
    @InjectView(R.id.grades_item)
    LinearLayout mGradesItem;
    @InjectView(R.id.iv_add_image)
    ImageView mIvAddImage;
    @InjectView(R.id.remarks_tv)
    TextView mRemarksTv;
    @InjectView(R.id.iv_delete_image)
    ImageView mIvDeleteImage;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.bt_save)
    Button mBtSave;

    private GradePresenter mPresenter;
    /**
     * A null value means no local photo; its name and the file itself feed uploadGrade.
     */
    private File tempFile = null; // 图片文件
    private RoomDao mRoomDao;
    private ApartmentDao apartmentDao;
    /**
     * Stays 0 until a photo is picked or deleted; both of those paths set it to 1 before it is
     * sent with uploadGrade.
     */
    private int mIsCover = 0;  // 是否覆盖原有图片
    private ChooseGradeBean.BodyBean mBodyBean;
    private List<ChooseGradeBean.BodyBean.TargetListBean> mChooseTargetList = new ArrayList<>();
    private MyAreaInfoBean mMyAreaInfoBean = new MyAreaInfoBean();
    private ChooseModeAdapter mChooseModeAdapter;
    private List<ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean.ListBean> mListBean = new ArrayList<>();
    /**
     * Rows shown by the adapter and sent on save; each MyTargetBean carries the selected_ids
     * string that the save check requires to be non-empty.
     */
    private ArrayList<MyTargetBean> mMyTargetList = new ArrayList();
    /**
     * Paths from the photo picker, passed back as ORIGINAL_PHOTOS when it is reopened; cleared
     * when a server image is deleted.
     */
    ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Image URL returned with saved answers; when non-empty, the add-image tap opens the server
     * image instead of the picker.
     */
    private String img_path;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The layout must be inflated before ButterKnife can bind into it; every view field is
        // null until this point.
        View view = setRootView(R.layout.fragment_mare_mode, container);
        //绑定视图
        ButterKnife.inject(this, view);
        // The presenter is attached before any getData call below, since its results arrive
        // through this fragment's GradeView callbacks.
        mPresenter = new GradePresenterImpl(mContext);
        mPresenter.attachView(this);
        mGradesItem.setVisibility(View.GONE);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));

        mChooseModeAdapter = new ChooseModeAdapter(mContext);
        mMyRecycleView.setAdapter(mChooseModeAdapter);


        // 获取Activity传过来的数据
        mMyAreaInfoBean = getArguments().getParcelable("area_info");
        if (mMyAreaInfoBean != null) {
            gid = mMyAreaInfoBean.getGid();
            evaluate_type = mMyAreaInfoBean.getEvaluate_type();
            task_id = mMyAreaInfoBean.getTask_id();
            object_type = mMyAreaInfoBean.getObject_type();
            object_id = mMyAreaInfoBean.getObject_id();
            project_id = mMyAreaInfoBean.getProject_id();
            area_id = mMyAreaInfoBean.getArea_id();
            is_complete = mMyAreaInfoBean.getIs_complete();
        }

        // Only floor and room scoring create a DAO, because only they read or store a local photo
        // path; building scoring leaves both DAOs null.
        switch (object_type) {
            case Constant.POLLING_BUILDING_FLAG:
                LogUtil.d("给楼宇选项制打分");
                break;
            case Constant.POLLING_FLOOR_FLAG:
                LogUtil.d("给楼层选项制打分");
                apartmentDao = new ApartmentDao(mContext);
                break;
            case Constant.POLLING_ROOM_FLAG:
                LogUtil.d("给房间选项制打分");
                mRoomDao = new RoomDao(mContext);

                break;

        }

        // 根据isCompeate 来判断是否查看历史数据
        if (is_complete == 1) {
            //请求网络查看历史数据
            mPresenter.getData(gid, evaluate_type, task_id, object_type, object_id);

        } else {
            // For fresh scoring, each incoming target is copied into a MyTargetBean with its
            // detail rules as DescInfo entries and no selected_ids, so save stays blocked until
            // options are chosen.
            List<PollingBean.BodyBean.ListBean.TargetListBean> mTargetList = getArguments().getParcelableArrayList("target_list");
            if (mTargetList == null) {
                mTargetList = new ArrayList<>();
            }
            for (int i = 0; i < mTargetList.size(); i++) {
                MyTargetBean myTargetBean = new MyTargetBean();
                myTargetBean.setId(mTargetList.get(i).getId());
                myTargetBean.setName(mTargetList.get(i).getName());
                myTargetBean.setFull_score(mTargetList.get(i).getFullScore());
                myTargetBean.setScore(mTargetList.get(i).getScore());
                myTargetBean.setDesc(mTargetList.get(i).getDesc());
                List<MyTargetBean.DescInfo> descInfos = new ArrayList<>();
                //循环细则
                List<PollingBean.BodyBean.ListBean.TargetListBean.DescListBean> descListBean = mTargetList.get(i).getDescList();
                // getDescList is iterated directly, so every incoming target is expected to carry
                // a non-null desc list.
                for (int j = 0; j < descListBean.size(); j++) {
                    MyTargetBean.DescInfo descInfo = new MyTargetBean.DescInfo();
                    descInfo.setId(descListBean.get(j).getId());
                    descInfo.setDesc(descListBean.get(j).getDesc());
                    descInfos.add(descInfo);
                }
                myTargetBean.setDescInfos(descInfos);
                mMyTargetList.add(myTargetBean);
            }
            mChooseModeAdapter.setData(mMyTargetList);
            mMyRecycleView.setAdapter(mChooseModeAdapter);
        }

        // Retry re-requests history only for completed items; with no network it only shows a
        // toast.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constant.ishasNet is a shared flag; when it is false, no request is made.
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    if (is_complete == 1) {
                        //请求网络查看历史数据
                        mPresenter.getData(gid, evaluate_type, task_id, object_type, object_id);

                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the presenter is detached; UI callbacks that still run
        // afterwards return early on the nulled mLoadingView.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    /**
     * One handler serves the four clickable views, chosen by view id.
     */
    @OnClick({R.id.bt_save, R.id.iv_add_image, R.id.remarks_tv, R.id.iv_delete_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                LogUtil.d("保存结果");
                // The button is disabled and greyed before validation; every early return and
                // saveFail restore it to enabled and blue, so only a successful save leaves it
                // disabled.
                mBtSave.setEnabled(false);
                mBtSave.setBackgroundResource(R.color.gray_99);
                switch (object_type) {
                    case Constant.POLLING_BUILDING_FLAG:
                        LogUtil.d("上传楼宇巡检数据");
                        // 需要校验输入
                        for (int i = 0; i < mMyTargetList.size(); i++) {
                            // Each row must have at least one chosen option; an empty selected_ids
                            // on any row aborts the upload. The floor and room branches repeat the
                            // same check.
                            if (TextUtils.isEmpty(mMyTargetList.get(i).getSelected_ids())) {
                                MyToast.makeText(mContext, mContext.getString(R.string.choose_item)).show();
                                mBtSave.setEnabled(true);
                                mBtSave.setBackgroundResource(R.color.blue_0f9cfe);
                                return;
                            }

                        }
                        // Building uploads pass the trimmed remark and the photo file itself;
                        // floor and room below pass the untrimmed remark and null as the file,
                        // sending only its name.
                        mPresenter.uploadGrade(gid, mMyAreaInfoBean.getIs_complete(), mIsCover, project_id,
                                area_id, task_id, evaluate_type, object_type, object_id,
                                mRemarksTv.getText().toString().trim(), mMyTargetList,
                                tempFile == null ? "" : tempFile.getName(), tempFile);
                        break;
                    case Constant.POLLING_FLOOR_FLAG:
                        LogUtil.d("上传楼层巡检数据");
                        // 需要校验输入
                        for (int i = 0; i < mMyTargetList.size(); i++) {
                            if (TextUtils.isEmpty(mMyTargetList.get(i).getSelected_ids())) {
                                MyToast.makeText(mContext, mContext.getString(R.string.choose_item)).show();
                                mBtSave.setEnabled(true);
                                mBtSave.setBackgroundResource(R.color.blue_0f9cfe);
                                return;
                            }

                        }
                        mPresenter.uploadGrade(gid, mMyAreaInfoBean.getIs_complete(), mIsCover, project_id,
                                area_id, task_id, evaluate_type, object_type, object_id,
                                mRemarksTv.getText().toString(), mMyTargetList,
                                tempFile == null ? "" : tempFile.getName(), null);
                        break;
                    case Constant.POLLING_ROOM_FLAG:
                        LogUtil.d("保存提交");
                        // 需要校验输入
                        for (int i = 0; i < mMyTargetList.size(); i++) {
                            if (TextUtils.isEmpty(mMyTargetList.get(i).getSelected_ids())) {
                                MyToast.makeText(mContext, mContext.getString(R.string.choose_item)).show();
                                mBtSave.setEnabled(true);
                                mBtSave.setBackgroundResource(R.color.blue_0f9cfe);
                                return;
                            }

                        }
                        mPresenter.uploadGrade(gid, mMyAreaInfoBean.getIs_complete(), mIsCover, project_id,
                                area_id, task_id, evaluate_type, object_type, object_id,
                                mRemarksTv.getText().toString(), mMyTargetList,
                                tempFile == null ? "" : tempFile.getName(), null);
                        break;

                }
                break;
            case R.id.iv_add_image:
                // For fresh items, a tap shows the chosen photo zoomed, or opens the picker
                // limited to one photo when none is set.
                switch (is_complete) {
                    case 0://没有经过上传数据
                        if (tempFile != null) {
                            imgZoom(tempFile.getAbsolutePath());
                        } else {
                            //选择照片
                            Intent selectImageIntent = new Intent(mContext, CustomCameraActivity.class);
                            selectImageIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
                            selectImageIntent.putExtra("MAX_COUNT", 1); //最大选择数
                            selectImageIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM); // 是否启用自定义相册
                            startActivityForResult(selectImageIntent, Constant.TAKE_PHOTOS_REQUEST_CODE);
                        }
                        break;
                    case 1:// 经过上传数据
                        // For completed items a server image takes priority and opens in
                        // ImgZoomInActivity by the URL held in mBodyBean; otherwise the fresh-item
                        // logic applies.
                        if (!TextUtils.isEmpty(img_path)) {
                            Intent intent = new Intent();
                            intent.putExtra("photo_path", mBodyBean.getImg());
                            intent.setClass(mContext, ImgZoomInActivity.class);
                            startActivity(intent);
                        } else {
                            if (tempFile != null) {
                                imgZoom(tempFile.getAbsolutePath());
                            } else {
                                //选择照片
                                Intent selectImageIntent = new Intent(mContext, CustomCameraActivity.class);
                                selectImageIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
                                selectImageIntent.putExtra("MAX_COUNT", 1); //最大选择数
                                selectImageIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM); // 是否启用自定义相册
                                startActivityForResult(selectImageIntent, Constant.TAKE_PHOTOS_REQUEST_CODE);
                            }
                        }
                        break;

                }
                break;
            case R.id.remarks_tv:
                // Any current remark is passed to RemarkActivity for editing; the edited text
                // returns under REMARK_DESC.
                final Intent intent = new Intent();
                intent.setClass(mContext, RemarkActivity.class);
                if (!TextUtils.isEmpty(mRemarksTv.getText().toString().trim())) {
                    intent.putExtra("remark", mRemarksTv.getText().toString().trim());
                }
                startActivityForResult(intent, Constant.REMARK_DESC);
                break;
            case R.id.iv_delete_image:
                // Deleting marks the image for overwrite and drops both the local file and the
                // server path, so the next tap on the add-image view opens the picker again.
                mIsCover = 1;
                tempFile = null;
                if (!TextUtils.isEmpty(img_path)) {
                    img_path = "";
                    mPhotos.clear();
                }
                mIvDeleteImage.setVisibility(View.GONE);
                // tempFile is null here, so Picasso has nothing to load and the view shows the
                // add-picture placeholder.
                Picasso.with(mContext).load(tempFile).resize(80, 80).centerCrop().placeholder(R.drawable.button_add_picture).into(mIvAddImage);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the picker or the remark screen keeps
        // the current photo and text.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.TAKE_PHOTOS_REQUEST_CODE:// 获取图片
                    // A picker result sets the overwrite flag before the returned data is checked.
                    mIsCover = 1;
                    LogUtil.e("拍照获取图片");
                    if (data != null) {
                        //获取图片数据
                        mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // Only the first selected path is used, matching MAX_COUNT 1; a null list
                        // gives an empty path.
                        String path = (mPhotos == null) ? "" : mPhotos.get(0);
                        //展示图片
                        tempFile = new File(path);
                        ImageLoader.display(mContext, Uri.fromFile(tempFile), mIvAddImage, 80, 80);
                        //  输入图片处理
                        if (tempFile != null) {
                            // tempFile was just created, so the delete icon appears whenever
                            // picker data came back.
                            mIvDeleteImage.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case Constant.REMARK_DESC:
                    // 备注
                    final String remark = data.getStringExtra("remark");
                    // The remark text view doubles as the stored value; onClick reads it back when
                    // saving.
                    mRemarksTv.setText(remark);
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
        // Presenter callbacks may arrive off the UI thread, so each update is posted to it and
        // skipped once the views are unbound.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView == null) {
                    return;
                }
                // With no network the retryable network error is shown; otherwise the request
                // succeeded with nothing, and the empty state is shown.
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
                    // This is the same error display as requestError, but it passes false as the
                    // last argument where requestError passes true.
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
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
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    @Override
    public void setChooseData(final ChooseGradeBean.BodyBean bodyBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The body is kept for the image URL used by the add-image tap, and img_path
                // records that a server image exists.
                mBodyBean = bodyBean;
                img_path = mBodyBean.getImg();

                mChooseTargetList = bodyBean.getTargetList();
                // A missing or empty target list shows the empty state and adds no rows.
                if (mChooseTargetList == null) {
                    mChooseTargetList = new ArrayList<>();
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                } else {
                    if (mChooseTargetList.size() == 0) {
                        mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                    } else {
                        mLoadingView.showContent();
                        List<String> mList = new ArrayList<>();
                        for (int i = 0; i < mChooseTargetList.size(); i++) {
                            MyTargetBean myTargetBean = new MyTargetBean();
                            myTargetBean.setId(mChooseTargetList.get(i).getId());
                            myTargetBean.setName(mChooseTargetList.get(i).getName());
                            myTargetBean.setFull_score(mChooseTargetList.get(i).getFullScore());
                            myTargetBean.setScore(mChooseTargetList.get(i).getScore());
                            ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean descInfoBean = mChooseTargetList.get(i).getDescInfo();
                            myTargetBean.setDesc(descInfoBean == null ? null : descInfoBean.getDesc());
                            List<MyTargetBean.DescInfo> descInfos = new ArrayList<>();
                            // mListBean is reset for each target, so a target without options
                            // yields no selected ids instead of inheriting the previous target's
                            // ids.
                            mListBean = new ArrayList<>();
                            if (descInfoBean != null && descInfoBean.getList() != null) {
                                mListBean = descInfoBean.getList();
                            }
                            List<String> selected_ids = new ArrayList<>();
                            for (int j = 0; j < mListBean.size(); j++) {
                                if (mListBean.get(j).getIsSelected() == 1) {
                                    selected_ids.add(String.valueOf(mListBean.get(j).getId()));
                                }
                            }
                            // Selected ids become a comma string: ids 3 and 7 give "[3, 7]" from
                            // toString, then the brackets are cut and the spaces removed, giving
                            // "3,7". toString yields at least "[]", so the length is never 0 and
                            // mList gets one entry per target; no selection gives "".
                            String selectIds = selected_ids.toString();
                            if (selectIds.length() != 0) {
                                selectIds = selectIds.substring(1, selectIds.length() - 1).replaceAll(" ", "");
                                mList.add(selectIds);
                            }
                            // selected_ids and DescInfos are set only for targets that have
                            // options; other targets are added with neither.
                            if (mChooseTargetList.get(i).getDescInfo() != null && mChooseTargetList.get(i).getDescInfo().getList() != null && mChooseTargetList.get(i).getDescInfo().getList().size() != 0) {
                                for (int j = 0; j < mChooseTargetList.get(i).getDescInfo().getList().size(); j++) {
                                    MyTargetBean.DescInfo descInfo = new MyTargetBean.DescInfo();
                                    descInfo.setId(mChooseTargetList.get(i).getDescInfo().getList().get(j).getId());
                                    descInfo.setDesc(mChooseTargetList.get(i).getDescInfo().getList().get(j).getDesc());
                                    descInfo.setIs_selected(mChooseTargetList.get(i).getDescInfo().getList().get(j).getIsSelected());
                                    descInfos.add(descInfo);
                                }
                                // mList.get(i) is this target's joined id string, so restored rows
                                // pass the save check when at least one option was selected.
                                myTargetBean.setSelected_ids(mList.get(i));
                                myTargetBean.setDescInfos(descInfos);
                            }

                            mMyTargetList.add(myTargetBean);
                        }
                        mChooseModeAdapter.setData(mMyTargetList);
                        mMyRecycleView.setAdapter(mChooseModeAdapter);


                        // An image URL wins over any local photo; otherwise floor and room fall
                        // back to the path stored in their DAO by an earlier successful save.
                        mRemarksTv.setText(TextUtils.isEmpty(bodyBean.getDesc()) ? "" : bodyBean.getDesc());
                        if (!TextUtils.isEmpty(bodyBean.getImg())) {
                            LogUtil.d(bodyBean.getImg());
                            Tools.myPicasso(mContext, mContext, bodyBean.getImg(), mIvAddImage);
                            mIvDeleteImage.setVisibility(View.VISIBLE);
                        } else {
                            LogUtil.d("加载本地图片");
                            switch (object_type) {
                                case Constant.POLLING_FLOOR_FLAG:
                                    // This local img_path shadows the field, so the field keeps
                                    // the server value set above.
                                    String img_path = apartmentDao.queryMyImg(task_id, object_id);
                                    LogUtil.d("本地图片地址--" + img_path);
                                    if (!TextUtils.isEmpty(img_path)) {
                                        tempFile = new File(img_path);
                                        ImageLoader.display(mContext, Uri.fromFile(tempFile), mIvAddImage, 80, 80);
                                        mIvDeleteImage.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case Constant.POLLING_ROOM_FLAG:
                                    String room_path = mRoomDao.queryMyImg(task_id, object_id);
                                    LogUtil.d("本地图片地址--" + room_path);
                                    if (!TextUtils.isEmpty(room_path)) {
                                        tempFile = new File(room_path);
                                        ImageLoader.display(mContext, Uri.fromFile(tempFile), mIvAddImage, 80, 80);
                                        mIvDeleteImage.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void saveSucceed() {
        LogUtil.d("保存数据成功" + object_type);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Building results finish at once; floor and room first record the local photo
                // path, keyed by task_id and object_id, so setChooseData can show it later.
                switch (object_type) {
                    case Constant.POLLING_BUILDING_FLAG:
                        MyToast.makeText(mContext, "提交成功").show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        break;
                    case Constant.POLLING_FLOOR_FLAG:
                        LogUtil.d("楼层图片存储");
                        // Only a local photo is stored; a server-only image leaves the DAO
                        // untouched.
                        if (tempFile != null) {
                            final ApartmentOrmLiteBean apartmentOrmLiteBean = new ApartmentOrmLiteBean();
                            apartmentOrmLiteBean.setTask_id(task_id);
                            apartmentOrmLiteBean.setObject_type(object_type);
                            apartmentOrmLiteBean.setObject_id(object_id);
                            apartmentOrmLiteBean.setImg(tempFile.getAbsolutePath());
                            // A null query result returns early and skips the toast, setResult and
                            // finish.
                            if (apartmentDao.queryForId(task_id, object_id) == null) {
                                return;
                            }
                            // With no row yet, a new one is inserted; an existing row only has its
                            // image path updated.
                            if (apartmentDao.queryForId(task_id, object_id).size() == 0) {
                                apartmentDao.add(apartmentOrmLiteBean);
                            } else {
                                apartmentDao.updateByTypeId(task_id,
                                        object_id, tempFile.getAbsolutePath());
                            }
                        }
                        MyToast.makeText(mContext, "提交成功").show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        break;
                    case Constant.POLLING_ROOM_FLAG:
                        LogUtil.d("给房间打分");
                        if (tempFile != null) {
                            final RoomLiteBean roomLiteBean = new RoomLiteBean();
                            roomLiteBean.setTask_id(task_id);
                            roomLiteBean.setObject_type(object_type);
                            roomLiteBean.setObject_id(object_id);
                            roomLiteBean.setImg(tempFile.getAbsolutePath());
                            if (mRoomDao.queryForId(task_id, object_id) == null) {
                                return;
                            }
                            if (mRoomDao.queryForId(task_id, object_id).size() == 0) {
                                mRoomDao.add(roomLiteBean);
                            } else {
                                mRoomDao.updateByTypeId(task_id,
                                        object_id, tempFile.getAbsolutePath());
                            }
                        }
                        MyToast.makeText(mContext, "提交成功").show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        break;

                }
            }
        });

    }

    @Override
    public void saveFail(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, msg).show();
                // A failure re-enables the save button and shows the content again, so the user
                // can retry.
                mBtSave.setEnabled(true);
                mBtSave.setBackgroundResource(R.color.blue_0f9cfe);
                if (mLoadingView != null) {
                    mLoadingView.showContent();
                }
            }
        });
    }
}
