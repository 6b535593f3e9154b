/*
 * Takes a network error code or a server error code. As written, both methods ignore the code and
 * return false.
 */
package com.zalnemex.backstage.module.mycourier.library.net;

public class ErrorCodeHandler {

    /**
     * 如果使用默认的错误信息显示，则返回true
     *
     * @param netErrorCode
     * @return
     */
    public boolean handlerNetworkError(int netErrorCode) {
        return false;
    }

    /**
     * 如果使用默认的错误信息显示，则返回true
     *
     * @param serverCode
     * @return
     */
    public boolean handlerServerError(int serverCode) {
        return false;
    }
}
