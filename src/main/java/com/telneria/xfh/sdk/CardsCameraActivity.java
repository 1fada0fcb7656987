package com.telneria.xfh.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the ID-card scanner screen of the OCR SDK (a camera and recognition engine that
 * can't run here): it says so and ends without a result, so the pages get nothing recognised.
 */
public class CardsCameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("证件识别不可用");
        setContentView(text);
        setResult(RESULT_CANCELED);
        finish();
    }
}
