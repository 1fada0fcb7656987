// Stand-in for the hjq toast library's toast style contract (not served): what ToastQQStyle gives.
package com.hjq.toast;

/** How a toast looks: its colours and text size. */
public interface IToastStyle {
    int getBackgroundColor();

    int getTextColor();

    float getTextSize();
}
