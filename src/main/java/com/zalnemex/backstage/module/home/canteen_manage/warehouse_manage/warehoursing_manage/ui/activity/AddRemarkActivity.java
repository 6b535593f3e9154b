/*
 * Lets the user edit a free-text remark and return it to the calling screen. onCreate fills the
 * editor from the remark_flag extra, then watches typing; afterTextChanged shows how many of 200
 * characters remain. Saving returns a non-empty remark under the same remark_flag key with
 * RESULT_OK. Leaving by the back icon or the system back key goes through showDialog, which asks
 * for confirmation only when there is text.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

public class AddRemarkActivity extends BaseFragmentActivity implements TextWatcher {
    @InjectView(R.id.et_write_sound)
    EditText etWriteSound;
    @InjectView(R.id.tv_sound_write_size)
    TextView tvSoundWriteSize;
    @InjectView(R.id.header_right_tv)
    TextView headerRightTv;
    @InjectView(R.id.ll_header_right_ll)
    LinearLayout llHeaderRightLl;

    /**
     * Characters left out of 200; this goes negative once the text is over the limit.
     */
    private int soundSize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_add_remark);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.remark_simple);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_right_tv, R.string.save);
        // The starting intent is expected to carry a remark_flag extra. A blank previous remark
        // leaves the editor empty.
        String remarkPre=getIntent().getExtras().getString("remark_flag");
        if (!TextUtils.isEmpty(remarkPre.trim())){
            etWriteSound.setText(getIntent().getStringExtra("remark_flag"));
        }
        // Registered after setText, so the pre-filled text does not trigger the counter.
        etWriteSound.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 180 characters give 20 shown in gray, 200 give 0 in gray plus the limit
        // toast, and 205 give -5 in red with the toast.
        soundSize = 200 - s.length();
        tvSoundWriteSize.setText(String.valueOf(soundSize));
        if (soundSize < 0) {
            tvSoundWriteSize.setTextColor(Color.RED);
        } else {
            tvSoundWriteSize.setTextColor(getResources().getColor(R.color.gray_c8));
            // The editor's text color is reset only here; the over-limit branch leaves it
            // unchanged.
            etWriteSound.setTextColor(getResources().getColor(R.color.gray_333333));
        }
        if (soundSize <= 0) {
            MyToast.makeText(this, "字数达到上限", 500).show();
        }
    }

    @OnClick({R.id.header_left_iv, R.id.header_right_tv})
    public void onClick(View v) {
        // remark stays null only if getText returns null, and TextUtils.isEmpty below treats null
        // and empty alike.
        String remark = null;
        if (etWriteSound.getText() != null) {
            remark = etWriteSound.getText().toString();
        }
        switch (v.getId()) {
            case R.id.header_left_iv:
                showDialog(remark);
                break;
            case R.id.header_right_tv:
                // Only empty text is rejected; text made only of spaces is accepted.
                if (TextUtils.isEmpty(remark)) {
                    MyToast.makeText(this, "备注不能为空", 500).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("remark_flag", remark);
                // The result is set before finish, so the caller receives it in onActivityResult.
                setResult(RESULT_OK, data);
                MyToast.makeText(this, "保存成功", 500).show();
                finish();
                break;
            default:
                break;
        }
    }

    private void showDialog(String remark) {
        // With nothing typed there is nothing to lose, so the screen closes without asking.
        if (TextUtils.isEmpty(remark)) {
            finish();
        } else {
            DialogUtil.jlbDialog(this, "提示", "当前编辑将不被保存，确定要取消么？",
                    "取消", null, "确定", new DialogUtil.JlbDialogButtonListener() {
                        @Override
                        public void click() {
                            AddRemarkActivity.this.finish();
                        }
                    }).show();
        }
    }

    @Override
    public void onBackPressed() {
        String remark = null;
        if (etWriteSound.getText() != null) {
            remark = etWriteSound.getText().toString();
        }
        // super.onBackPressed is not called, so the back key never closes a screen that holds text
        // without going through the confirmation dialog.
        showDialog(remark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
