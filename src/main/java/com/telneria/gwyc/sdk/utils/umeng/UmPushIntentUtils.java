/*
 * Routes a received push message to a screen. viewUmPushMsg stops when the message is null or no
 * access token is stored. Refuse routes and the "native" jump type go to the push utils activity
 * as Gson JSON, and the "h5", "zth5" and "xfh" types get a URL built by getH5 and getH5Url from
 * the message's pathName and pathParams JSON. Any other jump type opens the message detail screen,
 * but only when msgId is non-empty. The two viewRemarkParams overloads start an activity named by
 * a class name, with string extras taken from a JSON object.
 */
package com.telneria.gwyc.sdk.utils.umeng;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.UmPushMsg;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟推送跳转页面工具类
 */

public class UmPushIntentUtils {
    /**
     * Jump-type values that are matched with equals against getJumpType(), so the match is
     * case-sensitive.
     */
    public static final String PUSH_JUMPTYPE_H5 = "h5";
    public static final String PUSH_JUMPTYPE_NATIVE = "native";
    public static final String PUSH_JUMPTYPE_ZTH5 = "zth5";
    public static final String PUSH_JUMPTYPE_XFH = "xfh";

    public static void viewUmPushMsg(Context context, UmPushMsg Msg, String msgId) {
        //直接拿到跳转路径  Msg.pathName  去跳转，拿到跳转参数 Msg.pathParams 跳转需要参数id
        if (Msg == null) {
            return;
        }

        // A null or empty stored token ends the call here, so no screen opens while signed out.
        if (TextUtils.isEmpty(AccessTokenSP.getInstance().getAccessToken())) {
            //未登陆
            return;
        }

        // The route is checked before the jump type, so a refuse route always opens the push utils
        // activity, whatever its jumpType.
        if ("applicationCar/refuse".equals(Msg.getMsgRoute()) //用车
                || "applicationTrip/refuse".equals(Msg.getMsgRoute()) //差旅
                || "applicationTrip/refuse".equals(Msg.getMsgRoute())//差旅
        ) {
            //用车推送后的跳转
            ActivityLauncher.viewPushUtilsActivity(context, new Gson().toJson(Msg));
            return;
        }

        Log.i("fyyy", "UmPushIntentUtils----App已经启动的状态下" + new Gson().toJson(Msg));

        // The constant is on the left of equals, so a null jump type matches nothing and falls
        // through to the message detail branch.
        if (PUSH_JUMPTYPE_H5.equals(Msg.getJumpType())) {
            //跳转至H5页面
            if (Msg != null & Msg.getPathName() != null & Msg.getPathParams() != null) {
                // url is null when pathName is not valid JSON, because getH5 catches the parse
                // error and returns null.
                String url = getH5(Msg);
                Log.i("fyyy", url + "UmPushIntentUtils----url");
                ActivityLauncher.viewH5WebActivity(context, url);
            }
        } else if (PUSH_JUMPTYPE_NATIVE.equals(Msg.getJumpType())) {
            //跳转原生页面
            String str = new Gson().toJson(Msg);
            Log.i("fyyy", "跳转原生界面");
            ActivityLauncher.viewPushUtilsActivity(context, str);
        } else if (PUSH_JUMPTYPE_ZTH5.equals(Msg.getJumpType())) {
            //跳转至自通H5页面
            ActivityLauncher.viewZtH5WebActivity(context, getH5(Msg));
        }else if (PUSH_JUMPTYPE_XFH.equals(Msg.getJumpType())) {
            // Nothing opens for "xfh" when the context is not a BaseActivity.
            if (context instanceof BaseActivity) {
                //跳转至幸福会H5页面
                ActivityLauncher.viewXfhActivity((BaseActivity) context,getH5(Msg));
            }
        } else {
            //跳转原消息详情页面
            if (!TextUtils.isEmpty(msgId)) ActivityLauncher.viewMessageInDetailActivity(context, msgId);
        }
    }

    private static String getH5(UmPushMsg umPushMsg) {
        try {
            // pathName holds JSON such as {"H5":"page"}, which gives the base "page"; optString
            // returns "" when the "H5" key is absent.
            String json = umPushMsg.getPathName();
            JSONObject jsonObject = new JSONObject(json);
            String url = jsonObject.optString("H5");
            return  getH5Url(url, umPushMsg.getPathParams());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getH5Url(String url, String params) {
        // An empty params, or a params of "{}", leaves the URL unchanged.
        if (TextUtils.isEmpty(params) || "{}".endsWith(params)) {
            return url;
        }

        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(url);
            JSONObject jsonObject = new JSONObject(params);
            // Only the nested "H5" object is used; other keys in params are ignored, and a missing
            // "H5" returns the base URL.
            JSONObject jsonObject1 = jsonObject.optJSONObject("H5");
            if (jsonObject1 != null) {
                Iterator<String> iterator = jsonObject1.keys();
                while (iterator.hasNext()) {
                    // The first key adds "?" and later keys add "&". For example "page" with
                    // {"id":"7","n":"a b"} gives "page?id=7&n=a%20b", and "page?x=1" gives
                    // "page?x=1&id=7". A base URL that already ends in "?" gets no extra
                    // separator.
                    if (!urlBuilder.toString().endsWith("?")) {
                        urlBuilder.append(urlBuilder.indexOf("?") < 0 ? "?" : "&");
                    }
                    String key = iterator.next();
                    // Only values are encoded with Uri.encode, and keys are appended as they are;
                    // the parameter order follows the JSONObject key order.
                    urlBuilder.append(key + "=" + Uri.encode(jsonObject1.getString(key)));
                }
            }
            return urlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure returns the bare base URL, which drops whatever was appended before the
        // error.
        return url;
    }

    /*
     * 友盟推送跳转原生页面
     */
    public static void viewRemarkParams(Context context, String pathName, String msg) {
        //跳转原生页面 获取路径 和 跳转参数
        try {
            // msg is the whole message JSON; getJSONObject throws when "pathParams" is missing,
            // and the catch below then swallows it, so no activity starts.
            JSONObject jsonObject = new JSONObject(msg);
            JSONObject object = jsonObject.getJSONObject("pathParams");

            if (object != null) {
                // The optional "android" sub-object supplies the extras; without it the activity
                // starts with no extras.
                JSONObject object1 = object.optJSONObject("android");
                Intent intent = new Intent();
                // setClassName pairs pathName with this context's package, so pathName must be a
                // fully qualified activity class name.
                intent.setClassName(context, pathName);
                if (object1 != null) {
                    Iterator iterator = object1.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        // getString turns each value into a string, so the target activity reads
                        // every extra as a String.
                        intent.putExtra(key, object1.getString(key));
                    }
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Errors from parsing or from startActivity are only printed.
            e.printStackTrace();
        }
    }

    /**
     * Takes an already flat JSON object of extras; a null json does nothing, and each key becomes
     * a String extra.
     */
    public static void viewRemarkParams(Context context, String pathName, JSONObject json) {
        if (json != null) {
            try {
                Intent intent = new Intent();
                intent.setClassName(context, pathName);

                Iterator iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    intent.putExtra(key, json.getString(key));
                }
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
