package com.lansavio.library.h5;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * What the host of a wallet H5 page gives the bridge: its context and activity, navigation back
 * and out, and a progress dialog.
 */
public interface BaseDisplay {

    Context getContext();

    FragmentActivity getBaseActivity();

    /** Back one page in the web history, or out of the page when there is none. */
    void platformBack();

    /** Out of the page. */
    void platformPop();

    void showProgressDialog();

    void hideProgressDialog();
}
