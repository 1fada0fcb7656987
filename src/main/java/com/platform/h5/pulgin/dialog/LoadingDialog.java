/*
 * The status and text are stored by setStatus and read when onCreateView builds the views in code.
 * switchStatus updates the stored values and, once the views exist, the views themselves, so it
 * works both before and after the dialog is shown.
 */
package com.platform.h5.pulgin.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A small dialog with a spinner and a line of text (e.g. a download's percentage); status 0 is "in progress". */
public class LoadingDialog extends DialogFragment {

    private int status;
    private String text;
    private TextView textView;
    private ProgressBar progressBar;

    /**
     * Only stores the values, which views built later pick up; views that already exist keep their
     * old state, so use switchStatus for those.
     */
    public LoadingDialog setStatus(int status, String text) {
        this.status = status;
        this.text = text;
        return this;
    }

    public void switchStatus(int status, String text) {
        setStatus(status, text);
        // The views are null until onCreateView runs; in that case the stored values are used when
        // they are created.
        if (textView != null) {
            textView.setText(text);
        }
        if (progressBar != null) {
            // Any status other than 0 hides the spinner, leaving only the text.
            progressBar.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels, for example 48 px at density 3.0.
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        ProgressBar bar = new ProgressBar(inflater.getContext());
        bar.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        progressBar = bar;
        layout.addView(bar);
        textView = new TextView(inflater.getContext());
        textView.setText(text);
        layout.addView(textView);
        return layout;
    }
}
