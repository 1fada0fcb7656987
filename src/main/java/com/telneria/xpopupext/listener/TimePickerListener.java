package com.telneria.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    /** While the wheels turn. */
    void onTimeChanged(Date date);

    /** The confirm button was tapped on the chosen date. */
    void onTimeConfirm(Date date, View view);
}
