/*
 * Captures a handwritten signature and returns the saved result to the caller. The pad, save and
 * clear handling are wired in startSign. startSign runs only once READ_EXTERNAL_STORAGE is
 * available: at once below API 23, or after the runtime request is granted. Drawing sets hasWrite,
 * and saving while hasWrite is set sends a transparent bitmap to AddSignPresenterImpl. On a
 * successful setData the result is returned under save_path with RESULT_OK and the screen closes;
 * a failed result only shows a toast.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.AddSignPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;
import java.util.List;

public class AddSignActivity extends BaseFragmentActivity implements WareHoursingView<AddSignResultBean> {

    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;
    @InjectView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @InjectView(R.id.save_button)
    Button mSaveButton;
    @InjectView(R.id.header_right_tv)
    TextView mClearButton;
    private AddSignPresenterImpl addSignPresenter;
    /**
     * True from the first stroke until the pad is cleared; it gates both saving and the back-icon
     * branch.
     */
    private boolean hasWrite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_add_sign);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.sign);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_right_tv, R.string.clean);
        addPermission();
    }

    private void addPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前系统的SDK版本是否不低于23
            int extrernalPermission = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<>();
            // If the permission is already granted, startSign runs at once and the list stays
            // empty, so no request is made.
            if (extrernalPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                startSign();
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
            }
        } else {
            startSign();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_SOME_FEATURES_PERMISSIONS: {
                // grantResults is indexed in step with permissions. addPermission requests only
                // READ_EXTERNAL_STORAGE, so this loop handles one entry.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//同意权限
                        startSign();
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {//权限取消
                        // On denial startSign does not run, so the pad and save button get no
                        // listeners and the presenter is not created.
                        MyToast.makeText(mContext, "您取消了授权").show();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    void startSign() {
        // The presenter is created and attached only here, so it exists only after the permission
        // handling has called startSign.
        addSignPresenter = new AddSignPresenterImpl(mContext);
        addSignPresenter.attachView(this);
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                hasWrite = true;
            }

            @Override
            public void onSigned() {
                // Clear is enabled when a stroke finishes and disabled when the pad is emptied.
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mClearButton.setEnabled(false);
            }
        });
        // Replaces the click listener set at injection, so from here on clicks on the header clear
        // text run this listener instead of onClick. Both clear the pad and reset hasWrite.
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasWrite = false;
                mSignaturePad.clear();
            }
        });
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasWrite) {
                    // getTransparentSignatureBitmap draws the strokes on a transparent background
                    // rather than on the pad's own background.
                    Bitmap signatureBitmap = mSignaturePad.getTransparentSignatureBitmap();
                    addSignPresenter.addPNGSignatureToGallery(signatureBitmap);
                } else {
                    MyToast.makeText(mContext, "请签名").show();
                }
            }
        });
    }

    @OnClick({R.id.header_left_iv, R.id.header_right_tv})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.header_left_iv:
                // showDialog finishes the activity, so both branches close the screen.
                if (hasWrite) {
                    showDialog();
                } else {
                    finish();
                }
                break;
            case R.id.header_right_tv:

                mSignaturePad.clear();
                hasWrite = false;
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void setData(AddSignResultBean resultCode) {
        if (resultCode.isResultCode()) {
            MyToast.makeText(mContext, "保存成功", 200).show();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The whole result bean is returned under save_path, so callers read it back as a
            // Parcelable.
            bundle.putParcelable("save_path", resultCode);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            MyToast.makeText(mContext, "保存失败", 200).show();
        }
    }

    @Override
    public void setData(int code, AddSignResultBean dataList) {

    }
}
