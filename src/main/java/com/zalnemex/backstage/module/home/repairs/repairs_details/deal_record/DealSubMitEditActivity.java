/*
 * Lets a user edit an existing work record's text and photo set, then submit both. initUI reads
 * the record's text and remote image URLs from the intent. It downloads those images in the
 * background into a temp folder as '#'-prefixed local paths and builds a three-column photo grid
 * over mImageFilesNew. New photos come from a picker opened after a storage-permission check and
 * are merged into the same list. Submitting strips the '#' markers, compresses any photos, and
 * hands the text fields and files to the presenter, whose success callback cleans up and closes
 * the screen with RESULT_OK.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.ImageLoader;
import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.commit.photo.adapter.PhotoAdapterNew;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.DepartmentBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter.DealRepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter.DealRepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.view.DealRepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.mycourier.library.view.SimpleFlowLayout;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.ImgCompressUtils;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.MyTask;
import com.zalnemex.backstage.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits an existing repair work record's text and photos and submits them to mUrl. Only
 * the WAPP_EDIT_RECORD origin is handled; any other value leaves mUrl null and the counter unset.
 */
public class DealSubMitEditActivity extends BaseActivity implements DealRepairViewNew {
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.header_left_tv)
    TextView mHeaderLeftTv;
    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.header_right_tv)
    TextView mHeaderRightTv;
    /**
     * Bound to the same view as mHeaderRightTv; the submit flow disables and re-enables the button
     * through this field.
     */
    @InjectView(R.id.header_right_tv)
    TextView header_right_tv;
    @InjectView(R.id.rl_assigned)
    RelativeLayout mRlAssigned;
    /**
     * The view with id et_description is hidden in initUI; typing happens in mEtDescription, which
     * is bound to desc_line_500.
     */
    @InjectView(R.id.et_description)
    EditText mEtDescription_hint;
    @InjectView(R.id.desc_line_500)
    EditText mEtDescription;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    @InjectView(R.id.simpleFlowLayout1)
    SimpleFlowLayout mSimpleFlowLayout1;
    @InjectView(R.id.tv_select_people)
    TextView tv_select_people;
    @InjectView(R.id.submit_)
    Button mSubmit;
    @InjectView(R.id.image_content)
    RecyclerView image_content;
    /**
     * Serves both as the permission request code and as the photo picker's request code, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;
    private PhotoAdapterNew mPhotoAdapter;
    /**
     * Holds the last list returned by the picker; its entries are copied into mImageFilesNew.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Grid contents and upload source: local paths, where a leading '#' marks a temp copy of a
     * remote image until send strips it.
     */
    private ArrayList<String> mImageFilesNew = new ArrayList<>();//网络图片转换成Bitmap 转换成 path  重新回显
    /**
     * Remote image URLs from the intent; null when the extra is absent, which dealRemoteImag
     * checks.
     */
    private List<String> imgList = new ArrayList<>();
    private DealRepairPresenterNew mPresenter;
    /**
     * Compressed upload files keyed by their index as a string ("0", "1", ...); empty when no
     * photos are attached.
     */
    private Map<String, File> mFiles = new HashMap<>();
    private Dialog loadingDialog;
    private String mUrl;
    private int mOriginIndex;//重新指派 提交后成功 更新数据 ，finish 刷新数据
    private String mDesc;
    private int mNodeId;
    /**
     * Folder for downloaded copies of remote images; it is emptied before downloading and deleted
     * after a successful submit and in onDestroy.
     */
    private String mTempDir;
    private boolean is_artwork;
    /**
     * 已有远程图片数目
     */
    private int mRemoteImageCount;
    /**
     * Counts remote images saved so far; when it equals imgList.size() the grid is rebuilt.
     */
    private int count;


    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.act_deal_assign);
        //黄油刀 注册
        ButterKnife.inject(this);
        //隐藏编辑框 -1角标 等信息
        mEtDescription_hint.setVisibility(View.GONE);
        mEtDescription.setVisibility(View.VISIBLE);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "重新指派");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "提交");
        HeaderHelper.setTitle(this, R.id.header_left_tv, "取消");
        AbViewUtil.scaleView(mSimpleFlowLayout1);
        mTempDir = MyApplication.getSaveTempPath();
        // The presenter receives this activity both as a constructor argument and as its attached
        // view; onDestroy detaches it.
        mPresenter = new DealRepairPresenterImplNew(this);
        mPresenter.attachView(this);

        // Both extras default to 0 when missing; only Constant.WAPP_EDIT_RECORD as origin_index
        // turns on the counter and the upload URL.
        mOriginIndex = this.getIntent().getIntExtra("origin_index", 0);
        mNodeId = getIntent().getIntExtra("note_id", 0);
        //修改
        mDesc = getIntent().getStringExtra("desc");
        LogUtil.e("mDesc====" + mDesc);
        imgList = getIntent().getStringArrayListExtra("imgList");
        //重新指派 编辑数据
        if (!StringUtil.isEmpty(mDesc)) {
            mEtDescription.setText(mDesc);
            // Places the cursor after the prefilled text.
            mEtDescription.setSelection(mEtDescription.getText().length());
        }
        // Installed after setText, so the prefilled desc is not passed through the filter; later
        // input is.
        mEtDescription.setFilters(new InputFilter[]{EMOJI_FILTER});
        //处理远程图片
        dealRemoteImag();
        //设置适配器
        setAdapter();
        // Must run after setting the header, because layoutShow replaces the "重新指派" title with
        // "工作记录".
        dealIndex();

    }

    /**
     * Applies the setup for each origin. For WAPP_EDIT_RECORD it shows the current length (for
     * example "12/500") and attaches the live counter. It also switches the header and hint texts,
     * hides the assign row and sets the URL that clickCommitBtn posts to. Other values match no
     * case and change nothing.
     */
    private void dealIndex() {
        switch (mOriginIndex) {
            case Constant.WAPP_EDIT_RECORD:
                // The count is set here only when prefilled text exists; an empty field keeps the
                // layout's default counter text.
                if (!StringUtil.isEmpty(mEtDescription.getText().toString())) {
                    mTvNumber.setText(mEtDescription.getText().toString().length() + "/" + 500);
                }
                mEtDescription.addTextChangedListener(new MyTextWatcher());
                layoutShow("工作记录", View.GONE, R.string.repairman_record, R.string.app_name);
                mUrl = "https://api.example/corbie/cuckoo/wapp/order/note/update";
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Downloads each remote image into mTempDir off the main thread. It returns early when the
     * intent had no list or an empty one, so the grid holds no remote images.
     */
    private void dealRemoteImag() {
        if (imgList == null || imgList.size() == 0) return;
        loadingDialog = DialogUtil.createLoadingHint(this, "", false);
        // Clears copies left from an earlier run before new ones are written.
        if (new File(mTempDir).exists()) {
            boolean isSuccess = Utils.deleteDir(new File(mTempDir));
            LogUtil.d("删除临时文件 ＝＝＝ " + isSuccess);
        }
        MyTask.runInBackground(true, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < imgList.size(); i++) {
                    LogUtil.e(imgList.get(i));
                    String maxUrl = imgList.get(i);
                    // The file name is the current time in milliseconds; urlToBitmap appends .jpg
                    // to it.
                    urlToBitmap(maxUrl, String.valueOf(System.currentTimeMillis()));
                }
            }
        });
    }

    /**
     * 提交
     */
    @OnClick(R.id.header_right_tv)
    protected void clickCommitBtn() {
        // Validation uses the trimmed text, so input of only spaces counts as empty and shows a
        // toast without sending.
        String str = mEtDescription.getText().toString().trim();
        Map<String, String> params = new HashMap();
        params.clear();
        if (TextUtils.isEmpty(str)) {
            MyToast.makeText(mContext, "文字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (mOriginIndex) {
            case Constant.WAPP_EDIT_RECORD:
                LogUtil.e("提交编辑记录");
                params.put("desc", str);
                // Identifies the record being edited; it is 0 when the note_id extra was missing.
                params.put("note_id", String.valueOf(mNodeId));
                send(str, mUrl, params);
                break;
        }

        // Disabling the button blocks a second submit; onSubmitImageSucceed, onSubmitImageFailed
        // and compressError turn it back on.
        header_right_tv.setEnabled(false);
        header_right_tv.setFocusable(false);

    }

    /**
     * 取消 ，换人
     *
     * @param view
     */
    @OnClick({R.id.header_left_tv, R.id.rl_assigned})
    public void onClick(View view) {
        // rl_assigned is hidden for the edit origin and its case does nothing; the left header
        // view closes the screen without saving.
        switch (view.getId()) {
            case R.id.header_left_tv:
                finish();
                break;
            case R.id.rl_assigned:
                break;
        }
    }



    /**
     * 公共界面显示的布局
     */
    private void layoutShow(String header_middle_title, int rl_assigned_is_visible, int et_description_hint, int tv_select_people_) {
        HeaderHelper.setTitle(this, R.id.header_middle_title, header_middle_title);
        mRlAssigned.setVisibility(rl_assigned_is_visible);
        mEtDescription.setHint(et_description_hint);
        tv_select_people.setText(tv_select_people_);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful picker result; cancelled results and other request codes are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SOME_FEATURES_PERMISSIONS) {
            if (data == null) {
                return;
            }
            mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            is_artwork = data.getBooleanExtra("is_artwork", false);
            if (mPhotos != null) {
                // New paths are appended after the existing ones, including the '#' remote copies.
                for (int i = 0; i < mPhotos.size(); i++) {
                    LogUtil.e(mPhotos.get(i));
                    mImageFilesNew.add(mPhotos.get(i));
                }
                // Removes duplicates and keeps the later copy. For [a, b, a], index 0 matches
                // index 2, so a is removed, giving [b, a]; i steps back to 0 and no further match
                // is found.
                for (int i = 0; i < mImageFilesNew.size(); i++) {//去重
                    for (int j = i + 1; j < mImageFilesNew.size(); j++) {
                        if (mImageFilesNew.get(i).equals(mImageFilesNew.get(j))) {
                            mImageFilesNew.remove(i);
                            i--;
                            break;
                        }
                    }
                }


                // setData plus notifyDataSetChanged refreshes the existing adapter instead of
                // building a new one.
                mPhotoAdapter.setData(mImageFilesNew);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Chooses between a compressed upload and a text-only submit that sends the empty mFiles map.
     */
    private void send(String content, String url, Map<String, String> params) {
        if (TextUtils.isEmpty(content)) {
            MyToast.makeText(DealSubMitEditActivity.this, "文本不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mImageFilesNew.size() > 0) {
            // Each '#'-marked path is replaced at the same index by the path without its first
            // character, so the list order is kept.
            for (int i = 0; i < mImageFilesNew.size(); i++) {//去除标识
                String path = mImageFilesNew.get(i);
                if (path.startsWith("#")) {
                    String pathNew = path.substring(1, path.length());
                    mImageFilesNew.remove(i);
                    mImageFilesNew.add(i, pathNew);
                }
            }
            ImgCompress(url, params, mImageFilesNew);
        } else {
            mPresenter.submitImageData(params, url, mFiles);
        }


    }

    /**
     * Compresses the given paths through ImgCompressUtils, passing 300, then submits when
     * compression finishes; url and params are final so the callback can forward them.
     */
    private void ImgCompress(final String url, final Map<String, String> params, final ArrayList<String> filePaths) {
        ImgCompressUtils.getInstance().compress(mContext, 300, filePaths, new ImgCompressUtils.CompressFinishCallBack<List<File>>() {
            @Override
            public void compressStart(String msg) {
                LogUtil.e(msg);
                //压缩图片
                if (loadingDialog == null) {
                    loadingDialog = DialogUtil.createLoadingHint(mContext, "", false);
                } else {
                    loadingDialog.show();
                }

            }

            @Override
            public void compressFinish(List<File> files) {
                LogUtil.e("图片压缩完成");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Rebuilds the map from scratch so files from an earlier attempt are not sent
                // again; three files give the keys "0", "1" and "2".
                mFiles.clear();
                for (int i = 0; i < files.size(); i++) {
                    mFiles.put(i + "", files.get(i));
                }
                mPresenter.submitImageData(params, url, mFiles);
            }

            @Override
            public void compressError(String msg) {
                LogUtil.e(msg);
                // On a compression error nothing is submitted, and the submit button is enabled
                // again.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                header_right_tv.setEnabled(true);
                header_right_tv.setClickable(true);
                header_right_tv.setFocusable(true);
                MyToast.makeText(mContext, "图片压缩失败", Toast.LENGTH_SHORT).show();


            }
        });
    }

    @Override
    public void onRepairDepartmentListSucceed(List<DepartmentBean> data) {

    }

    @Override
    public void onSuperviseDepartmentListFailed(String msg, int code) {

    }

    @Override
    public void onSuperviseDepartmentListSucceed(List<DepartmentBean> data) {

    }

    @Override
    public void onRepairDepartmentListFailed(String msg, int code) {

    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {

    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {

    }

    @Override
    public void onSubmitSucceed(String data) {

    }

    @Override
    public void onSubmitFailed(String msg, int code) {

    }

    @Override
    public void onSubmitImageSucceed(String data) {
        LogUtil.e(data);
        cancleLoading();
        // The temp copies of remote images are deleted once the submit has succeeded.
        deleteTempFile();
        header_right_tv.setEnabled(true);
        header_right_tv.setClickable(true);
        header_right_tv.setFocusable(true);
        MyToast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
        // With compressed files, closing waits until their deletion succeeds, and a failed
        // deletion leaves the screen open. With no files, the screen closes at once.
        if (mFiles != null && mFiles.size() > 0) {
            deleteCache(mFiles, true);
        } else {
            dealJump();
        }


    }

    @Override
    public void onSubmitImageFailed(String msg, int code) {
        header_right_tv.setEnabled(true);
        header_right_tv.setClickable(true);
        header_right_tv.setFocusable(true);
        LogUtil.e(msg);
        cancleLoading();
        // On failure the compressed files are still deleted, but the activity stays open.
        // Temp copies of remote images are kept for a retry; onDestroy removes them.
        if (mFiles != null && mFiles.size() > 0) {
            deleteCache(mFiles, false);
        }


    }

    @Override
    public void showLoading() {
        // Shows the dialog only if dealRemoteImag or a compress start created one; otherwise
        // nothing appears.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Deletes the compressed files through ImgCompressUtils; isjump decides whether a successful
     * deletion also closes the screen through dealJump.
     */
    private void deleteCache(Map<String, File> files, final boolean isjump) {

        ImgCompressUtils.getInstance().delFile(files, new ImgCompressUtils.DelComPressCallBack() {
            @Override
            public void success() {
                LogUtil.i("删除成功");
                if (isjump) {
                    dealJump();
                }
            }

            @Override
            public void fail() {
                LogUtil.i("删除失败");

            }
        });
    }

    /**
     * Notifies listeners over EventBus that record data changed, then returns RESULT_OK to the
     * caller and closes the screen.
     */
    private void dealJump() {
        // The WAPP_EDIT_RECORD origin is not MAPP_EDIT_RECORD, so an edit posts
        // "repair_man_finish_change_data".
        if (mOriginIndex == Constant.MAPP_EDIT_RECORD) {
            EventBus.getDefault().post(new JSJEvent("repair_deal_change_data"));
        } else {
            EventBus.getDefault().post(new JSJEvent("repair_man_finish_change_data"));
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 生成bitmap
     *
     * @param fileName 文件名
     */
    private void urlToBitmap(final String url, String fileName) {
        // Loads the bitmap through ImageLoader.display, saves it as a .jpg in mTempDir and records
        // its '#'-prefixed path. An empty url is turned into an IOException, so it takes the same
        // route as a failed download: the dialog is dismissed and nothing is added.
        try {
            if (TextUtils.isEmpty(url))
                throw new IOException();
            Bitmap bitmap = ImageLoader.display(mContext, url, 220, 220);
            if (bitmap != null) {
                Utils.saveBitmapFile(bitmap, mTempDir, fileName + ".jpg", 100);
                LogUtil.d("file path ==== " + mTempDir, fileName + ".jpg");
                mImageFilesNew.add("#" + mTempDir + fileName + ".jpg");
                // Both counters rise together. mRemoteImageCount drops later when a remote copy is
                // deleted from the grid, while count only tracks download progress.
                mRemoteImageCount++;
                count++;
                // The grid is rebuilt on the UI thread once every URL has been saved; with three
                // URLs, only the third success calls setAdapter and dismisses the dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (count == imgList.size()) {
                            setAdapter();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    private void setAdapter() {
        // Builds a fresh adapter over mImageFilesNew on each call, so both initUI and the end of
        // the downloads show the list as it stands.
        mPhotoAdapter = new PhotoAdapterNew(this, mImageFilesNew, new PhotoAdapterNew.OnclickAddListener() {
            @Override
            //删除按钮隐藏时为添加图片，否则预览图片
            public void clickAddImage(ImageView imageView, int position, ImageView tv) {
                // The delete icon is hidden only on the add cell, so a click there opens the
                // picker; on a photo, it opens the full-screen preview at that position.
                if (tv.getVisibility() == View.GONE) {
                    addPermission();
                } else {
                    //预览图片
                    Intent intentScalePic = new Intent(mContext, ShowPicActivity.class);
                    intentScalePic.putExtra("extra_pic_list", mImageFilesNew);
                    intentScalePic.putExtra("extra_position", position);
                    startActivity(intentScalePic);
                }

            }

            @Override
            public void clickDeleteImage(int position, View v) {
                // Only temp copies of remote images carry '#', so only they lower the remote count
                // passed to the picker.
                if (mImageFilesNew.get(position).contains("#")) {
                    mRemoteImageCount--;
                }
                mImageFilesNew.remove(position);
            }
        });
        image_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter.setData(mImageFilesNew);
        image_content.setAdapter(mPhotoAdapter);
    }

    public void addPermission() {

        // Runtime permission checks apply from Android 6.0 on; older versions open the picker
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int hasCallPhonePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<>();
            // When read access to storage is already granted, the picker opens at once and nothing
            // is requested.
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                //不需要申请权限直接选择图片
                skipAndPickPicture();
            }
            if (!permissions.isEmpty()) {
                // 请求权限方法
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
            }

        } else {                                                                // 系统低于6.0直接执行
            skipAndPickPicture();
        }

    }

    private void skipAndPickPicture() {
        // Passes the current paths as ORIGINAL_PHOTOS, a MAX_COUNT of 3 and the remote image
        // count; the result returns to onActivityResult under
        // REQUEST_CODE_SOME_FEATURES_PERMISSIONS.
        Intent selectImageIntent = new Intent(mContext, CustomCameraActivity.class);
        selectImageIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mImageFilesNew);
        selectImageIntent.putExtra("MAX_COUNT", 3);
        selectImageIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
        //记录已有的远程图片数目
        selectImageIntent.putExtra("remote_image_count", mRemoteImageCount);
        startActivityForResult(selectImageIntent, REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
    }


    //请求权限的结果回调方法需要重写
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_CODE_SOME_FEATURES_PERMISSIONS:
                // Only one permission is requested, so at most one grant opens the picker; a
                // denial shows a toast instead.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                        LogUtil.e("TTT", "Permissions --> Permission Granted: " + permissions[i]);
                        LogUtil.e("---------------选择图片");
                        skipAndPickPicture();
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {//选择了“禁止”
                        Log.e("TTT", "Permissions --> Permission Denied: " + permissions[i]);
                        MyToast.makeText(DealSubMitEditActivity.this, "您取消了授权", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Logs when the folder is missing but still calls deleteDir; its result is only logged.
     */
    private void deleteTempFile() {
        File TempDir = new File(mTempDir);
        if (!TempDir.exists()) {
            LogUtil.d("临时文件夹不存在");
        }
        boolean isSuccess = Utils.deleteDir(TempDir);
        LogUtil.d("删除临时文件 ＝＝＝ " + isSuccess);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter, removes the temp folder even after a failed submit, and
        // dismisses and drops the dialog.
        super.onDestroy();
        mPresenter.detachView();
        deleteTempFile();
        cancleLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Keeps mTvNumber at the trimmed text length out of 500, so "  abc " shows 3/500. It only
     * displays the count and does not cut text.
     */
    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = mEtDescription.getText().toString().trim();
            int length = content.length();
            mTvNumber.setText(length + "/" + 500);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Rejects any inserted text that contains a surrogate character, such as an emoji. Returning
     * an empty string discards the whole inserted range, while null keeps it, so pasting "ab"
     * followed by an emoji drops all of it. As a field initializer, it is set at construction,
     * before initUI installs it.
     */
    public InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                // 屏蔽代理字符（表情）
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

}
