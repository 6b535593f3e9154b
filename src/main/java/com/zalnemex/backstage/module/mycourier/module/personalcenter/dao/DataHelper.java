package com.zalnemex.backstage.module.mycourier.module.personalcenter.dao;

import android.content.Context;

import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.BringManInfo;
import com.zalnemex.backstage.utils.PreferenceHelper;

/**
 * 数据存储辅助类。
 */
public class DataHelper {

	/**
	 * 保存取货人信息的Key值。
	 */
	public static final String SETTING_KEY = "bringman_info";

	/**
	 * 保存取货人资料申请信息的Key值。
	 */
	public final static String SETTING_APPLYKEY = "bringman_applyinfo";

	/**
	 * Holds no state; every accessor is static.
	 */
	public DataHelper() {
		super();
	}

	/**
	 * 获取 取货人 信息。
	 * 
	 * @param context
	 *            上下文对象。
	 * @return 取货人信息。
	 */
	public static BringManInfo getBringManInfo(Context context) {
		// The cast holds only while this key is written by setBringManInfo alone.
		return (BringManInfo) PreferenceHelper.getObject(context, SETTING_KEY);
	}

	/**
	 * 设置 取货人 信息 。
	 * @param context
	 *            上下文对象。
	 * @param data
     *            取货人的信息
	 */
	public static void setBringManInfo(Context context, BringManInfo data) {
		PreferenceHelper.setObject(context, SETTING_KEY, data);
	}


	/**
	 * 获取 取货人 资料申请 信息。
	 *
	 * @param context
	 *            上下文对象。
	 * @return 取货人资料申请 信息。
	 */
	public static BringManInfo getBringManApplyInfo(Context context) {
		// Same rule as above, but for the separate apply key.
		return (BringManInfo) PreferenceHelper.getObject(context, SETTING_APPLYKEY);
	}

	/**
	 * 设置 取货人 资料申请 信息 。
	 * @param context
	 *            上下文对象。
	 * @param data
	 *            取货人资料申请信息
	 */
	public static void setBringManApplyInfo(Context context, BringManInfo data) {
		PreferenceHelper.setObject(context, SETTING_APPLYKEY, data);
	}
}
