/*
 * Shows an editable remark prefilled from the "remark" extra and hands the trimmed text back to
 * the caller as an activity result. The caller chooses a length cap through "remark_flag". The
 * back icon finishes without setting a result, while the right-hand header text sets RESULT_OK
 * with a new "remark" extra before finishing. The views exist only after ButterKnife.inject in
 * onCreate and are released in onDestroy.
 */
package com.zalnemex.backstage.module.home.polling.remark;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class RemarkActivity extends BaseFragmentActivity {

    @InjectView(R.id.et_description)
    EditText mEtDescription;

    /**
     * Holds the incoming remark only for prefilling; the value sent back is read from the
     * EditText, not from this field.
     */
    private String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_remark);
        ButterKnife.inject(this);

        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "备注");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "保存");
        mEtDescription.setHint("备注");

        desc = getIntent().getStringExtra("remark");
        // A null or empty extra leaves the field blank so only the hint shows. Otherwise the
        // cursor moves to the end, e.g. "abc" puts the selection at index 3.
        if (!TextUtils.isEmpty(desc)) {
            mEtDescription.setText(desc);
            mEtDescription.setSelection(desc.length());
        }
        // An absent extra reads as 0; a flag that matches neither case below adds no length filter
        // at all.
        int flag = getIntent().getIntExtra("remark_flag", 0);
        switch (flag) {
            case Constant.REMARK_1000:
                // Caps typing and pasting at 200 characters.
                mEtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                break;
            case Constant.REMARK_200:
                mEtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.header_left_iv, R.id.header_right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.header_right_tv:
                // The text is trimmed before it is returned, so a remark made only of spaces comes
                // back as an empty string.
                Intent intent = new Intent();
                intent.putExtra("remark", mEtDescription.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
