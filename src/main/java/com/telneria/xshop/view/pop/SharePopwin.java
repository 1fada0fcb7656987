package com.telneria.xshop.view.pop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrenex.slutils.ToastUtils;
import com.telneria.xshop.R;

/**
 * The share panel of a goods: its share code, copied to the clipboard when the panel opens, and the
 * ways on (a picture card, a chat message); any choice closes the panel.
 */
public class SharePopwin extends PopupWindow {
    private final View view;

    public interface BTNOnClickListener {
        void shareImg();

        void shareIM();

        void startShare();
    }

    public SharePopwin(View contentView, int width, int height) {
        super(contentView, width, height);
        view = contentView;
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** The panel for a share of the given type with its code. */
    public void setData(int type, String token, BTNOnClickListener listener) {
        ((TextView) view.findViewById(R.id.tv_share_code)).setText(token);
        view.findViewById(R.id.tv_share_img).setOnClickListener(v -> {
            dismiss();
            listener.shareImg();
        });
        view.findViewById(R.id.tv_share_im).setOnClickListener(v -> {
            dismiss();
            listener.shareIM();
        });
        view.findViewById(R.id.tv_share_code_copy).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(null, token));
            ToastUtils.showShort("\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
            dismiss();
            listener.startShare();
        });
        view.findViewById(R.id.btn_cancle).setOnClickListener(v -> dismiss());
    }
}
