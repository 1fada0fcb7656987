/*
 * Gathers settings into one PickerOptions of the time type, and each setter returns this so calls
 * can be chained. build() passes that options object, the context and the listener to the
 * package-private constructor of HomeTimeSelectDialog. That constructor reads the options once.
 * Settings never set keep the defaults of PickerOptions.
 */
package com.telneria.xxf.mainTab.superHome.dialog;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Builds a HomeTimeSelectDialog: colours, wheel look and the day it opens on. */
public class HomeTimePickerBuilder {

    private final Context mContext;
    private final HomeTimeSelectDialog.OnCustomTimeSelectListener mListener;
    /**
     * One instance per builder, and build() hands over this very object rather than a copy, so two
     * build() calls give two dialogs sharing one options object.
     */
    private final PickerOptions mOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);

    public HomeTimePickerBuilder(Context context, HomeTimeSelectDialog.OnCustomTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
        // The context also goes into the options object, so the options carry it wherever they are
        // passed.
        mOptions.context = context;
    }

    public HomeTimePickerBuilder setTitleBgColor(int color) {
        mOptions.bgColorTitle = color;
        return this;
    }

    public HomeTimePickerBuilder setItemVisibleCount(int count) {
        mOptions.itemsVisibleCount = count;
        return this;
    }

    public HomeTimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public HomeTimePickerBuilder setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return this;
    }

    public HomeTimePickerBuilder setGravity(int gravity) {
        mOptions.textGravity = gravity;
        return this;
    }

    public HomeTimePickerBuilder isCenterLabel(boolean centerLabel) {
        mOptions.isCenterLabel = centerLabel;
        return this;
    }

    /**
     * If this is never called, date stays null, and the dialog then opens both wheels on the
     * current day.
     */
    public HomeTimePickerBuilder setDate(Calendar date) {
        mOptions.date = date;
        return this;
    }

    /**
     * The listener given here can still be replaced later through setOnTimeSelectListener on the
     * dialog.
     */
    public HomeTimeSelectDialog build() {
        return new HomeTimeSelectDialog(mContext, mOptions, mListener);
    }
}
