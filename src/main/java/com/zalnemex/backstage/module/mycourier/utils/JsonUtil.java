/*
 * Pulls the "body" field out of a JSON response string, returning null for empty input and an
 * empty string when the field is absent.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import com.drasavia.lib.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 解析相关工具
 */
public class JsonUtil
{
	/**
	 * 解析返回结果中body部分
	 */
	public static String parseBody(String jsonStr)
			throws JSONException
	{
		if (StringUtil.isEmpty(jsonStr))
		{
			return null;
		}

		JSONObject mJson = new JSONObject(jsonStr);
		return mJson.optString("body");
	}
}
