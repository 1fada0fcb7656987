// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): picker callback.
package com.bigkoo.pickerview.listener;



public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
