/*
 * Shows the profile tab. When mUserInfo reports a login, it shows the account name and a circular
 * avatar loaded by Picasso; otherwise the layout's defaults stay. The header title is hidden when
 * the view is created and again whenever the fragment is shown after being hidden. One onClick
 * opens the feedback screen, the user details screen for a result, or the more screen.
 */
package com.zalnemex.backstage.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.mine.fragment.person.view.MyDeatilsActivity;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.ui.MoreActivity;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.CircleTransform;

public class MineFragment extends BaseFragment {

    @InjectView(R.id.iv_defaultHeader)
    ImageView mIvDefaultHeader;
    @InjectView(R.id.tv_accountName)
    TextView mTvAccountName;
    @InjectView(R.id.tv_accountManager)
    TextView mTvAccountManager;
    @InjectView(R.id.rl_accountManager)
    RelativeLayout mRlAccountManager;
    @InjectView(R.id.feedback_tv)
    TextView mFeedbackTv;
    @InjectView(R.id.tv_more)
    TextView mTvMore;
    @InjectView(R.id.rl_userInfo)
    LinearLayout mRlUserInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_mine, container);
        ButterKnife.inject(this, view);
        HeaderHelper.setTitleVisibility(getActivity(), View.GONE);
        // mUserInfo comes from BaseFragment; when not logged in, the name and avatar keep their
        // layout defaults.
        if (mUserInfo.getIs_login()) {
            mTvAccountName.setText(mUserInfo.getName());
            if (mUserInfo.getAvatar() != null && !TextUtils.isEmpty(mUserInfo.getAvatar())) {
                // A null or empty avatar skips loading. Otherwise main_tab_me shows while loading
                // and again if the load fails.
                Picasso.with(getActivity())
                        .load(mUserInfo.getAvatar())
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.main_tab_me)
                        .error(R.drawable.main_tab_me)
                        .into(mIvDefaultHeader);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name and avatar are read again on each resume, so changes made in another screen
        // appear on return.
        if (mUserInfo.getIs_login()) {
            mTvAccountName.setText(mUserInfo.getName());
            if (mUserInfo.getAvatar() != null && !TextUtils.isEmpty(mUserInfo.getAvatar())) {
                Picasso.with(getActivity())
                        .load(mUserInfo.getAvatar())
                        .transform(new CircleTransform())
                        .into(mIvDefaultHeader);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show/hide transactions call onHiddenChanged but not onResume, so the title must be
        // hidden again here.
        if (!hidden) {
            HeaderHelper.setTitleVisibility(getActivity(), View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields once the view is gone, so the fragment holds no old views.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.feedback_tv, R.id.rl_userInfo, R.id.tv_more})
    public void onClick(View v) {
        // One Intent is shared; each case sets its own target class and extras.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.feedback_tv:
                // Both extras carry Constant.FEEDBACK.
                intent.putExtra("origin_index", Constant.FEEDBACK);
                intent.putExtra("operation", Constant.FEEDBACK);
                intent.setClass(mContext, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_userInfo:
                // CLEAR_TOP clears any activities above an existing MyDeatilsActivity in the task.
                // The screen is started for a result with Constans.USER_INFO_DETAIL_REQUEST_CODE.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(getActivity(), MyDeatilsActivity.class);
                startActivityForResult(intent, Constans.USER_INFO_DETAIL_REQUEST_CODE);
                break;
            case R.id.tv_more:
                startActivity(new Intent(getActivity(), MoreActivity.class));
                break;
        }
    }
}
