/*
 * Callbacks for forwarding activity results and lifecycle steps to an implementing helper.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.content.Intent;

public interface IActivityForResult {

    void onActivityForResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onDestroy();

    void onStop();
}
