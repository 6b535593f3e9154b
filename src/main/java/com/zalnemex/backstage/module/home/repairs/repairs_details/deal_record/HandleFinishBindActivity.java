/*
 * Screen for reporting a repair order as finished, with used materials, up to three photos and a
 * required text description. On start it reads order, group and list position from the intent and
 * posts them to a goods summary endpoint, storing the returned material groups in data. The
 * material picker fragment edits those groups and hands them back, and the chosen counts are
 * summarised on screen. On submit, photos are compressed into mFiles and the presenter posts the
 * form fields and files together. On success it broadcasts a change event carrying the list
 * position, sets RESULT_OK and closes.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.photo.adapter.PhotoAdapterNew;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.material_manage.MaterialManageWebViewActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.DepartmentBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.HandleFinishMeteialsBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter.DealRepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter.DealRepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.view.DealRepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.ImgCompressUtils;
import com.zalnemex.backstage.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 功能：维修完工
 */

public class HandleFinishBindActivity extends BaseFragmentActivity implements DealRepairViewNew {

    /**
     * Used both as the permission request code and as the request code for the photo picker, so
     * onActivityResult filters on it.
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;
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
    @InjectView(R.id.tv_select)
    TextView mTVSelect;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;
    @InjectView(R.id.fl_assign_contain)
    FrameLayout flContain;

    @InjectView(R.id.et_description)
    EditText mEtDescription;

    /*图片*/
    private ArrayList<String> mImagePaths = new ArrayList<>();
    /**
     * mPhotos is the picker's last returned selection, sent back to it as ORIGINAL_PHOTOS;
     * mImagePaths is the list shown by the adapter. Both hold the same paths in the same order, so
     * one index removes the same photo from each.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Compressed upload files keyed by their index as a string; emptied at the start of every
     * submission.
     */
    private Map<String, File> mFiles = new HashMap<>();
    private PhotoAdapterNew mPhotoAdapter;

    private int mOrderId;
    private DealRepairPresenterNew mPresenter;
    private boolean is_artwork;
    private Dialog mHintDialog;
    /**
     * Row position in the calling list, echoed back in the change event after a successful submit.
     */
    private int mPosition;
    /**
     * Non-null only while the material picker fragment is attached; closeSelectPop sets it back to
     * null.
     */
    private HandleFinishSelectMeteials newFragment;
    private FragmentTransaction transaction;

