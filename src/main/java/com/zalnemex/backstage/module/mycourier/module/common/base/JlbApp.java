/*
 * Serves as the application object and publishes itself as a static instance. It loads a native
 * library that supplies the signing key. On start it seeds shared properties and preferences,
 * reads the install channel from manifest meta-data and loads saved user data. It also holds
 * in-memory user, location and school objects that other code gets and sets.
 */
package com.zalnemex.backstage.module.mycourier.module.common.base;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.drasavia.lib.app.AbaseApp;
import com.drasavia.lib.log.Logger;
import com.drasavia.lib.utils.ClientUtil;
import com.drasavia.lib.utils.DeviceUtil;
import com.drasavia.lib.utils.PropertyUtils;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.module.mycourier.module.common.model.SchoolInfo;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.UserInfo;
import com.zalnemex.backstage.module.mycourier.utils.LocationServiceHelper;
import com.zalnemex.backstage.module.mycourier.utils.UserUtils;
import com.zalnemex.backstage.utils.PreferenceHelper;

public class JlbApp extends AbaseApp {

    public static final String TAG = "JlbApp";

	static {
		// Runs when the class is initialized, which is before onCreate calls the native getMD5Key.
		// If the library cannot be loaded, the class fails to initialize.
		System.loadLibrary("JlbLibs");
	}


    private static JlbApp appContext;
    private UserInfo userInfo;
    private LocationServiceHelper.GeoInfo locationDetail;

    @Override
    public void onCreate() {
        // Set first so that getAppContext is non-null for the helpers called below. Before
        // onCreate runs, getAppContext returns null.
        appContext = this;
        UserUtils.setApp(this);
        init();
        DeviceUtil.printDeviceInfo(this);
        Constant.SIGN_MD5_KEY_STRING = getMD5Key();
        // If the lookup throws, the exception is only logged and CHANNEL_ID keeps its earlier
        // value. A null result becomes the text "null" through string concatenation.
        try {
            // 获取渠道号
            Constans.CHANNEL_ID = "" + ClientUtil.getMetaData(this, "UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d(TAG, "getMetaData " + e);
        }

        UserUtils.getInfoFromXml(this);
        Logger.d(TAG, "application onCreate " + Constans.CHANNEL_ID);
        // The superclass onCreate runs only after all the setup above.
        super.onCreate();
    }

    private void init() {
        PropertyUtils.setProperty("key_jlb_debug", "" + Constans.DEBUG);
        PropertyUtils.setProperty("key_share_file_name", "jlb_mobile");

        // These values are written on every launch, not only the first.
        PreferenceHelper.write(this, "DEFAULT_AREA_RADIUS", 10000);

        //show user login prompt
        PreferenceHelper.write(this, "KEY_SHOW_LOGIN_PROMPT", true);

        Logger.e(TAG, "device info :" + DeviceUtil.getDeviceInfo(this));
        Log.e(TAG, "JlbApp.init:: run...");
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public LocationServiceHelper.GeoInfo getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(LocationServiceHelper.GeoInfo locationDetail) {
        this.locationDetail = locationDetail;
    }

    public static JlbApp getAppContext() {
        return appContext;
    }

    private SchoolInfo schoolInfo;

    public void setSchoolInfo(SchoolInfo schoolInfo) {
        this.schoolInfo = schoolInfo;
    }

    public String getChannelId() throws PackageManager.NameNotFoundException {
        ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        Object umeng_channelObj = ai.metaData.get("UMENG_CHANNEL");
        // Unlike the path in onCreate, an absent entry yields an empty string here.
        return umeng_channelObj == null ?  "" : umeng_channelObj.toString();
    }

	public static native String getMD5Key();
}
