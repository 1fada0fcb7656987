package com.lansavio.base.base.activity;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * What a view model may ask of the screen it serves. The members past the progress dialog have
 * plain defaults for screens that need none of them.
 */
public interface IBaseDisplay {

    Context getContext();

    Activity getBaseActivity();

    void showProgressDialog();

    void hideProgressDialog();

    default void showProgressDialog(CharSequence msg) {
        showProgressDialog();
    }

    default <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    default void showError(Throwable e) {
        hideProgressDialog();
    }

    /** Whether the screen sent the user to log in again. */
    default boolean reLogin() {
        return false;
    }

    default void onRequestFinish() {
    }

    default void changeDayNightMode(boolean nightMode) {
    }
}
