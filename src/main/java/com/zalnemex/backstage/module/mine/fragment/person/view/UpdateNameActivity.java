/*
 * Edits a single name. The caller's "name" extra fills the text field, the confirm button returns
 * the trimmed text, and the back icon closes the screen without setting a result.
 */
package com.zalnemex.backstage.module.mine.fragment.person.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class UpdateNameActivity extends BaseFragmentActivity {
    /**
     * Result code used on confirm, so callers must match 9 rather than RESULT_OK.
     */
    public static final int NAME_RESULT = 9;
    public static final String NAME_INFO = "nameInfo";
    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.name_info)
    EditText mNameInfo;
    @InjectView(R.id.btn_sure)
    Button mBtnSure;

    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_update_name);
        // Runs after setRootView so that the ids it looks up already exist in the layout.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this,R.id.header_middle_title,"姓名");
        HeaderHelper.initMenu(this,R.id.header_left_iv,R.drawable.common_back_selector);
        name = getIntent().getStringExtra("name");
        if (name!=null)
            mNameInfo.setText(name);

    }

    @OnClick({R.id.header_left_iv, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.btn_sure:
                // The text is trimmed before it is returned, so "  abc " comes back as "abc", and
                // input of only spaces comes back as an empty string rather than null.
                setResult(NAME_RESULT, new Intent().putExtra(NAME_INFO,mNameInfo.getText().toString().trim()));
                finish();
                break;
        }
    }
}
