/*
 * Shows a bottom dialog with three buttons: two choices handed to a CPDialogListener and a cancel
 * button. Each choice passes the dialog itself, so the listener decides whether to close it. The
 * dialog does not close on its own after a choice.
 */
package com.telneria.xfete.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.telneria.xfete.R;

/**
 * The banquet home's recommend dialog at the bottom: "company meal" or "recommend a business";
 * each choice goes to the listener, cancel closes.
 */
public class XFeteCPDialog extends Dialog implements View.OnClickListener {

    public CPDialogListener mCallbackListener;

    public interface CPDialogListener {
        void company(XFeteCPDialog dialog);

        void business(XFeteCPDialog dialog);
    }

    public XFeteCPDialog(Context context) {
        super(context, R.style.xfete_CommonDialogStyle);
        setContentView(R.layout.xfete_cp_dialog);
        findViewById(R.id.xfete_cp_dialog_company).setOnClickListener(this);
        findViewById(R.id.xfete_cp_dialog_business).setOnClickListener(this);
        findViewById(R.id.xfete_cp_dialog_cancel).setOnClickListener(this);
    }

    public void setmCallbackListener(CPDialogListener listener) {
        mCallbackListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel is checked first and works without a listener; with no listener set, the two
        // choices do nothing.
        if (v.getId() == R.id.xfete_cp_dialog_cancel) {
            cancel();
        } else if (mCallbackListener != null && v.getId() == R.id.xfete_cp_dialog_company) {
            mCallbackListener.company(this);
        } else if (mCallbackListener != null && v.getId() == R.id.xfete_cp_dialog_business) {
            mCallbackListener.business(this);
        }
    }
}
