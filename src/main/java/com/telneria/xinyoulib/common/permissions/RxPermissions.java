package com.telneria.xinyoulib.common.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/** The chat library's runtime permissions, as RxPermissions asks for them on the screen's behalf. */
public class RxPermissions {

    private final com.tbruyelle.rxpermissions2.RxPermissions permissions;

    public RxPermissions(Activity activity) {
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity);
    }

    /** True once all of them are granted. */
    public Observable<Boolean> request(String... names) {
        return permissions.request(names);
    }
}
