package com.telneria.gwyc.comm.lib.pickerview.view;

import android.app.Dialog;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/** This copy's time picker: the library's picker, shown for a view and giving out its window. */
public class GwycTimePickerView extends TimePickerView {

    public GwycTimePickerView(PickerOptions options) {
        super(options);
    }

    public void show(View v) {
        super.show(v);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
