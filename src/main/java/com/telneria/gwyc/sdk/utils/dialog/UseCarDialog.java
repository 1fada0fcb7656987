/*
 * A plain Dialog, built through its Builder, that shows a text, two action buttons and a close
 * icon. The Builder takes a context and an OnClick receiver, setContent supplies the text and
 * whether the affair button appears, and create inflates the layout, wires all three views to the
 * Builder itself and returns the dialog. The Builder keeps the created dialog so that its onClick
 * can dismiss it, so clicks can only be handled after create has run.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;

public class UseCarDialog extends Dialog {


    public UseCarDialog(Context context) {
        super(context);
    }

    public UseCarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UseCarDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder implements View.OnClickListener {

        private String            mContent;
        /**
         * Defaults to false, so without setContent the affair button is hidden and the text is
         * null.
         */
        private boolean           mIsShow;
        private Context           mContext;
        private OnClick           mOnClick;
        /**
         * Replaced on every create call, so the close icon dismisses the dialog that was created
         * last.
         */
        private UseCarDialog      useCarDialog;

        public Builder(Context mContext, OnClick mOnClick) {
            this.mContext = mContext;
            this.mOnClick = mOnClick;
        }

        public Builder setContent(String content, boolean isShow) {
            this.mContent = content;
            this.mIsShow = isShow;
            return this;
        }

        public UseCarDialog create() {
            LayoutInflater                    layoutInflater = (LayoutInflater) mContext.getSystemService(Context.
                    LAYOUT_INFLATER_SERVICE);
            useCarDialog = new UseCarDialog(mContext, R.style.ConventionDialogStyle);
            View                              layout         = layoutInflater.inflate(R.layout.gwycsdk_dialog_use_car,
                    null);
            layout.findViewById(R.id.iv_close).setOnClickListener(this);
            TextView                          tvContent      = layout.findViewById(R.id.tv_content);
            Button                            btAffair       = layout.findViewById(R.id.bt_affair);
            Button                            btLease        = layout.findViewById(R.id.bt_lease);
            btAffair.setOnClickListener(this);
            btLease.setOnClickListener(this);
            // Only the affair button depends on isShow; the lease button always stays visible.
            btAffair.setVisibility(mIsShow ? View.VISIBLE : View.GONE);
            tvContent.setText(mContent);
            useCarDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            useCarDialog.setContentView(layout);
            return useCarDialog;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                useCarDialog.dismiss();
            } else if (id == R.id.bt_affair) {
                mOnClick.onAffirmApply();
            } else if (id == R.id.bt_lease) {
                mOnClick.onAffirmUse();
            }
        }
    }

    /**
     * onAffirmApply fires for bt_affair and onAffirmUse for bt_lease.
     */
    public interface OnClick {
        void onAffirmUse();

        void onAffirmApply();
    }
}
