// Stand-in for the Baidu OCR SDK (not served; a recognition service): the card camera screen. There is no camera
// here: it closes at once with RESULT_CANCELED, so nothing is captured.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
