/*
 * Shows one grade entry read-only. onCreate takes an optional title, plus a Parcelable result bean
 * from the intent's "bundle" extra. From the bean it fills the name with its full score, the
 * score, the remark and a Picasso thumbnail. resultBean is the state that onCreate fills and
 * onClick reads: tapping the image opens a zoom screen for its URL, and the header back button
 * finishes the activity.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class CantoonGradeHistoryGradeActivity extends BaseFragmentActivity {
    @InjectView(R.id.img)
    ImageView mImg;
    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.dt_grades)
    TextView mDtGrades;
    @InjectView(R.id.et_description)
    TextView mEtDescription;
    /**
     * Null when the bundle holds no "resultBean"; then the views keep their layout defaults and
     * image taps do nothing.
     */
    CanteenGradeBean.BodyBean.ResultListBean resultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_cantoon_grade_detail);
        ButterKnife.inject(this);
        String title = "";
        // A missing title extra becomes an empty string, so setTitle always receives non-null
        // text.
        if (getIntent().getStringExtra("title_str") == null) {
            title = "";
        } else {
            title = getIntent().getStringExtra("title_str");
        }
        HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        resultBean = bundle.getParcelable("resultBean");
        if (resultBean != null) {
            // For name "Hygiene" and full score 10 this builds "Hygiene 满分(10分)".
            String contentStr = resultBean.getName() + " " + "满分(" + resultBean.getFullScore() + "分)";
            mTitleTv.setText(contentStr);

            //部分字体颜色改变
            int bstart = contentStr.indexOf("满分");
            // The gray span runs from the first 满分 to the end of the text, so it covers the
            // full-score suffix; a name that itself contained 满分 would start the gray run inside
            // the name.
            SpannableStringBuilder style = new SpannableStringBuilder(contentStr);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_99)), bstart, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTitleTv.setText(style);
            mDtGrades.setText(String.valueOf(resultBean.getScore()));
            // TextUtils.isEmpty treats null and "" alike, so both show the 无备注 placeholder.
            mEtDescription.setText(TextUtils.isEmpty(resultBean.getDesc()) ? "无备注" : resultBean.getDesc());
            if (!TextUtils.isEmpty(resultBean.getImgUrl())) {
                // The 80x80 resize with centerCrop fills the square without distortion, and
                // img_default shows until the download finishes.
                Picasso.with(mContext).load(resultBean.getImgUrl()).resize(80, 80).centerCrop()
                        .placeholder(R.drawable.img_default).into(mImg);
            } else {
                // GONE also takes the image out of the layout, so the zoom click cannot fire when
                // there is no URL.
                mImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected view references once the base class has torn down.
        ButterKnife.reset(this);
    }


    @OnClick({R.id.header_left_iv, R.id.img})
    public void onClick(View view) {
        // Only the two ids wired by the view injector reach here. The image branch needs
        // resultBean because the zoom screen gets its URL as "photo_path".
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.img:
                if (resultBean == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("photo_path", resultBean.getImgUrl());
                intent.setClass(mContext, ImgZoomInActivity.class);
                startActivity(intent);
                break;
        }
    }
}
