/*
 * Stand-in for okhttputils' PersistentCookieStore: cookies kept per host in SharedPreferences, so
 * they survive a restart; expired ones are dropped when read.
 */
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = new LinkedHashMap<>();
        // Cookies are keyed by name only, so same-name cookies from different domains replace each
        // other, unlike okhttputils, which keys by name and domain.
        for (Cookie c : get(url)) kept.put(c.name(), c);
        for (Cookie c : cookies) kept.put(c.name(), c);
        StringBuilder sb = new StringBuilder();
        for (Cookie c : kept.values()) sb.append(c.toString()).append('\n');
        prefs.edit().putString(url.host(), sb.toString()).apply();
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : prefs.getString(url.host(), "").split("\n")) {
            Cookie c = line.isEmpty() ? null : Cookie.parse(url, line);
            if (c != null && c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
        }
        return cookies;
    }
}
