package com.zbar.lib.view;

/**
 * The scanner library's name for the app's view scaler: scaleContentView(ViewGroup) and
 * scaleView(View) are those of com.zalnemex.backstage.abUtils.AbViewUtil.
 */
public class AbViewUtil extends com.zalnemex.backstage.abUtils.AbViewUtil {
}
