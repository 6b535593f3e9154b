/*
 * Keeps the logged-in user's state behind static methods. The live UserInfo is held on the JlbApp
 * instance and mirrored to preferences under KEY_USERINFO. getUserInfo reloads that copy into
 * memory when the app holds none. setApp must be called first, because most methods dereference
 * mJlbApp without a null check. Social info, the current page and location are kept alongside.
 * Logout runs through clearAndGoLogin, which calls resetPreferenceUserInfo to wipe the stored
 * state and then broadcasts the new login status.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drasavia.lib.log.Logger;
import com.drasavia.lib.utils.DeviceUtil;
import com.drasavia.lib.utils.MD5Util;
import com.drasavia.lib.utils.Messager;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.express.entity.QueryExpressInfo;
import com.zalnemex.backstage.module.mycourier.module.common.base.JlbApp;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.module.mycourier.module.common.model.Account;
import com.zalnemex.backstage.module.mycourier.module.common.receiver.LoginStatusChangeReceiver;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.dao.DataHelper;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.UserInfo;
import com.zalnemex.backstage.module.mycourier.utils.social.SocialInfo;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.utils.PreferenceHelper;

import net.tsz.afinal.FinalDb;

import java.lang.reflect.Type;

/**
 * :用户信息
 * :sid
 */
public class UserUtils {
    private static final String TAG = "UserUtils";

    /**
     * Set once through setApp. Only getBalance tolerates it being null.
     */
    private static JlbApp mJlbApp;
    /**
     * 快递员个推数量
     */
    private static int xgPushCount;
    //用户信息
    private static final String KEY_USERINFO = "userInfo";

    public static void setApp(JlbApp app) {
        mJlbApp = app;
    }

    // 社交信息
    private static SocialInfo mSocialInfo;
    private static final String KEY_SOCIALINFO = "socialInfo";

    /**
     * Changes only the in-memory copy; saveSocialInfo also writes it to preferences.
     */
    public static void setSocialInfo(SocialInfo mSocialInfo) {
        UserUtils.mSocialInfo = mSocialInfo;
    }

    public static void saveSocialInfo(SocialInfo socialInfo) {
        setSocialInfo(socialInfo);
        PreferenceHelper.setObject(mJlbApp, KEY_SOCIALINFO, socialInfo);
    }

    /**
     * Replaces the cached social info with whatever preferences hold, including null.
     */
    public static SocialInfo getInfoFromXml(Context context) {
        mSocialInfo = (SocialInfo) PreferenceHelper.getObject(context, KEY_SOCIALINFO);
        return mSocialInfo;
    }


    /**
     * Paired with sPageData; clearCurrentPage resets them to 0 and "".
     */
    private static int sCurrentPage;
    private static String sPageData;

    public static String getPageData() {
        return sPageData;
    }

    public static int getCurrent() {
        return sCurrentPage;
    }

    public static String getCurrentName() {
        // Every label carries a trailing space; ids that match no case give "unkown".
        switch (sCurrentPage) {
            case Constans.Page.PAGE_NAME_MAIN:
                return "main ";
            case Constans.Page.PAGE_NAME_EXPRESS_RECEIVE:
                return "express receive ";
            case Constans.Page.PAGE_NAME_EXPRESS_RECEIVED:
                return "express received ";
            case Constans.Page.PAGE_NAME_BRING:
                return "bring ";
            case Constans.Page.PAGE_NAME_NEIGHBOR:
                return "neighbor ";
            default:
                return "unkown";
        }
    }

    public static void setCurrentPage(int currentPage, String pageData) {
        UserUtils.sCurrentPage = currentPage;
        sPageData = pageData;
    }

    public static void clearCurrentPage() {
        sCurrentPage = 0;
        sPageData = "";
    }

    public static SocialInfo getSocialInfo() {
        return UserUtils.mSocialInfo;
    }

    /**
     * 重置sid
     */
    public static void resetPreferenceUserInfo(Context mContext) {
        // Removes the four keys written by saveUserInfo, then clears the in-memory and stored user
        // info and the social info.
        PreferenceHelper.remove(mContext, "key_sid");
        PreferenceHelper.remove(mContext, "key_auto_login");
        PreferenceHelper.remove(mContext, "key_name");
        PreferenceHelper.remove(mContext, "key_uid");
        mJlbApp.setUserInfo(null);
        PreferenceHelper.setObject(mJlbApp, KEY_USERINFO, null);
        UserUtils.saveSocialInfo(null);

        //清空快递查询数据库
        FinalDb mFinalDb = FinalDb.create(mContext, "expressDB");
        // Empties the QueryExpressInfo table in the "expressDB" database.
        mFinalDb.deleteAll(QueryExpressInfo.class);
        Logger.d(TAG, "resetPreferenceUserInfo " + mContext);
    }

