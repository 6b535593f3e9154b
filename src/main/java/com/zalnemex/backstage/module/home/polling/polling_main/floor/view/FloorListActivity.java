/*
 * Hosts the floor list fragment, passing it the screen's intent extras as arguments and handling
 * the header back icon and the Back key. onCreate sets the layout, binds views, sets the title and
 * back icon, then builds the fragment's argument bundle. The header icon finishes with RESULT_OK,
 * while the Back key is left to the fragment.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;

public class FloorListActivity extends BaseFragmentActivity {
    /**
     * Arguments are set on this instance in every onCreate, but it is added to the container only
     * on a fresh start; after recreation the fragment manager's restored fragment is the one
     * shown.
     */
    FloorListFragment mFloorListFragment = new FloorListFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_floor_list);
        ButterKnife.inject(this);
        // A missing title_str extra shows an empty title.
        HeaderHelper.setTitle(this, R.id.header_middle_title,
                    getIntent().getStringExtra("title_str") == null ? ""
                            : getIntent().getStringExtra("title_str"));
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        ArrayList<PollingBean.BodyBean.ListBean.TargetListBean> listBeen = getIntent().getParcelableArrayListExtra("target_list");
        Bundle bundle = new Bundle();
        bundle.putString("title_str", getIntent().getStringExtra("title_str"));
        // area_info is read from a nested Bundle extra named bundle, so the starting intent must
        // carry that bundle.
        bundle.putParcelable("area_info", getIntent().getBundleExtra("bundle").getParcelable("area_info"));
        bundle.putParcelableArrayList("target_list", listBeen);
        // status falls back to 0 when the intent lacks it.
        bundle.putInt("status", getIntent().getIntExtra("status", 0));
        mFloorListFragment.setArguments(bundle);
        if (savedInstanceState == null) {
            transaction.add(R.id.fragment_container, mFloorListFragment);
            transaction.commitAllowingStateLoss();
        }

    }
    @OnClick({R.id.header_left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                // Leaving through the header icon reports RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 捕获按键，交给当前的楼层列表页处理返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is consumed and passed to the fragment's onBackPressed while it
        // fills the container.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        boolean handled = true;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof FloorListFragment) {
            ((FloorListFragment) fragment).onBackPressed();
        }else {
            // If the container holds any other fragment or none, false reports the key as
            // unhandled.
            handled = false;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made by ButterKnife.inject in onCreate.
        ButterKnife.reset(this);
    }
}
