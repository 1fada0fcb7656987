package com.lansavio.base.base.activity;

import android.content.Context;

/** What a view model may ask of the screen it serves. */
public interface IBaseDisplay {

    Context getContext();

    BaseActivity getBaseActivity();

    void showProgressDialog();

    void hideProgressDialog();
}
