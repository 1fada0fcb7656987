/*
 * Builds and shows ConfirmDialog or CanScrollConfirmDialog popups through a family of static
 * overloads. They differ in which of title, button labels, text colors, cancelability, content
 * gravity and the regulation flag they set. Every overload that takes a title replaces a null
 * positive listener with one that only dismisses, so the positive button still closes the dialog;
 * the short 提示 overloads pass the caller's listener through as given. Each showTip and
 * showScrollTip variant returns the dialog it showed, so callers keep a handle. showDoing and
 * showDataErr wrap the content-only forms for two fixed messages.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telneria.gwyc.sdk.utils.dialog.CanScrollConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

/**
 * Holds no state; each call creates a new dialog.
 */
public class TipUtils {
    /**
     * Same as the next overload, with the negative label fixed to 取消.
     */
    public static ConfirmDialog showTip(Context context, String title, String content, String positiveStr, boolean canCancel,
                                        ConfirmDialog.PositiveListener positiveListener, ConfirmDialog.NegativeListener negativeListener
    ) {
        return showTip(context, title, content, positiveStr, "取消", canCancel, positiveListener, negativeListener);
    }

    public static ConfirmDialog showTip(Context context, String title, String content, String positiveStr, String negativenegativeStr, boolean canCancel,
                                        ConfirmDialog.PositiveListener positiveListener, ConfirmDialog.NegativeListener negativeListener
    ) {
        // A null positive listener becomes one that only dismisses, so the positive button still
        // closes the dialog; the negative listener is passed on unchanged.
        ConfirmDialog.PositiveListener realP = positiveListener == null ? new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();

            }
        } : positiveListener;
        // A new dialog per call; the chain ends in show(), so the dialog is already showing when
        // it is returned.
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setNegativeText(negativenegativeStr);
        confirmDialog.setTitle(title).setContent(content).setCanCancel(canCancel)
                .setPositiveText(positiveStr).setPositiveListener(realP).setNegativeListener(negativeListener)
                .show();
        return confirmDialog;
    }

    /**
     * Adds explicit positive and negative text colors; the two ints sit between the labels and
     * canCancel, so argument order matters.
     */
    public static ConfirmDialog showTip(Context context, String title, String content, String positiveStr, String negativenegativeStr,
                                        int positiveTextColor, int negativeTextColor,
                                        boolean canCancel,
                                        ConfirmDialog.PositiveListener positiveListener, ConfirmDialog.NegativeListener negativeListener
    ) {
        ConfirmDialog.PositiveListener realP = positiveListener == null ? new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();

            }
        } : positiveListener;
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setNegativeText(negativenegativeStr);
        confirmDialog.setTitle(title).setContent(content).setCanCancel(canCancel)
                .setPositiveText(positiveStr).setPositiveListener(realP).setNegativeListener(negativeListener)
                .setPositiveTextColor(positiveTextColor)
                .setNegativeTextColor(negativeTextColor)
                .show();
        return confirmDialog;
    }

    /**
     * Adds the regulation flag and a content gravity, both passed straight to the dialog.
     */
    public static ConfirmDialog showTip(Context context, String title, String content, String positiveStr, String negativenegativeStr, boolean canCancel,
                                        ConfirmDialog.PositiveListener positiveListener, ConfirmDialog.NegativeListener negativeListener,
                                        boolean regulation, int contentGravity) {
        ConfirmDialog.PositiveListener realP = positiveListener == null ? new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();

            }
        } : positiveListener;
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setNegativeText(negativenegativeStr);
        confirmDialog.setTitle(title).setContent(content).setCanCancel(canCancel)
                .setPositiveText(positiveStr).setPositiveListener(realP)
                .setRegulation(regulation)
                .setContentGravity(contentGravity)
                .setNegativeListener(negativeListener)
                .show();
        return confirmDialog;
    }

    /**
     * Same settings as the regulation overload above, but builds a CanScrollConfirmDialog with
     * that class's own listener types.
     */
    public static CanScrollConfirmDialog showScrollTip(Context context, String title, String content, String positiveStr,
                                                       String negativenegativeStr, boolean canCancel,
                                                       CanScrollConfirmDialog.PositiveListener positiveListener,
                                                       CanScrollConfirmDialog.NegativeListener negativeListener,
                                                       boolean regulation, int contentGravity) {
        // Same dismiss-only default as the ConfirmDialog overloads, typed for
        // CanScrollConfirmDialog.
        CanScrollConfirmDialog.PositiveListener realP = positiveListener == null ? new CanScrollConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, CanScrollConfirmDialog confirmDialog) {
                confirmDialog.dismiss();

            }
        } : positiveListener;
        CanScrollConfirmDialog confirmDialog = new CanScrollConfirmDialog(context);
        confirmDialog.setNegativeText(negativenegativeStr);
        confirmDialog.setTitle(title).setContent(content).setCanCancel(canCancel)
                .setPositiveText(positiveStr).setPositiveListener(realP)
                .setRegulation(regulation)
                .setContentGravity(contentGravity)
                .setNegativeListener(negativeListener)
                .show();
        return confirmDialog;
    }

    /**
     * Sets no negative label or listener, so the dialog keeps its own settings for them.
     */
    public static ConfirmDialog showTip(Context context, String title, String content, String positiveStr, boolean canCancel,
                                        ConfirmDialog.PositiveListener positiveListener,
                                        boolean regulation, int contentGravity) {
        ConfirmDialog.PositiveListener realP = positiveListener == null ? new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();

            }
        } : positiveListener;
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(title).setContent(content).setCanCancel(canCancel)
                .setPositiveText(positiveStr).setPositiveListener(realP)
                .setRegulation(regulation)
                .setContentGravity(contentGravity)
                .show();
        return confirmDialog;
    }

    /**
     * Takes a negative text color without a negative label or listener; positiveTextColor comes
     * before canCancel and negativeTextColor after it.
     */
    public static ConfirmDialog showTip(Context context, String title, String content, String positiveStr,
                                        int positiveTextColor, boolean canCancel,
                                        int negativeTextColor,
                                        ConfirmDialog.PositiveListener positiveListener,
                                        boolean regulation, int contentGravity) {
        ConfirmDialog.PositiveListener realP = positiveListener == null ? new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();

            }
        } : positiveListener;
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(title).setContent(content).setCanCancel(canCancel)
                .setPositiveText(positiveStr).setPositiveListener(realP)
                .setRegulation(regulation)
                .setContentGravity(contentGravity)
                .setPositiveTextColor(positiveTextColor)
                .setNegativeTextColor(negativeTextColor)
                .show();
        return confirmDialog;
    }

    /**
     * Minimal titled form: title, content, positive label, cancelability and listener only.
     */
    public static ConfirmDialog showTip(Context context, String title, String content, String positiveStr, boolean canCancel,
                                        ConfirmDialog.PositiveListener positiveListener) {
        ConfirmDialog.PositiveListener realP = positiveListener == null ? new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();

            }
        } : positiveListener;
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(title).setContent(content).setCanCancel(canCancel)
                .setPositiveText(positiveStr).setPositiveListener(realP)
                .show();
        return confirmDialog;
    }

    /**
     * Fixed 提示 title and an empty negative label; cancelability and the listener are left to
     * ConfirmDialog.
     */
    public static ConfirmDialog showTip(Context context, String content) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle("提示").setContent(content).setNegativeText("").show();
        return confirmDialog;
    }

    /**
     * Defaults canCancel to true.
     */
    public static ConfirmDialog showTip(Context context, String content, ConfirmDialog.PositiveListener positiveListener) {
        return showTip(context, content, true, positiveListener);
    }

    /**
     * Passes the listener through as given, without the dismiss-only default that the titled
     * overloads add.
     */
    public static ConfirmDialog showTip(Context context, String content, boolean canCancel, ConfirmDialog.PositiveListener positiveListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle("提示").setContent(content).setCanCancel(canCancel).setNegativeText("").setPositiveListener(positiveListener).show();
        return confirmDialog;
    }

    /**
     * Like the previous form, with a custom positive label.
     */
    public static ConfirmDialog showTip(Context context, String content, String positiveStr, boolean canCancel, ConfirmDialog.PositiveListener positiveListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle("提示").setContent(content).setCanCancel(canCancel).setNegativeText("").setPositiveText(positiveStr).setPositiveListener(positiveListener).show();
        return confirmDialog;
    }

    /**
     * Shows a fixed placeholder message and discards the returned dialog.
     */
    public static void showDoing(Context context) {
        showTip(context, "火速开发中...");
    }

    public static void showDataErr(final Activity context) {
        // The dialog cannot be cancelled, and its positive button finishes the activity; context
        // is final so the anonymous listener can capture it.
        showTip(context, "数据异常，点击确定退出此页面", false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog confirmDialog) {
                context.finish();
            }
        });
    }

}
