/*
 * Gives onStart and onError empty bodies so subclasses need only implement onSuccess.
 */
package com.telneria.gwyc.sdk.utils.luban;

import com.telneria.gwyc.sdk.utils.luban.core.OnCompressListener;

public abstract  class MyOnCompressListener implements OnCompressListener {
    @Override
    public void onStart() {

    }



    @Override
    public void onError(Throwable e) {

    }
}
