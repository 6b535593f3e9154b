/*
 * Hosts the maintenance staff's two-tab screen with the same home and personal-centre switching as
 * MainActivity. setTabSelection checks the chosen button, hides the other fragment and shows or
 * first adds the chosen one in one transaction. onCreate reads the push client id from the
 * "userInfo" preferences, uploads it with the version data and requests update data, which returns
 * through setUpdateInfo. Back must be pressed twice within two seconds to finish.
 */
package com.zalnemex.backstage.module.main.view;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.home.view.HomeFragment;
import com.zalnemex.backstage.module.main.bean.UpdateBean;
import com.zalnemex.backstage.module.main.presenter.MainPresenter;
import com.zalnemex.backstage.module.main.presenter.MainPresenterImpl;
import com.zalnemex.backstage.module.mine.fragment.MineFragment;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.AppUtils;
import com.zalnemex.backstage.utils.UpdateManager;
import com.zalnemex.backstage.utils.Utils;

/**
 * 维修人员主页面
 */
public class MainRepairActivity extends BaseFragmentActivity implements MainView{

    public static final int TAB_HOME = 0;
    private long mExitTime;
    /**
     * Here TAB_MINE is 1, unlike MainActivity where it is 2.
     */
    public static final int TAB_MINE = 1;
    @InjectView(R.id.main_rb_home)
    RadioButton mMainRbHome;
    @InjectView(R.id.main_rb_mine)
    RadioButton mMainRbMine;
    private FragmentTransaction transaction;
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    private int index = TAB_HOME;
    /**
     * Opened on the "userInfo" preferences file. Only the stored clientId is read from it.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * 更新
     */
    private UpdateManager mUpdateManager;
    private MainPresenter mMainPresenter;
    //判断是手机里的版本否大于服务器的版本号
    private int new_version_code;
    private boolean must_upgrade;
    private String upgrade_url; //新版本下载地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_main);
        // Must precede setTabSelection, whose changeButtonStatus calls setChecked on these fields.
        ButterKnife.inject(this);
        mUpdateManager = new UpdateManager(this);
        // The clientId read below defaults to an empty string and is uploaded without a check,
        // unlike MainActivity, which skips an empty id.
        mSharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        mMainPresenter = new MainPresenterImpl(this);
        mMainPresenter.attachView(this);
        //上传个推clientId

        mMainPresenter.pushClientid(mUserInfo_.getCampus_id() + "",mSharedPreferences.getString("clientId",""), AppUtils.getVersionCode(this) + "",
                AppUtils.getVersionCode(this) + "","android", AppUtils.getMobile(),
                this.getPackageName());
        /**
         * 更新版本
         */
        mMainPresenter.getUpdateData(this.getPackageName(), AppUtils.getVersionCode(this) + "");
        // On recreation the tagged fragments are looked up and reused, so setTabSelection shows
        // them rather than adding duplicates.
        if (savedInstanceState != null) {
            mHomeFragment = (HomeFragment) mFragmentManager.findFragmentByTag("home");
            mMineFragment = (MineFragment) mFragmentManager.findFragmentByTag("mine");
        }
        setTabSelection(index);
    }


    @OnClick({R.id.main_rb_home, R.id.main_rb_mine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_rb_home:// 首页
                index = TAB_HOME;
                break;
            case R.id.main_rb_mine://个人中心
                index = TAB_MINE;
                break;
            default:
                break;
        }

        setTabSelection(index);
    }

    @SuppressLint("CommitTransaction")
    private void setTabSelection(int cnt) {
        // Set before hideFragments, which hides every existing fragment whose tab differs from
        // index.
        this.index = cnt;
        changeButtonStatus(cnt);
        transaction = mFragmentManager.beginTransaction();
        hideFragments();
        switch (cnt) {
            case TAB_HOME:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.fragment_container, mHomeFragment, "home");
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case TAB_MINE:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.fragment_container, mMineFragment, "mine");
                } else {
                    transaction.show(mMineFragment);
                }
                break;

            default:
                break;
        }
        // Commits even after the state was saved, at the risk of losing this change on restore.
        transaction.commitAllowingStateLoss();
    }

    public void changeButtonStatus(int id) {
        switch (id) {
            case TAB_HOME:
                mMainRbHome.setChecked(true);
                mMainRbMine.setChecked(false);
                break;

            case TAB_MINE:
                mMainRbHome.setChecked(false);
                mMainRbMine.setChecked(true);
                break;
            default:
                break;

        }
    }

    public void hideFragments() {
        if (mHomeFragment != null && index != TAB_HOME) {
            transaction.hide(mHomeFragment);
        }

        if (mMineFragment != null && index != TAB_MINE) {
            transaction.hide(mMineFragment);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMainPresenter.detachView();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press finds the gap above 2000 ms, because mExitTime starts at 0, so it
            // shows the toast and records the time. Example: a second press 1500 ms later finishes
            // the activity, while one at 2500 ms shows the toast again and restarts the window.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 检查更新
     */
    @Override
    public void setUpdateInfo(final UpdateBean.BodyBean upgradeBean) {
        // A null bean is ignored.
        if (upgradeBean != null) {
            //版本号
            new_version_code = upgradeBean.getNewVersionCode();
            //强制更新
            must_upgrade = upgradeBean.getMustUpgrade()==1;
            //是否显示
            final int isShow = upgradeBean.getIsShow();
            // Unlike MainActivity, a null URL stays null here, and the listener then skips the
            // download dialog.
            upgrade_url = upgradeBean.getUpgradeUrl();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing happens unless a new version is reported. A higher server code opens
                    // the dialog, forced when getMustUpgrade returned 1; an equal or lower code
                    // shows the already-latest toast. Example: server 12 with installed 12 gives
                    // the toast. No stored preference is checked.
                    if (upgradeBean.isHasNewVersion()) {
                        if (Integer.valueOf(new_version_code) > AppUtils.getVersionCode(MainRepairActivity.this)) {
                            //更新提示框
                            Utils.Update(MainRepairActivity.this, must_upgrade, isShow, upgradeBean.getTitle(), upgradeBean.getDesc(), new updateListener());
                        } else {
                            MyToast.makeText(getApplicationContext(), "您已经是最新版本").show();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void jumpToLogin() {

    }
    @Override
    public void setError(String error) {

    }

    @Override
    public void setLoading() {

    }

    /**
     * Dialog button listener that opens the download dialog for upgrade_url.
     */
    class updateListener implements DialogUtil.JlbDialogButtonListener {

        @Override
        public void click() {
            if (upgrade_url != null)
                mUpdateManager.showDownloadDialog(MainRepairActivity.this, upgrade_url).show();
        }
    }
}
