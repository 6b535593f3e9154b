/*
 * Collects a written feedback message plus up to three photos and posts them together as one
 * upload. Photos come from CustomCameraActivity, which opens after a storage permission check, and
 * return through onActivityResult into selectedPhotos, the list the grid adapter also reads. On
 * send the text must be non-empty and at least 10 characters long. Chosen photos are then
 * compressed into mFiles under keys "0", "1", …, and upload posts the text with mFiles. After the
 * server answers, the compressed copies are deleted; on success the screen closes, at once when
 * there were no photos, otherwise once deletion succeeds.
 */
package com.zalnemex.backstage.module.mine.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.ImgCompressUtils;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.NumberEditTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class FeedbackActivity extends BaseActivity {
    /**
     * Limits the picker (passed as MAX_COUNT), sets the grid's column count and is the adapter's
     * max, so the add tile is hidden once three photos are chosen.
     */
    private static final int MAX_NUMBER = 3;
    /**
     * Serves both as the storage permission request code and as the picker's request code;
     * onActivityResult accepts only results carrying it.
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;
    @InjectView(R.id.number_edittext)
    NumberEditTextView mNumberEdittext;
    @InjectView(R.id.image_content)
    RecyclerView image_content;
    @InjectView(R.id.header_right_tv)
    TextView header_right_tv;
    /**
     * The same list object is kept for the screen's lifetime: onActivityResult clears and refills
     * it instead of replacing it, so the adapter and the ShowPicActivity extras see the current
     * picks.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//选择的照片
    /**
     * The latest list returned by the picker; it is null when the result lacks the SELECTED_PHOTOS
     * extra.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    private FeedbackPhotoAdapter mPhotoAdapter;
    private Dialog mHintDialog;
    private Bitmap mAddImage;
    private boolean is_artwork;
    /**
     * Compressed files keyed by their index as a string; it is cleared at the start of each send,
     * filled in compressFinish, then posted by upload and deleted afterwards.
     */
    private Map<String, File> mFiles = new HashMap<>();

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The layout must be set before inject, because injection looks up the views inside it.
        setRootView(R.layout.act_feedback);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "意见反馈");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_right_tv, "发送");
        mNumberEdittext.setHintText("给我们建议或者吐槽神马的...");
        mAddImage = BitmapFactory.decodeResource(getResources(), R.drawable.add_img);
        // This needs image_content, so it runs only after injection.
        setAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.header_right_tv, R.id.header_left_iv})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.header_right_tv:
                // Trimming first means a message of only spaces counts as empty.
                String content = mNumberEdittext.getIntText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    MyToast.makeText(mContext, "文字不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The length is counted on the trimmed text, so a 9-character message is rejected
                // and a 10-character one passes.
                if (content.length() < 10) {
                    MyToast.makeText(mContext, "不能小于10个字", Toast.LENGTH_SHORT).show();
                    return;
                }

                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                //强制隐藏键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                Map<String, String> params = new HashMap<>();
                params.put("content", content);
                // Only the text travels in params; photos are attached separately through mFiles
                // in send.
                send("https://api.feedback.example/corbie/rosefinch/mapp/staff/feedback", params);
                break;
        }
    }

    private void setAdapter() {
        // The tapped tile is identified by its delete badge. A hidden badge marks the add tile, so
        // a tap there goes through the permission check to the picker. A visible badge marks a
        // photo, so ShowPicActivity opens on that position with the whole list.
        mPhotoAdapter = new FeedbackPhotoAdapter(FeedbackActivity.this, selectedPhotos, MAX_NUMBER, new FeedbackPhotoAdapter.OnclickAddListener() {
            @Override
            public void clickAddImage(ImageView view, int position, ImageView deleteView) {
                if (deleteView.getVisibility() == View.GONE) {
                    addPermission();
                } else {
                    Intent intent = new Intent(mContext, ShowPicActivity.class);
                    intent.putExtra("extra_pic_list", selectedPhotos);
                    intent.putExtra("extra_position", position);
                    startActivity(intent);
                }
            }

            @Override
            public void clickDeleteImage(int position, View view) {
                // This removes the photo from the shared list; after the notify, the add tile
                // comes back when the count drops below MAX_NUMBER.
                selectedPhotos.remove(position);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
        );

        // With three columns, two photos plus the add tile fill one row; three photos push the add
        // tile into a second row, where it is hidden.
        image_content.setLayoutManager(new GridLayoutManager(mContext, MAX_NUMBER));
        mPhotoAdapter.setData(selectedPhotos);
        image_content.setAdapter(mPhotoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or another request code leaves the current selection as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SOME_FEATURES_PERMISSIONS) {
            if (data != null) {
                mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                is_artwork = data.getBooleanExtra("is_artwork", false);
                if (mPhotos != null) {
                    selectedPhotos.clear();
                    selectedPhotos.addAll(mPhotos);
                    mPhotoAdapter.setData(selectedPhotos);
                    mPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void send(String url, Map<String, String> params) {
        // With photos the upload waits for compression; without, it goes out at once with mFiles,
        // which is emptied here first.
        mFiles.clear();
        if (selectedPhotos.size() > 0) {
            ImgCompress(url, params, selectedPhotos);
        } else {
            upload(url, params, mFiles);
        }
    }

    /**
     * A hint dialog shows while compression runs. Finished files are stored in mFiles and upload
     * starts. On a compression error the dialog is only dismissed and nothing is sent, so the user
     * has to tap send again.
     */
    private void ImgCompress(final String url, final Map<String, String> params, ArrayList<String> filePaths) {
        ImgCompressUtils.getInstance().compress(mContext, 300, filePaths,
                new ImgCompressUtils.CompressFinishCallBack<List<File>>() {

                    @Override
                    public void compressStart(String msg) {
                        LogUtil.e(msg);
                        // The first compression creates the hint through DialogUtil; later sends
                        // reuse that dialog and call show on it.
                        if (mHintDialog == null) {
                            mHintDialog = DialogUtil.createLoadingHint(mContext, "", false);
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
                        // Keys follow list order, so three files become "0", "1" and "2".
                        for (int i = 0; i < files.size(); i++) {
                            mFiles.put(String.valueOf(i), files.get(i));
                        }
                        upload(url, params, mFiles);
                    }

                    @Override
                    public void compressError(String msg) {
                        LogUtil.e(msg);
                        if (mHintDialog != null) {
                            mHintDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Posts params together with the files currently held in mFiles. The response handlers use the
     * same map for cleanup afterwards.
     */
    private void upload(String url, Map<String, String> params, Map<String, File> map) {

        WebSev.uploadFiles(this, url, params, mFiles, new MyStringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // A new loading hint replaces the mHintDialog reference; the compression dialog
                // was already dismissed in compressFinish.
                mHintDialog = DialogUtil.createLoadingHint(mContext, "", false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
                MyToast.makeText(mContext, "提交失败，请重试！", Toast.LENGTH_SHORT).show();
                if (mHintDialog != null) {
                    mHintDialog.dismiss();
                }
                // Compressed copies are deleted after a failed send too, but the screen stays
                // open for a retry.
                if (mFiles != null && mFiles.size() > 0) {
                    ImgCompressUtils.getInstance().delFile(new HashMap<>(mFiles));
                }

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(response);
                if (mHintDialog != null) {
                    mHintDialog.dismiss();
                }
                // A result code of 0 means success; any other code shows the server's msg. If the
                // body parses to null, for example an empty response, no toast appears and nothing
                // else happens.
                HttpResult company = new Gson().fromJson(response,
                        new TypeToken<HttpResult>() {
                        }.getType());
                if (company != null) {
                    if (company.getCode() == 0) {
                        MyToast.makeText(mContext, "提交成功！感谢您的反馈～", Toast.LENGTH_SHORT).show();
                        // With photos, finish waits for deleteCache's success callback; without
                        // photos, the screen closes at once.
                        if (mFiles != null && mFiles.size() > 0) {
                            deleteCache(mFiles);
                        } else {
                            finish();
                        }
                    } else {
                        MyToast.makeText(mContext, company.getMsg(), Toast.LENGTH_SHORT).show();
                        // A rejected submission still deletes the compressed copies, which are
                        // passed as a copy of the map, and the screen stays open.
                        if (mFiles != null && mFiles.size() > 0) {
                            ImgCompressUtils.getInstance().delFile(new HashMap<>(mFiles));
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the screen only once delFile reports success; on failure it just logs, and the
     * activity stays open.
     */
    private void deleteCache(Map<String, File> files) {
        ImgCompressUtils.getInstance().delFile(files, new ImgCompressUtils.DelComPressCallBack() {
            @Override
            public void success() {
                LogUtil.i("删除成功");
                finish();
            }

            @Override
            public void fail() {
                LogUtil.i("删除失败");
            }
        });
    }

    /**
     * On API 23 and above, a missing READ_EXTERNAL_STORAGE grant triggers a permission request and
     * the picker is not opened in this call. If the permission is already granted, or on older
     * versions, the picker opens directly.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void addPermission() {
        //如果API level 是大于等于 23(Android 6.0) 时
        //检测SD卡等存储设备的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCallPhonePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                //向用户申请授权
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!permissions.isEmpty()) {
                    String[] params = permissions.toArray(new String[permissions.size()]);
                    requestPermissions(params, REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
                }
            } else  //已授权
            {
                skipAndPickPicture();
            }
        } else {  //API 23以下
            skipAndPickPicture();
        }
    }

    /**
     * Sends the current selection as ORIGINAL_PHOTOS and the limit as MAX_COUNT; the picker's
     * result returns to onActivityResult under the same request code.
     */
    public void skipAndPickPicture() {
        Intent intent = new Intent(mContext, CustomCameraActivity.class);
        intent.putStringArrayListExtra("ORIGINAL_PHOTOS", selectedPhotos);
        intent.putExtra("MAX_COUNT", MAX_NUMBER);
        intent.putExtra("is_custom_album", 1);
        startActivityForResult(intent, REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
    }

    /**
     * Dismisses any hint dialog still referenced, so none stays shown over a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
    }
}
