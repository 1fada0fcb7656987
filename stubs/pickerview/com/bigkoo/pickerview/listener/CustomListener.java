// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): picker callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
