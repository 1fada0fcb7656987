/*
 * Builds a bottom-anchored dialog from the messages given to setData: one text per message and a
 * confirm button, inside an AppDialogHelper. While building, it collects the message ids.
 * Confirming dismisses the dialog and passes the ids to the listener, so the caller can mark them
 * read. setData must come before showAsBottom, which reads the list only while it builds the
 * views.
 */
package com.lansavio.library.ui.withdrawal.message.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.library.ui.withdrawal.bean.CustomerServiceMessageBean;

import java.util.ArrayList;
import java.util.List;

/** Customer service's unread messages, shown at the bottom; confirming marks them read. */
public class CustomerServiceMessageDialog {

    public interface OnMessageDialogListener {
        /** The ids of the messages shown, comma-separated. */
        void onConfirmDismiss(String messageId);
    }

    private final Context context;
    private final AppDialogHelper dialog;
    /**
     * Filled by setData; showAsBottom reads it once on each call.
     */
    private final List<CustomerServiceMessageBean> messages = new ArrayList<>();
    private OnMessageDialogListener listener;

    public CustomerServiceMessageDialog(Context context) {
        this.context = context;
        this.dialog = new AppDialogHelper(context);
    }

    public void setData(List<CustomerServiceMessageBean> list) {
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
    }

    public void setOnMessageDialogListener(OnMessageDialogListener listener) {
        this.listener = listener;
    }

    public void showAsBottom() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Example: messages with ids 3 and 7 give "3,7"; with no messages the string is empty.
        StringBuilder ids = new StringBuilder();
        for (CustomerServiceMessageBean message : messages) {
            TextView text = new TextView(context);
            // A message without a title shows its content alone.
            text.setText(message.getTitle() == null ? message.getContent() : message.getTitle() + "\n" + message.getContent());
            root.addView(text);
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(message.getId());
        }
        Button confirm = new Button(context);
        confirm.setText("我知道了");
        // The dialog closes before the listener runs; with no listener the ids are dropped.
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirmDismiss(ids.toString());
            }
        });
        root.addView(confirm);
        dialog.showViewDialog(root);
        // Gravity is applied after the view is set and before show, and only when the dialog has a
        // window.
        if (dialog.getDialog().getWindow() != null) {
            dialog.getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }
}
