/*
 * Hosts one RoomListFragment under a header with a title and a back button. It passes the intent's
 * title, target list and evaluate type to the fragment as arguments, together with the area info
 * found inside the nested "bundle" extra. Both the header back button and the hardware back key
 * finish with RESULT_OK, so the starting screen gets an OK result on either path.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;

/**
 * 房间列表
 */
public class RomeListActivity extends BaseFragmentActivity {
    /**
     * Created with the activity, but it is only added to the container on a first launch; see the
     * savedInstanceState check in onCreate.
     */
    RoomListFragment mRoomListFragment = new RoomListFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_floor_list);
        ButterKnife.inject(this);
        String title;
        // A missing title extra becomes an empty string, so neither the header nor the fragment's
        // "title_str" argument receives null.
        if (getIntent().getStringExtra("title_str") == null) {
            title = "";
        } else {
            title = getIntent().getStringExtra("title_str");
        }
        HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);


        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        ArrayList<PollingBean.BodyBean.ListBean.TargetListBean> listBeen = getIntent().getParcelableArrayListExtra("target_list");

        Bundle bundle1 = getIntent().getBundleExtra("bundle");
        // The area info arrives wrapped in a separate Bundle under "bundle", not as a top-level
        // extra, and is moved to the fragment's top-level arguments.
        MyAreaInfoBean myAreaInfoBean = bundle1.getParcelable("area_info");
        //传递地址
        bundle.putParcelable("area_info", myAreaInfoBean);
        bundle.putString("title_str", title);
        bundle.putParcelableArrayList("target_list", listBeen);
        // Defaults to 0 when the caller sent no evaluate type.
        bundle.putInt("evaluate_type", getIntent().getIntExtra("evaluate_type", 0));
        mRoomListFragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment itself, so adding it
        // here again would put a second copy in the container; commitAllowingStateLoss avoids the
        // exception thrown when committing after state is saved.
        if (savedInstanceState == null) {
            transaction.add(R.id.fragment_container, mRoomListFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                //返回上个界面
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
