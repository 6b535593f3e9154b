/*
 * Screen where the user writes a text reply to an order comment and attaches pictures, then sends
 * both through the presenter. initUI reads role, order_id, parent_id and from out of the launching
 * Intent, attaches the presenter and builds a three-column photo grid. Picked paths and downloaded
 * remote pictures are both collected in mImageFilesNew, which also feeds the picker and the
 * full-screen viewer. On send, the text must be non-blank; attached paths lose their '#' marker,
 * are compressed, and the compressed files are posted with the trimmed text. A successful reply
 * posts an EventBus event chosen by role, sets RESULT_OK and closes.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.ImageLoader;
import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.commit.photo.adapter.PhotoAdapterNew;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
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
 * Acts as the presenter's view: setData receives the HttpResult of a successful reply and onFailed
 * receives the error text.
 */
public class ReplyCommentActivity extends BaseActivity implements RepairView2<HttpResult> {
    @InjectView(R.id.header_left_tv)
    TextView mHeaderLeftTv;
    @InjectView(R.id.header_right_tv)
    TextView mHeaderRightTv;
    @InjectView(R.id.et_description)
    EditText mEtDescription;
    @InjectView(R.id.image_content)
    RecyclerView image_content;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    private RepairPresenterNew2 mPresenter;
    /**
     * Starts at 0 and keeps 0 when the Intent has no order_id extra. It is sent with every reply.
     */
    private int order_id = 0;
    private String parent_id;
    /**
     * A value of 1 selects the event posted in setData. Any other value, including the default 0,
     * selects the other event.
     */
    private int role;
    private String mUrl;
    private String mDesc;

    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;

