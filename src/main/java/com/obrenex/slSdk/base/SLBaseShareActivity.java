package com.obrenex.slSdk.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.listener.SlTicketListener;
import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;
import com.obrenex.slSdk.shareCode.view.SlShareCodeDialog;

import java.util.Map;

/**
 * The SDK's base screen. When it gains focus and a share code has been copied, it shows the code's
 * popup once (the clipboard is cleared) and hands the chosen action to the screen.
 */
public abstract class SLBaseShareActivity extends AppCompatActivity {

    /** An SDK page asks the host app for a ticket of the given type. */
    public abstract void getAppTicketCallBack(String appKey, int type, SlTicketListener slTicketListener);

    /** The popup's detail button; buff is the code's items as JSON. */
    public abstract void shareCodeJumpToDetails(String buff);

    /** A shop item's detail button. */
    public abstract void shareCodeJumpToTbDetails(String s);

    /** The search button of a code that names nothing known: the copied text. */
    public abstract void shareCodeJumpToSearchByText(String s);

    /** A shop item's search button. */
    public abstract void shareCodeJumpToSearchByJson(String s);

    /** Dark popups when true; null leaves the SDK's setting. */
    public abstract Boolean isBlackStyle();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) checkShareCode();
    }

    private void checkShareCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return;
        Map<String, Object> code = SlShareCodeUtils.getInstance().readShareCode(clip.getItemAt(0).getText());
        if (code == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        Boolean black = isBlackStyle();
        if (black != null) SlHttpConfig.getInstance().setDarkMode(black);
        new SlShareCodeDialog(this).setParams(code).setDismissListener(new SlShareCodeDialog.OnDismissListener() {
            @Override
            public void onDismiss(View v, SlShareCodeDialog dialog, String data) {
                dialog.dismiss();
                int id = v.getId();
                if (id == R.id.slsdk_share_detail) shareCodeJumpToDetails(data);
                else if (id == R.id.slsdk_share_tb_detail) shareCodeJumpToTbDetails(data);
                else if (id == R.id.btn_search) shareCodeJumpToSearchByJson(data);
                else if (id == R.id.btn_search_no_result) shareCodeJumpToSearchByText(data);
            }
        }).showInActivity(this);
    }
}
