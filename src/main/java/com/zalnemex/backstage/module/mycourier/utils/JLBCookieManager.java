/*
 * Writes, reads and clears cookies in the WebView CookieManager. Every write ends in
 * writeCookie(Context, String, String), the one method that sets a cookie. The map-based writer
 * and the gid/uid/sid helpers build "name=value" strings for the fixed API host and pass each one
 * through it. writeJLBCommonCookie fills the three session cookies from PreferenceHelper values,
 * and clearJLBCommonCookie sets them to empty values. Each store access first calls
 * CookieSyncManager.createInstance, and each write ends with sync().
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.drasavia.lib.log.Logger;
import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器cookie相关工具类
 */
@SuppressWarnings("deprecation")
public class JLBCookieManager
{
	private static JLBCookieManager mCookieManagerUtil = null;

	/**
	 * Creates the one shared instance the first time it is needed. The second null check inside
	 * the class lock stops two callers that race here from each building an instance.
	 */
	public static JLBCookieManager getInstance()
	{
		if (mCookieManagerUtil == null)
		{
			synchronized (JLBCookieManager.class)
			{
				if (mCookieManagerUtil == null)
				{
					mCookieManagerUtil = new JLBCookieManager();
				}
			}
		}

		return mCookieManagerUtil;
	}

	/**
	 * 写入cookie操作，值经过URL编码
	 */
	public synchronized void writeCookie(Context mContext, HashMap<String, String> mCookieSet)
	{
		// A null map writes nothing. Below, entries with an empty key are skipped, and a null or
		// empty value is written as an empty cookie value.
		if (mCookieSet == null)
		{
			return;
		}

		for (Map.Entry<String, String> mEntry : mCookieSet.entrySet())
		{
			if (TextUtils.isEmpty(mEntry.getKey()))
			{
				continue;
			}

			try
			{
				String mCookieValue = mEntry.getValue();

				if (TextUtils.isEmpty(mCookieValue))
				{
					mCookieValue = "";
				}
				else
				{
					// The value is URL-encoded, so "a b&c" is stored as "a+b%26c". Values read
					// back through readCookie are still encoded.
					mCookieValue = URLEncoder.encode(mCookieValue, "UTF-8");
				}

				writeCookie(mContext, "https://api.courier.example", String.format("%s=%s", mEntry.getKey(), mCookieValue));
			}
			catch (UnsupportedEncodingException e)
			{
				// An encoding failure skips only this entry, and the loop goes on.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 写入cookie
	 */
	public synchronized void writeCookie(Context mContext, String cookieURL, String cookieValue)
	{
		// createInstance has to run before the CookieSyncManager.getInstance() call below, because
		// that call throws if no instance exists.
		CookieSyncManager.createInstance(mContext);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setCookie(cookieURL, cookieValue);
		// In debug builds the cookie is read back at once, so that its length gets logged.
		if (Constans.DEBUG)
		{
			// 测试打印
			readCookie(mContext, cookieURL);
		}
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * 清除cookie
	 */
	public synchronized void clearCookie(Context mContext)
	{
		CookieSyncManager.createInstance(mContext);
		CookieManager cookieManager = CookieManager.getInstance();

		try
		{
			// Removing session cookies is guarded, so a failure there still lets removeAllCookie
			// and the sync run.
			cookieManager.removeSessionCookie();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * 读取cookieURL cookie
	 */
	public String readCookie(Context mContext, String cookieURL)
	{
		// Returns the cookie string stored for the URL, or null when there is none. Only its
		// length is logged, never its content.
		String cookie = null;
		CookieSyncManager.createInstance(mContext);
		CookieManager cookieManager = CookieManager.getInstance();
		cookie = cookieManager.getCookie(cookieURL);
		Logger.d("lk_test", "JLBCookieManager.readCookie:: run... cookie length = [" + (cookie == null ? 0 : cookie.length()) + "]");
		return cookie;
	}
	
	public void writeJLBCommonCookie(Context mContext)
    {
        /*gid*/
        int garden_id = -1;
        // The default is 0, so a missing garden id still writes "gid=0". Only a stored negative id
        // writes an empty gid.
        garden_id = PreferenceHelper.readInt(mContext, "garden_id", 0);

        if (garden_id >= 0)
        {
        	writeCookie(mContext, "https://api.courier.example", "gid=" + garden_id);
        }
        else
        {
        	writeCookie(mContext, "https://api.courier.example", "gid=");
        }

        /*uid*/
        int uid = -1;
        // The default here is -1, so when no uid is stored the else branch writes an empty uid.
        uid = PreferenceHelper.readInt(mContext, "key_uid", -1);

        if (uid >= 0)
        {
        	writeCookie(mContext, "https://api.courier.example", "uid=" + uid);
        }
        else
        {
        	writeCookie(mContext, "https://api.courier.example", "uid=");
        }

        /*sid*/
        String sid = null;
        sid = PreferenceHelper.readString(mContext, "key_sid");
        
        // An empty sid writes nothing, so a sid cookie that is already stored stays as it was.
        if (!StringUtil.isEmpty(sid))
        {
        	writeCookie(mContext, "https://api.courier.example", "sid=" + sid);
        }

        String cookieInfo = readCookie(mContext, "https://api.courier.example");

        Logger.d("lk_test", getClass().getName() + ".writeJLBCommonCookie:: cookie length = " + (cookieInfo == null ? 0 : cookieInfo.length()));
    }

	/**
	 * 服务器公共cookie 清除操作
	 */
	public void clearJLBCommonCookie(Context mContext)
	{
		/* 清空缓存gid=?;uid=?;sid=? */
		writeCookie(mContext, "https://api.courier.example", "gid=");

		writeCookie(mContext, "https://api.courier.example", "uid=");

		writeCookie(mContext, "https://api.courier.example", "sid=");
	}
}
