/*
 * Lets a user act on one repair order or report. Depending on the "operation" extra, the screen
 * shows a description box, a photo grid and possibly a selector of people or departments, then
 * posts the entry through the presenter. initUI reads the intent extras and lays out the screen
 * with dealIndex. initData fetches the selector list, whose callbacks fill mPeopleList or
 * mDepartmentList; a choice then arrives through onItemClick, the multi-choice dialog or an
 * EventBus search result. clickCommitBtn validates the input and goes either to imageDeal, which
 * compresses chosen photos before an upload, or to dealSubmitButton for plain form posts. Success
 * callbacks post JSJEvent refresh keys for the list screens and finish the activity.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.photo.adapter.PhotoAdapterNew;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.DepartmentBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter.DealRepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter.DealRepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.view.DealRepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.search.bean.SearchLocalBean;
import com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.ImgCompressUtils;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：报修-处理
 */
public class DealSubMitActivity extends BaseFragmentActivity implements DealRepairViewNew, MultipleChoiceDialogFragment.OnItemClickListener {

    /**
     * Request code for the storage permission request; onRequestPermissionsResult handles only
     * this code itself and passes any other code to the superclass.
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;

    /**
     * ButterKnife fills these view fields in initUI. They are null before inject and again after
     * onDestroy's reset.
     */
    @InjectView(R.id.image_content)
    RecyclerView mImgContent;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.header_left_tv)
    TextView mHeaderLeftTv;
    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.header_right_tv)
    TextView mHeaderRightTv;
    @InjectView(R.id.rl_assigned)
    RelativeLayout mRlAssigned;
    @InjectView(R.id.et_description)
    EditText mEtDescription;
    /**
     * Modal loading hint shared by photo compression, submits and list loads. It is created lazily
     * through createHintDialog and dropped in onDestroy.
     */
    private Dialog mHintDialog;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    @InjectView(R.id.tv_select_people)
    TextView tv_select_people;
    @InjectView(R.id.fl_assign_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;
    @InjectView(R.id.aloadingView)
    AloadingView mLoadingView;

    /**
     * Created and attached in initUI. Every network call goes through it, and the answers come
     * back through the DealRepairViewNew callbacks below.
     */
    private DealRepairPresenterNew mPresenter;
    /**
     * These intent extras are read once in initUI and default to 0 when absent. mOperation picks
     * the layout, the list fetch and the submit path. mPermission and mRepairSub pick which
     * refresh event is posted on success. mPosition is the row index sent with that event.
     */
    private int mOrderId;
    private int mPermission;
    private int mVoiceId;
    private int mOperation;
    private int mGroupId;
    private int mPosition;
    private int mRepairSub;
    /**
     * Holds the "status_type" extra, 20000 when absent; only the value 10000 changes where a
     * problem report is sent.
     */
    private int mSTATUS_TYPE;
    /**
     * 照片adapter
     */
    private PhotoAdapterNew mPhotoAdapter;

    /**
     * 选中的图片路径或者名字数据，用来提交用
     */
    private ArrayList<String> mImagePaths;
    /**
     * 选中的图片路径或者名字数据，用来预览
     */
    private ArrayList<String> mPhotos;
    /**
     * 图片数组
     */
    private Map<String, File> mFiles;
    protected FragmentManager mFragmentManager;
    /**
     * Single-choice selector currently shown in fl_assign_contain, or null. showDialog builds it
     * only when null, and hideDialog removes it and sets it back to null.
     */
    private MultipleChoiceDialogFragment newFragment;
    private FragmentTransaction transaction;
    private boolean is_artwork;

    /**
     * Selector rows as TeamBean. mPeopleList is filled by onAssignPeopleListSucceed and
     * mDepartmentList by the two department callbacks; both callbacks append rather than replace.
     */
    private List<TeamBean> mPeopleList;
    private List<TeamBean> mDepartmentList;
    /**
     * Id of the chosen department, or -1 while nothing is chosen; the two department transfers
     * refuse to submit while it is negative.
     */
    private int selectDepartment = -1;

    //title
    private ArrayList<String> mTitleList;

    /**
     * True while a selector list is being fetched, so showLoading uses the inline mLoadingView
     * instead of the modal dialog. The people and repair-department callbacks reset it on success
     * and on failure.
     */
    private boolean isLoadingList;

    //选择人员的状态
    private ArrayList<Boolean> mSelectedPeos;
    //选择人员的id
    private ArrayList<Integer> mSelectedPeos_id;
    //同事的id
    private int mSelectColleagueID = 0;
    //评论限制数字
    private int mNum = 200;

    //如果是督导派单选择的是哪个校区
    private int mSelectCampus = -1;
    /**
     * The people list exactly as fetched; skipSreach hands it to the search screen when it is not
     * empty.
     */
    private ArrayList<AssignRepairPeopleBean> mAssignRepairPeopleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setRootView must come before initUI because ButterKnife.inject there looks up views in
        // this layout. initUI must come before initData, which reads mOperation, mGroupId,
        // mOrderId and mVoiceId set from the intent.
        super.onCreate(savedInstanceState);
        setRootView(R.layout.act_again_assign);
        initUI();
        initData();
    }

    public void initUI() {
        // The lists are created before any view work, so callbacks and clicks never find them
        // null.
        mImagePaths = new ArrayList<>();
        mPhotos = new ArrayList<>();
        mFiles = new HashMap<>();
        mPeopleList = new ArrayList<>();
        mSelectedPeos = new ArrayList<>();
        mSelectedPeos_id = new ArrayList<>();
        mDepartmentList = new ArrayList<>();

        mTitleList = new ArrayList<>();
        // Must run before any use of the injected views below, such as mEtDescription.setFilters.
        ButterKnife.inject(this);
        // Registration lets setDialogView receive search results; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "重新指派");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "提交");
        HeaderHelper.setTitle(this, R.id.header_left_tv, "取消");
        mFragmentManager = getSupportFragmentManager();
        mPresenter = new DealRepairPresenterImplNew(this);
        // The presenter is told about this view so it can call showLoading and the result
        // callbacks.
        mPresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            mPosition = intent.getIntExtra("list_position", 0);
            mOrderId = intent.getIntExtra("order_id", 0);
            mPermission = intent.getIntExtra("permission", 0);
            mRepairSub = intent.getIntExtra("repair_sub", 0);
            mOperation = intent.getIntExtra("operation", 0);
            mGroupId = intent.getIntExtra("gid", 0);
            mVoiceId = intent.getIntExtra("voice_id", 0);
            mSTATUS_TYPE = intent.getIntExtra("status_type", Constant.STATUS_MAN);
        }

        // Passed to the selector fragment as its initial title list in showDialog.
        mTitleList.add("请选择");
        // EMOJI_FILTER is an instance field initializer, so it already exists when onCreate
        // reaches this line. setFilters replaces any filters the layout put on the box.
        mEtDescription.setFilters(new InputFilter[]{EMOJI_FILTER});
        // Runs after the extras are read, since the layout depends on mOperation.
        dealIndex();
        setAdapter();
    }

    /**
     * Sets the title, input hint, selector visibility and selector text for mOperation. An
     * operation without a case keeps the title "重新指派" set in initUI. Only the record, problem and
     * help operations make the photo grid visible here.
     */
    private void dealIndex() {
        switch (mOperation) {
            //维修员--工作记录
            case Constant.STREET_RECORD:
                mImgContent.setVisibility(View.VISIBLE);
                layoutShow("工作记录", View.GONE, R.string.repairman_record, R.string.app_name);
                break;
            // 维修员、督导 -- 问题反馈(评论)
            case Constant.REQUEST_RECORD:
                mImgContent.setVisibility(View.VISIBLE);
                layoutShow("报告问题", View.GONE, R.string.repairman_comment, R.string.assign_selector_hint);
                break;
            //维修员--申请协助
            case Constant.REQUEST_ASKHELP:
                mImgContent.setVisibility(View.VISIBLE);
                layoutShow("申请协助", View.GONE, R.string.repairman_comment, R.string.assign_selector_hint);
                break;
            //管理员 --转交同事
            case Constant.REPAIR_COLLEAGUE:
                layoutShow("转交同事", View.VISIBLE, R.string.repairman_comment, R.string.repairman_reassign);
                // Label before the selector text, shared by the colleague and department
                // transfers.
                mTvTitle.setText("转交到：");
                break;
            //管理员
            // 督导 --转交其他部门
            case Constant.REPAIR_DEPARTMENT:
            case Constant.SUPERVISE_STREET_FORWARD:
                layoutShow("转交其他部门", View.VISIBLE, R.string.repairman_comment, R.string.trans_selector_hint);
                mTvTitle.setText("转交到：");
                break;
            //维修员 --填写终止原因
            case Constant.REPAIR_FINISH:
                layoutShow("填写终止原因", View.GONE, R.string.stop_comment, R.string.stop_comment);
                break;
            //管理员
            // 督导--重新指派
            case Constant.REPAIR_AGAIN_REASSIGN:
                layoutShow("重新指派", View.VISIBLE, R.string.assign_comment, R.string.assign_selector_hint);
                break;
            //管理员 --协助指派
            case Constant.REPAIR_ASIST_REASSIGN:
                layoutShow("协助指派", View.VISIBLE, R.string.assist_comment, R.string.assign_selector_hint);
                break;
        }
    }

    /**
     * Fetches the list each selector operation needs; the record, problem report, help and stop
     * operations need no list and fetch nothing.
     */
    public void initData() {
        switch (mOperation) {
            //管理员 --转交同事
            case Constant.REPAIR_COLLEAGUE:
                // Set before the call so that any showLoading during this fetch uses mLoadingView
                // rather than the hint dialog.
                isLoadingList = true;
                mPresenter.getAssignPeopleList("https://api.repair-service.example/corbie/cuckoo/wapp/order/get_fettler", mGroupId, mOrderId);
                break;
            //管理员 --转交其他部门
            case Constant.REPAIR_DEPARTMENT:
                isLoadingList = true;
                mPresenter.getRepairDepartmentList("https://api.repair-service.example/corbie/cuckoo/mapp/order/get_orgs", mGroupId, mOrderId);
                break;
            //管理员 --重新指派
            case Constant.REPAIR_AGAIN_REASSIGN:
                isLoadingList = true;
                mPresenter.getAssignPeopleList("https://api.repair-service.example/corbie/cuckoo/mapp/order/get_fettler", mGroupId, mOrderId);
                break;
            //管理员 -- 协助指派
            case Constant.REPAIR_ASIST_REASSIGN:
                isLoadingList = true;
                mPresenter.getAssignPeopleList("https://api.repair-service.example/corbie/cuckoo/mapp/order/get_fettler", mGroupId, mOrderId);
                break;
            // 督导 -- 转交其他部门
            case Constant.SUPERVISE_STREET_FORWARD:
                // This fetch leaves isLoadingList false, so its loading state goes to the hint
                // dialog. It also sends mVoiceId where the other cases send mOrderId.
                mPresenter.getSuperviseDepartmentList("https://api.repair-service.example/corbie/sparrow/mapp/voice/org_list", mGroupId, mVoiceId);
                break;
        }
    }

    /**
     * Wires the photo grid. A cell whose delete icon is hidden acts as the add button and starts
     * the permission and picker flow; any other cell opens the full-size preview at its position.
     */
    private void setAdapter() {
        mPhotoAdapter = new PhotoAdapterNew(DealSubMitActivity.this, mImagePaths, new PhotoAdapterNew.OnclickAddListener() {
            @Override
            public void clickAddImage(ImageView item, int position, ImageView deleteIv) {
                if (deleteIv.getVisibility() == View.GONE) {
                    //点击拍照
                    addPermission();

                } else {
                    //预览大图
                    Intent intent = new Intent(mContext, ShowPicActivity.class);
                    // The preview receives mPhotos, the same paths the grid shows, and the tapped
                    // index.
                    intent.putExtra("extra_pic_list", mPhotos);
                    intent.putExtra("extra_position", position);
                    startActivity(intent);
                }
            }

            @Override
            public void clickDeleteImage(int position, View view) {
                // Removes the same index from both lists. They stay parallel because
                // onActivityResult rebuilds mImagePaths from mPhotos in order.
                mPhotos.remove(position);
                mImagePaths.remove(position);
            }
        });
        // Three photos per row.
        mImgContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter.setData(mImagePaths);
        mImgContent.setAdapter(mPhotoAdapter);
    }

    /**
     * 提交的几种接口
     */
    private void dealSubmitButton(int operation, int order_id, int uid, String obj) {
        Map<String, String> params;
        String url;
        switch (operation) {
            //管理员 -- 转交同事
            case Constant.REPAIR_COLLEAGUE:
                url = "https://api.repair-service.example/corbie/cuckoo/wapp/order/trans_user";
                params = new HashMap<>();
                params.put("order_id", String.valueOf(order_id));
                params.put("trans_uid", String.valueOf(uid));
                params.put("content", obj);
                mPresenter.submitData(params, url);
                break;
            //管理员--转交部门
            case Constant.REPAIR_DEPARTMENT:
                url = "https://api.repair-service.example/corbie/cuckoo/mapp/order/trans_org";
                params = new HashMap<>();
                params.put("order_id", String.valueOf(order_id));
                // For department transfers uid is the department id taken from selectDepartment.
                params.put("org_id", String.valueOf(uid));
                params.put("reason", obj);
                mPresenter.submitData(params, url);
                break;
            //维修员--填写终止原因
            case Constant.REPAIR_FINISH:
                url = "https://api.repair-service.example/corbie/cuckoo/mapp/order/stop";
                params = new HashMap<>();
                params.put("order_id", String.valueOf(order_id));
                params.put("reason", obj);
                mPresenter.submitData(params, url);
                break;
            //管理员--重新指派
            case Constant.REPAIR_AGAIN_REASSIGN:
                url = "https://api.repair-service.example/corbie/cuckoo/mapp/order/assign_user";
                params = new HashMap<>();
                params.put("order_id", String.valueOf(order_id));
                params.put("assign_uid", String.valueOf(uid));
                params.put("reason", obj);
                mPresenter.submitData(params, url);
                break;
            //管理员--协助指派
            case Constant.REPAIR_ASIST_REASSIGN:
                url = "https://api.repair-service.example/corbie/cuckoo/mapp/order/assist_assign";
                params = new HashMap<>();
                params.put("order_id", String.valueOf(order_id));
                // Assist assign sends the selected staff ids as a JSON array, for example [12, 15],
                // and ignores uid.
                Gson gson = new Gson();
                String peos = gson.toJson(mSelectedPeos_id);
                params.put("staff_id_list", peos);
                params.put("reason", obj);
                mPresenter.submitData(params, url);
                break;

            //督导 --转交部门
            case Constant.SUPERVISE_STREET_FORWARD:
                url = "https://api.repair-service.example/corbie/sparrow/mapp/voice/trans_org";
                params = new HashMap<>();
                // The supervise forward sends its id as voice_id, together with the group id from
                // the intent.
                params.put("voice_id", String.valueOf(order_id));
                params.put("org_id", String.valueOf(uid));
                params.put("gid", String.valueOf(mGroupId));
                params.put("reason", obj);
                mPresenter.submitData(params, url);
                break;
        }
    }

    /**
     * 提交公共
     */
    @OnClick(R.id.header_right_tv)
    protected void clickCommitBtn() {
        String str = mEtDescription.getText().toString().trim();
        String url;
        Map<String, String> params;
        switch (mOperation) {
            //维修人员 -- 工作记录
            case Constant.STREET_RECORD:
                if (!TextUtils.isEmpty(str)) {
                    String description = str.toString();
                    // mNum is 200, so a 200-character description is sent and 201 characters only
                    // show the limit toast.
                    if (description.length() > mNum) {
                        MyToast.makeText(mContext, "输入文字在" + mNum + "字以内哦...").show();
                    } else {
                        url = "https://api.repair-service.example/corbie/cuckoo/wapp/order/note/add";
                        params = new HashMap<>();
                        params.put("order_id", String.valueOf(mOrderId));
                        // Work records and non-admin problem reports share this endpoint and
                        // differ only in type: 1 here, 2 below.
                        params.put("type", String.valueOf(1));
                        params.put("desc", description);
                        imageDeal(url, params);
                    }
                } else {
                    MyToast.makeText(mContext, R.string.repairman_comment, Toast.LENGTH_SHORT).show();
                }
                break;

            //维修员或者督导-- 报告问题
            case Constant.REQUEST_RECORD:
                if (!TextUtils.isEmpty(str)) {
                    String description = str.toString();
                    if (description.length() > mNum) {
                        MyToast.makeText(mContext, "输入文字在" + mNum + "字以内哦...").show();
                    } else {
                        // Admin problem reports go to a separate endpoint, with the text under
                        // "description" and a fixed uspace of 1.
                        if (mSTATUS_TYPE == Constant.STATUS_ADMIN) {
                            params = new HashMap<>();
                            params.put("order_id", String.valueOf(mOrderId));
                            params.put("uspace", String.valueOf(1));
                            params.put("description", description);
                            imageDeal("https://api.repair-service.example/corbie/cuckoo/mapp/order/problem/save", params);
                        } else {
                            url = "https://api.repair-service.example/corbie/cuckoo/wapp/order/note/add";
                            params = new HashMap<>();
                            params.put("order_id", String.valueOf(mOrderId));
                            params.put("type", String.valueOf(2));
                            params.put("desc", description);
                            imageDeal(url, params);
                        }
                    }
                } else {
                    MyToast.makeText(mContext, R.string.repairman_comment, Toast.LENGTH_SHORT).show();
                }
                break;

            case Constant.REQUEST_ASKHELP:
                if (!TextUtils.isEmpty(str)) {
                    String description = str.toString();
                    if (description.length() > mNum) {
                        MyToast.makeText(mContext, "输入文字在" + mNum + "字以内哦...").show();
                    } else {
                        //维修协助
                        url = "https://api.repair-service.example/corbie/cuckoo/wapp/order/apply_assist";
                        params = new HashMap<>();
                        params.put("order_id", String.valueOf(mOrderId));
                        params.put("reason", description);
                        imageDeal(url, params);
                    }
                } else {
                    MyToast.makeText(mContext, R.string.repairman_comment, Toast.LENGTH_SHORT).show();
                }
                break;

            case Constant.REPAIR_COLLEAGUE:
                // 0 means no colleague has been chosen yet; onItemClick or the search result in
                // setDialogView sets a real id.
                if (mSelectColleagueID == 0) {
                    MyToast.makeText(this, "请选择要转交的同事", Toast.LENGTH_SHORT).show();
                } else {
                    if (mSelectColleagueID != 0) {
                        if (!TextUtils.isEmpty(str)) {
                            String obj = str.toString();
                            if (obj.length() > mNum) {
                                MyToast.makeText(mContext, "输入文字在" + mNum + "字以内哦...").show();
                            } else {
                                // str and obj hold the same text here.
                                dealSubmitButton(mOperation, mOrderId, mSelectColleagueID, str);
                            }
                        } else {
                            MyToast.makeText(mContext, R.string.trans_comment, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case Constant.REPAIR_DEPARTMENT:
                if (selectDepartment < 0) {
                    MyToast.makeText(mContext, R.string.trans_selector_hint, Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(str)) {
                        MyToast.makeText(mContext, R.string.trans_comment, Toast.LENGTH_SHORT).show();
                    } else {
                        // The department transfer checks only that text is present, with no length
                        // limit.
                        dealSubmitButton(mOperation, mOrderId, selectDepartment, str);
                    }
                }

                break;

            //维修员--填写终止原因
            case Constant.REPAIR_FINISH:
                if (!TextUtils.isEmpty(str)) {
                    String description = str.toString().trim();
                    if (description.length() > mNum) {
                        MyToast.makeText(mContext, "输入文字在" + mNum + "字以内哦...").show();
                    } else {
                        // Stop sends no target, so uid is 0 and dealSubmitButton ignores it.
                        dealSubmitButton(mOperation, mOrderId, 0, description);
                    }
                } else {
                    MyToast.makeText(mContext, R.string.stop_comment, Toast.LENGTH_SHORT).show();
                }
                break;

            //管理员 --重新指派、督导
            case Constant.REPAIR_AGAIN_REASSIGN:
                LogUtil.e("重新指派===" + tv_select_people.getText().toString().trim());
                // For this operation the check is on mSelectColleagueID, not on the selector
                // text.
                if (mSelectColleagueID == 0) {
                    MyToast.makeText(mContext, R.string.assign_selector_hint, Toast.LENGTH_SHORT).show();
                } else {
                    LogUtil.e("mSelectColleagueID==" + mSelectColleagueID);
                    // The description is not checked here, so an empty reason is sent as is.
                    dealSubmitButton(mOperation, mOrderId, mSelectColleagueID, str);
                }
                break;

            //管理员 --协助指派
            case Constant.REPAIR_ASIST_REASSIGN:
                LogUtil.e("协助指派===" + tv_select_people.getText().toString().trim());
                // Submits once at least one person is ticked. dealSubmitButton takes the ids from
                // mSelectedPeos_id, not from the mSelectColleagueID passed in.
                if (mSelectedPeos_id.isEmpty()) {
                    MyToast.makeText(mContext, R.string.assign_selector_hint, Toast.LENGTH_SHORT).show();
                } else {
                    dealSubmitButton(mOperation, mOrderId, mSelectColleagueID, str);
                }
                break;

            //督导 --转交部门
            case Constant.SUPERVISE_STREET_FORWARD:
                if (selectDepartment < 0) {
                    MyToast.makeText(mContext, R.string.trans_selector_hint, Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(str)) {
                        MyToast.makeText(mContext, R.string.trans_comment, Toast.LENGTH_SHORT).show();
                    } else {
                        // mVoiceId goes in the order_id slot and is sent as voice_id.
                        dealSubmitButton(mOperation, mVoiceId, selectDepartment, str);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.fl_bg, R.id.header_left_tv, R.id.rl_assigned})
    public void onClick(View view) {
        // fl_bg is shown together with the selector container, so tapping it closes the selector.
        // The left header cancels by finishing without setting a result.
        switch (view.getId()) {
            case R.id.fl_bg:
                hideDialog();
                break;
            case R.id.header_left_tv:
                this.finish();
                break;
            case R.id.rl_assigned:
                // The transfer and reassign operations use the single-choice fragment; assist
                // assign uses a multi-choice dialog.
                if (mOperation == Constant.REPAIR_COLLEAGUE) {
                    // The lists are never null after initUI, so an empty list still opens an empty
                    // selector.
                    if (mPeopleList != null) {
                        showDialog("人员列表", true, mPeopleList, mSelectCampus, -1, -1);
                    }
                } else if (mOperation == Constant.REPAIR_AGAIN_REASSIGN) {
                    showDialog("人员列表", true, mPeopleList, mSelectCampus, -1, -1);
                } else if (mOperation == Constant.REPAIR_ASIST_REASSIGN) {
                    // Assist assign picks several people, so it uses the AlertDialog multi-choice
                    // list instead of the fragment.
                    showDialog2("人员列表", true, mPeopleList, mSelectCampus, -1, -1);
                } else if (mOperation == Constant.REPAIR_DEPARTMENT) {
                    if (mDepartmentList != null) {
                        showDialog("部门列表", false, mDepartmentList, mSelectCampus, -1, -1);
                    }
                } else if (mOperation == Constant.SUPERVISE_STREET_FORWARD) {
                    if (mDepartmentList != null) {
                        showDialog("部门列表", false, mDepartmentList, mSelectCampus, -1, -1);
                    }
                }
                break;
        }
    }

    /**
     * Shows the selector container and backdrop, and adds a MultipleChoiceDialogFragment whose
     * choices come back through onItemClick, close and clickRightTopIcon. select_campus is passed
     * as the preselected index, -1 before any pick; the other two indexes are always -1 here.
     */
    private void showDialog(String title, boolean set_icon, List<TeamBean> data, int select_campus,
                            int select_canteen, int select_team) {
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        // The fragment is built only when none exists. hideDialog sets newFragment to null, so
        // each reopen after a close builds a fresh fragment from the current list.
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) data);
            // The bundle is attached before the remaining puts. Fragment.setArguments keeps the
            // same Bundle object, so the later keys still reach the fragment.
            newFragment.setArguments(bundle);
            bundle.putInt("set_title_state", 0);
            // Only people selectors get the search icon; department selectors pass false, and
            // clickRightTopIcon just closes them.
            if (set_icon)
                bundle.putInt("set_icon", R.drawable.iv_search_bottom_list);
            bundle.putString("set_title", title);
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", select_campus);
            bundle.putInt("select_canteen", select_canteen);
            bundle.putInt("select_team", select_team);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_assign_contain, newFragment);
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved, at the cost of the fragment possibly not being restored.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }
    }

    //协助指派的多选显示
    private void showDialog2(String title, boolean set_icon, List<TeamBean> data, int select_campus,
                             int select_canteen, int select_team) {

        // Only data is read; the title is fixed and the index arguments are not used. Each row
        // shows the name built in onAssignPeopleListSucceed, such as "A现有2单任务".
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("人员列表");
        builder.setCancelable(false);

        ArrayList<String> str_array = new ArrayList<>();
        for (TeamBean bean : data) {
            str_array.add(bean.getName());
        }
        String[] p_data = str_array.toArray(new String[]{});
        // mSelectedPeos gets one flag per person whenever mPeopleList grows, so the checked array
        // lines up with p_data.
        boolean[] defalut = new boolean[mSelectedPeos.size()];
        for (int i = 0; i < mSelectedPeos.size(); i++) {
            defalut[i] = mSelectedPeos.get(i);
        }

        // tempSelectedPeos is the same list object as mSelectedPeos, so each tick updates the kept
        // selection at once. The OK button then rebuilds the ids and the text from it.
        final ArrayList<Boolean> tempSelectedPeos = mSelectedPeos;
        builder.setMultiChoiceItems(p_data, defalut,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which,
                                        boolean isChecked) {
                        // Remove then insert at the same index replaces one flag: ticking row 2 of
                        // [false, false, false] gives [false, false, true].
                        tempSelectedPeos.remove(which);
                        tempSelectedPeos.add(which, isChecked);
                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSelectedPeos = tempSelectedPeos;
                // Cleared and refilled so the ids match exactly the ticked rows, in list order.
                mSelectedPeos_id.clear();
                String pops = "";
                for (int i = 0; i < mSelectedPeos.size(); i++) {
                    boolean p = mSelectedPeos.get(i);
                    if (p) {
                        mSelectedPeos_id.add(mPeopleList.get(i).getId());
                        String s = mPeopleList.get(i).getName();
                        // Cuts the name at "现有", which every people row contains, so "A现有2单任务"
                        // becomes "A". Two picks A and B show "A,B," with a trailing comma.
                        s = s.substring(0, s.indexOf("现有"));
                        pops = pops + s + ",";
                    }
                }
                tv_select_people.setText(pops);
            }
        });
        builder.show();
    }

    private void imageDeal(String url, Map<String, String> params) {
        // A fresh map per submit, so a retry does not reuse files already removed by deleteCache.
        mFiles = new HashMap<>();
        if (mImagePaths.size() > 0) {
            //压缩图片
            ImgCompress(url, params, mImagePaths);
        } else {
            // Without photos the upload goes out at once with an empty file map.
            mPresenter.submitImageData(params, url, mFiles);
        }
    }

    private void ImgCompress(final String path, final Map<String, String> params, ArrayList<String> imagePaths) {

        // Compression runs before the upload, and submitImageData is called only from
        // compressFinish. On compressError nothing is uploaded and the user sees no message beyond
        // the closed dialog.
        ImgCompressUtils.getInstance().compress(mContext, 300, imagePaths, new ImgCompressUtils.CompressFinishCallBack<List<File>>() {
            @Override
            public void compressStart(String str) {
                LogUtil.e(str);
                if (mHintDialog == null) {
                    mHintDialog = createHintDialog();
                } else {
                    mHintDialog.show();
                }
            }

            @Override
            public void compressFinish(List<File> files) {
                LogUtil.e("图片压缩完成");
                if (mHintDialog != null) {
                    mHintDialog.dismiss();
                }

                for (int i = 0; i < files.size(); i++) {
                    // Files are keyed by position as strings: two files give {"0": first, "1":
                    // second}.
                    mFiles.put(i + "", files.get(i));
                }
                mPresenter.submitImageData(params, path, mFiles);
            }

            @Override
            public void compressError(String str) {
                LogUtil.e(str);
                if (mHintDialog != null) {
                    mHintDialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置标题、选择栏是否显示、输入框提示和选择栏文字
     *
     * @param header_middle_title    标题
     * @param rl_assigned_is_visible 选择栏的可见性
     * @param et_description_hint    输入框提示
     * @param selectPeopleTextRes    选择栏文字
     */
    private void layoutShow(String header_middle_title, int rl_assigned_is_visible, int et_description_hint, int selectPeopleTextRes) {
        HeaderHelper.setTitle(this, R.id.header_middle_title, header_middle_title);
        mRlAssigned.setVisibility(rl_assigned_is_visible);
        mEtDescription.setHint(et_description_hint);
        tv_select_people.setText(selectPeopleTextRes);
    }

    /**
     * Opens the picker with the current photos as ORIGINAL_PHOTOS and a limit of 3. Request code 1
     * is the case onActivityResult handles.
     */
    public void skipAndPickPicture() {
        Intent intent;
        intent = new Intent(mContext, CustomCameraActivity.class);

        intent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
        intent.putExtra("MAX_COUNT", 3);
        intent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
        startActivityForResult(intent, 1);
    }

    public void addPermission() {
        // Runtime permissions exist from Android 6.0 (M); below that, read access is granted at
        // install, so the picker opens directly. From M on, the picker opens when access is
        // already granted; otherwise access is requested and the answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCallPhonePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            java.util.List<String> permissions = new ArrayList<>();
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                skipAndPickPicture();
            }

            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
            }
        } else {
            skipAndPickPicture();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_SOME_FEATURES_PERMISSIONS: {
                // Opens the picker once per granted entry. Only one permission is requested, so at
                // most once. An empty result, from an interrupted request, does nothing.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("TTT", "Permissions --> Permission Granted: " + permissions[i]);
                        LogUtil.e("---------------选择图片");
                        skipAndPickPicture();

                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Log.e("TTT", "Permissions --> Permission Denied: " + permissions[i]);
                        MyToast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the current photos unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择图片返回
                case 1:
                    if (data != null) {
                        // The returned list replaces mPhotos and becomes ORIGINAL_PHOTOS for the
                        // next pick.
                        mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        is_artwork = data.getBooleanExtra("is_artwork", false);
                        if (mPhotos != null) {
                            // Cleared and refilled rather than replaced, so the list object given
                            // to the adapter in setAdapter stays the one in use.
                            mImagePaths.clear();
                            for (int i = 0; i < mPhotos.size(); i++) {
                                LogUtil.e(mPhotos.get(i));
                                mImagePaths.add(mPhotos.get(i));
                            }
                            mPhotoAdapter.setData(mImagePaths);
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // List fetches show the inline loading view; submits use the modal hint, created on first
        // use.
        if (isLoadingList) {
            if (mLoadingView != null) {
                mLoadingView.showLoading();
            }
        } else {
            if (mHintDialog == null) {
                mHintDialog = createHintDialog();
            }
            mHintDialog.show();
        }
    }

    @Override
    public void onRepairDepartmentListSucceed(List<DepartmentBean> data) {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        isLoadingList = false;
        if (mHintDialog != null)
            mHintDialog.dismiss();
        if (data == null || data.size() == 0) {
            MyToast.makeText(this, "获取部门列表为空", Toast.LENGTH_SHORT).show();
        } else {
            // Departments are converted to TeamBean so the shared selector can show them; each
            // successful load appends to mDepartmentList.
            for (DepartmentBean bean : data) {
                TeamBean teamBean = new TeamBean();
                teamBean.setId(bean.id);
                teamBean.setName(bean.name);
                mDepartmentList.add(teamBean);
            }
        }
    }

    @Override
    public void onSuperviseDepartmentListFailed(String msg, int code) {

    }

    @Override
    public void onSuperviseDepartmentListSucceed(List<DepartmentBean> data) {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        isLoadingList = false;
        // Same conversion as the repair-department list, appended to mDepartmentList.
        for (DepartmentBean bean : data) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(bean.id);
            teamBean.setName(bean.name);
            mDepartmentList.add(teamBean);
        }
        if (mHintDialog != null)
            mHintDialog.dismiss();
    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        isLoadingList = false;
        mAssignRepairPeopleList = (ArrayList<AssignRepairPeopleBean>) list;
        for (AssignRepairPeopleBean bean : list) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(bean.id);
            // Builds the row label, for example name "A" with order_count 3 gives "A现有3单任务";
            // showDialog2 relies on "现有" being present to cut the name back out.
            teamBean.setName(bean.name + "现有" + bean.order_count + "单任务");
            mPeopleList.add(teamBean);
        }
        // One false flag per fetched person keeps mSelectedPeos index-aligned with mPeopleList.
        for (AssignRepairPeopleBean bean : list) {
            mSelectedPeos.add(false);
        }
        if (mHintDialog != null)
            mHintDialog.dismiss();
    }


    @Override
    public void onRepairDepartmentListFailed(String msg, int code) {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        isLoadingList = false;
        if (mHintDialog != null)
            mHintDialog.dismiss();
    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        isLoadingList = false;
        if (mHintDialog != null)
            mHintDialog.dismiss();
    }

    @Override
    public void onSubmitSucceed(String data) {
        mLoadingView.showContent();
        if (mPermission == 0) {
            switch (mRepairSub) {
                case Constant.REPAIR_STAY_ASSIGN:
                    EventBus.getDefault().post(new JSJEvent("repair_stay_assign_change_data", String.valueOf(mPosition)));
                    break;
                case Constant.REPAIR_PROGRESS:
                    EventBus.getDefault().post(new JSJEvent("repair_progress_change_data", String.valueOf(mPosition)));
                    break;
                case Constant.REPAIR_DEAL:
                    EventBus.getDefault().post(new JSJEvent("repair_deal_change_data", String.valueOf(mPosition)));
                    break;
            }
            MyToast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
        } else if (mPermission == 1) {
            switch (mRepairSub) {
                case Constant.REPAIRMAN_WAIT_DEAL:
                    EventBus.getDefault().post(new JSJEvent("repair_man_wait_deal_change_data", String.valueOf(mPosition)));
                    break;
                case Constant.REPAIRMAN_PROGRESS:
                    EventBus.getDefault().post(new JSJEvent("repair_man_progress_change_data", String.valueOf(mPosition)));
                    break;
                case Constant.REPAIRMAN_FINISH:
                    EventBus.getDefault().post(new JSJEvent("repair_man_finish_change_data", String.valueOf(mPosition)));
                    break;
            }
            MyToast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
        } else {
            EventBus.getDefault().post(new JSJEvent("supervise_change_data"));
            MyToast.makeText(mContext, "转交部门成功", Toast.LENGTH_SHORT).show();
        }
        setResult(Activity.RESULT_OK);
        this.finish();

    }

    @Override
    public void onSubmitFailed(String msg, int code) {
        mLoadingView.showContent();
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        if (mHintDialog != null)
            mHintDialog.dismiss();

    }

    @Override
    public void onSubmitImageSucceed(String data) {
        mLoadingView.showContent();
        mHintDialog.dismiss();
        MyToast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
        if (mFiles != null && mFiles.size() > 0) {
            deleteCache(mFiles, true);
        } else {
            dealJump();
        }
    }

    @Override
    public void onSubmitImageFailed(String msg, int code) {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        if (mHintDialog != null)
            mHintDialog.dismiss();
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

        // Compressed copies are deleted without jumping, so the screen stays open. A retry
        // compresses again from mImagePaths.
        if (mFiles != null && mFiles.size() > 0) {
            deleteCache(mFiles, false);
        }
    }

    /**
     * Refreshes the list that matches mRepairSub and closes; for any other value the
     * screen stays open.
     */
    private void dealJump() {
        switch (mRepairSub) {
            case Constant.REPAIRMAN_WAIT_DEAL:
                EventBus.getDefault().post(new JSJEvent("repair_man_wait_deal_change_data", String.valueOf(mPosition)));
                setResult(Activity.RESULT_OK);
                this.finish();
                break;
            case Constant.REPAIRMAN_PROGRESS:
                EventBus.getDefault().post(new JSJEvent("repair_man_progress_change_data", String.valueOf(mPosition)));
                setResult(Activity.RESULT_OK);
                this.finish();
                break;
            case Constant.REPAIRMAN_FINISH:
                EventBus.getDefault().post(new JSJEvent("repair_man_finish_change_data", String.valueOf(mPosition)));
                setResult(Activity.RESULT_OK);
                this.finish();
                break;
        }
    }

    /**
     * b decides whether a successful delete is followed by dealJump. A failed delete never jumps,
     * so the screen then stays open.
     */
    private void deleteCache(Map<String, File> files, boolean b) {
        final boolean isJump = b;
        ImgCompressUtils.getInstance().delFile(files, new ImgCompressUtils.DelComPressCallBack() {
            @Override
            public void success() {
                LogUtil.i("删除成功");
                if (isJump) {
                    dealJump();
                }
            }

            @Override
            public void fail() {
                LogUtil.i("删除失败");
            }
        });
    }

    @Override
    public void onItemClick(int select_campus, int select_canteen, int select_team) {
        mSelectCampus = select_campus;
        if (mOperation == Constant.REPAIR_COLLEAGUE || mOperation == Constant.REPAIR_AGAIN_REASSIGN) {
            if (mPeopleList != null) {
                TeamBean teamBean = mPeopleList.get(select_campus);
                tv_select_people.setText(teamBean.getName());
                mSelectColleagueID = teamBean.getId();
            }
        } else if (mOperation == Constant.REPAIR_DEPARTMENT || mOperation == Constant.SUPERVISE_STREET_FORWARD) {
            if (mDepartmentList != null) {
                TeamBean teamBean = mDepartmentList.get(select_campus);
                tv_select_people.setText(teamBean.getName());
                selectDepartment = teamBean.getId();
            }
        }
    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        //-- 同事搜索
        if (mOperation == Constant.REPAIR_COLLEAGUE) {
            skipSreach();
        }
        //管理员--重新指派
        else if (mOperation == Constant.REPAIR_AGAIN_REASSIGN) {
            skipSreach();
        }
        //转交部门
        else if (mOperation == Constant.REPAIR_DEPARTMENT) {
            hideDialog();
        } else if (mOperation == Constant.SUPERVISE_STREET_FORWARD) {
            hideDialog();
        }
    }

    /**
     * Opens SearchActivityNew with a fixed group_id of 1 and a search mode chosen by mPermission
     * and mRepairSub. A mRepairSub outside these cases sends neither search_index nor operation.
     * The picked person comes back as a JSJEvent handled by setDialogView, not as an activity
     * result.
     */
    private void skipSreach() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", 1);
        if (mPermission == 0) {
            switch (mRepairSub) {
                case Constant.REPAIR_STAY_ASSIGN:
                case Constant.REPAIR_PROGRESS:
                case Constant.REPAIR_DEAL:
                case Constant.REPAIR_QUESTION:
                    bundle.putInt("search_index", Constant.SEARCH_POEOPLE_HISTORY);
                    bundle.putInt("operation", Constant.REPAIRS_SEARCH_POEOPLE_AGAIN_ASSIGN_SUBMIT);
                    break;
            }
        } else {
            switch (mRepairSub) {
                case Constant.REPAIRMAN_WAIT_DEAL:
                case Constant.REPAIRMAN_PROGRESS:
                case Constant.REPAIRMAN_FINISH:
                    bundle.putInt("search_index", Constant.WAPP_SEARCH_POEOPLE_HISTORY);
                    bundle.putInt("operation", Constant.WAPP_SEARCH_POEOPLE_HISTORY_COOOEAGUE_SUBMIT);
                    break;
            }
        }
        if (mAssignRepairPeopleList != null && mAssignRepairPeopleList.size() > 0) {
            bundle.putSerializable("list", mAssignRepairPeopleList);
        }
        intent.putExtra("bundle", bundle);
        intent.setClass(this, SearchActivityNew.class);
        startActivity(intent);
    }

    /**
     * Builds the modal loading hint that callers keep in mHintDialog.
     */
    public Dialog createHintDialog() {
        return DialogUtil.createLoadingHint(mContext, "", false);
    }

    public void hideDialog() {
        // Hides the container and backdrop, and removes the fragment if one exists. newFragment is
        // set to null so showDialog builds a new one next time.
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
        if (newFragment != null) {
            mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
            newFragment = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setDialogView(JSJEvent event) {
        switch (event.key) {
            case "select_people_repairs_submit_again_assign":
            case "select_people_repairs_submit_coooeague":
                SearchLocalBean bean = (SearchLocalBean) event.getObj();
                tv_select_people.setText(bean.name);
                mSelectColleagueID = bean.id;
                LogUtil.e("select_people==" + bean.name + ";;bean.id==" + bean.id + ";;bean.to" + bean.toString());
                hideDialog();
                break;
        }
    }

    // 过滤表情等代理对字符
    public InputFilter EMOJI_FILTER = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Scans only the inserted range source[start, end). Returning "" rejects the whole
            // insertion if any char has type 19, the value of Character.SURROGATE, which each half
            // of a surrogate pair such as most emoji has. Returning null keeps the input
            // unchanged, so pasting "ab" followed by an emoji inserts nothing.
            int type = 0;
            for (int index = start; index < end; index++) {
                type = Character.getType(source.charAt(index));
                if (type == 19) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // reset nulls the injected views; unregister pairs with the register in initUI.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        // Dismissing a still-showing dialog here avoids a leaked-window error when the activity
        // goes away.
        if (mHintDialog != null) {
            mHintDialog.dismiss();
            mHintDialog = null;
        }
    }


}
