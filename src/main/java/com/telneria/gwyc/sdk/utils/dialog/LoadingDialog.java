/*
 * Builds a bottom-anchored loading dialog with a spinning image and a message. The caller sets the
 * message with setContent, and create then inflates the layout and sizes the window to full width.
 * create also starts an endless rotation on the image and returns a new dialog. Tapping the area
 * above the content panel dismisses it.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder implements View.OnClickListener, DialogInterface.OnDismissListener {

        private Context mContext;

        private String mContent;

        private LoadingDialog loadingDialog;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public LoadingDialog create() {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            // This local dialog, not the builder's loadingDialog field, is the one create
            // configures, captures in the touch handler and returns.
            final LoadingDialog loadingDialog = new LoadingDialog(mContext, R.style.ConventionDialogStyle);

            //获取布局
            View view = inflater.inflate(R.layout.gwycsdk_dialog_loading_hint, null);


            // Same window setup as the company dialog: no decor padding, bottom gravity, full
            // width, content height and the fullscreen slide animation.
            Window dialogWindow = loadingDialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp;
            dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
            dialogWindow.setWindowAnimations(R.style.dialogFullscreen_Animation);  //添加动画
            lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            final LinearLayout llContent = view.findViewById(R.id.ll_content);
            ImageView ivLoading = view.findViewById(R.id.iv_loading);
            TextView tvContent = view.findViewById(R.id.tv_content);

            /**
             * 启动loading动画
             */
            RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // The rotation pivots on the image's centre (0.5 of its own width and height) and
            // turns from 0 to 360 degrees every 1500 ms, repeating without end.
            animation.setRepeatCount(Animation.INFINITE);
            animation.setDuration(1500);
            ivLoading.startAnimation(animation);

            // If setContent was never called, mContent is null and the TextView shows empty text.
            tvContent.setText(mContent);
            ivLoading.setOnClickListener(this);

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A release above the top of ll_content dismisses the dialog; any other touch
                    // is consumed and ignored. For example, with ll_content at y 800, releasing at
                    // y 200 closes the dialog.
                    int top = llContent.getTop();
                    /**
                     * 获取Y坐标
                     */
                    int y=(int)event.getY();
                    if (event.getAction() ==MotionEvent.ACTION_UP){
                        if (y<top){
                            loadingDialog.dismiss();
                        }
                    }
                    return true;
                }
            });
            loadingDialog.setContentView(view);
            return loadingDialog;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_loading) {

            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            loadingDialog.dismiss();
        }
    }
}
