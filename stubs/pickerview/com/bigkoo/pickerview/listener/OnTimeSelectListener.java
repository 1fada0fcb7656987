// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): picker callback.
package com.bigkoo.pickerview.listener;

import java.util.Date;
import android.view.View;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
