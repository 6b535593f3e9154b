/*
 * Hosts the main two-tab screen, where a home fragment and a personal-centre fragment share one
 * container. A tap on a radio button runs setTabSelection, which checks the matching button, hides
 * the other fragment and shows or first adds the chosen one in a single transaction. onCreate
 * starts the push SDK, uploads the push client id if one exists and asks MainPresenter for update
 * data. The presenter's answer comes back through setUpdateInfo, which may open an update dialog.
 */
package com.zalnemex.backstage.module.main.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.getui.service.MyIntentService;
import com.zalnemex.backstage.getui.service.MyPushService;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.home.view.HomeFragment;
import com.zalnemex.backstage.module.main.bean.UpdateBean;
import com.zalnemex.backstage.module.main.presenter.MainPresenter;
import com.zalnemex.backstage.module.main.presenter.MainPresenterImpl;
import com.zalnemex.backstage.module.mine.fragment.MineFragment;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.utils.AppUtils;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.utils.UpdateManager;
import com.zalnemex.backstage.utils.Utils;

/*
* 描述:       主页面
*/
public class MainActivity extends BaseFragmentActivity implements MainView {

    @InjectView(R.id.main_rb_home)
    RadioButton mMainRbHome;
    @InjectView(R.id.main_rb_mine)
    RadioButton mMainRbMine;
    /**
     * 更新
     */
    private UpdateManager mUpdateManager;

    private FragmentTransaction transaction;
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    /**
     * Current tab, one of the TAB_ constants. It starts at TAB_HOME, so onCreate opens the home
     * fragment. hideFragments compares against it.
     */
    private int index = TAB_HOME;
    //判断是手机里的版本否大于服务器的版本号
    private int new_version_code;
    private boolean has_new_version;
    private String upgrade_url; //新版本下载地址
    public static final int TAB_HOME = 0;

    /**
     * For TAB_MESSAGE, changeButtonStatus unchecks both buttons and setTabSelection adds or shows
     * no fragment, so both fragments end up hidden. onClick never chooses this value.
     */
    public static final int TAB_MESSAGE = 1;

    public static final int TAB_MINE = 2;

    /**
     * 个推
     */
    /**
     * SDK服务模式
     */
    private Class userPushService;

    private MainPresenter mMainPresenter;
    /**
     * 强制更新
     */
    private int must_upgrade;
    private int isShow;
    private long mExitTime;
    /**
     * Static, so it is reachable without an instance. It is assigned from the layout in onCreate
     * and set to null in onDestroy so the field does not keep a destroyed activity's view.
     */
    public static ImageView mRedDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRootView(R.layout.activity_main);
        userPushService = MyPushService.class;

        // Must run before setTabSelection at the end of onCreate, because changeButtonStatus calls
        // setChecked on these injected fields.
        ButterKnife.inject(this);
        PushManager.getInstance().initialize(this.getApplicationContext(),
                userPushService);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), MyIntentService.class);
        mRedDot =  (ImageView) findViewById(R.id.redDot);
        mUpdateManager = new UpdateManager(this);
        mMainPresenter = new MainPresenterImpl(this);
        mMainPresenter.attachView(this);
        String clientId = PushManager.getInstance().getClientid(this);
        LogUtil.e("clientId==" + clientId);
        // The id is uploaded only when the SDK already has one. The arguments are campus id,
        // client id, the installed version code twice as strings, the platform name,
        // AppUtils.getMobile() and the package name.
        if (!TextUtils.isEmpty(clientId)) {
            /**
             * 上传个推clientId
             */
            mMainPresenter.pushClientid(String.valueOf(mUserInfo_.getCampus_id()), clientId, AppUtils.getVersionCode(this) + "",
                    String.valueOf(AppUtils.getVersionCode(this)), "android", AppUtils.getMobile(), this.getPackageName());
        }

        /**
         * 更新版本
         */
        mMainPresenter.getUpdateData(this.getPackageName(), AppUtils.getVersionCode(this) + "");
        // After recreation the restored fragments are found by their tags and reused, so
        // setTabSelection shows them instead of adding second instances on top.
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
        // index must change before hideFragments runs, because that method keeps the fragment
        // whose tab equals index. Example: moving from home to mine sets index to TAB_MINE, so
        // only home is hidden in the same transaction.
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
        // The switch still commits after the activity state was saved, but this change may then be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void changeButtonStatus(int id) {
        switch (id) {
            case TAB_HOME:
                mMainRbHome.setChecked(true);
                mMainRbMine.setChecked(false);
                break;
            case TAB_MESSAGE:
                mMainRbHome.setChecked(false);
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
        mRedDot = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back does not finish the activity. The task is moved to the background and returning
            // true consumes the event.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 更新版本返回信息
     */
    @Override
    public void setUpdateInfo(final UpdateBean.BodyBean upgradeBean) {
        LogUtil.d("更新信息获取");
        // A null bean is ignored and the previous update fields stay as they were.
        if (upgradeBean != null) {
            isShow = upgradeBean.getIsShow();
            has_new_version = upgradeBean.isHasNewVersion();
            new_version_code = upgradeBean.getNewVersionCode();
            must_upgrade = upgradeBean.getMustUpgrade();
            // A null or empty URL is stored as an empty string.
            upgrade_url = TextUtils.isEmpty(upgradeBean.getUpgradeUrl()) ? "" : upgradeBean.getUpgradeUrl();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Forced path: the dialog appears when a new version is reported whose code
                    // exceeds the installed one, and Utils.Update receives true. The stored isShow
                    // preference is not read here.
                    if (must_upgrade == 1) {
                        //强制更新
                        if (has_new_version && new_version_code > AppUtils.getVersionCode(MainActivity.this)) {
                            //更新提示框
                            Utils.Update(MainActivity.this, true, isShow, upgradeBean.getTitle(),
                                    upgradeBean.getDesc(), new UpDateListener());
                        }
                    } else {
                        //普通更新
                        LogUtil.d("======isShow==" + PreferenceHelper.readInt(mContext, "isShow", 0));
                        // The normal path also needs the stored isShow preference, read with
                        // default 0, to differ from -1. Example: server code 12, installed 10 and
                        // stored 0 shows the dialog with false, while stored -1 suppresses it.
                        if (has_new_version && new_version_code > AppUtils.getVersionCode(MainActivity.this)
                                && PreferenceHelper.readInt(mContext, "isShow", 0) != -1) {
                            //更新提示框
                            Utils.Update(MainActivity.this, false, isShow, upgradeBean.getTitle(),
                                    upgradeBean.getDesc(), new UpDateListener());
                        }
                    }
                }
            });
        }
    }



    @Override
    public void setError(String error) {

    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setLoading() {

    }

    /**
     * Button listener for the update dialog. It opens UpdateManager's download dialog for
     * upgrade_url, which setUpdateInfo sets before the dialog is shown.
     */
    private class UpDateListener implements DialogUtil.JlbDialogButtonListener {

        @Override
        public void click() {
            if (upgrade_url != null)
                mUpdateManager.showDownloadDialog(MainActivity.this, upgrade_url).show();

        }
    }
}