    /**
     * Material groups from the goods summary request; null until that request succeeds, then
     * replaced by whatever the picker returns.
     */
    private ArrayList<HandleFinishMeteialsBean> data = null;
    private int mGroupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initUI, because ButterKnife injection looks up views
        // inside it.
        setRootView(R.layout.handle_finish_bind_activity_layout);
        initUI();
        initData();
    }


    public void initUI() {
        // Must run first: the HeaderHelper calls below read ids from the injected header views.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, mHeaderRightTv.getId(), "提交");
        HeaderHelper.setTitle(this, mHeaderLeftTv.getId(), "取消");
        HeaderHelper.setTitle(this, mHeaderMiddleTitle.getId(), "维修完工");

        mPresenter = new DealRepairPresenterImplNew(this);
        mPresenter.attachView(this);

        Intent intent = getIntent();
        // Missing extras default to 0 for order, group and position.
        if (intent != null) {
            mPosition = intent.getIntExtra("list_position", 0);
            mOrderId = intent.getIntExtra("order_id", 0);
            mGroupId = intent.getIntExtra("gid", 0);
        }
        setAdapter();
    }

    private void setAdapter() {
        // clickAddImage tells the add tile from a photo by the delete icon: when it is GONE the
        // tile is the add button and the picker flow starts, otherwise a full-size viewer opens on
        // mPhotos at that position.
        mPhotoAdapter = new PhotoAdapterNew(this, mImagePaths, new PhotoAdapterNew.OnclickAddListener() {
            @Override
            public void clickAddImage(ImageView imageView, int position, ImageView deleteView) {
                if (deleteView.getVisibility() == View.GONE) {
                    addPermission();
                } else {
                    Intent maxImageIntent = new Intent(mContext, ShowPicActivity.class);
                    maxImageIntent.putExtra("extra_pic_list", mPhotos);
                    maxImageIntent.putExtra("extra_position", position);
                    startActivity(maxImageIntent);
                }

            }

            @Override
            public void clickDeleteImage(int position, View imageView) {
                // Both lists are trimmed at the same index to keep them aligned.
                mPhotos.remove(position);
                mImagePaths.remove(position);
            }
        });

        // Photos are laid out three per row.
        mImgContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter.setData(mImagePaths);
        mImgContent.setAdapter(mPhotoAdapter);
    }



    /**
     * Requests the material summary for this group and order. Success stores the list for the
     * picker and for submission; failure only shows the message, leaving data as it was.
     */
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("group_id",mGroupId+"");
        /*维修单id*/
        params.put("order_id", mOrderId + "");
        WebSev.postRequest(this, "https://api.backstage.example/corbie/cuckoo/wapp/order/goods_summary", params, new HttpJsonCallback<List<HandleFinishMeteialsBean>>(
                new TypeToken<HttpResult<List<HandleFinishMeteialsBean>>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onFailed(String msg, int id) {
                Toast.makeText(HandleFinishBindActivity.this, msg, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess(List<HandleFinishMeteialsBean> bean, int id) {
                data = (ArrayList<HandleFinishMeteialsBean>) bean;

            }
        });
    }


    @OnClick({R.id.header_right_tv})
    protected void clickCommitBtn(View view) {
            String desc = mEtDescription.getText().toString().trim();
            if (TextUtils.isEmpty(desc)) {
                MyToast.makeText(mContext, "文字不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Map<String, String> params = new HashMap<>();
                /*维修单id*/
                params.put("order_id", String.valueOf(mOrderId));
                params.put("goods_desc", desc);
                ArrayList<Map<String, Integer>> metialsArr = metialsParam();
                // goods_list is left out entirely when no item has a count above zero.
                if (!metialsArr.isEmpty()) {
                    Gson gson = new Gson();
                    String goods_list = gson.toJson(metialsArr);
                    params.put("goods_list", goods_list);
                }
                imageDeal("https://api.backstage.example/corbie/cuckoo/wapp/order/end", params);
            }
        }


    @OnClick({R.id.header_left_tv, R.id.rl_assigned})
    public void onClick(View view) {
        // The left header view closes the screen without submitting; the assigned row opens the
        // material picker.
        switch (view.getId()) {
            case R.id.header_left_tv:
                finish();
                break;
            case R.id.rl_assigned:
            showSelectMeteials(view);
                break;
        }
    }

    private void showSelectMeteials(View view) {
        // Show the container and its background overlay before attaching the fragment into the
        // container.
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        //隐藏软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when the manager is
        // available.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        //弹出窗口
        if (newFragment == null) {
            // First open: create the picker with the current data list and attach it into
            // fl_assign_contain.
            transaction = mFragmentManager.beginTransaction();
            newFragment = new HandleFinishSelectMeteials(this, data, new HandleFinishSelectMeteials.SureButtonInterface() {
                @Override
                public void closeSelectPop() {
                    if (newFragment != null) {
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity state has been saved.
                        mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
                        newFragment = null;
                        flContain.setVisibility(View.GONE);
                        fl_bg.setVisibility(View.GONE);
                    }
                }

                @Override
                public void returnSelectedData(ArrayList<HandleFinishMeteialsBean> data) {
                    // The fragment's returned list becomes the shared data, so the next submission
                    // reads the counts chosen there.
                    HandleFinishBindActivity.this.data = data;
                    /*从这个folder那收到data返回到这传到主页面*/
                    String str = selectedMetialsStr();
                    mTVSelect.setText(str);
                }
            }, new HandleFinishSelectMeteials.AddMetitailsInterface() {
                @Override
                public void gotoAddMetilas() {
                    Intent intent = new Intent(HandleFinishBindActivity.this, MaterialManageWebViewActivity.class);
                    startActivity(intent);
                }
            });
            new Bundle();
            transaction.add(R.id.fl_assign_contain, newFragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }

    }

    /**
     * Flattens every group's goods_list into id and count maps, keeping only items whose current
     * count is above zero. Example: a group holding id 5 with count 2 and id 8 with count 0 yields
     * one map, id 5 with count 2.
     */
    private ArrayList<Map<String, Integer>> metialsParam() {
        ArrayList<Map<String, Integer>> arrayList = new ArrayList<>();
        // 材料列表尚未加载时没有可提交的材料
        if (data == null) {
            return arrayList;
        }
        for (HandleFinishMeteialsBean bean : data) {
            for (HandleFinishMeteialsBean.MeteialsItems item : bean.goods_list) {
                if (item.getCurrent_count() > 0) {
                    Map<String, Integer> map = new HashMap<>();
                    map.put("id", item.getId());
                    map.put("count", item.getCurrent_count());
                    arrayList.add(map);
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds the summary shown in mTVSelect as name, an asterisk and count, each followed by a
     * space; items named A with count 2 and B with count 1 give "A*2 B*1 ".
     */
    private String selectedMetialsStr() {
        StringBuilder stringBuilder = new StringBuilder();
        for (HandleFinishMeteialsBean bean : data) {
            for (HandleFinishMeteialsBean.MeteialsItems item : bean.goods_list) {
                if (item.getCurrent_count() > 0) {
                    stringBuilder.append(item.getName() + "*" + item.getCurrent_count() + " ");
                }
            }
        }
        return stringBuilder.toString();
    }

    private void dealSubmitButton(int operation, int order_id, int uid, String reason) {



    }


    /**
     * 添加图片,用于判断6.0 以上版本的动态获取权限的问题
     * 权限被知名被授予的问题
     */
    public void addPermission() {
        // From Android M, storage read permission is checked at run time. If it is already granted
        // the picker opens at once; otherwise it is requested and the picker is not opened here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCallPhonePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            List<String> permissions = new ArrayList<>();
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

    /**
     * 跳转去选择图片
     */
    public void skipAndPickPicture() {
        // The picker receives the current selection so it can show it as already chosen, and
        // MAX_COUNT caps the selection at three.
        Intent selectImageIntent = new Intent(mContext, CustomCameraActivity.class);
        selectImageIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
        selectImageIntent.putExtra("MAX_COUNT", 3);
        selectImageIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
        startActivityForResult(selectImageIntent, REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
    }


    /**
     * 图片的上传图片操作
     *
     * @param params
     */
    private void imageDeal(String url, Map<String, String> params) {
        // Clearing first stops files from an earlier attempt from being sent again.
        mFiles.clear();
        if (mImagePaths.size() > 0) {
            ImgCompress(url, params, mImagePaths);
        } else {
            // With no photos the form is submitted straight away with an empty file map.
            mPresenter.submitImageData(params, url, mFiles);
        }
    }

    /**
     * 图片的压缩
     *
     * @param params
     * @param filePaths
     */
    private void ImgCompress(final String url, final Map<String, String> params, ArrayList<String> filePaths) {
        // Compression runs through the utility, which reports progress through the callback below;
        // the actual submission happens only in compressFinish.
        ImgCompressUtils.getInstance().compress(mContext, 300, filePaths,
                new ImgCompressUtils.CompressFinishCallBack<List<File>>() {

                    @Override
                    public void compressStart(String msg) {
                        //4.显示加载progressbar
                        LogUtil.e(msg);
                        // The first attempt creates the loading dialog; later attempts re-show the
                        // one already created.
                        if (mHintDialog == null) {
                            mHintDialog = createHintDialog();
                        } else {
                            mHintDialog.show();
                        }
                    }

                    @Override
                    public void compressFinish(List<File> data) {
                        LogUtil.e("图片压缩完成");
                        if (mHintDialog != null) {
                            mHintDialog.dismiss();
                        }
                        for (int i = 0; i < data.size(); i++) {
                            // Keys follow the compressed list order, so three photos become "0",
                            // "1" and "2".
                            mFiles.put(String.valueOf(i), data.get(i));
                        }
                        mPresenter.submitImageData(params, url, mFiles);

                    }

                    @Override
                    public void compressError(String msg) {
                        // A compression error only closes the dialog; nothing is submitted and the
                        // user must tap submit again.
                        LogUtil.e(msg);
                        if (mHintDialog != null) {
                            mHintDialog.dismiss();
                        }

                    }
                });
    }

    // 接收返回数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the photo picker are handled; a cancelled or unrelated result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SOME_FEATURES_PERMISSIONS) {

            if (data == null) {
                return;
            }

            // The picker's selection replaces mPhotos outright; the null check below covers a
            // result without that extra.
            mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            is_artwork = data.getBooleanExtra("is_artwork", false);
            if (mPhotos != null) {
                // The adapter's list is refilled in place, so the adapter and mImagePaths keep
                // pointing at the same list object.
                mImagePaths.clear();
                for (int i = 0; i < mPhotos.size(); i++) {
                    LogUtil.e(mPhotos.get(i));
                    mImagePaths.add(mPhotos.get(i));
                }
                mPhotoAdapter.setData(mImagePaths);
                mPhotoAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * 方法功能:创建加载loadingdialog
     */
    public Dialog createHintDialog() {
        return DialogUtil.createLoadingHint(mContext, "", false);
    }


    /**
     * The department and assignee callbacks below belong to the shared view interface and do
     * nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onRepairDepartmentListSucceed(List<DepartmentBean> departmentBean) {
    }

    @Override
    public void onSuperviseDepartmentListFailed(String msg, int code) {
    }

    @Override
    public void onSuperviseDepartmentListSucceed(List<DepartmentBean> departmentBean) {
    }

    @Override
    public void onRepairDepartmentListFailed(String msg, int code) {
    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> assignRepairPeopleBean) {

    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {
    }

    @Override
    public void onSubmitSucceed(String data) {
        // The event tags the change with the list position from the intent, then the screen
        // returns RESULT_OK to its caller.
        EventBus.getDefault().post(new JSJEvent("repair_man_progress_change_data", String.valueOf(mPosition)));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitFailed(String msg, int code) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSubmitImageSucceed(String data) {
        // Same completion path as onSubmitSucceed, with a short success toast added before
        // closing.
        EventBus.getDefault().post(new JSJEvent("repair_man_progress_change_data", String.valueOf(mPosition)));
        MyToast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitImageFailed(String msg, int code) {
        // On failure the screen stays open with all inputs kept, so the user can submit again.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

}
