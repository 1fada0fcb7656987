/*
 * Draws a six-cell PIN field on top of an AppCompatEditText. The constructors read the styled
 * colors and sizes into two paints, cap input at six characters and hide the cursor. Each text
 * change stores the current length and requests a redraw. onDraw then adds five vertical dividers
 * that split the width into six cells, and a filled dot centered in each of the first N cells,
 * where N is the stored length. super.onDraw still renders the text itself as usual.
 */
package com.lansavio.library.ui.pwd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.lansavio.base.utils.ContextUtil;
import com.lansavio.library.red.R;

/**
 * 自定义 密码编辑 View
 */
public class CommonPwdEditTextView extends AppCompatEditText {
    /**
     * Cell count shared by the length filter and both drawing loops, so changing it changes both
     * how many characters are accepted and how the width is divided.
     */
    private static final int psdLength = 6; //6 位密码
    private Paint mLinePaint;
    private int mHeight;
    private int mWidth;
    private Paint mPsdPointPaint;
    private int partLineColor = Color.GRAY; //Part 分割线颜色 默认灰色
    private int psdPointColor = Color.BLACK; //密码点颜色 默认黑色
    /**
     * Replaced in init by the styled radius, which defaults to 10dp.
     */
    private int psdPointR = 16; // 密码点半径
    private int lineStokeWidth; //密码框边框宽度
    /**
     * Character count of the current text, refreshed by setText and onTextChanged; it is the
     * number of dots that drawPsdPoints paints.
     */
    private int mPasswordTextLength;

    public CommonPwdEditTextView(Context context) {
        this(context, null);
    }

    public CommonPwdEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPwdEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // When the layout sets nothing, this falls back to gray lines, black dots, a 1dp stroke
        // and a 10dp radius; the array is recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditTextStyle, defStyleAttr, 0);
        partLineColor = typedArray.getColor(R.styleable.PwdEditTextStyle_pwd_line_color, Color.GRAY);
        psdPointColor = typedArray.getColor(R.styleable.PwdEditTextStyle_point_color, Color.BLACK);
        lineStokeWidth = typedArray.getDimensionPixelSize(R.styleable.PwdEditTextStyle_line_stroke_width, ContextUtil.dp2px(context, 1));
        psdPointR = typedArray.getDimensionPixelSize(R.styleable.PwdEditTextStyle_point_radius, ContextUtil.dp2px(context, 10));
        typedArray.recycle();
        // The length filter rejects input past six characters, which keeps mPasswordTextLength
        // within the six drawn cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(psdLength)});
        setFocusable(true);
        setFocusableInTouchMode(true);
        setCursorVisible(false);
        mLinePaint = new Paint();
        mLinePaint.setStrokeWidth(lineStokeWidth);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(partLineColor);

        mPsdPointPaint = new Paint();
        mPsdPointPaint.setAntiAlias(true);
        mPsdPointPaint.setColor(psdPointColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read again on every draw, so the cells follow any resize without an
        // onSizeChanged handler.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        drawPsdLine(canvas);
        drawPsdPoints(canvas);
    }

    private void drawPsdLine(Canvas canvas) {
        //绘制分割线
        for (int i = 1; i < psdLength; i++) {
            // This is integer arithmetic: with width 605, i = 1 gives 605 / 6 = 100 and i = 5
            // gives 504. Dividers land on whole pixels and the remainder widens the last cell to
            // 101.
            float x = mWidth * i / psdLength;
            canvas.drawLine(x, 0, x, mHeight - 0, mLinePaint);
        }
    }

    private void drawPsdPoints(Canvas canvas) {
        //绘制圆点
        float y = mHeight / 2;
        // mWidth / psdLength is integer division done before the float conversion. Width 605 gives
        // a cell width of 100, so dot i is centered at 50 + 100 * i and the fifth dot (i = 4) sits
        // at x = 450.
        float partW = mWidth / psdLength;
        for (int i = 0; i < mPasswordTextLength; i++) {
            float x = partW / 2 + i * partW;
            canvas.drawCircle(x, y, psdPointR, mPsdPointPaint);
        }
    }

    /**
     * 重写 setText()
     * 侦听输入的字符数
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null text counts as zero dots; invalidate forces a redraw with the new count.
        mPasswordTextLength = text == null ? 0 : text.toString().length();
        super.setText(text, type);
        invalidate();
    }

    /**
     * 输入文本改变时、
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        // Runs on each edit, both typing and deleting, so the dot count tracks the text;
        // invalidate makes onDraw repaint the dots.
        mPasswordTextLength = text.toString().length();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
    }

    /**
     * 失去或获得焦点时始终隐藏光标
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Hides the cursor again after the superclass has handled focus, whatever cursor state
        // that handling leaves.
        setCursorVisible(false);
    }
}