    /**
     * Replaced by the picker's returned list on each pick. Its entries are then appended to
     * mImageFilesNew.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Paths shown in the grid and sent on reply. An entry starting with '#' is a downloaded remote
     * picture, and the rest of the string is its local file path.
     */
    private ArrayList<String> mImageFilesNew = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Remote picture URLs to download. dealRemoteImag returns at once while this is empty.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Count of '#' entries in mImageFilesNew. It rises with each saved download, falls when such
     * an entry is deleted, and is passed to the picker.
     */
    private int mRemoteImageCount;
    /**
     * Downloads saved so far. The grid is rebuilt when this equals imgList.size().
     */
    private int mCount;
    private PhotoAdapterNew mPhotoAdapter;// 照片适配器
    private int mFrom;
    private String mTempDir;
    private boolean is_artwork;
    /**
     * Compressed files keyed by their index as a string, for example "0", "1", "2". It is cleared
     * at the start of every send.
     */
    private Map<String, File> mFiles = new HashMap<>();

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, which looks the views up in it.
        setRootView(R.layout.act_reply_comment);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "回复评论");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "发布");
        HeaderHelper.setTitle(this, R.id.header_left_tv, "取消");
        // After attachView, the presenter reports back through setData and onFailed. onDestroy
        // detaches it.
        mPresenter = new RepairPresenterImplNew2<>(mContext);
        mPresenter.attachView(this);
        mEtDescription.setHint("请认真填写回复内容哦...");
        mEtDescription.addTextChangedListener(new MyTextWatcher());
        role = getIntent().getIntExtra("role", 0);
        order_id = getIntent().getIntExtra("order_id", 0);
        parent_id = getIntent().getStringExtra("parent_id");
        mFrom = getIntent().getIntExtra("from", 0);
        // Downloads start before the grid exists. Each finished batch calls setAdapter again,
        // which builds a fresh adapter over the same list.
        dealRemoteImag();
        setAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 处理远程图片 保存成本地图片
     */
    private void dealRemoteImag() {
        if (imgList == null || imgList.size() == 0) {
            return;
        }
        // This dialog is dismissed when the last download is counted, or when a download throws
        // IOException.
        loadingDialog = DialogUtil.createLoadingHint(ReplyCommentActivity.this, "", false);
        if (new File(mTempDir).exists()) {
            //如果存在  先删除
            boolean isSuccess = Utils.deleteDir(new File(mTempDir));
            LogUtil.d("删除临时文件 ＝＝＝ " + isSuccess);
        }
        // Downloads run one after another on a background task. Each is saved under the current
        // time in milliseconds as its file name.
        MyTask.runInBackground(true, new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < imgList.size(); i++) {
                    LogUtil.e(imgList.get(i));
                    String maxUrl = imgList.get(i);
                    urlToBitmap(maxUrl, String.valueOf(System.currentTimeMillis()));
                }
            }
        });
    }

    /**
     * 适配器
     */
    private void setAdapter() {
        //选照片适配器
        mPhotoAdapter= new PhotoAdapterNew(this, mImageFilesNew, new PhotoAdapterNew.OnclickAddListener() {

            @Override
            public void clickAddImage(ImageView ivDelete, int position, ImageView addView) {
                // When addView is gone, the user is sent through the permission check to pick more
                // pictures. Otherwise the tapped picture opens in ShowPicActivity at its position,
                // with the whole path list passed along.
                if (addView.getVisibility() == View.GONE) {
                    addPermission();
                } else {
                    Intent in = new Intent(mContext, ShowPicActivity.class);
                    in.putExtra("extra_pic_list", mImageFilesNew);
                    in.putExtra("extra_position", position);
                    startActivity(in);
                }
            }

            @Override
            public void clickDeleteImage(int postion, View v) {
                // 先判断删除的图片是否包含#号 包含 说明是远程的图片 不包含 则为本地添加的图片
                if (mImageFilesNew.get(postion).contains("#")) {
                    // Keeps mRemoteImageCount equal to the number of '#' entries, which the picker
                    // receives as remote_image_count.
                    mRemoteImageCount--;
                }
                mImageFilesNew.remove(postion);
            }
        });
        // Three cells per row.
        image_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter.setData(mImageFilesNew);
        image_content.setAdapter(mPhotoAdapter);
    }

    /**
     * 下载远程图片
     *
     * @param url
     */
    private void urlToBitmap(String url, String fileName) {
        Bitmap bitmap = null;
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IOException();
            }
            bitmap = ImageLoader.display(mContext, url, 220, 220);
            if (bitmap != null) {
                Utils.saveBitmapFile(bitmap, mTempDir, fileName + ".jpg", 100);
                LogUtil.d("file path ==== " + mTempDir, fileName + ".jpg");
                //把远程图片标记为 #+文件路径
                mImageFilesNew.add("#" + mTempDir + fileName + ".jpg");
                mRemoteImageCount++;
                mCount++;
                // The counters change on the background thread, while the comparison and the grid
                // rebuild run on the UI thread. With two URLs, the second saved picture brings
                // mCount to 2, which matches imgList.size(), so the grid is rebuilt and the dialog
                // closes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCount == imgList.size()) {
                            //此时 mCount==新集合的相片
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

    /**
     * 权限申请的方法
     */
    public void addPermission() {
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
     * Hands the current path list, a limit of 3 and the remote picture count to
     * CustomCameraActivity. Request code 1 is reused here, so its result arrives in
     * onActivityResult under the same code as the permission request.
     */
    private void skipAndPickPicture() {
        Intent i = new Intent(mContext, CustomCameraActivity.class);
        i.putStringArrayListExtra("ORIGINAL_PHOTOS", mImageFilesNew);
        i.putExtra("MAX_COUNT", 3);
        i.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
        i.putExtra("remote_image_count", mRemoteImageCount);
        startActivityForResult(i, REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_SOME_FEATURES_PERMISSIONS:
                // Each granted entry opens the picker, and each denied entry shows a toast. Only
                // one permission is ever requested, so at most one of these happens.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("TTT", "Permissions --> Permission Granted: "
                                + permissions[i]);
                        LogUtil.e("---------------选择图片");

                        skipAndPickPicture();
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Log.e("TTT", "Permissions --> Permission Denied: "
                                + permissions[i]);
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
        // A cancelled pick returns a code other than RESULT_OK and leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SOME_FEATURES_PERMISSIONS:
                    if (data != null) {
                        // The picker is handed the current list as ORIGINAL_PHOTOS. Its result may
                        // repeat paths that are already held, and the loop below removes those
                        // repeats.
                        mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        is_artwork = data.getBooleanExtra("is_artwork", false);
                        if (mPhotos != null) {
                            for (int i = 0; i < mPhotos.size(); i++) {
                                LogUtil.e(mPhotos.get(i));
                                mImageFilesNew.add(mPhotos.get(i));
                            }
                            // Removes duplicates and keeps the later copy. For [a, b, a]: at i=0,
                            // a match is found at j=2, index 0 is removed and i steps back to -1,
                            // so the scan restarts at 0 on [b, a] and finds no more matches.
                            int i, j;
                            for (i = 0; i < mImageFilesNew.size(); i++) {
                                for (j = i + 1; j < mImageFilesNew.size(); j++) {
                                    if (mImageFilesNew.get(i).equals(mImageFilesNew.get(j))) {
                                        mImageFilesNew.remove(i);
                                        i--;
                                        break;
                                    }
                                }
                            }

                            // Passes the merged list to the adapter and redraws every cell.
                            mPhotoAdapter.setData(mImageFilesNew);
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

            }
        }
    }

    /**
     * 图片压缩
     */
    private void ImgCompress(final String url, final int order_id, final String parent_id, final String desc, ArrayList<String> filePaths) {
        ImgCompressUtils.getInstance().compress(mContext, 300, filePaths, new ImgCompressUtils.CompressFinishCallBack<List<File>>() {

            @Override
            public void compressStart(String msg) {
                LogUtil.e(msg);
                // Reuses the existing dialog and shows it again, or builds a new one if there is
                // none.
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
                for (int i = 0; i < files.size(); i++) {
                    // Files are keyed by their position in the compressed list. Clearing mFiles in
                    // onClick keeps entries from an earlier send out of this request.
                    mFiles.put(String.valueOf(i), files.get(i));
                }
                mPresenter.commitReplyComment("https://api.campus.example/corbie/cuckoo/mapp/order/cmnt/reply", order_id, parent_id, mEtDescription.getText().toString().trim(), mFiles);
            }

            @Override
            public void compressError(String msg) {
                LogUtil.e(msg);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除临时文件
     */
    private void deleteTempFile() {
        File TempDir = new File(mTempDir);
        if (!TempDir.exists()) {
            LogUtil.d("临时文件夹不存在");
        }
        boolean isSuccess = Utils.deleteDir(TempDir);
        LogUtil.d("删除临时文件 ＝＝＝ " + isSuccess);
    }

    @OnClick({R.id.header_right_tv, R.id.header_left_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_tv:
                finish();
                break;
            case R.id.header_right_tv:
                mFiles.clear();
                if (!StringUtil.isEmpty(mEtDescription.getText().toString().trim())) {

                    // Both role branches run the same steps. role only matters later, in setData.
                    if (role == 1) {
                        if (mImageFilesNew.size() > 0) {
                            for (int i = 0; i < mImageFilesNew.size(); i++) {
                                String path = mImageFilesNew.get(i);
                                // Strips the marker in place at the same index. For example,
                                // "#/dir/a.jpg" becomes "/dir/a.jpg", so the compressor gets plain
                                // file paths.
                                if (path.startsWith("#")) {
                                    String pathNew = path.substring(1, path.length());
                                    mImageFilesNew.remove(i);
                                    mImageFilesNew.add(i, pathNew);
                                }
                            }
                            ImgCompress("https://api.campus.example/corbie/cuckoo/mapp/order/cmnt/reply", order_id, parent_id, mEtDescription.getText().toString().trim(), mImageFilesNew);
                        } else {
                            // With no images this sends mFiles, which is empty at this point.
                            mPresenter.commitReplyComment("https://api.campus.example/corbie/cuckoo/mapp/order/cmnt/reply", order_id, parent_id, mEtDescription.getText().toString().trim(), mFiles);

                        }
                    } else {
                        if (mImageFilesNew.size() > 0) {
                            for (int i = 0; i < mImageFilesNew.size(); i++) {
                                String path = mImageFilesNew.get(i);
                                if (path.startsWith("#")) {
                                    String pathNew = path.substring(1, path.length());
                                    mImageFilesNew.remove(i);
                                    mImageFilesNew.add(i, pathNew);
                                }
                            }
                            ImgCompress("https://api.campus.example/corbie/cuckoo/mapp/order/cmnt/reply", order_id, parent_id, mEtDescription.getText().toString().trim(), mImageFilesNew);
                        } else {
                            mPresenter.commitReplyComment("https://api.campus.example/corbie/cuckoo/mapp/order/cmnt/reply", order_id, parent_id, mEtDescription.getText().toString().trim(), mFiles);

                        }
                    }
                } else {
                    MyToast.makeText(mContext, "请填写回复内容", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void setData(HttpResult listBeen) {
        MyToast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        if (role == 1) {
            EventBus.getDefault().post(new JSJEvent("repair_deal_change_data"));
        } else {
            EventBus.getDefault().post(new JSJEvent("repair_man_finish_change_data"));

        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String reason, int code) {
        MyToast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        cancleLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows the length of the whole field against 200 after each change. For example, typing
     * "hello" shows 5/200. The text is read from mEtDescription rather than from s.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = mEtDescription.getText().toString();
            int length = content.length();
            mTvNumber.setText(length + "/" + 200);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