    /**
     * 解析用户信息
     */
    public static UserInfo parseResult(String result) {
        Logger.d(TAG, "parseResult " + result);
        UserInfo userInfo = null;
        Gson g = new Gson();
        // The TypeToken keeps the generic HttpResult<UserInfo> type at runtime, so Gson can build
        // the UserInfo body.
        Type type = new TypeToken<HttpResult<UserInfo>>() {
        }.getType();

        HttpResult<UserInfo> userInfoResult = g.fromJson(result, type);
        // Code 0 means success. Otherwise, or when Gson returns null, a toast shows the server
        // message or the user_login_fail string, and null is returned.
        if (userInfoResult != null && userInfoResult.getCode() == 0) {
            userInfo = userInfoResult.getBody();
        } else {
            String errMsg = userInfoResult != null ? userInfoResult.getMsg() : null;
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = mJlbApp.getString(R.string.user_login_fail);
            }
            Messager.showToast(mJlbApp, errMsg, Toast.LENGTH_LONG);
        }
        Logger.d(TAG, "parseResult " + userInfo);
        return userInfo;
    }

    /**
     * Sets auto-login to true; clearAndGoLogin later writes it back to false.
     */
    public static void saveUserInfo(Context context, String sid, int mUid, String phone) {
        PreferenceHelper.write(context, "key_sid", sid);
        PreferenceHelper.write(context, "key_uid", mUid);
        PreferenceHelper.write(context, "key_name", phone);
        PreferenceHelper.write(context, "key_auto_login", true);
        Logger.d(TAG, "saveUserInfo uid " + mUid + " ,phone " + phone);
    }

    public static int getUid() {
        UserInfo userInfo = getUserInfo();
        // Gives 0 when no user info is found in memory or preferences.
        return userInfo != null ? userInfo.getId() : 0;
    }

    /**
     * 设备唯一标识
     */
    public static String getTempId(Context mContext) {
        // The device id is an MD5 of the IMEI read through DeviceUtil.
        String deviceID = DeviceUtil.getIMEI(mContext);
        return MD5Util.GetMD5Code(deviceID);
    }

    public static String getSID() {
        // Uses JlbApp.getContext() rather than mJlbApp, so it does not depend on setApp.
        return PreferenceHelper.readString(JlbApp.getContext(), "key_sid");
    }

    public static boolean isLogin() {
        // A stored copy in preferences counts as logged in, because getUserInfo falls back to it.
        return getUserInfo() != null;
    }

    public static void setUserInfo(UserInfo info) {
        Account account = null;
        // The previous Account is captured before the swap and then set on the new info. It takes
        // the place of any account the new info carries; say the old balance is "5" and the new
        // info has "8", the result is "5".
        if (getUserInfo() != null) {
            account = getUserInfo().getAccount();
        }
        mJlbApp.setUserInfo(info);
        if (account != null) {
            setAccount(account);
        }
        // Persists after the account merge, so the stored copy includes the account.
        PreferenceHelper.setObject(mJlbApp, KEY_USERINFO, info);
        Logger.d(TAG, "setUserInfo " + mJlbApp.getUserInfo());
    }

    /**
     * 经纬度信息
     */

    public static void setLatLonPoint(LocationServiceHelper.GeoInfo locationDetail) {
        // Kept only in memory on the app, never written to preferences.
        mJlbApp.setLocationDetail(locationDetail);
    }

    public static LocationServiceHelper.GeoInfo getLatLonPoint() {
        return mJlbApp.getLocationDetail();
    }

    /**
     * 用户信息
     */
    public static UserInfo getUserInfo() {
        // Loads lazily from preferences and caches the result, possibly null, back on the app.
        UserInfo info = mJlbApp.getUserInfo();
        if (info == null) {
            info = (UserInfo) PreferenceHelper.getObject(mJlbApp, KEY_USERINFO);
            mJlbApp.setUserInfo(info);
        }
        Logger.d(TAG, "getUserInfo " + info);
        return info;
    }

    /**
     * 用户电话号码
     */
    public static String getUserPhone() {
        String phone = "";
        // Reads only the in-memory copy, without the preference fallback, and gives "" when there
        // is none.
        UserInfo info = mJlbApp.getUserInfo();
        if (info != null) {
            phone = info.getPhone();
        }
        Logger.d(TAG, "getUserPhone " + phone);
        return phone;
    }

    /**
     * 用户昵称
     */
    public static void setNickName(String nickName) {
        // Needs in-memory user info and changes only memory; the change is stored at the next
        // setUserInfo.
        mJlbApp.getUserInfo().setNick(nickName);
        Logger.d(TAG, "setNickName " + mJlbApp.getUserInfo().getNick());
    }

    public static String getNickName() {
        String nick = mJlbApp.getUserInfo().getNick();
        // Falls back to the phone number when no nickname is set.
        if (TextUtils.isEmpty(nick)) {
            nick = getUserPhone();
        }
        return nick;
    }

    /**
     * 手机号码
     */

    public static void setPhone(String phone) {
        // Like setNickName, this touches only memory and needs user info to be loaded.
        mJlbApp.getUserInfo().setPhone(phone);
        Logger.d(TAG, "setPhone " + mJlbApp.getUserInfo().getPhone());
    }

    /**
     * 账户信息
     */
    public static void setAccount(Account account) {
        // Does nothing but log when no user info is in memory.
        if (mJlbApp.getUserInfo() != null)
            mJlbApp.getUserInfo().setAccount(account);
        Logger.d(TAG, "setAccount " + account);
    }

    public static String getBalance() {
        // Gives "0" when there is no app set, no user info or no account.
        String ret = "0";
        if (mJlbApp != null && mJlbApp.getUserInfo() != null) {
            Account account = mJlbApp.getUserInfo().getAccount();
            if (account != null) {
                ret = account.getBalance();
            }
            Logger.d(TAG, "getBalance " + ret);
        }
        return ret;
    }

    public static void setBalance(String balance) {
        // Needs user info to exist and creates an Account when it has none. The new balance stays
        // in memory until setUserInfo is next called.
        Account account = getUserInfo().getAccount();
        if (account == null) {
            account = new Account();
        }
        account.setBalance(balance);
        setAccount(account);
        Logger.d(TAG, "setBalance " + balance);
    }

    /**
     * 更新待取数量
     */
    public static void setUnpickCount(int unpick_count) {
        try {
            UserInfo userInfo = getUserInfo();
            if (userInfo != null) {
                userInfo.setUnpick_count(unpick_count);
                Logger.d(TAG, "setUnpickCount unpick_count " + unpick_count);
                // Calling setUserInfo here is what writes the new count to preferences. Any
                // exception is logged, and the count is then lost.
                setUserInfo(userInfo);
            }
        } catch (Exception e) {
            Logger.e(TAG, "setUnpickCount " + unpick_count);
        }
    }

    /**
     * 获取待取数量
     */
    public static int getUnpickCount() {
        // Gives 0 when no user info is found.
        return getUserInfo() == null ? 0 : getUserInfo().getUnpick_count();
    }

    /**
     * 清除登录信息并广播登录状态变化
     */
    public static void clearAndGoLogin(Context mContext) {
        //清除cookie
        JLBCookieManager jlbCookieManager = JLBCookieManager.getInstance();
        // Clears cookies first, then stored user state, then all notifications from this app.
        jlbCookieManager.clearJLBCommonCookie(mContext);
        //再清空用户信息
        resetPreferenceUserInfo(mContext);
        NotificationManager mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
        //关闭自动登录
        PreferenceHelper.write(mContext, "key_auto_login", false);
        // Clears both bring-man records held by DataHelper.
        DataHelper.setBringManInfo(mContext, null);
        DataHelper.setBringManApplyInfo(mContext, null);
        // Tells receivers of the "com.drasavia.login.statuschange" action that the user is now
        // logged out.
        Intent loginStatusChangeIntent = new Intent("com.drasavia.login.statuschange");
        loginStatusChangeIntent.putExtra("KEY_CURRENT_LOGIN_STATUS", LoginStatusChangeReceiver.VALUE_LOGOUT_STATUS);
        mContext.sendBroadcast(loginStatusChangeIntent);
    }
}
