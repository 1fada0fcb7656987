/*
 * Shows a bottom confirmation sheet with a title, cancel and ok buttons, and optional custom
 * content. A Builder collects the settings, and its show() creates and shows the dialog. onCreate
 * reads the builder once: it sets the title, wires both buttons to the OnDialogListener, whose
 * boolean return decides whether to dismiss, and inflates the content layout. The content view
 * goes to the init callback before it is added to the container. The overridden cancel and dismiss
 * setters wrap the caller's listener so the builder's listener is told first.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;

public class BottomMenuDialog3 extends Dialog {

    /**
     * May be null; every read below checks for that, and with no builder both buttons simply
     * dismiss.
     */
    Builder builder;

    public BottomMenuDialog3(Context context, Builder builder) {
        super(context, R.style.BottomDialog3);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gwycsdk_bottom_dialog_container2);

        // Full width, wrap-content height and zero decor padding let the sheet reach both screen
        // edges at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvTitle = findViewById(R.id.tv_title);

        if (builder != null) {
            tvTitle.setText(builder.title);
        }

        // With a listener, the dialog closes only if onCancel returns true; with no listener, it
        // always closes.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder != null && builder.dialogListener != null) {
                    boolean isDismiss = builder.dialogListener.onCancel(BottomMenuDialog3.this);
                    if (isDismiss) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder != null && builder.dialogListener != null) {
                    boolean isDismiss = builder.dialogListener.onOk(BottomMenuDialog3.this);
                    if (isDismiss) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });

        // A content layout of 0 means no custom content. The view is inflated with no parent, and
        // the callback runs before addView so the caller can find and fill child views first.
        if (builder != null && builder.contentLayout != 0) {
            FrameLayout flContainer = findViewById(R.id.fl_container);
            View contentView = getLayoutInflater().inflate(builder.contentLayout, null);
            if (builder.initContentViewListener != null) {
                builder.initContentViewListener.onInitContentView(contentView);
            }
            flContainer.addView(contentView);

        }
    }

    /**
     * The builder listener's onCancel runs on a cancel only when a listener is registered through
     * this method. Its return value is ignored here because the dialog is already being cancelled.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener l) {
        super.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (builder != null && builder.dialogListener != null) {
                    builder.dialogListener.onCancel(dialog);
                }

                if (l != null) {
                    l.onCancel(dialog);
                }
            }
        });
    }

    /**
     * As with cancel, the builder's onDismiss runs only once some caller has set a dismiss
     * listener through this method; it runs before the caller's own listener.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener l) {
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder != null && builder.dialogListener != null) {
                    builder.dialogListener.onDismiss();
                }

                if (l != null) {
                    l.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * Setters return the builder so calls can be chained, ending with show().
     */
    public static class Builder {

        Context context;
        String title;
        int contentLayout;
        OnDialogListener dialogListener;
        OnInitContentViewListener initContentViewListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogListener(OnDialogListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The layout id and its init callback are set together; the callback receives the inflated
         * root view.
         */
        public Builder setContentLayout(int contentLayout, OnInitContentViewListener initContentViewListener) {
            this.contentLayout = contentLayout;
            this.initContentViewListener = initContentViewListener;
            return this;
        }

        /**
         * Creates and shows the dialog at once, returning it so the caller can dismiss it later.
         */
        public BottomMenuDialog3 show() {
            BottomMenuDialog3 dialog = new BottomMenuDialog3(context, this);
            dialog.show();
            return dialog;
        }

    }

    /**
     * For onCancel and onOk, returning true closes the dialog.
     */
    public interface OnDialogListener {
        boolean onCancel(DialogInterface dialogInterface);

        boolean onOk(DialogInterface dialogInterface);

        void onDismiss();
    }

    public interface OnInitContentViewListener {
        void onInitContentView(View contentView);
    }
}
