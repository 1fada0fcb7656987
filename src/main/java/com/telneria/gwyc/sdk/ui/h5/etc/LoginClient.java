package com.telneria.gwyc.sdk.ui.h5.etc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/** The ETC login session: cookies by host, and the cookies of the last response. */
public class LoginClient {
    private Map<String, List<Cookie>> cookieMap = new HashMap<>();
    private List<Cookie> lastCookies;

    public Map<String, List<Cookie>> getCookieMap() {
        return cookieMap;
    }

    public void setCookieMap(Map<String, List<Cookie>> cookieMap) {
        this.cookieMap = cookieMap;
    }

    public List<Cookie> getLastCookies() {
        return lastCookies;
    }

    public void setLastCookies(List<Cookie> lastCookies) {
        this.lastCookies = lastCookies;
    }
}
