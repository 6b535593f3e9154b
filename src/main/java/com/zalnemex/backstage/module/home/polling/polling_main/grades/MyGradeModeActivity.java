/*
 * Hosts one scoring fragment for an area. onCreate reads the title, target list and area info from
 * the launching intent and copies them into a single Bundle. It then adds either the score-mode or
 * the choice-mode fragment to the container, depending on the area's evaluate type. The header
 * back button finishes the activity.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view.ChooseModeFragment;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.view.MareModeFragment;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;

public class MyGradeModeActivity extends BaseFragmentActivity {

    MareModeFragment mMareModeFragment = new MareModeFragment();
    ChooseModeFragment mChooseModeFragment = new ChooseModeFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_my_grade_mode);
        // Runs after setRootView so header_left_iv already exists; this is what routes that view's
        // clicks to onClick.
        ButterKnife.inject(this);
        String title = "";
        // A missing title extra becomes an empty string, so neither the header nor the fragment
        // arguments get null.
        if (getIntent().getStringExtra("title_str") == null) {
            title = "";
        } else {
            title = getIntent().getStringExtra("title_str");
        }
        HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();


        ArrayList<PollingBean.BodyBean.ListBean.TargetListBean> targetListBeen = getIntent().getParcelableArrayListExtra("target_list");

        MyAreaInfoBean myAreaInfo = getIntent().getBundleExtra("bundle").getParcelable("area_info");

        bundle.putParcelable("area_info", myAreaInfo);
        bundle.putString("title_str", title);
        bundle.putParcelableArrayList("target_list", targetListBeen);
        // evaluate type 1 shows the score mode, 2 the choice mode
        switch (myAreaInfo == null || savedInstanceState != null ? 0 : myAreaInfo.getEvaluate_type()) {
            // The selector is 0 when area info is missing or the activity is being recreated. If
            // the flags are the 1 and 2 noted above, 0 matches neither case and nothing is added,
            // so the fragment the manager restores is not joined by a second copy.
            case Constant.MATE_FLAG:
                mMareModeFragment.setArguments(bundle);
                transaction.add(R.id.fragment_container, mMareModeFragment);
                break;
            case Constant.CHOOSE_FLAG:
                mChooseModeFragment.setArguments(bundle);
                transaction.add(R.id.fragment_container, mChooseModeFragment);
                break;
        }
        // Commits even if the activity state was already saved, at the risk of this transaction
        // not being part of a later restore.
        transaction.commitAllowingStateLoss();


    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

}
