/*
 * Shows the logged-in user's profile (avatar, phone, name, sex label, position) and lets the user
 * change the avatar, name, sex or password, or sign out. Taps arrive in onClick. Name and sex
 * edits come back through onActivityResult, which recognises them by result code and sends them
 * via the presenter. The avatar goes through permission checks, a camera-or-album dialog and the
 * system crop activity, is saved as a fixed PNG on external storage, then uploaded. tempFile
 * carries the capture and crop path between those steps and survives recreation through the saved
 * state; the view callbacks post their UI work with runOnUiThread.
 */
package com.zalnemex.backstage.module.mine.fragment.person.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.drasavia.lib.utils.StringUtil;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.mine.fragment.person.bean.MyDetailBean;
import com.zalnemex.backstage.module.mine.fragment.person.presenter.MyDetailsPresenter;
import com.zalnemex.backstage.module.mine.fragment.person.presenter.MyDetailsPresenterImpl;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.view.UpdatePasswordActivity;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.module.mycourier.module.common.model.SexInfo;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.CircleTransform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * mUserInfo_ and mContext are not declared here and come from the BaseFragmentActivity hierarchy;
 * mUserInfo_ is both the source of the displayed values and the fallback for whichever field an
 * edit leaves unchanged.
 */
public class MyDeatilsActivity extends BaseFragmentActivity implements MyDeatilsView {

    /**
     * 申请多个权限
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;
    /**
     * Request codes for startActivityForResult: 1 is the album pick (skipPhoto), 2 the camera
     * capture (skipCamera), 3 the crop (startPhotoZoom).
     */
    private static final int USER_HEAD_PICTURE_REQUEST_CODE = 1;
    /**
     * MIME type handed to the crop activity with the image uri.
     */
    private static final String USER_HEAD_PICTURE_WAY = "image/*";
    private static final int USER_HEAD_PHONE_ALBUM_REQUEST_CODE = 2;
    private static final int USER_HEAD_SAVE_REQUEST_CODE = 3;
    /**
     * Request code used only by verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Starts with a slash because setImg appends it directly to the external storage root path;
     * saveBitMap writes this file and setImg uploads it, so each new avatar replaces the last one.
     */
    private static final String USER_HEAD_PICTURE_PNG = "/admin_head.png";
    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @InjectView(R.id.rl_user_head)
    RelativeLayout mRlUserHead;
    @InjectView(R.id.tv_phonenum_value)
    TextView mTvPhonenumValue;
    @InjectView(R.id.tv_name_value)
    TextView mTvNameValue;
    @InjectView(R.id.tv_detail_male)
    TextView mTvDetailMale;
    @InjectView(R.id.re_selsct_sex)
    RelativeLayout mReSelsctSex;
    @InjectView(R.id.tv_belong_job)
    TextView mTvBelongJob;
    @InjectView(R.id.tv_change_password)
    TextView mTvChangePassword;
    @InjectView(R.id.tv_exit_current_account)
    TextView mTvExitCurrentAccount;
    @InjectView(R.id.ll_deatils)
    LinearLayout mLlDeatils;
    @InjectView(R.id.rl_name)
    RelativeLayout rlName;
    /**
     * Created and attached in onCreate; every network action on this screen goes through it.
     */
    private MyDetailsPresenter mMyDetailsPresenter;


