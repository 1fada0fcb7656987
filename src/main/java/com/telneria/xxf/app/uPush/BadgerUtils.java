/*
 * Keeps the app's unread count in RemberHelp, relays IM unread counts to one registered listener,
 * and holds two public flags that callers set to decide whether the IM screen is handling
 * notifications. All state is static, so every caller shares one listener and one pair of flags.
 */
package com.telneria.xxf.app.uPush;

import com.telneria.xxf.app.RemberHelp;

/**
 * @desc 角标工具
 */
public class BadgerUtils {

    private static OnUnreadListener mOnTransationUnreadListener;
    /*MainFragment*/
    public static boolean mMainIsStop;
    /*IMH5Fragment*/
    public static boolean mIMH5FragmentIsCreate;

    /**
     * True only while the main screen is not stopped and the IM fragment has been created.
     */
    public static boolean isImConsumeNotification() {
        return !mMainIsStop && mIMH5FragmentIsCreate;
    }

    public static boolean callIMUnreadListener(int count) {
        if (count < 0) {
            return false;
        }
        // Counts are forwarded only while the IM fragment is not created; the method returns false
        // on every path.
        if (mOnTransationUnreadListener != null && !mIMH5FragmentIsCreate) {
            mOnTransationUnreadListener.onIMUnreadListener(count);
        }
        return false;
    }
    /**
     * 设置角标
     *
     * @param count
     */
    public static boolean setCRMCount(int count) {
        if (count < 0) {
            return false;
        }

        RemberHelp.setCRMCount(count);
        return setBadgeCount(count);
    }

    public static boolean updataCRMCount(int count) {
        // Adds a signed delta and clamps at zero: a stored 3 updated by -5 is saved as 0.
        count = getCRMCount() + count;
        if (count < 0) {
            count = 0;
        }
        RemberHelp.setCRMCount(count);
        return setBadgeCount(count);
    }

    /**
     * 获取角标
     *
     */
    public static int getCRMCount() {
        return RemberHelp.getCRMCount();
    }

    public interface OnUnreadListener {
        void onIMUnreadListener(int count);
    }

    public static void setOnUnreadListener(OnUnreadListener onUnreadListener) {
        mOnTransationUnreadListener = onUnreadListener;
    }

    public static void removeIMUnreadListener() {
        mOnTransationUnreadListener = null;
    }

    /**
     * 清除角标
     *
     * @return
     */
    public static boolean clearBadgeCount() {
        return false;
    }

    /**
     * 设置角标的样式
     *
     * @param count
     */
    public static boolean setBadgeCount(int count) {
        return false;
    }
}
