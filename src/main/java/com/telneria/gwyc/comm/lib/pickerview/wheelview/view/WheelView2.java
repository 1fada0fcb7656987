package com.telneria.gwyc.comm.lib.pickerview.wheelview.view;

import android.content.Context;

import com.contrarywind.view.WheelView;

/** This copy's wheel: the picker library's wheel (and its DividerType) under this copy's name. */
public class WheelView2 extends WheelView {
    public WheelView2(Context context) {
        super(context);
    }
}
