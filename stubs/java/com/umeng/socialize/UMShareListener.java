/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here: the result
 * callback of a share. The stand-in's ShareAction only ever reports onError (sharing unavailable).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
