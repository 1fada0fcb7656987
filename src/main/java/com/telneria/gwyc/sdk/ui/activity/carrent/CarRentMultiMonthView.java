/*
 * Draws each day cell of a multi-select month calendar for choosing rental dates. Selected days
 * get a filled rounded rectangle inset by mPadding, and days with a scheme get a 14 dp icon
 * centred near the top of the cell, chosen by whether onCalendarIntercept blocks that day. Day
 * numbers sit offset pixels below the cell centre, and today also gets a "今日" label, plus an
 * outline when it is not selected. Sizes are converted from dp with dipToPx.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.telneria.gwyc.sdk.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

/**
 * 时间选择界面多选
 */
public class CarRentMultiMonthView extends MultiMonthView {

    /**
     * Initialized after the superclass constructor has run, so getContext is available here; at a
     * density of 2, 8 dp gives 16 px.
     */
    private int offset = dipToPx(getContext(), 8); // 偏移量
    private float mRadio; // 圆角半径
    private int mPadding; // 内间距

    public CarRentMultiMonthView(Context context) {
        super(context);
        // A 10 dp corner radius and a 4 dp inset; at a density of 2 these are 20 and 8 px.
        mRadio = dipToPx(getContext(), 10);
        mPadding = dipToPx(getContext(), 4);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectTwo, boolean isSelectThree) {
        mSelectedPaint.setStyle(Paint.Style.FILL);

        // The rectangle is the cell shrunk by mPadding on each side; for x=0, a width of 100 and a
        // padding of 8 it spans 8 to 92.
        RectF rectF = new RectF(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding);
        canvas.drawRoundRect(rectF, mRadio, mRadio, mSelectedPaint);

        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelectTwo) {

        calendar.getScheme();
        Bitmap bitmap;
        // Days blocked by onCalendarIntercept get the unselected image, and all other scheme days
        // get the selected one.
        if (onCalendarIntercept(calendar)) {
            bitmap = changeBitmapSize(R.drawable.car_rent_calendar_un_selected);
        } else {
            bitmap = changeBitmapSize(R.drawable.car_rent_calendar_selected);
        }
        // Centres the icon horizontally; with a cell width of 100 and a 28 px icon it starts 36 px
        // into the cell.
        canvas.drawBitmap(bitmap, x + (mItemWidth - bitmap.getWidth()) / 2, y + offset, mSchemePaint);
    }

    /**
     * Decodes the resource on each call and scales it to a 14 dp square whatever its aspect ratio;
     * a 56 px source at a density of 2 is scaled by 28/56 = 0.5.
     */
    private Bitmap changeBitmapSize(int drewId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drewId);
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        int width = dipToPx(getContext(), 14);
        int height = dipToPx(getContext(), 14);

        // 计算缩放因子
        float scaleWidth = ((float) width) / originWidth;
        float scaleHeight = ((float) height) / originHeight;

        // 新建立矩阵
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 对图片进行缩放
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
        int dstWidth = scaledBitmap.getWidth();
        int dstHeight = scaledBitmap.getHeight();
        return scaledBitmap;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The cell centre; the day number's baseline sits offset pixels below cy.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        isInRange(calendar);


        // The three branches are checked in order: selected, then intercepted, then the normal
        // style.
        if (isSelected) {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + offset,
                    calendar.isCurrentDay() ? mCurMonthTextPaint : mSelectTextPaint);

            // The today label sits 15 dp below the day number.
            if (calendar.isCurrentDay()) {
                canvas.drawText("今日",
                        cx,
                        cy + offset + dipToPx(getContext(), 15),
                        mSelectedLunarTextPaint);
            }
        } else if (onCalendarIntercept(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy + offset,
                    mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + offset, calendar.isCurrentDay() ? mCurDayTextPaint : mOtherMonthTextPaint);
            if (calendar.isCurrentDay()) {
                // 画圆角矩形
                mSelectedPaint.setStyle(Paint.Style.STROKE);
                RectF rectF = new RectF(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding);
                canvas.drawRoundRect(rectF, mRadio, mRadio, mSelectedPaint);
                canvas.drawText("今日",
                        cx,
                        cy + offset + dipToPx(getContext(), 15),
                        mCurMonthLunarTextPaint);
            }
        }
    }

    /**
     * Exposes the base class's isCalendarSelected to outside callers.
     */
    public boolean isDaySelected(Calendar calendar) {
        return isCalendarSelected(calendar);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at a density of 2.75 is 22 +
     * 0.5 = 22.5, which truncates to 22.
     */
    private static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
