/*
 * Hosts a single history fragment chosen by the incoming evaluate_type: MATE_FLAG shows the grade
 * fragment, CHOOSE_FLAG shows the choose fragment, and any other value adds nothing. onCreate sets
 * the header title and back icon, copies five int extras into one Bundle that becomes the chosen
 * fragment's arguments, and commits the transaction. The back button simply finishes the activity.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.grade.view.PollingHistoryChooseFragment;
import com.zalnemex.backstage.module.home.polling.polling_history.grade.view.PollingHistoryGradeFragment;
import com.zalnemex.backstage.utils.HeaderHelper;

public class PollingHistoryGradeActivity extends BaseFragmentActivity {
    PollingHistoryGradeFragment mGradeFragment = new PollingHistoryGradeFragment();
    PollingHistoryChooseFragment mChooseFragment = new PollingHistoryChooseFragment();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        ButterKnife.inject(this);
        // A missing title extra becomes an empty string, so the header never receives null.
        String title = getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str");
        HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Bundle args = new Bundle();
        // Any extra that is missing is stored as 0.
        args.putInt("evaluate_type", getIntent().getIntExtra("evaluate_type", 0));
        args.putInt("task_id", getIntent().getIntExtra("task_id", 0));
        args.putInt("object_type", getIntent().getIntExtra("object_type", 0));
        args.putInt("object_id", getIntent().getIntExtra("object_id", 0));
        args.putInt("gid", getIntent().getIntExtra("gid", 0));
        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // a fresh start avoids stacking a second copy; the commit below then runs on an empty
        // transaction.
        if (savedInstanceState == null) switch (getIntent().getIntExtra("evaluate_type", 0)) {
            case Constant.MATE_FLAG: {
                mGradeFragment.setArguments(args);
                ft.add(R.id.fragment_container,mGradeFragment);
            }
            break;
            case Constant.CHOOSE_FLAG: {
                mChooseFragment.setArguments(args);
                ft.add(R.id.fragment_container,mChooseFragment);
            }
            break;
        }
        // Unlike commit, this does not throw when the activity state has already been saved, at
        // the cost that the change may be lost.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }
}