    /**
     * Path of the latest camera or crop output, set by skipCamera and startPhotoZoom. It is read
     * when the camera result returns, and kept in the saved state so it survives the activity
     * being recreated while another app is in front.
     */
    File tempFile = null;
    /**
     * Both storage permissions, requested together by verifyStoragePermissions.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path stored by onSaveInstanceState so a camera result that arrives after
        // recreation still finds its file.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        // The layout must be set before ButterKnife.inject, because every bound view is looked up
        // as required.
        setRootView(R.layout.act_personal_deatils);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.deatils_personal);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        // Fields are filled only for a logged-in user. The avatar loads only when its URL is
        // non-empty; otherwise the layout's default image stays.
        if (mUserInfo_.getIs_login()) {
            if (!StringUtil.isEmpty(mUserInfo_.getAvatar())) {
                Picasso.with(this).load(mUserInfo_.getAvatar()).transform(new CircleTransform())
                        .into(mIvUserHead);
            }
            mTvPhonenumValue.setText(mUserInfo_.getPhone());
            mTvNameValue.setText(mUserInfo_.getName());

            // getSex() is compared with the two gender constants; any other value keeps the
            // default label 保密.
            String sex = "保密";
            if (mUserInfo_.getSex() == Constans.GENDER_MALE) {
                sex = "男";
            } else if (mUserInfo_.getSex() == Constans.GENDER_FEMALE) {
                sex = "女";
            }
            mTvDetailMale.setText(sex);
            mTvBelongJob.setText(mUserInfo_.getPosition());
        }
        // The presenter is built with this activity as its context and attached as its view before
        // any click can reach it.
        mMyDetailsPresenter = new MyDetailsPresenterImpl(MyDeatilsActivity.this);
        mMyDetailsPresenter.attachView(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @OnClick({R.id.header_left_iv, R.id.rl_user_head, R.id.tv_change_password, R.id.tv_exit_current_account, R.id.rl_name, R.id.re_selsct_sex})
    public void onClick(View view) {

        // One intent serves every branch; only the branches that start an activity fill it in.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.rl_user_head: {
                // The picture dialog opens only after addPermission finds every needed permission
                // granted.
                addPermission();
                break;
            }
            case R.id.tv_change_password: {
                intent.setClass(MyDeatilsActivity.this, UpdatePasswordActivity.class);
                startActivityForResult(intent, Constans.SETTING_PASSWORD_UPDATE_REQUEST_CODE);
                break;
            }
            case R.id.tv_exit_current_account:
                // The listener's click unregisters push through the presenter; either outcome then
                // ends in jumpToLogin.
                Utils.Exit(mContext, new MyButtonListener());
                break;
            case R.id.rl_name:
                intent.setClass(MyDeatilsActivity.this, UpdateNameActivity.class);
                // The current name goes along as "name". The edited value returns under the result
                // code NAME_RESULT, which onActivityResult checks instead of the request code
                // 10016.
                intent.putExtra("name", mUserInfo_.getName());
                startActivityForResult(intent, 10016);
                break;
            case R.id.re_selsct_sex:
                intent.setClass(MyDeatilsActivity.this, SexListActivity.class);
                // The current sex goes along as "gender". The choice returns under SEX_RESULT;
                // request code 10017 is not checked.
                intent.putExtra("gender", mUserInfo_.getSex());
                startActivityForResult(intent, 10017);
                break;
        }
    }

    //使用系统当前日期加以调整作为照片的名称
    private String getPhotoFileName() {
        // A millisecond timestamp keeps each capture or crop file distinct; 1234567 ms gives
        // 1234567.jpg.
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * 判断权限，若无则请求
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Checks both storage permissions and asks for both at once if either is missing.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadExtrnal = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED || hasReadExtrnal != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs both codes to trace the avatar flow.
        LogUtil.e("requestCode==" + requestCode + ";resultCode==" + resultCode);
        // A cancelled pick, capture or crop does nothing, and super
        // is not called.
        if (resultCode == RESULT_CANCELED) return;
        // Result codes are tested before request codes, so the sex and name screens are recognised
        // by what they return, whatever request code started them.
        if (resultCode == SexListActivity.SEX_RESULT) {
            // Needs data to carry a SexInfo under "sexinfo". The label changes at once, before the
            // server answers.
            SexInfo sexInfo = (SexInfo) data.getSerializableExtra("sexinfo");
            mTvDetailMale.setText(sexInfo.getName());
            if (Utils.isNetworkAvailable(mContext)) {
                // updateInfo takes the name and the sex as strings; the name is kept from
                // mUserInfo_, and a sex id of 2 is sent as "2".
                mMyDetailsPresenter.updateInfo(mUserInfo_.getName(), sexInfo.getId() + "");
            } else {
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
            }
        } else if (resultCode == UpdateNameActivity.NAME_RESULT) {
            String nameInfo = data.getStringExtra("nameInfo");
            mTvNameValue.setText(nameInfo);
            if (Utils.isNetworkAvailable(mContext)) {
                // The new name is sent with the stored sex, so a name edit leaves the sex
                // unchanged on the server.
                mMyDetailsPresenter.updateInfo(nameInfo, mUserInfo_.getSex() + "");
            } else {
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
            }
        } else switch (requestCode) {
            // Album pick: the content uri comes from data, and startPhotoZoom ignores a null uri.
            case USER_HEAD_PICTURE_REQUEST_CODE:
                LogUtil.e("相册");
                if (data != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case USER_HEAD_PHONE_ALBUM_REQUEST_CODE:
                // The camera wrote to the tempFile passed as EXTRA_OUTPUT, so the result intent is
                // not read and the saved file is cropped instead.
                startPhotoZoom(Uri.fromFile(tempFile));
                break;
            // Crop result: setPicToView reads the bitmap from data.
            case USER_HEAD_SAVE_REQUEST_CODE: {
                if (data != null) {
                    setPicToView(data);
                }
                break;
            }
            // This request code is only logged.
            case 10008:
                Log.e(TAG,"直接从相册获取");

                break;
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        LogUtil.e("裁剪图片方法实现===" + uri);
        if (uri == null) return;
        // Starts the system crop action. Its result returns with USER_HEAD_SAVE_REQUEST_CODE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, USER_HEAD_PICTURE_WAY);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // A 1:1 aspect with a 150 by 150 output gives a square 150-pixel avatar.
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // Asks for the cropped bitmap in the result extras under "data", which setPicToView reads
        // first.
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // A new timestamped file replaces tempFile as the crop output, so the camera's path is no
        // longer held.
        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
        // 指定照片保存路径（SD卡）
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, USER_HEAD_SAVE_REQUEST_CODE);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        LogUtil.e("setPicToView===" + picdata.getData());
        // Both SDK branches read the image the same way: the "data" parcelable if the result has
        // extras, else a bitmap decoded from the result's uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Bundle extras = picdata.getExtras();
            if (extras != null) {// 有些手机通过data.getExtras().get("data").返回头像图片
                // If extras exist without "data", photo is null; setImg then saves nothing and
                // resets the avatar image.
                Bitmap photo = extras.getParcelable("data");
                setImg(photo);
            } else {
                Bitmap photo = getImageBitmap(mContext, picdata);
                setImg(photo);

            }
        } else {
            Bundle extras = picdata.getExtras();
            if (extras != null) {// 有些手机通过data.getExtras().get("data").返回头像图片
                Bitmap photo = extras.getParcelable("data");
                setImg(photo);
            } else {
                Bitmap photo = getImageBitmap(mContext, picdata);
                setImg(photo);
            }
        }

    }

    private void setImg(Bitmap photo) {
        // Only logging; null is handled by saveBitMap returning false.
        if (photo == null) {
            Log.d(TAG, "MyDeatilsActivity.setPicToView:: run... null == photo");
        } else {
            Log.d(TAG, "MyDeatilsActivity.setPicToView:: run... null != photo");
        }
        // 保存头像到本地
        if (saveBitMap(photo)) {
            // 上传头像至服务器
            File file = new File(Environment.getExternalStorageDirectory() + USER_HEAD_PICTURE_PNG);
            // With no network the file stays saved but is not uploaded, and a toast is shown.
            if (Utils.isNetworkAvailable(mContext)) {
                mMyDetailsPresenter.updateHead(file);
            } else {
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
            }
        } else {
            // 头像保存失败 重置头像
            mIvUserHead.setImageResource(R.drawable.main_tab_me);
        }
    }

    /**
     * 将头像图片转换为File文件形式，保存在本地
     *
     * @param mBitmap
     * @return
     */
    private boolean saveBitMap(Bitmap mBitmap) {
        Log.d(TAG, "MyDeatilsActivity.saveBitMap:: run...");
        LogUtil.e("saveBitMap====" + Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
        boolean savaState = false;
        File path = new File(Environment.getExternalStorageDirectory(), USER_HEAD_PICTURE_PNG);
        // An old avatar file is deleted first; a failed delete is only logged, and the stream
        // below overwrites it anyway.
        if (path.exists()) {
            boolean deleteResult = path.delete();
            Log.d(TAG, "替换本地头像 :" + (deleteResult ? "成功" : "失败"));
        }
        // A failure here is only logged; if the directory is missing, the file calls below throw
        // an IOException that is caught.
        if (!path.getParentFile().exists() && !path.getParentFile().mkdirs()) {
            Log.e(TAG, "BringManRegist.saveBitMap:: 无法创建图片缓存目录...");
        }
        Log.d(TAG, "save path = " + path.getAbsolutePath() + " mBitmap = " + (mBitmap == null ? "null" : "not null"));
        FileOutputStream fileOutputStream = null;
        try {
            // A null bitmap still leaves an empty file behind while savaState stays false.
            path.createNewFile();
            fileOutputStream = new FileOutputStream(path);
            if (mBitmap != null)
                savaState = mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream whether or not writing failed; a close error is only printed.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return savaState;
    }


    /**
     * 重新设置姓名、性别
     *
     * @param myDetailBean
     */
    @Override
    public void updateSexOrName(MyDetailBean myDetailBean) {
        // Posted to the UI thread so the presenter may call this from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(MyDeatilsActivity.this, "修改成功").show();
            }
        });
    }

    @Override
    public void setError(final String error) {
        // Shows the presenter's error text as given, on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(MyDeatilsActivity.this, error).show();
            }
        });
    }

    @Override
    public void updateImg(final MyDetailBean myDetailBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(MyDeatilsActivity.this, "修改成功").show();
                if (mUserInfo_.getAvatar() != null) {
                    // Loads the avatar URL returned by the server with the same circle transform
                    // used in onCreate.
                    Picasso.with(MyDeatilsActivity.this).load(myDetailBean.getAvatar()).transform(new CircleTransform())
                            .into(mIvUserHead);
                }
            }
        });
    }


    @Override
    public void setLoading() {
    }

    @Override
    public void jumpToLogin() {
        // Clears the stored user before leaving.
        mUserInfo_.clearUserInfo();
        finish();
        Intent intent = new Intent();
        // NEW_TASK with CLEAR_TASK starts login in a fresh task and drops this screen's back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Confirm handler for the sign-out dialog opened from onClick.
     */
    class MyButtonListener implements DialogUtil.JlbDialogButtonListener {

        @Override
        public void click() {
            LogUtil.d("退出");
            if (Utils.isNetworkAvailable(mContext)) {
                // The push client id of this device is sent so the server can unregister it;
                // pushCancleSucceed and pushCancleFail both follow with jumpToLogin.
                String clientId = PushManager.getInstance().getClientid(MyDeatilsActivity.this);
                mMyDetailsPresenter.pushCancle(clientId);
            } else {
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
            }

        }
    }

    /**
     * addPermission runs again for each granted entry, so it asks for the next missing permission
     * or shows the picker. addPermission requests one permission at a time, so that is normally once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_SOME_FEATURES_PERMISSIONS:
                // Walks each returned permission; grantResults lines up with permissions by index.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("允许");
                        // 授权成功
                        addPermission();
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Log.e("TTT", "Permissions --> Permission Denied: " + permissions[i]);
                        // A denial shows a toast and does nothing more, so the user must tap the
                        // avatar row again.
                        MyToast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            default:
                // Other request codes are passed on to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Checks camera, then write, then read, and requests only the first one missing; each grant
     * asks for the next. The picker shows only when all three are granted. Below M these are
     * granted at install.
     */
    public void addPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteExtrnal = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadExtrnal = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasCallPhonePermission = checkSelfPermission(Manifest.permission.CAMERA);

            // Holds at most one permission, chosen in the order camera, write, read.
            List<String> permissions = new ArrayList<String>();

            //判断有没有拍照权限
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            } else if (hasWriteExtrnal != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (hasReadExtrnal != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                // 授权成功
                showDialog();
            }

            // An empty list means showDialog has already run and nothing is requested.
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
            }
        } else {
            // 授权成功
            showDialog();
        }
    }

    private void showDialog() {
        // The first button opens the camera and the second the album.
        DialogUtil.getBottomTwoButtonDialog(MyDeatilsActivity.this, getString(R.string.takePicture), getString(R.string.my_phone_album), new DialogUtil.JlbDialogButtonListener() {
            @Override
            public void click() {
                skipCamera();
            }
        }, new DialogUtil.JlbDialogButtonListener() {
            @Override
            public void click() {
                skipPhoto();
            }
        }).show();
    }

    /**
     * 跳转相机
     */
    public void skipCamera() {
        // 调用系统的拍照功能
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径

        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
        // The camera saves the full image to tempFile, and its result returns with code 2 for
        // cropping.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intentFromCapture, USER_HEAD_PHONE_ALBUM_REQUEST_CODE);
    }

    /**
     * 跳转相册
     */
    public void skipPhoto() {
        // Picks from the external image store; the chosen content uri returns in getData with code
        // 1.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, USER_HEAD_PICTURE_REQUEST_CODE);
    }

    @Override
    public void pushCancleSucceed() {
        LogUtil.e("注销成功");
        // Sign-out goes ahead even when the unregister call fails.
        jumpToLogin();
    }

    @Override
    public void pushCancleFail() {
        LogUtil.e("注销token失败");
        jumpToLogin();
    }

    /**
     * Decodes the image at the result's content uri. An IOException is printed and null is
     * returned, which setImg treats as a failed save.
     */
    private Bitmap getImageBitmap(Context context, Intent data) {
        ContentResolver cr = context
                .getContentResolver();
        Uri uri = data.getData();
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media
                    .getBitmap(cr, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
