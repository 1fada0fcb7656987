package com.drasafen.android.widget.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that springs back when dragged less than its limit and closes when dragged past
 * it; a limit below 0 leaves the sheet's own: past half of its height it closes.
 */
public class SpringBackBottomSheetDialog extends BottomSheetDialog {

    public SpringBackBottomSheetDialog(Context context) {
        super(context);
    }

    public void addSpringBackDisLimit(int limit) {
        BottomSheetBehavior<?> behavior = getBehavior();
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (limit >= 0) {
            behavior.setPeekHeight(limit);
        }
    }
}
