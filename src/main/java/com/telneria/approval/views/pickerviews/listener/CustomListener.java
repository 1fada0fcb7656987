/*
 * Callback that hands a view to the caller for its own layout setup.
 */
package com.telneria.approval.views.pickerviews.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View view);
}
