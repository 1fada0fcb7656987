/*
 * Builds a dialog that shows a ticket's validity period, QR image and coupon code from a
 * TicketData. Builder.setData must be called before create, because create reads every field it
 * shows from that data. create spreads the window to full width with wrapped height and no decor
 * padding, and loads the QR URL through Glide. It also installs a touch handler that closes the
 * dialog when a finger lifts above the content block.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.DataSuspenRoute;
import com.bumptech.glide.Glide;

public class ServiceCodeDialog extends Dialog {
    public ServiceCodeDialog(@NonNull Context context) {
        super(context);
    }

    public ServiceCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ServiceCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context mContext;

        /**
         * Null until setData is called; create dereferences it without a check.
         */
        private DataSuspenRoute.DataBean.TicketData data;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setData(DataSuspenRoute.DataBean.TicketData data) {
            this.data = data;
            return this;
        }

        public ServiceCodeDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ServiceCodeDialog serviceCodeDialog = new ServiceCodeDialog(mContext, R.style.ConventionDialogStyle);

            View layout = inflater.inflate(R.layout.gwycsdk_dialog_service_code, null);
            Window dialogWindow = serviceCodeDialog.getWindow();
            // Removing the decor padding lets the MATCH_PARENT width set below reach the screen
            // edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            LinearLayout contentLayout = layout.findViewById(R.id.ll_content);
            TextView tvStartTime = layout.findViewById(R.id.tv_begin_time);
            TextView tvEndTime = layout.findViewById(R.id.tv_end_time);
            ImageView ivQr = layout.findViewById(R.id.iv_code);
            TextView tvCode = layout.findViewById(R.id.tv_code_num);
            tvStartTime.setText(data.getStartTime());
            tvEndTime.setText(data.getEndTime());
            // Glide loads the image asynchronously into ivQr, so the QR may appear after the
            // dialog is shown.
            Glide.with(mContext).load(data.getQrUrl()).into(ivQr);
            tvCode.setText(data.getCouponCode());
            serviceCodeDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            serviceCodeDialog.setContentView(layout);
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touch Y and the top of ll_content are both in the root layout's coordinates.
                    // With a content top of 300, lifting at y=120 dismisses and lifting at y=400
                    // does not.
                    int contentTop = contentLayout.getTop();
                    int eventAction = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP && eventAction < contentTop) {
                        serviceCodeDialog.dismiss();
                    }
                    // Every touch on the root layout is consumed, whether or not it dismissed the
                    // dialog.
                    return true;
                }
            });
            return serviceCodeDialog;
        }
    }

}
