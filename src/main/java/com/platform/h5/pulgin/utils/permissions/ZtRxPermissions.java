package com.platform.h5.pulgin.utils.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/** The H5 plug-in's runtime permission requests: RxPermissions, also from a plain Activity reference (it must be a FragmentActivity). */
public class ZtRxPermissions extends RxPermissions {

    public ZtRxPermissions(Activity activity) {
        super((FragmentActivity) activity);
    }

}
