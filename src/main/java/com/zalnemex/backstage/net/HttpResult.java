package com.zalnemex.backstage.net;

/**
 * The server's reply envelope: code 0 is success, msg the server's text, body the payload.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }
}
