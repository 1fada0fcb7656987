/*
 * Callback for a refresh-ticket click, receiving the clicked view.
 */
package com.telneria.gwyc.sdk.opensdk;

import android.view.View;

public interface OnGwycCallback {
    void onRefreshTicketClick(View view);
}
