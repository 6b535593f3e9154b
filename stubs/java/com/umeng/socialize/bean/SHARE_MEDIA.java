/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here: the share
 * platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    SMS
}
