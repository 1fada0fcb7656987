/*
 * Shows a full-screen drawing surface with a button row underneath and returns the drawing as a
 * Base64 string under "strBase64". The first button restarts the drawing. The second refuses an
 * empty pad with a toast; otherwise it captures the drawing as bytes and finishes with RESULT_OK.
 */
package com.platform.h5.pulgin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.byox.drawview.enums.DrawingCapture;
import com.byox.drawview.views.DrawView;

/**
 * Signature pad for H5 pages: the user signs, clears or confirms; the signature goes back as a
 * PNG in Base64 ("strBase64").
 */
public class SignPadActivity extends AppCompatActivity {

    private DrawView drawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        drawView = new DrawView(this);
        drawView.setBackgroundColor(Color.WHITE);
        // Height 0 with weight 1 lets the pad take all the height the button row leaves.
        root.addView(drawView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button clear = new Button(this);
        clear.setText("清除");
        clear.setOnClickListener(v -> drawView.restartDrawing());
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        buttons.addView(clear, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private void confirm() {
        // An empty pad keeps the screen open, so no blank image is returned.
        if (drawView.isDrawViewEmpty()) {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        // createCapture returns an array, and for the BYTES capture type its first element holds
        // the image bytes.
        byte[] png = (byte[]) drawView.createCapture(DrawingCapture.BYTES)[0];
        Intent data = new Intent();
        // NO_WRAP keeps the Base64 string on one line with no line breaks.
        data.putExtra("strBase64", Base64.encodeToString(png, Base64.NO_WRAP));
        setResult(RESULT_OK, data);
        finish();
    }
}
