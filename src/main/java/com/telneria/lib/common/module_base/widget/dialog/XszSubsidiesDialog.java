package com.telneria.lib.common.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Explains the go-out subsidy: where it comes from and how it is applied for. */
public class XszSubsidiesDialog extends Dialog {

    public XszSubsidiesDialog(Context context) {
        super(context);
        TextView text = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("外出补贴说明\n外出办公时，公司按外出记录发放餐补和交通补贴；本月记录须在本月内申请，审批通过后计入补贴额度。");
        setContentView(text);
        setCanceledOnTouchOutside(true);
    }
}
