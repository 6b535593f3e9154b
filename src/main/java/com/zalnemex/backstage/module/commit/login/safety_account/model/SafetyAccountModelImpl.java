/*
 * Sends a password change to the server and stores the session the server returns. The constructor
 * opens the private userInfo preferences and keeps their editor. updatePwd posts the password as
 * the passwd form field through WebSev and parses the reply into SafetyAccountBean.BodyBean. Both
 * outcomes go to the listener given to the constructor.
 */
package com.zalnemex.backstage.module.commit.login.safety_account.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.commit.login.safety_account.bean.SafetyAccountBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

public class SafetyAccountModelImpl implements SafetyAccountModel {

	public SafetyAccountModelImpl(Context context, SafetyAccountListener safetyAccountListener) {
		this.mContext = context;
		this.mSafetyAccountListener = safetyAccountListener;
		userInfo = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		mEditor = userInfo.edit();
	}

	private Context mContext;
	private SharedPreferences userInfo;
	private SharedPreferences.Editor mEditor;
	private SafetyAccountListener mSafetyAccountListener;

	@Override
	public void updatePwd(String pwd, final SafetyAccountListener safetyAccountListener) {
		Map<String, String> map = new HashMap<String, String>();
        map.put("passwd", pwd);
        WebSev.postRequest(mContext, "https://api.campus.example/corbie/rosefinch/mapp/staff/update_pwd", map, new HttpJsonCallback<SafetyAccountBean.BodyBean>(new TypeToken<HttpResult<SafetyAccountBean.BodyBean>>(){}) {

			@Override
			public void onFailed(String string, int i) {
				mSafetyAccountListener.error(string);
			}

			@Override
            public void onSuccess(SafetyAccountBean.BodyBean bean, int id) {
                // The listener is told first and the sid is written after, so code reacting inside
                // onSucceed still reads the previous sid from userInfo.
                mSafetyAccountListener.onSucceed(bean);
				// 保存服务端返回的新会话
				mEditor.putString("sid", bean.session.getSid());
				// commit writes synchronously on the calling thread before returning.
				mEditor.commit();
            }
        });
	}
}
