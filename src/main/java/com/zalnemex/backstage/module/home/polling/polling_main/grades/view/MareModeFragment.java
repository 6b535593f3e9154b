/*
 * Shows a scoring screen for one inspection object (a building, floor or room): a list of target
 * items with scores, a running total, a remark and at most one photo. For an unfinished object the
 * items come from the "target_list" argument, with each item preset to its full score. For a
 * completed object the presenter fetches the saved scores and calls back setChooseData. Tapping an
 * item opens GradeDetailsActivity, and onActivityResult puts its result into that item and
 * recomputes the total. Save disables the button and calls the presenter's uploadGrade;
 * saveSucceed stores a floor or room photo path locally and finishes the activity, while saveFail
 * re-enables the button.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.ApartmentOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.RoomLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.ApartmentDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.RoomDao;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter.GradePresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.presenter.GradePresenterImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view.GradeView;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.adapter.RateListAdapter;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.module.home.polling.remark.RemarkActivity;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.LabelBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡检打分界面：给楼宇、楼层或房间打分
 */
public class MareModeFragment extends BaseFragment implements GradeView, MyListener.Callback {

    /**
     * These views are bound in onCreateView and cleared in onDestroyView; the remarks text, save
     * button and both image views also send clicks to onClick.
     */
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;

