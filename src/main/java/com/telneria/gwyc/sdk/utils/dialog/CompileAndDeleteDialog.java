/*
 * Builds a full-screen dialog offering edit, delete and cancel actions for an address. Edit and
 * delete call back to the caller and then close the dialog. A release above the content area also
 * closes it.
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
import android.widget.LinearLayout;

import com.telneria.gwyc.sdk.R;

public class CompileAndDeleteDialog extends Dialog {
    public CompileAndDeleteDialog(Context context) {
        super(context);
    }

    public CompileAndDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CompileAndDeleteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds the context and the callback until create() assembles the dialog. Each call to
     * create() builds a new dialog.
     */
    public static class Builder {
        private Context mContext;
        private OnClick mOnClick;

        public Builder(Context context, OnClick onClick) {
            this.mContext = context;
            this.mOnClick = onClick;
        }

        public CompileAndDeleteDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CompileAndDeleteDialog dialog = new CompileAndDeleteDialog(mContext, R.style.ConventionDialogStyle);
            Window dialogWindow = dialog.getWindow();
            // Zero decor padding plus match-parent width and height let the dialog layout cover
            // the whole screen, so the area above the content stays touchable.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            View layout = inflater.inflate(R.layout.gwycsdk_dialog_compile_and_delete, null);
            LinearLayout ll_content = layout.findViewById(R.id.ll_content);

            // The callback runs before the dismiss call, so the caller acts while the dialog is
            // still showing.
            layout.findViewById(R.id.tv_compile_address).setOnClickListener(v -> {
                mOnClick.onCompile();
                dialog.dismiss();
            });
            layout.findViewById(R.id.tv_delete_address).setOnClickListener(v -> {
                mOnClick.onDelete();
                dialog.dismiss();
            });
            layout.findViewById(R.id.tv_cancel).setOnClickListener(v-> dialog.dismiss());
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Compares the release point with the content block's top. A release at y=150
                    // with the content starting at y=600 dismisses the dialog.
                    int top = ll_content.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            dialog.dismiss();
                        }
                    }
                    // Consumes all touches on the root, so they never reach the window behind.
                    return true;
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }



    }

    public interface OnClick{
        void onCompile();
        void onDelete();
    }
}
