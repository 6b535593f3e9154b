/*
 * This base support-library fragment loads shared role and notification state. onAttach keeps the
 * context. onCreate records network availability and reads the role. It then opens the
 * role-specific repair and streetmate notification files plus the shared express and system files,
 * with editors for subclasses to write. onResume recomputes the system count and the total notice
 * count. setUserVisibleHint drives onVisible and onInvisible, which pair Umeng page start/end
 * calls behind a guard flag. The other helpers inflate scaled views, show the loading dialog or
 * the publish confirmation, and start other activities.
 */
package com.zalnemex.backstage.module.commit.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;

/**
 * Fragment基类 ，所有新增Fragment均继承此Fragment 此类提供常用操作
 */
public class BaseFragment extends Fragment implements IFragmentVisible {
    /**
     * Evaluated at construction with the runtime subclass name, so each subclass logs and reports
     * analytics under its own name. Unlike BaseActivity's TAG, it is per instance.
     */
    public final String TAG = this.getClass().getSimpleName();//log的TAG值
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    protected Context mContext = null;//上下文
    /**
     * Guard flag that stops onVisible and onInvisible from repeating analytics calls when the same
     * state is reported twice.
     */
    protected boolean isVisible = false;//该Fragment是否在前台可见
    /**
     * Set in onActivityCreated; setUserVisibleHint ignores hints until then.
     */
    protected boolean isCreated = false;//onActivityCreated是否已执行
    /**
     * These task fields start at 0 and are not assigned anywhere in this class; subclasses fill
     * them.
     */
    protected int gid = 0;//接单中的工单类型
    protected int evaluate_type = 0;//评价对象
    protected int task_id = 0;
    protected int status = 0;//接单中Fragment状态
    protected int object_type = 0;//任务对象
    protected int object_id = 0;//实体对象
    protected int project_id = 0;//任务子项目
    protected int area_id = 0;//区域项目
    protected int is_complete = 0;
    private SharedPreferences mShared;
    /**
     * Chosen by role in onCreate: repair_repairman for the repairman role, repair_admin for any
     * other.
     */
    private SharedPreferences mRepairShare;//网络报修
    private SharedPreferences mStreetMateShare;//街坊通知
    private SharedPreferences mExpressShare;//快递通知

    private SharedPreferences mSystemShare;//系统通知
    /**
     * The editors are created once in onCreate, and their writes persist only after the subclass
     * calls apply or commit.
     */
    protected SharedPreferences.Editor mRepairEditor;//网络报修编辑
    protected SharedPreferences.Editor mStreetMateEditor;//街坊通知编辑
    protected SharedPreferences.Editor mExpressEditor;//快递通知编辑
    protected UserInfo_ mUserInfo;//获取用户信息
    protected SharedPreferences.Editor mSystemEditor;//系统通知编辑
    protected int admin;//获取角色身份
    protected int expressCount;//快递通知
    protected int repairCount;//接单通知，全部
    protected int streetCount;//接单通知，全部
    protected int systemCount; //系统通知全部
    /**
     * The sum of the repair and streetmate notice values and systemCount, recomputed in each
     * onResume. It is 0 until the first onResume, which is the value onCreate logs.
     */
    protected int noticeCount;//消息通知，全部通知数量
    private Bundle mBundle;//传递之前的身份或者接收上一个Fragment携带身份
    /**
     * Read from the origin_index argument. It is 0 when there are no arguments or the key is
     * missing, and jumpTo forwards it as origin_index_.
     */
    protected int mOriginIndex;//存储传递之前的身份或者接收上一个Fragment携带身份

    private Dialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("onAttach");
        // Stored before onCreate, which needs it for the network check and for every preference
        // file.
        mContext = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, the helpers that use mContext (loading, login, imgZoom, analytics) no
        // longer have a context.
        mContext = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes the shared Constant.ishasNet flag, so each fragment creation refreshes the global
        // value.
        Constant.ishasNet = Utils.isNetworkAvailable(mContext);
        mUserInfo = new UserInfo_(getActivity());
        if (mContext != null) {
            // Uses the application context on the same file name BaseActivity opens, so both read
            // the same stored role.
            mShared = MyApplication.getContext().
                    getSharedPreferences("admin_or_repairman", Context.MODE_PRIVATE);
        }
        // This must come after the mShared assignment, because getAdmin reads from it.
        admin = getAdmin();
        mBundle = getArguments();
        if (mBundle != null) {
            mOriginIndex = mBundle.getInt("origin_index");
        }
        // 使用维修人员的通知存储
        if (admin == Constant.REPAIRMAN) {
            // This role and all other roles read different repair and streetmate files. The express
            // and system files are shared by every role.
            mRepairShare = mContext.getSharedPreferences("repair_repairman", Context.MODE_PRIVATE);
            mStreetMateShare = mContext.getSharedPreferences("streetmate_repairman", Context.MODE_PRIVATE);
        } else {
            mRepairShare = mContext.getSharedPreferences("repair_admin", Context.MODE_PRIVATE);
            mStreetMateShare = mContext.getSharedPreferences("streetmate_admin", Context.MODE_PRIVATE);
        }
        mExpressShare = mContext.getSharedPreferences("express", Context.MODE_PRIVATE);
        mSystemShare = mContext.getSharedPreferences("system", Context.MODE_PRIVATE);
        // These three counts are read once here. systemCount waits for onResume, so it is 0 during
        // onCreate.
        repairCount = mRepairShare.getInt("count", 0);
        streetCount = mStreetMateShare.getInt("count", 0);
        expressCount = mExpressShare.getInt("count", 0);

