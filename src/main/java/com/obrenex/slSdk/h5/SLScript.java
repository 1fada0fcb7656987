/*
 * Each handler turns an activity result into a JSON payload and ends in either succeed or fail.
 * Both wrap the payload with script() and pass the resulting text to the listener. Success calls
 * carry one of the type constants; failure calls carry none. toPayCallback is only stored and
 * returned here.
 */
package com.obrenex.slSdk.h5;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.baidu.location.BDLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.listener.IH5ScriptListener;
import com.obrenex.slSdk.listener.ISLLocationListener;

/**
 * The object a web page reaches as "SLScript". The results its host activity receives (contacts,
 * photos, scans, videos, ticket, location) go back to the page as a script that calls
 * window.androidCallbackBridge with {status, msg, data}; the listener runs it (or, for the pay
 * callback, the host keeps the page's function name here).
 */
public class SLScript {

    /**
     * These values are passed with each success script so the listener can tell which request a
     * script answers.
     */
    public static final int TYPE_CONTACTS = 305;
    public static final int TYPE_SELECT_PHOTOS = 274;
    public static final int TYPE_CODE_SCAN = 289;
    public static final int TYPE_CHOOSE_VIDEOS = 276;
    public static final int TYPE_TICKET = 306;
    public static final int TYPE_LOCATION = 307;

    private final Activity activity;
    private final IH5ScriptListener listener;
    private String toPayCallback;

    public SLScript(Activity activity, IH5ScriptListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Reads the name and number from the first row of the picked contact's URI. A null intent, a
     * missing URI, an empty cursor and a query exception each end in fail. Try-with-resources
     * closes the cursor on every path, including the early return.
     */
    public void handleGetContactsResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            fail("未选择联系人");
            return;
        }
        JsonObject contact = new JsonObject();
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                fail("未选择联系人");
                return;
            }
            contact.addProperty("name", cursor.getString(0));
            contact.addProperty("phone", cursor.getString(1));
        } catch (Exception e) {
            fail("读取联系人失败");
            // Without this return, a failed read would also send a success script with an empty
            // contact.
            return;
        }
        succeed(TYPE_CONTACTS, contact);
    }

    public void handleSelectPhotos(int resultCode, Intent data) {
        handleUris(TYPE_SELECT_PHOTOS, resultCode, data, "未选择图片");
    }

    public void handleChooseVideos(int resultCode, Intent data) {
        handleUris(TYPE_CHOOSE_VIDEOS, resultCode, data, "未选择视频");
    }

    public void handleCodeScanResult(Intent data) {
        // The scanner is expected to put its text under the "result" extra; a null intent or a
        // missing extra both fail.
        String result = data == null ? null : data.getStringExtra("result");
        if (result == null) {
            fail("扫码失败");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("result", result);
        succeed(TYPE_CODE_SCAN, json);
    }

    public void handlerGetTicket(Intent data) {
        String ticket = data == null ? null : data.getStringExtra("ticket");
        if (ticket == null) {
            fail("获取ticket失败");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("ticket", ticket);
        succeed(TYPE_TICKET, json);
    }

    /** Takes one location fix (after the location settings page returns) and hands it to the page. */
    public void handlerLocation() {
        // slSingleLocation may throw before any fix arrives, and its message becomes the failure
        // text.
        try {
            location();
        } catch (SLException e) {
            fail(e.getMessage());
        }
    }

    private void location() throws SLException {
        // A fix sends latitude, longitude, city and address. On time-out the location passed in is
        // ignored and only a failure is sent.
        SLSDK.getInstance().slSingleLocation(activity, 3000, true, new ISLLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                JsonObject json = new JsonObject();
                json.addProperty("latitude", location.getLatitude());
                json.addProperty("longitude", location.getLongitude());
                json.addProperty("city", location.getCity());
                json.addProperty("address", location.getAddrStr());
                succeed(TYPE_LOCATION, json);
            }

            @Override
            public void onGetLocationTimeOut(BDLocation location) {
                fail("定位超时");
            }
        });
    }

    public String getToPayCallback() {
        return toPayCallback;
    }

    public void setToPayCallback(String toPayCallback) {
        this.toPayCallback = toPayCallback;
    }

    /**
     * Multi-select ClipData is used first, and a single getData URI otherwise. A cancelled result,
     * or one with no URIs, fails with emptyMsg. Three picked photos, for example, give data as a
     * three-string array.
     */
    private void handleUris(int type, int resultCode, Intent data, String emptyMsg) {
        JsonArray uris = new JsonArray();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    // String.valueOf turns an item without a URI into the text "null" rather than
                    // throwing.
                    uris.add(String.valueOf(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                uris.add(data.getData().toString());
            }
        }
        if (uris.size() == 0) {
            fail(emptyMsg);
        } else {
            succeed(type, uris);
        }
    }

    private void succeed(int type, Object data) {
        listener.onH5Success(type, script(1, "成功", data));
    }

    private void fail(String msg) {
        listener.onH5Fail(script(0, msg, null));
    }

    /**
     * data is added only when it is a JsonObject or JsonArray; otherwise the key is left out.
     * fail("x") gives try{window.androidCallbackBridge({"status":0,"msg":"x"})}catch(err){}. The
     * catch keeps a page that lacks the bridge from raising a script error.
     */
    private static String script(int status, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("msg", msg);
        if (data instanceof JsonObject || data instanceof JsonArray) {
            json.add("data", (com.google.gson.JsonElement) data);
        }
        return String.format("try{window.androidCallbackBridge(%s)}catch(err){}", json);
    }
}
