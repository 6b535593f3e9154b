package com.zalnemex.backstage.net;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The app's string callback: the reply as text, parsed by the caller.
 */
public abstract class MyStringCallback extends StringCallback {
}
