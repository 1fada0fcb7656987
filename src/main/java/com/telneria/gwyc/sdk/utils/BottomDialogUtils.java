/*
 * Builds and shows a BottomMenuDialog3 whose content view gets one WheelView2 added at full width,
 * filled with the items and starting at the selected index. Wheel selections go to the item
 * listener and dialog events go to the dialog listener. The value returned by show() is handed
 * back to the caller.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.view.ViewGroup;

import com.telneria.gwyc.comm.lib.pickerview.wheelview.listener.GwycOnItemSelectedListener;
import com.telneria.gwyc.comm.lib.pickerview.wheelview.view.WheelView2;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.dialog.BottomMenuDialog3;

import java.util.List;

/** Bottom dialogs built on BottomMenuDialog3. */
public class BottomDialogUtils {

    /** A titled bottom dialog with one wheel of items, the selected one shown first. */
    public static BottomMenuDialog3 showWheelSelector(Context context, String title, List<String> items, int selected,
                                                      GwycOnItemSelectedListener itemListener,
                                                      BottomMenuDialog3.OnDialogListener dialogListener) {
        return new BottomMenuDialog3.Builder(context)
                .setTitle(title)
                .setDialogListener(dialogListener)
                .setContentLayout(R.layout.gwycsdk_dialog_wheel_selector, contentView -> {
                    WheelView2 wheel = new WheelView2(context);
                    wheel.setItems(items, selected);
                    // The method reference adapts the item listener to the wheel's own listener
                    // type.
                    wheel.setOnItemSelectedListener(itemListener::onItemSelected);
                    ((ViewGroup) contentView).addView(wheel, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                })
                .show();
    }
}
