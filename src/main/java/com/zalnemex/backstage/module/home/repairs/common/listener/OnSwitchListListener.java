/*
 * onSwitch receives an int status whenever a list switch is requested.
 */
package com.zalnemex.backstage.module.home.repairs.common.listener;

public interface OnSwitchListListener {
    /**
     * 切换列表的接口
     */
    void onSwitch(int status);
}
