package com.zalnemex.backstage.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Umeng用到的微信分享回调类
 */
public class WXEntryActivity extends WXCallbackActivity {
}
