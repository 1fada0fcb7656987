/*
 * Builds and shows a full-screen barcode dialog for a payment code and reports its dismissal to
 * one registered listener. showBarCodeDialog replaces any dialog still showing and renders the
 * code both as a barcode bitmap and as spaced text from formatCode. The dialog starts with the
 * safe layout covering the code. The confirm button swaps in the code view on a white background,
 * and only then can taps on the root view or outside the dialog close it. On dismissal the bitmap
 * is recycled and the listener is called.
 */
package com.drasafen.android.qrcode;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.R;

public class PayDialogHelper {
    /**
     * Holds the most recent dialog. Each showBarCodeDialog call overwrites it, and the click and
     * dismiss callbacks read this field rather than a captured copy.
     */
    private AppDialogHelper appDialogHelper;
    private OnDismissListener mOnDismissListener;


    public void setOnDismissListener(OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }

    public void showBarCodeDialog(final Context context, String payCode) {
        // Only one barcode dialog is kept: a visible earlier one is dismissed first, which also
        // fires its own dismiss listener.
        if (appDialogHelper != null && appDialogHelper.isShowing()) {
            appDialogHelper.dismiss();
        }
        appDialogHelper = new AppDialogHelper(context, R.style.PaymentBarCodeDialogStyle);
        // Outside touches stay ignored until the confirm button reveals the code.
        appDialogHelper.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_bar_code_dialog, null, false);
        final FrameLayout container = view.findViewById(R.id.container);
        final ImageView barCodeImage = view.findViewById(R.id.pay_bar_code_image);
        TextView barCodeText = view.findViewById(R.id.pay_bar_code_text);
        final TextView confirmButton = view.findViewById(R.id.view_code_confirm_btn);
        final LinearLayout viewCodeSafeLayout = view.findViewById(R.id.view_code_safe_layout);
        final ImageView viewCodeBg = view.findViewById(R.id.view_code_bg);
        final RelativeLayout viewCodeLayout = view.findViewById(R.id.view_code_layout);
        final TextView payBarCodeTips = view.findViewById(R.id.pay_bar_code_tips);
        // The bitmap can be null, in which case the image view keeps whatever the layout gave it.
        final Bitmap barCodeBitmap = CodeHelper.createBarCode(context, payCode, barCodeImage.getMeasuredWidth(), barCodeImage.getMeasuredHeight());
        if (barCodeBitmap != null) {
            barCodeImage.setImageBitmap(barCodeBitmap);
        }
        barCodeText.setText(formatCode(payCode));
        // Switches from the safe layout to the code view. The status bar, window and container all
        // turn the same white, the cover and its background are hidden, the code and tips appear,
        // and outside touches may now close the dialog.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof BaseJHActivity) {
                    BaseJHActivity baseJHActivity = (BaseJHActivity) context;
                    baseJHActivity.setTranslucentStatusColor(R.color.juhe_pay_sdk_color_FFFFFF);
                }
                Window window = appDialogHelper.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.juhe_pay_sdk_color_FFFFFF);
                }
                container.setBackgroundColor(context.getResources().getColor(R.color.juhe_pay_sdk_color_FFFFFF));
                viewCodeSafeLayout.setVisibility(View.GONE);
                viewCodeBg.setVisibility(View.GONE);
                viewCodeLayout.setVisibility(View.VISIBLE);
                payBarCodeTips.setVisibility(View.VISIBLE);
                appDialogHelper.setCanceledOnTouchOutside(true);
            }
        });
        view.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the root do nothing while the safe layout is still shown, so this path
                // can close the dialog only after confirming.
                if (viewCodeSafeLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                appDialogHelper.dismiss();
            }
        });
        appDialogHelper.showViewDialog(view.getRootView());
        // The status bar and window start in the page background colour to match the initial safe
        // layout; confirming later switches both to white.
        if (context instanceof BaseJHActivity) {
            BaseJHActivity baseJHActivity = (BaseJHActivity) context;
            baseJHActivity.setTranslucentStatusColor(R.color.juhe_pay_sdk_page_bg_color_03);
        }
        final Window window = appDialogHelper.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.juhe_pay_sdk_page_bg_color_03);
            // The window is sized to the full screen width and height. FLAG_FULLSCREEN below hides
            // the status bar while the dialog is shown.
            window.setLayout(ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context));
        }
        appDialogHelper.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Recycling is skipped for a null or already recycled bitmap. The finally block
                // makes sure the listener is notified even if recycle throws.
                try {
                    if (barCodeBitmap != null && !barCodeBitmap.isRecycled()) {
                        barCodeBitmap.recycle();
                    }
                } catch (Exception e) {

                } finally {
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss();
                    }
                }
            }
        });
        appDialogHelper.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appDialogHelper.show();
    }

    /**
     * Puts a space after every character and adds extra spacing between groups of four. Null,
     * empty and codes of up to four characters come back unchanged. Example "123456": the loop
     * emits "1 2 3 4 " plus two spaces, then the tail "56" gives "5 6 ", so the result is "1 2 3 4
     * 5 6 ". Longer results always end with one space.
     */
    public static String formatCode(String code) {
        try {
            if (TextUtils.isEmpty(code)) {
                return code;
            }
            if (code.length() <= 4) {
                return code;
            }
            StringBuffer stringBuffer = new StringBuffer();
            int start = 0;
            int middle = 4;
            // The loop stops once the rest fits in four characters. A full last block, such as the
            // "5678" of an eight-character code, is written by the tail step with no group gap
            // after it.
            while (code.length() > middle) {
                String str = code.substring(start, middle);
                for (int i = 0; i < str.length(); i++) {
                    stringBuffer.append(str.substring(i, i + 1));
                    stringBuffer.append(" ");
                }
                stringBuffer.append(" ");
                stringBuffer.append(" ");
                start = middle;
                middle += 4;
            }
            String countEndStr = code.substring(start, code.length());
            for (int i = 0; i < countEndStr.length(); i++) {
                stringBuffer.append(countEndStr.substring(i, i + 1));
                stringBuffer.append(" ");
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return code;
        }
    }

    /**
     * Returns the dialog from the latest showBarCodeDialog call, or null if none has been shown
     * yet.
     */
    public AppDialogHelper getAppDialogHelper() {
        return appDialogHelper;
    }

    /**
     * 条形码弹窗消失回调
     */
    public interface OnDismissListener {
        /**
         * Called from the dialog's dismiss listener after the barcode bitmap has been released.
         */
        void onDismiss();
    }
}
