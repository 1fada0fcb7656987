/*
 * A platform ProgressBar in the default progress-bar style that is always indeterminate, so it
 * spins with no progress value to set.
 */
package com.pelbetec.dialog.gwyc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The turning wheel of the wait dialog (gwyc_dialog_waiting). */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context) {
        // Passes null attributes so both constructors share the same style and indeterminate
        // setup.
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
