// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): every setting of a
// time or options picker, filled by the builders and read by the pickers and wheels.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }

    public final int buildType;
    public Context context;
    /** The view the library would attach the picker to; the stand-in shows it as a dialog. */
    public ViewGroup decorView;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;

    // options picker
    public String label1, label2, label3;
    public int option1, option2, option3;
    public int x_offset_one, x_offset_two, x_offset_three;
    public boolean cyclic1, cyclic2, cyclic3;
    public boolean isRestoreItem;

    // time picker
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public int startYear, endYear;
    public boolean cyclic;
    public boolean isLunarCalendar;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    // look
    public String textContentConfirm = "确定", textContentCancel = "取消", textContentTitle = "";
    public int textColorConfirm = 0xFF057dff, textColorCancel = 0xFF057dff, textColorTitle = 0xFF000000;
    public int bgColorWheel = 0xFFFFFFFF, bgColorTitle = 0xFFf5f5f5;
    public int textSizeSubmitCancel = 17, textSizeTitle = 18, textSizeContent = 18;
    public int textColorOut = 0xFFa8a8a8, textColorCenter = 0xFF2a2a2a, dividerColor = 0xFFd5d5d5;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient, isCenterLabel = true, isDialog;
    public boolean cancelable = true;
    public int textGravity = Gravity.CENTER;
    public Typeface font = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
}
