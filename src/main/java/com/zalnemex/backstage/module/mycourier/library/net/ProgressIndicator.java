/*
 * Three callbacks with no arguments and no return value. This interface enforces no order among
 * them.
 */
package com.zalnemex.backstage.module.mycourier.library.net;

/**
 * 进度提示。在开始、结束和取消时回调。
 */
public interface ProgressIndicator {
    void onProgressStart();
    void onProgressEnd();
    void onProgressCancel();
}
