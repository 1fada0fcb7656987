/*
 * Base activity for the share SDK's paste-code callbacks. Only shareCodeJumpToDetails does work:
 * it reads the pasted text as JSON and opens a web view with its jumpUrl and a shortened title.
 */
package com.telneria.common.base.activity;

import android.text.TextUtils;
import android.util.Log;

import com.obrenex.slSdk.base.SLBaseShareActivity;
import com.obrenex.slSdk.listener.SlTicketListener;
import com.obrenex.slSdk.utils.StringUtils;

import java.util.Map;

public class SLBaseActivity extends SLBaseShareActivity {
    @Override
    public void getAppTicketCallBack(String appKey, int type, SlTicketListener slTicketListener) {

    }

    /**
     * buff可能为空，因此必须先判空，后处理
     */
    @Override
    public void shareCodeJumpToDetails(String buff) {
        if (TextUtils.isEmpty(buff)) return;
        Log.d("SLBaseActivity","黏贴码打开弹出窗跳转链接：" + buff);
        String jumpUrl;
        String title;
        // Any parse or navigation exception is printed and dropped, so bad pasted text never
        // reaches the caller.
        try {
            Map<String, Object> map = StringUtils.getJsonHashMap(buff);
            // String.valueOf turns a missing key into the text "null" rather than a null
            // reference.
            jumpUrl = String.valueOf(map.get("jumpUrl"));
            title = String.valueOf(map.get("title"));
            // A title longer than 10 characters is cut to its first 9 plus "...", so a
            // 12-character title becomes 9 characters and "...".
            if (title.length() > 10) {
                title = title.substring(0, 9) + "...";
            }
            JumpSLWebVeiw.INSTANCE.jumpSlWebView(this, jumpUrl, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareCodeJumpToTbDetails(String s) {

    }

    @Override
    public void shareCodeJumpToSearchByText(String s) {

    }

    @Override
    public void shareCodeJumpToSearchByJson(String s) {

    }

    @Override
    public Boolean isBlackStyle() {
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
