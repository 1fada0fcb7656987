/*
 * Splits a URL at '?' and parses its query into key/value pairs. getQuery yields the text after
 * the first '?' and getHost the text before it. The two URLRequest overloads split that query on
 * '&' and then on '=' into a HashMap. Values are kept raw, with no URL decoding. A key without a
 * value maps to an empty string, and a later duplicate key overwrites an earlier one.
 */
package com.obrenex.slcommon.login.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析Url的？&参数
 */
public class JiexiUrlParamsUtil {

    /**
     * 解析URL参数
     *
     * @param url URL地址
     * @return 参数映射
     */
    public static Map<String, Object> URLRequest(String url) {
        Map<String, Object> mapRequest = new HashMap<String, Object>();
        String strUrlParam = getQuery(url);
        if (strUrlParam == null) {
            return mapRequest;
        }
        // 每个键值为一组
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            // For example, "a=1=2" splits into [a, 1, 2] and only "1" is kept. "b=" splits into
            // ["b"] because String.split drops trailing empty strings, so b maps to "". "=x"
            // stores the value under the key "".
            String[] arrSplitEqual = strSplit.split("[=]");
            // 解析出键值
            if (arrSplitEqual.length > 1) {
                // 正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                // This skips empty pieces such as the one between "&&".
                if (!"".equals(arrSplitEqual[0])) {
                    // 只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 截取url中？后面的字符串，没有时返回null
     */
    public static String getQuery(String url) {
        // url must not be null, since trim would throw a NullPointerException. URLRequest(String)
        // passes its argument here without checking.
        url = url.trim();
        String[] strQuery = url.split("[?]");
        // For example, "p?a=1" gives "a=1". "p?" splits into ["p"] and returns null. "p?a?b"
        // returns only "a", so text after a second '?' is lost.
        if (url.length() > 1 && strQuery.length > 1 && strQuery[1] != null) {
            return strQuery[1];
        } else {
            return null;
        }
    }

    /**
     * 获取url中？前面的部分
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Without a '?', the URL is returned untrimmed, while the split path below trims it first.
        if (!url.contains("?")) {
            return url;
        }


        String[] strQuery = url.trim().split("[?]");
        if (strQuery != null) {
            return strQuery[0];
        } else {
            return null;
        }
    }

    /**
     * 根据key获取url中的对应参数
     */
    public static Object URLRequest(String key, String url) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        //map用来存解析后url获得的参数
        Map<String, Object> mapRequest = new HashMap<String, Object>();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String strUrlParam = getQuery(url);
        if (strUrlParam == null) {
            return null;
        }
        // 每个键值为一组
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");
            // 解析出键值
            if (arrSplitEqual.length > 1) {
                // 正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    // 只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        // This returns null when the key is absent, and "" when the key appears without a value.
        return mapRequest.get(key);
    }
}
