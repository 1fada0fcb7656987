/*
 * A dialog built in code, a label over a horizontal progress bar. updateProgress sets both from
 * one percent value, shown as a fixed label, a space, the number and "%", and getProgress reads
 * the bar back.
 */
package com.telneria.xfh.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The progress of an upload, 0 to 100. */
public class UploadDialog extends Dialog {
    private final ProgressBar bar;
    private final TextView text;

    public UploadDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding: at density 2 that is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        text = new TextView(context);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 makes the progress value a percent.
        bar.setMax(100);
        box.addView(text);
        box.addView(bar);
        setContentView(box);
        // Back and outside taps cannot close it, so it stays until code dismisses it.
        setCancelable(false);
        // Sets the label before the first update arrives.
        updateProgress(0);
    }

    public void updateProgress(int progress) {
        bar.setProgress(progress);
        text.setText("上传中 " + progress + "%");
    }

    public int getProgress() {
        return bar.getProgress();
    }
}
