/*
 * Shows one scoring item so the user can enter a score and a description, then hands both back to
 * the caller as the activity result. onCreate reads the title, the item bean and an optional label
 * list from the starting intent, fills the name, score and description views, and builds one
 * tappable chip per label. Tapping a chip appends its text to the description. Save checks the
 * score against the item's full score and returns both values with RESULT_OK, while the back icon
 * just closes the screen.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.LabelBean;
import com.zalnemex.backstage.module.mycourier.library.view.SimpleFlowLayout;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;

public class GradeDetailsActivity extends BaseFragmentActivity {

    @InjectView(R.id.dt_grades)
    EditText mDtGrades;
    @InjectView(R.id.et_description)
    EditText mEtDescription;
    @InjectView(R.id.simpleFlowLayout1)
    SimpleFlowLayout mSimpleFlowLayout1;
    @InjectView(R.id.name)
    TextView mName;
    /**
     * Replaced in onCreate by the bean from the intent; save reads its full score as the upper
     * bound.
     */
    private MyTargetBean mMyTargetBean = new MyTargetBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_canteen_rate_details);
        ButterKnife.inject(this);
        String title;
        // An empty or missing title extra falls back to the default title.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title_str"))) {
            title = "打分";
        } else {
            title = getIntent().getStringExtra("title_str");
        }
        HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        // The caller must put the bean under the key MyTargetBean inside a bundle extra named
        // bundle; if the bean is absent, none of the views below are filled.
        mMyTargetBean = getIntent().getBundleExtra("bundle").getParcelable("MyTargetBean");
        if (mMyTargetBean != null) {
            String content = mMyTargetBean.getName() + " (满分" + mMyTargetBean.getFull_score() + "分)";
            mName.setText(content);
            //前半部分字体颜色设置为默认颜色，后半部分指定颜色
            int bstart = content.indexOf("(满分");
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_99)), bstart, content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The styled text replaces the plain text set just above.
            mName.setText(style);
            if (TextUtils.isEmpty(mMyTargetBean.getDesc())) {
                mEtDescription.setHint("描述");
            } else {
                mEtDescription.setText(mMyTargetBean.getDesc());
            }
            int mScore = mMyTargetBean.getCurrent_score();
            mDtGrades.setText(String.valueOf(mScore));
            // Moves the cursor to the end of the prefilled score so typing continues after it.
            if (mDtGrades.getText().length() != 0) {
                mDtGrades.setSelection(mDtGrades.getText().length());
            }
            //描述tag标签
            ArrayList<LabelBean> descList = getIntent().getParcelableArrayListExtra("descList");

            if (descList != null && descList.size() != 0) {
                addAllRemenItem(descList);
            }
        }
    }

    /**
     * Clears the flow layout first so repeated calls don't pile up chips; every chip shares one
     * params object with a left margin of 25 and a bottom margin of 30.
     */
    private void addAllRemenItem(ArrayList<LabelBean> data) {
        mSimpleFlowLayout1.removeAllViews();
        if (data != null) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 25;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            lp.bottomMargin = 30;
            for (LabelBean item : data) {
                mSimpleFlowLayout1.addView(createViewItem_remen(item), lp);
            }
        }
    }

    private View createViewItem_remen(LabelBean bean) {
        View view = View.inflate(GradeDetailsActivity.this, R.layout.search_entry_activity_remen_item, null);
        AbViewUtil.scaleContentView((ViewGroup) view);
        TextView textview_text = (TextView) view.findViewById(R.id.textview_text);
        textview_text.setText(bean.name);
        // The tag holds the label text that the click listener appends.
        view.setTag(bean.name);
        view.setClickable(true);
        view.setOnClickListener(serachHistoryItemClick);
        return view;
    }

    // 点击标签时追加到描述末尾
    private View.OnClickListener serachHistoryItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Appends with no separator: description "clean" plus chip "tidy" gives "cleantidy",
            // then the cursor goes to the end.
            String str = mEtDescription.getText() + (String) view.getTag();
            mEtDescription.setText(str);
            mEtDescription.setSelection(mEtDescription.getText().length());
        }
    };

    @OnClick({R.id.header_left_iv, R.id.bt_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.bt_save:
                String grades = mDtGrades.getText().toString().trim();
                // A score above the item's full score stops the save with a toast; an empty score
                // skips this check and is caught below.
                if (!TextUtils.isEmpty(grades) && Integer.valueOf(grades) > mMyTargetBean.getFull_score()) {
                    MyToast.makeText(mContext, "分数不能超过满分").show();
                    return;
                }
                String description = mEtDescription.getText().toString().trim();
                // The caller gets the int extra score and the trimmed string extra description,
                // which may be empty.
                if (!TextUtils.isEmpty(grades)) {
                    Intent intent = new Intent();
                    intent.putExtra("score", Integer.valueOf(grades));
                    intent.putExtra("description", description);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    MyToast.makeText(mContext, "请打分").show();
                }
                break;
            default:
                break;
        }
    }
}
