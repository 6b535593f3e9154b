/*
 * Sends content to a social platform through Umeng's ShareAction. The lazily created singleton
 * only names platforms and hands out ShareTask objects. Each ShareTask holds the activity,
 * platform, config and listener until show() builds one ShareAction from the config's non-empty
 * parts and starts the share. show() reads the fields when it is called, so the setters must come
 * before it.
 */
package com.zalnemex.backstage.module.mycourier.utils.social;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享工具。
 * Usage: ShareUtil.getInstance().doShare(activity, platform).setShareConfig(config)
 * .setOnShareResultListener(listener).show(); the listener hears the result from Umeng.
 */
public class ShareUtil {

    private static ShareUtil instance;

    private ShareUtil() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /**
     * 平台名称，用于分享结果提示
     */
    public String getPlatformName(Context context, SHARE_MEDIA platform) {
        // A null platform returns an empty name here, because a switch on a null enum would throw
        // a NullPointerException.
        if (platform == null) {
            return "";
        }
        switch (platform) {
            case QQ:
                return "QQ";
            case WEIXIN:
                return "微信";
            case SMS:
                return "短信";
            // Any other platform falls back to its enum constant's name as written in the SDK.
            default:
                return platform.name();
        }
    }

    /**
     * 开始一次分享到指定平台
     */
    public ShareTask doShare(Activity activity, SHARE_MEDIA platform) {
        return new ShareTask(activity, platform);
    }

    /**
     * One share: nothing is sent until show().
     */
    public static class ShareTask {
        private final Activity activity;
        private final SHARE_MEDIA platform;
        private ShareConfig shareConfig;
        /**
         * May stay null; it is passed to setCallback as it is.
         */
        private UMShareListener listener;

        private ShareTask(Activity activity, SHARE_MEDIA platform) {
            this.activity = activity;
            this.platform = platform;
        }

        public ShareTask setShareConfig(ShareConfig shareConfig) {
            this.shareConfig = shareConfig;
            return this;
        }

        public ShareTask setOnShareResultListener(UMShareListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Hands the config's parts that are set to Umeng. A null config shares nothing.
         */
        public void show() {
            if (shareConfig == null) {
                return;
            }
            // Each optional part is added only when set: empty text fields and a 0 icon are
            // skipped, so Umeng gets no blank title, text or link.
            ShareAction action = new ShareAction(activity).setPlatform(platform).setCallback(listener);
            if (!TextUtils.isEmpty(shareConfig.getContent())) {
                action.withText(shareConfig.getContent());
            }
            if (!TextUtils.isEmpty(shareConfig.getTitle())) {
                action.withTitle(shareConfig.getTitle());
            }
            if (!TextUtils.isEmpty(shareConfig.getTargetURL())) {
                action.withTargetUrl(shareConfig.getTargetURL());
            }
            // The icon is loaded from resources by its id; 0 means no image, since 0 is never a
            // valid resource id.
            if (shareConfig.getImgIcon() != 0) {
                action.withMedia(new UMImage(activity, shareConfig.getImgIcon()));
            }
            action.share();
        }
    }
}
