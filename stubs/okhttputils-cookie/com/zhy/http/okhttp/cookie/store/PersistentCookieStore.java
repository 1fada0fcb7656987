// Stand-in for okhttputils' cookie store (com.zhy:okhttputils, not served): cookies per host, kept in
// SharedPreferences so they outlive the process; expired ones are dropped.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    public void add(HttpUrl url, List<Cookie> cookies) {
        Set<String> kept = new HashSet<>(prefs.getStringSet(url.host(), new HashSet<>()));
        for (Cookie c : cookies) {
            kept.removeIf(s -> s.startsWith(c.name() + "=") && sameCookie(s, c, url));
            if (c.expiresAt() > System.currentTimeMillis()) kept.add(c.toString());
        }
        prefs.edit().putStringSet(url.host(), kept).apply();
    }

    private static boolean sameCookie(String stored, Cookie c, HttpUrl url) {
        Cookie old = Cookie.parse(url, stored);
        return old != null && old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path());
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (String s : prefs.getStringSet(url.host(), new HashSet<>())) {
            Cookie c = Cookie.parse(url, s);
            if (c != null && c.expiresAt() > System.currentTimeMillis() && c.matches(url)) out.add(c);
        }
        return out;
    }
}