    @InjectView(R.id.tv_item)
    TextView mTvItem;
    @InjectView(R.id.bt_grades)
    TextView mBtGrades;
    @InjectView(R.id.remarks_tv)
    TextView mRemarksTv;
    @InjectView(R.id.bt_save)
    Button mBtSave;
    @InjectView(R.id.iv_delete_image)
    ImageView mIvDeleteImage;
    @InjectView(R.id.iv_add_image)
    ImageView mIvAddImage;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    /**
     * The chosen photo, set from the camera result or from a locally stored path. When it is null,
     * save sends an empty file name and tapping the image opens the camera instead of zooming.
     */
    private File tempFile = null;
    /**
     * Items shown by the adapter and sent on save. Their indexes match the keys of sparseArray and
     * the positions passed to click.
     */
    private ArrayList<MyTargetBean> mMyTargetList = new ArrayList<>();
    private RateListAdapter mRateListAdapter;
    /**
     * Index of the item last opened in GradeDetailsActivity; onActivityResult reads it back to
     * know which item the returned score belongs to.
     */
    private int mPosition;
    private List<PollingBean.BodyBean.ListBean.TargetListBean> mTargetList = new ArrayList<>();
    private List<ChooseGradeBean.BodyBean.TargetListBean> mTargetListBeen = new ArrayList<>();
    /**
     * descList is a working list that is rebuilt for each item before being stored in sparseArray,
     * which maps an item index to that item's label list.
     */
    private ArrayList<LabelBean> descList = new ArrayList<>();
    private SparseArray<ArrayList<LabelBean>> sparseArray = new SparseArray<>();
    /**
     * Total shown in mBtGrades, always built by summing the item scores.
     */
    private int mScore = 0;
    /**
     * Matched in onActivityResult to apply a returned item score at mPosition.
     */
    private static final int RATE_REQUEST_CODE = 549;// 请求码
    private GradePresenter mPresenter;
    private MyAreaInfoBean mMyAreaInfoBean = new MyAreaInfoBean();
    /**
     * Stays 0 until the user adds or deletes a photo, then becomes 1; it is passed to uploadGrade
     * as given.
     */
    private int mIsCover = 0;// 是否覆盖照片
    /**
     * apartmentDao is created in onCreateView only for floor objects and mRoomDao only for room
     * objects, so for other object types they stay null.
     */
    private ApartmentDao apartmentDao;
    private ChooseGradeBean.BodyBean mBodyBean;
    private RoomDao mRoomDao;
    /**
     * Image path from the loaded server data. When it is not empty, tapping the photo of a
     * completed object opens that image rather than the local file.
     */
    private String img_path;
    /**
     * Paths returned by the camera screen and handed back to it as the photos already chosen.
     */
    ArrayList<String> mPhotos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound before the presenter and the list setup below use them.
        View view = setRootView(R.layout.fragment_mare_mode, container);
        ButterKnife.inject(this, view);
        // The presenter is attached here and detached in onDestroyView; its results come back
        // through the GradeView callbacks further down.
        mPresenter = new GradePresenterImpl(mContext);
        mPresenter.attachView(this);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));
        // The area info argument supplies the ids used for fetching and uploading, and also
        // decides which DAO is created and how the list is filled.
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
        mRateListAdapter = new RateListAdapter(mContext, this, is_complete);
        // Only floor and room objects get a DAO, because only they save a photo path locally in
        // saveSucceed and read it back in setChooseData.
        switch (object_type) {
            case Constant.POLLING_BUILDING_FLAG:// 打分
                LogUtil.d("给楼宇打分");
                break;
            case Constant.POLLING_FLOOR_FLAG:// 打分
                LogUtil.d("给楼层打分");
                apartmentDao = new ApartmentDao(getActivity());
                break;
            case Constant.POLLING_ROOM_FLAG:// 打分
                LogUtil.d("给房间打分");
                mRoomDao = new RoomDao(mContext);
                break;
        }
        // A completed object loads its saved scores asynchronously through the presenter. An
        // unfinished one builds its list right away from the arguments.
        if (is_complete == 1) {
            mPresenter.getData(gid, evaluate_type, task_id, object_type, object_id);
        } else {
            mTargetList = getArguments().getParcelableArrayList("target_list");
            if (mTargetList == null) {
                mTargetList = new ArrayList<>();
            }
            // Each target starts with score and current score equal to its full score. For
            // example, targets worth 10 and 20 show 10 and 20, and the total computed below is 30.
            for (int i = 0; i < mTargetList.size(); i++) {
                MyTargetBean myTargetBean = new MyTargetBean();
                myTargetBean.setId(mTargetList.get(i).getId());
                myTargetBean.setName(mTargetList.get(i).getName());
                myTargetBean.setFull_score(mTargetList.get(i).getFullScore());
                myTargetBean.setScore(mTargetList.get(i).getFullScore());
                myTargetBean.setDesc(mTargetList.get(i).getDesc());
                myTargetBean.setCurrent_score(mTargetList.get(i).getFullScore());
                mMyTargetList.add(myTargetBean);
                List<PollingBean.BodyBean.ListBean.TargetListBean.DescListBean> descListBeen = mTargetList.get(i).getDescList();
                // A new list is needed for each target because sparseArray keeps the reference;
                // reusing one list would make every index hold the last target's labels.
                descList = new ArrayList<>();
                for (int j = 0; j < descListBeen.size(); j++) {
                    LabelBean labelBean = new LabelBean();
                    labelBean.id = descListBeen.get(j).getId();
                    labelBean.name = descListBeen.get(j).getDesc();
                    descList.add(labelBean);
                }
                // The key i works because exactly one MyTargetBean was added to mMyTargetList for
                // each target in this same loop.
                sparseArray.put(i, descList); // 此时的i索引刚好是mMyTargetList的索引
            }
            mRateListAdapter.setData(mMyTargetList);
            mMyRecycleView.setAdapter(mRateListAdapter);
            // The starting total sums the full scores, which matches the preset item scores.
            for (int i = 0; i < mTargetList.size(); i++) {
                mScore += mTargetList.get(i).getFullScore();
            }
            mBtGrades.setText(String.valueOf(mScore) + "分");
        }
        // Retry only fetches again for completed objects; with no network it just shows the
        // refresh message as a toast.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() { // 点击重试
            @Override
            public void onClick(View v) {
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    if (is_complete == 1) {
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
        // Clears the bound view fields before the presenter is detached.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    /**
     * One handler for four views, chosen by view id; the view binder also attaches this method
     * directly to each of them.
     */
    @OnClick({R.id.remarks_tv, R.id.bt_save, R.id.iv_delete_image, R.id.iv_add_image})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.remarks_tv:// 备注信息
                intent = new Intent();
                intent.setClass(mContext, RemarkActivity.class);
                // Any existing remark is passed so RemarkActivity can start from it; the edited
                // text comes back under REMARK_DESC.
                if (!TextUtils.isEmpty(mRemarksTv.getText().toString().trim())) {
                    intent.putExtra("remark", mRemarksTv.getText().toString().trim());
                }
                startActivityForResult(intent, Constant.REMARK_DESC);
                break;
            case R.id.bt_save:// 保存
                // The button is greyed and disabled before the upload so it cannot be pressed
                // twice while the request runs; saveFail restores it.
                mBtSave.setBackgroundResource(R.color.gray_99);
                mBtSave.setEnabled(false);
                switch (object_type) {
                    case Constant.POLLING_BUILDING_FLAG:// 打分
                        LogUtil.d("上传楼宇巡检数据");
                        // Only the building upload passes tempFile itself as the last argument.
                        // Floor and room uploads pass null there, send only the file name, and
                        // keep the full path locally in saveSucceed.
                        mPresenter.uploadGrade(gid, mMyAreaInfoBean.getIs_complete(), mIsCover,
                                project_id, area_id, task_id, evaluate_type, object_type, object_id,
                                mRemarksTv.getText().toString(), mMyTargetList, tempFile == null ? "" :
                                        tempFile.getName(), tempFile);
                        break;
                    case Constant.POLLING_FLOOR_FLAG:// 打分
                        LogUtil.d("上传楼层巡检数据");
                        LogUtil.d("mTargetList" + mTargetList.toString());
                        mPresenter.uploadGrade(gid, mMyAreaInfoBean.getIs_complete(), mIsCover, project_id,
                                area_id, task_id, evaluate_type, object_type, object_id,
                                mRemarksTv.getText().toString(), mMyTargetList, tempFile == null ? ""
                                        : tempFile.getName(), null);
                        break;
                    case Constant.POLLING_ROOM_FLAG:// 打分
                        LogUtil.d("mTargetList" + mTargetList.toString());
                        mPresenter.uploadGrade(gid, mMyAreaInfoBean.getIs_complete(), mIsCover, project_id,
                                area_id, task_id, evaluate_type, object_type, object_id,
                                mRemarksTv.getText().toString(), mMyTargetList, tempFile == null ? ""
                                        : tempFile.getName(), null);
                        break;
                }
                break;
            case R.id.iv_delete_image:// 删除图片
                // Deleting counts as a photo change, so mIsCover becomes 1 and the next save
                // reports it.
                mIsCover = 1;
                tempFile = null;
                if (!TextUtils.isEmpty(img_path)) {
                    img_path = "";
                    mPhotos.clear();
                }
                mIvDeleteImage.setVisibility(View.GONE);
                // tempFile is null at this point, so the image view falls back to the add-picture
                // placeholder.
                Picasso.with(mContext)
                        .load(tempFile)
                        .resize(80, 80)
                        .centerCrop()
                        .placeholder(R.drawable.button_add_picture)
                        .into(mIvAddImage);
                break;
            case R.id.iv_add_image://添加图片或者查看大图
                // For an unfinished object, a tap zooms the local photo or opens the camera. For a
                // completed object it tries the server image in img_path first, then the local
                // file, then the camera.
                switch (is_complete) {
                    case 0:// 未完成
                        if (tempFile != null) {
                            imgZoom(tempFile.getAbsolutePath());
                        } else {
                            Intent selectImageIntent = new Intent(mContext, CustomCameraActivity.class);
                            selectImageIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
                            // MAX_COUNT of 1 matches the single tempFile this fragment keeps.
                            selectImageIntent.putExtra("MAX_COUNT", 1);
                            selectImageIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
                            startActivityForResult(selectImageIntent, Constant.TAKE_PHOTOS_REQUEST_CODE);
                        }
                        break;
                    case 1:// 完成
                        if (!TextUtils.isEmpty(img_path)) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("photo_path", img_path);
                            intent1.setClass(mContext, ImgZoomInActivity.class);
                            startActivity(intent1);
                        } else if (tempFile != null) {
                            imgZoom(tempFile.getAbsolutePath());
                        } else {
                            Intent selectImageIntent = new Intent(mContext, CustomCameraActivity.class);
                            selectImageIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
                            selectImageIntent.putExtra("MAX_COUNT", 1);
                            selectImageIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
                            startActivityForResult(selectImageIntent, Constant.TAKE_PHOTOS_REQUEST_CODE);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Adapter callback for a tapped item row; position indexes both mMyTargetList and sparseArray.
     */
    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.grades_item:
                mPosition = position;// 点击的位置
                if (mMyTargetList.get(position) == null) {
                    MyToast.makeText(mContext, mContext.getString(R.string.building_polling_no_target)).show();
                    return;
                }
                Intent intent = new Intent(mContext, GradeDetailsActivity.class);
                // The detail screen gets the completion flag and title, plus the tapped item in a
                // nested bundle, along with its labels and the whole item list.
                intent.putExtra("is_complete", mMyAreaInfoBean.getIs_complete());
                intent.putExtra("title_str", getArguments().getString("title_str"));
                Bundle bundle = new Bundle();
                intent.putExtra("bundle", bundle);
                if (mMyTargetList != null) {
                    bundle.putParcelable("MyTargetBean", mMyTargetList.get(position));
                }
                // Labels are only sent when the item has an entry. For a completed object, items
                // without saved labels have none.
                if (sparseArray.get(position) != null) {
                    intent.putParcelableArrayListExtra("descList", sparseArray.get(position));
                }
                if (mMyTargetList != null) {
                    intent.putParcelableArrayListExtra("mMyTargetList", mMyTargetList);
                }
                startActivityForResult(intent, RATE_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, score or remark screen changes nothing.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                // On the camera result, only the first selected path is used, which fits the
                // one-photo limit. Choosing a photo sets mIsCover to 1 just as deleting one does.
                case Constant.TAKE_PHOTOS_REQUEST_CODE:// 添加图片
                    mIsCover = 1;
                    LogUtil.e("拍照获取图片");
                    if (data != null) {
                        mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        String s = mPhotos == null ? "" : mPhotos.get(0);
                        tempFile = new File(s);
                        ImageLoader.display(mContext, Uri.fromFile(tempFile), mIvAddImage, 80, 80);
                        if (tempFile != null) {
                            // Shows the delete button so the new photo can be removed again.
                            mIvDeleteImage.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case RATE_REQUEST_CODE:
                    LogUtil.d("回调更新数据");
                    if (data != null) {
                        // The total is rebuilt from all items instead of being adjusted by the
                        // difference.
                        mScore = 0;
                        // A new bean replaces the item at mPosition. It keeps the id, name and
                        // full score and takes the score and description from the result.
                        MyTargetBean myTargetBean = new MyTargetBean();
                        myTargetBean.setId(mMyTargetList.get(mPosition).getId());
                        myTargetBean.setName(mMyTargetList.get(mPosition).getName());
                        myTargetBean.setScore(data.getIntExtra("score", 0));
                        myTargetBean.setFull_score(mMyTargetList.get(mPosition).getFull_score());
                        myTargetBean.setDesc(data.getStringExtra("description"));
                        mMyTargetList.set(mPosition, myTargetBean);
                        // The adapter redraws only the changed row; the bean's current score is
                        // filled in just below.
                        mRateListAdapter.notifyItemChanged(mPosition);
                        // An unfinished object totals current_score and a completed one totals
                        // score; both are set to the returned value on the new bean. For example,
                        // items at 10 and 20 with the second rescored to 15 give 25 either way.
                        switch (is_complete) {
                            case 0:
                                myTargetBean.setCurrent_score(data.getIntExtra("score", 0));
                                for (int i = 0; i < mMyTargetList.size(); i++) {
                                    mScore += mMyTargetList.get(i).getCurrent_score();
                                }
                                break;
                            case 1:
                                myTargetBean.setScore(data.getIntExtra("score", 0));
                                myTargetBean.setCurrent_score(data.getIntExtra("score", 0));
                                for (int i = 0; i < mMyTargetList.size(); i++) {
                                    mScore += mMyTargetList.get(i).getScore();
                                }
                                break;
                        }
                        mBtGrades.setText(String.valueOf(mScore) + "分");
                    }
                    break;
                case Constant.REMARK_DESC:// RemarkActivity
                    // The returned remark replaces the shown text, and that text is what save
                    // uploads.
                    String remark = data.getStringExtra("remark");
                    mRemarksTv.setText(remark);
                    break;
            }
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    /**
     * Each view callback from here on posts its work with runOnUiThread, because it changes views.
     */
    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no network the empty result is shown as a network error with the refresh
                // message; otherwise it is shown as the no-data state.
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
                    // Shows the given reason and differs from requestError only in passing false
                    // as the last flag to showError.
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

    /**
     * Fills the list from saved server data for a completed object. A null or empty target list
     * shows the no-data state and leaves the current items as they are.
     */
    @Override
    public void setChooseData(final ChooseGradeBean.BodyBean bodyBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTargetListBeen = bodyBean.getTargetList();
                if (mTargetListBeen == null) {
                    mTargetListBeen = new ArrayList<>();
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                } else if (mTargetListBeen.size() == 0) {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                } else {
                    mLoadingView.showContent();
                    // The list is cleared so that a repeated load does not append a second copy of
                    // the items.
                    mMyTargetList.clear();
                    for (int i = 0; i < mTargetListBeen.size(); i++) {
                        MyTargetBean myTargetBean = new MyTargetBean();
                        myTargetBean.setId(mTargetListBeen.get(i).getId());
                        myTargetBean.setName(mTargetListBeen.get(i).getName());
                        myTargetBean.setFull_score(mTargetListBeen.get(i).getFullScore());
                        // Score and current score both start at the saved score, so the two ways
                        // onActivityResult totals the items agree until an item changes.
                        myTargetBean.setScore(mTargetListBeen.get(i).getScore());
                        myTargetBean.setCurrent_score(mTargetListBeen.get(i).getScore());
                        if (mTargetListBeen.get(i).getDescInfo() != null) {
                            myTargetBean.setDesc(mTargetListBeen.get(i).getDescInfo().getDesc());
                        }
                        mMyTargetList.add(myTargetBean);
                    }

                    // Labels are stored only for items with a non-empty saved list. The keys stay
                    // aligned with mMyTargetList because both loops use the same i.
                    for (int i = 0; i < mTargetListBeen.size(); i++) {// 如果打过分的话加载之前的标签列表
                        ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean descInfo = mTargetListBeen.get(i).getDescInfo();
                        if (descInfo != null) {
                            List<ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean.ListBean> descListBean = mTargetListBeen.get(i).getDescInfo().getList();
                            if (descListBean != null && descListBean.size() != 0) {
                                descList = new ArrayList<>();
                                for (int j = 0; j < descListBean.size(); j++) {
                                    LabelBean labelBean = new LabelBean();
                                    labelBean.id = descListBean.get(j).getId();
                                    labelBean.name = descListBean.get(j).getDesc();
                                    descList.add(labelBean);
                                }
                                sparseArray.put(i, descList); // 此时的i索引刚好是mMyTargetList的索引
                            }
                        }
                    }
                    mRateListAdapter.setData(mMyTargetList);
                    mMyRecycleView.setAdapter(mRateListAdapter);
                    // Adds the saved scores to mScore to form the displayed total.
                    for (int i = 0; i < mTargetListBeen.size(); i++) {
                        mScore += mTargetListBeen.get(i).getScore();
                    }
                    mBtGrades.setText(String.valueOf(mScore) + "分");
                    mBodyBean = bodyBean;
                    mRemarksTv.setText(TextUtils.isEmpty(bodyBean.getDesc()) ? "" : bodyBean.getDesc());
                    // Stores the server image path so that a tap on the photo opens it in
                    // ImgZoomInActivity.
                    img_path = mBodyBean.getImg();
                    if (!TextUtils.isEmpty(bodyBean.getImg())) {
                        LogUtil.d(bodyBean.getImg());
                        Tools.myPicasso(mContext, mContext, bodyBean.getImg(), mIvAddImage);
                        mIvDeleteImage.setVisibility(View.VISIBLE);
                    } else {
                        // Without a server image, floor and room objects fall back to a path that
                        // saveSucceed stored earlier for this task_id and object_id; building
                        // objects have no local store.
                        LogUtil.d("加载本地图片");
                        switch (object_type) {
                            case Constant.POLLING_FLOOR_FLAG:// 打分
                                // This local img_path shadows the field, so the field keeps the
                                // server value set above.
                                String img_path = apartmentDao.queryMyImg(task_id, object_id);
                                LogUtil.d("本地图片地址--" + img_path);
                                if (!TextUtils.isEmpty(img_path)) {
                                    tempFile = new File(img_path);
                                    ImageLoader.display(mContext, Uri.fromFile(tempFile), mIvAddImage,
                                            80, 80);
                                    mIvDeleteImage.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Constant.POLLING_ROOM_FLAG:// 打分

                                String room_path = mRoomDao.queryMyImg(task_id, object_id);
                                LogUtil.d("本地图片地址--" + room_path);
                                if (!TextUtils.isEmpty(room_path)) {
                                    tempFile = new File(room_path);
                                    ImageLoader.display(mContext, Uri.fromFile(tempFile), mIvAddImage,
                                            80, 80);
                                    mIvDeleteImage.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs after an upload succeeds. Building objects just report success and finish. Floor and
     * room objects first record tempFile's path in their local table, keyed by task_id and
     * object_id, so setChooseData can show it later.
     */
    @Override
    public void saveSucceed() {
        LogUtil.d("保存数据成功" + object_type);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (object_type) {
                    case Constant.POLLING_BUILDING_FLAG:// 打分
                        LogUtil.d("成功给楼宇打分");
                        MyToast.makeText(mContext, "提交成功").show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        break;
                    case Constant.POLLING_FLOOR_FLAG:// 打分
                        LogUtil.d("楼层图片存储");
                        if (tempFile != null) {
                            ApartmentOrmLiteBean apartmentOrmLiteBean = new ApartmentOrmLiteBean();
                            apartmentOrmLiteBean.setTask_id(task_id);
                            apartmentOrmLiteBean.setObject_type(object_type);
                            apartmentOrmLiteBean.setObject_id(object_id);
                            // A null query result ends this case at once with a break. An empty
                            // result adds a new row; otherwise the stored image path of the
                            // existing row is updated.
                            apartmentOrmLiteBean.setImg(tempFile.getAbsolutePath());
                            // 首先判断是更新还是添加，根据(task_id,object_id)
                            if (apartmentDao.queryForId(task_id, object_id) == null) {
                                break;
                            } else if (apartmentDao.queryForId(task_id, object_id).size() == 0) {
                                apartmentDao.add(apartmentOrmLiteBean);
                            } else {
                                apartmentDao.updateByTypeId(task_id, object_id, tempFile.getAbsolutePath());
                            }
                        }
                        MyToast.makeText(mContext, "提交成功").show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        break;
                    case Constant.POLLING_ROOM_FLAG:// 打分
                        LogUtil.d("给房间打分");
                        //房间打分  图片存本地
                        if (tempFile != null) {
                            // Same keying as the floor branch, but it writes to the room table.
                            RoomLiteBean roomLiteBean = new RoomLiteBean();
                            roomLiteBean.setTask_id(task_id);
                            roomLiteBean.setObject_type(object_type);
                            roomLiteBean.setObject_id(object_id);
                            roomLiteBean.setImg(tempFile.getAbsolutePath());
                            // 首先判断是更新还是添加，根据(task_id,object_id)
                            if (mRoomDao.queryForId(task_id, object_id) == null) {
                                break;
                            } else if (mRoomDao.queryForId(task_id, object_id).size() == 0) {
                                mRoomDao.add(roomLiteBean);
                            } else {
                                mRoomDao.updateByTypeId(task_id, object_id, tempFile.getAbsolutePath());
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

    /**
     * Undoes the greying and disabling done when save was pressed, so the user can try again, then
     * shows the error message and the content view.
     */
    @Override
    public void saveFail(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBtSave.setEnabled(true);
                mBtSave.setBackgroundResource(R.color.blue_0f9cfe);
                MyToast.makeText(mContext, msg).show();
                if (mLoadingView != null) {
                    mLoadingView.showContent();
                }
            }
        });
    }
}