        LogUtil.e("repair_notice===" + mRepairShare.getInt("notice", 0));
        LogUtil.e("streetmate_notice===" + mStreetMateShare.getInt("notice", 0));
        LogUtil.e("noticeCount==" + noticeCount);
        // The editors are bound to the files chosen above, so a role change only affects fragments
        // created afterwards.
        mRepairEditor = mRepairShare.edit();
        mStreetMateEditor = mStreetMateShare.edit();
        mExpressEditor = mExpressShare.edit();
        mSystemEditor = mSystemShare.edit();
    }

    protected void loading() {
        // Each call replaces the stored dialog, and cancelLoading dismisses whichever one was
        // stored last.
        progressDialog = DialogUtil.createLoadingHint(mContext, "", false);
    }

    protected void cancelLoading() {
        // The field is not cleared, so a later call dismisses the same dialog again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        // For example, a system count of 2, repair notice 3 and streetmate notice 1 give
        // noticeCount 6. The express count is not part of the total.
        systemCount = mSystemShare.getInt("count", 0);
        noticeCount = mRepairShare.getInt("notice", 0) +
                mStreetMateShare.getInt("notice", 0) + systemCount;
    }

    //Fragment渲染的视图View 此View将通过组件适配技术调整分辨率
    protected View setRootView(int rootViewID, ViewGroup container) {
        // The container supplies layout params, but the view is not attached (false) because the
        // fragment manager adds the returned view. AbViewUtil then scales it.
        View mContextView = LayoutInflater.from(getActivity()).
                inflate(rootViewID, container, false);
        AbViewUtil.scaleContentView((ViewGroup) mContextView);
        return mContextView;
    }

    // set layoutManager orientation
    protected int getLayoutManagerOrientation(int orientation) {
        // The portrait constant maps to VERTICAL and any other value to HORIZONTAL.
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
    }

    /**
     * 是否公开对话框
     *
     * @param cancleListener
     * @param comfirmListener
     */
    protected void getisPublicDialog(DialogUtil.JlbDialogButtonListener cancleListener
            , DialogUtil.JlbDialogButtonListener comfirmListener) {
        // dialog提示是否公开
        Utils.isPublicDialog(getActivity(), "提示",
                "确定要公开", "取消", cancleListener, "确认公开", comfirmListener);
    }

    /**
     * No-argument form: cancelling does nothing and confirming only shows a 公开 toast. Callers that
     * need real actions pass their own listeners to the other overload.
     */
    protected void getisPublicDialog() {
        // dialog提示是否公开
        Utils.isPublicDialog(getActivity(), "提示",
                "确定要公开", "取消", new DialogUtil.JlbDialogButtonListener() {
                    @Override
                    public void click() {
                        // 默认不公开
                    }
                }, "确认公开", new DialogUtil.JlbDialogButtonListener() {
                    @Override
                    public void click() {
                        MyToast.makeText(getActivity(), "公开").show();
                    }
                });
    }

    /**
     * 跳转实体
     * origin_index为将要跳转的实体类型身份
     *
     * @param origin_index
     * @param cls
     */
    protected void jumpTo(int origin_index, Class<?> cls) {
        // Sends two extras: origin_index_ carries this fragment's own mOriginIndex, and
        // origin_index carries the value given for the target.
        Intent intent = new Intent();
        intent.putExtra("origin_index_", mOriginIndex);
        intent.putExtra("origin_index", origin_index);
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * 获取类型
     *
     * @return type
     */
    protected int getAdmin() {
        // Returns the stored role, or 0 when none is saved. mShared is assigned only in onCreate,
        // and only when mContext was set.
        return mShared.getInt("admin_or_repairma", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The support Fragment returns null here, so a subclass must override this to show any
        // view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 跳转至登录页面
     */
    protected void jumpAcToLogin() {
        // Unlike BaseActivity's version, this does not finish the host activity; the NEW_TASK |
        // CLEAR_TASK flags clear the task when login starts.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here on, setUserVisibleHint forwards visibility changes; earlier hints only update
        // the superclass state.
        isCreated = true;
    }

    /**
     * 可见性变化时，在onActivityCreated之后回调onVisible/onInvisible
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isCreated) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    @Override
    public void onVisible() {
        // The isVisible check makes repeated true hints start the page only once, so each
        // onPageStart pairs with one onPageEnd.
        if (!isVisible) {
            LogUtil.d(TAG);
            MobclickAgent.onPageStart(TAG); //统计页面
            // Uses mContext, so this has to run while the fragment is attached.
            MobclickAgent.onResume(mContext);
            isVisible = true;
        }
    }

    @Override
    public void onInvisible() {
        if (isVisible) {
            LogUtil.d(TAG);
            MobclickAgent.onPageEnd(TAG); //统计页面
            MobclickAgent.onPause(mContext);
            isVisible = false;
        }
    }

    /**
     * Opens ImgZoomInActivity for one image path and marks the source as Constant.PHOTO_LOCATION.
     */
    public void imgZoom(String des_path) {
        Intent intent = new Intent();
        intent.putExtra("photo_from", Constant.PHOTO_LOCATION);
        intent.putExtra("photo_path", des_path);
        intent.setClass(mContext, ImgZoomInActivity.class);
        startActivity(intent);
    }
}
