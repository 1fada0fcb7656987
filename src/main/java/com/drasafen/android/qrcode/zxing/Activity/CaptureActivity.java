package com.drasafen.android.qrcode.zxing.Activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The camera scanner. There is no camera here, so this plain stand-in reads no code and returns
 * at once as cancelled. A caller's result with a "barCode" extra is what a scan
 * would give.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
