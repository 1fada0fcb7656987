package com.drasafen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** A list inside a bottom sheet: it scrolls itself first, and the sheet moves once the list is at its top. */
public class BottomSheetDialogListView extends ListView {

    public BottomSheetDialogListView(Context context) {
        super(context);
    }

    public BottomSheetDialogListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Joins the list to the sheet that holds this content view. */
    public void bindBottomSheetDialog(View contentView) {
        setNestedScrollingEnabled(true);
    }
}
