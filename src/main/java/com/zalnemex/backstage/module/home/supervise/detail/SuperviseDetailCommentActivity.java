/*
 * Screen for writing a text reply to the item named by the voice_id extra, with up to three
 * attached pictures. Pictures come from CustomCameraActivity after a storage permission check, and
 * their paths fill a three-column grid. On submit, the text must be non-empty and at most 200
 * characters. Any pictures are then compressed into files, and DealRepairPresenterImplNew posts
 * the text and files together. After a successful upload the compressed files are deleted and the
 * screen finishes with RESULT_OK.
 */
package com.zalnemex.backstage.module.home.supervise.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.photo.adapter.PhotoAdapterNew;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.DepartmentBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter.DealRepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.presenter.DealRepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.view.DealRepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.ImgCompressUtils;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class SuperviseDetailCommentActivity extends BaseFragmentActivity implements DealRepairViewNew {

    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;
    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.header_right_tv)
    TextView mHeaderRightTv;
    @InjectView(R.id.et_description)
    EditText mEtDescription;
    @InjectView(R.id.image_content)
    RecyclerView mImgContent;
    @InjectView(R.id.aloadingView)
    AloadingView mLoadingView;
    private DealRepairPresenterNew mPresenter;
    /**
     * Maximum reply length in characters, checked on submit and quoted in the warning toast.
     */
    private int mNum = 200;
    private PhotoAdapterNew mPhotoAdapter;
    /**
     * Paths shown by the photo grid, kept in the same order as mPhotos so that a delete index
     * removes the same picture from both lists.
     */
    private ArrayList<String> mImagePaths = new ArrayList<>();
    private boolean is_artwork;
    /**
     * Paths last returned by the picker. They go back to the picker as ORIGINAL_PHOTOS and to the
     * viewer as its list, so they must stay in step with mImagePaths.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Compressed files keyed by index as strings. The map is cleared before each submit, uploaded,
     * then deleted.
     */
    private Map<String, File> mFiles = new HashMap<>();
    private Dialog mHintDialog;
    /**
     * Id of the item being replied to, taken from the voice_id extra; defaults to 0 when the extra
     * is missing.
     */
    private int mVoice_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_supervise_detail_comment);
        // Views must be injected before the filter and adapter setup below touch mEtDescription
        // and mImgContent.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "帖子回复");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_right_tv, "提交");

        Intent intent = getIntent();
        if (intent != null) {
            mVoice_id = intent.getIntExtra("voice_id", 0);
        }
        // This screen calls only submitImageData on this presenter; attachView registers the
        // activity to receive the submit callbacks.
        mPresenter = new DealRepairPresenterImplNew(this);
        mPresenter.attachView(this);
        // EMOJI_FILTER is an instance field, so it is already initialized when onCreate runs.
        mEtDescription.setFilters(new InputFilter[]{EMOJI_FILTER});
        mEtDescription.setHint("添加回复");
        setAdapter();
    }

    private void setAdapter() {
        mPhotoAdapter = new PhotoAdapterNew(this, mImagePaths, new PhotoAdapterNew.OnclickAddListener() {
            @Override
            public void clickAddImage(ImageView mAdd, int position, ImageView mDeleteImg) {
                // A hidden delete icon marks the add slot, so tapping it opens the picker; tapping
                // a picture opens the full-screen viewer at that position.
                if (mDeleteImg.getVisibility() == View.GONE) {
                    addPermission();
                } else {
                    Intent intent = new Intent(mContext, ShowPicActivity.class);
                    intent.putExtra("extra_pic_list", mPhotos);
                    intent.putExtra("extra_position", position);
                    SuperviseDetailCommentActivity.this.startActivity(intent);
                }
            }

            @Override
            public void clickDeleteImage(int position, View view) {
                // Removes by the same index from both lists, which relies on them holding the same
                // paths in the same order.
                mPhotos.remove(position);
                mImagePaths.remove(position);
            }
        });
        mImgContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter.setData(mImagePaths);
        mImgContent.setAdapter(mPhotoAdapter);
    }


    /**
     * Asks for READ_EXTERNAL_STORAGE at runtime on Android 6.0 and later. If it is already
     * granted, or the device runs an older version, the picker opens right away.
     */
    public void addPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int myPermissionCamera = checkSelfPermission(READ_EXTERNAL_STORAGE);
            List<String> list = new ArrayList<>();
            if (myPermissionCamera != PackageManager.PERMISSION_GRANTED) {
                list.add(READ_EXTERNAL_STORAGE);
            } else {
                skipAndPickPicture();
            }

            if (!list.isEmpty()) {  //未授予的权限为空，表示都授予了
                requestPermissions(list.toArray(new String[list.size()]), REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
            }
        } else {
            skipAndPickPicture();
        }
    }

    /**
     * Passes the current selection as ORIGINAL_PHOTOS with a limit of three; the result returns to
     * onActivityResult under request code 1.
     */
    public void skipAndPickPicture() {
        Intent intent = new Intent(mContext, CustomCameraActivity.class);
        intent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
        intent.putExtra("MAX_COUNT", 3);
        intent.putExtra("is_custom_album", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_SOME_FEATURES_PERMISSIONS:

                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        //用户同意权限申请
                        LogUtil.e("TTT", "Permissions --> " + "Permission Granted: " + permissions[i]);
                        LogUtil.e("---------------选择图片");
                        skipAndPickPicture();
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        //用户拒绝了权限申请
                        Log.e("TTT", "Permissions --> " + "Permission Denied: " + permissions[i]);
                        MyToast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 1 replaces the selection. mImagePaths is rebuilt
        // from the returned list, not appended to, so pictures the user deselected drop out of the
        // grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null) {
                mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                is_artwork = data.getBooleanExtra("is_artwork", false);
                if (mPhotos != null) {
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
    }


    @OnClick({R.id.ll_header_right_ll, R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_right_ll:
                // An empty trimmed text shows a prompt, and more than mNum characters shows a
                // limit warning. For example, 201 characters are rejected and 200 are sent.
                String content = mEtDescription.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    String description = content.toString();
                    int length = description.length();
                    if (length > mNum) {
                        MyToast.makeText(mContext, "输入文字在" + mNum + "字以内哦...").show();
                        return;
                    }

                    Map<String, String> params = new HashMap<>();
                    params.put("voice_id", String.valueOf(mVoice_id));
                    params.put("content", description);

                    String url = "https://api.campus.example/corbie/sparrow/mapp/reply/add";
                    imageDeal(url, params);

                } else {
                    MyToast.makeText(mContext, "请填写内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    private void imageDeal(String url, Map<String, String> params) {
        // Clears files from any earlier attempt so that a resubmit sends only the compressed
        // copies of the current pictures.
        mFiles.clear();
        if (mImagePaths.size() > 0) {
            ImgCompress(url, params, mImagePaths);
        } else {
            // With no pictures, the reply is posted at once with an empty file map.
            mPresenter.submitImageData(params, url, mFiles);
        }
    }


    /**
     * Compresses every selected picture through ImgCompressUtils and then uploads the resulting
     * files with the form fields. If compression fails, nothing is sent and a failure toast is
     * shown.
     */
    private void ImgCompress(final String url, final Map<String, String> params, ArrayList<String> imagePaths) {
        ImgCompressUtils.getInstance().compress(mContext, 300, imagePaths, new ImgCompressUtils.CompressFinishCallBack<List<File>>() {

            @Override
            public void compressStart(String msg) {
                LogUtil.e(msg);
                // The loading dialog is built on first use and shown again on later calls.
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
                // Files are keyed by their position in the result list, so three pictures give
                // keys 0, 1 and 2.
                for (int i = 0; i < files.size(); i++) {
                    mFiles.put(String.valueOf(i), files.get(i));
                }

                mPresenter.submitImageData(params, url, mFiles);
            }

            @Override
            public void compressError(String msg) {
                LogUtil.e(msg);
                if (mHintDialog != null) {
                    mHintDialog.dismiss();
                }
                MyToast.makeText(mContext, "回复失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public Dialog createHintDialog() {
        return DialogUtil.createLoadingHint(mContext, "", false);
    }

    /**
     * Rejects an insertion outright if any of its characters is a UTF-16 surrogate, which is how
     * characters outside the Basic Multilingual Plane, such as most emoji, are stored. Returning
     * null keeps the input as typed. Pasting "ab" followed by such a character drops the whole
     * paste, not just that character.
     */
    public InputFilter EMOJI_FILTER = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the injected views to null; the null checks on mLoadingView in the callbacks below
        // cope with results that arrive after this.
        ButterKnife.reset(this);
    }

    @Override
    public void onRepairDepartmentListSucceed(List<DepartmentBean> data) {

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
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        MyToast.makeText(mContext, "回复成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmitFailed(String msg, int code) {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        MyToast.makeText(mContext, "回复失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuperviseDepartmentListSucceed(List<DepartmentBean> data) {

    }

    @Override
    public void onSuperviseDepartmentListFailed(String msg, int code) {

    }

    @Override
    public void onSubmitImageSucceed(String data) {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
        MyToast.makeText(mContext, "回复成功", Toast.LENGTH_SHORT).show();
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
        MyToast.makeText(mContext, "回复失败", Toast.LENGTH_SHORT).show();
        // On failure the files are still deleted and the screen stays open.
        if (mFiles != null && mFiles.size() > 0) {
            deleteCache(mFiles, false);
        }

    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
    }

    /**
     * Deletes the given compressed files through ImgCompressUtils, and isJump decides whether a
     * successful deletion also closes the screen. A failed deletion is only logged, and the screen
     * stays open.
     */
    private void deleteCache(Map<String, File> files, final boolean isJump) {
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

    private void dealJump() {
        // RESULT_OK tells the activity that started this one for a result that the reply was
        // posted.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
