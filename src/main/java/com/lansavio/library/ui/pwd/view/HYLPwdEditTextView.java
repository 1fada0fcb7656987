/*
 * Shows the masked PIN over the secure-keyboard field. The text is drawn transparent, and onDraw
 * adds five dividers and one dot for each entered character. init extends the base setup by
 * reading the styled colors, stroke width and dot radius into two paints. onTextChanged records
 * the current length and requests a redraw. The drawing math matches CommonPwdEditTextView and
 * uses the inherited six-cell length.
 */
package com.lansavio.library.ui.pwd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.lansavio.base.utils.ContextUtil;
import com.lansavio.base.utils.L;
import com.lansavio.library.red.R;

/**
 * 恒易联密码键盘
 * <p>
 * 自定义密码输入框
 */
public class HYLPwdEditTextView extends HYLBasePwdEditTextView {

    /**
     * init runs from the base constructor, before this class's field initializers, so these two
     * fields are set back to gray and black once init returns. The styled colors survive only in
     * the paints built there.
     */
    private int partLineColor = Color.GRAY; //Part 分割线颜色 默认灰色
    private int psdPointColor = Color.BLACK; //密码点颜色 默认黑色
    /**
     * This field has no initializer, so the value init reads from the style (10dp by default) is
     * kept.
     */
    private int psdPointR; // 密码点半径
    private int lineStokeWidth; //密码框边框宽度

    private Paint mLinePaint;
    private Paint mPsdPointPaint;
    private int mHeight;
    private int mWidth;
    /**
     * Written only in onTextChanged; it is the number of dots drawPsdPoints paints.
     */
    private int mPasswordTextLength;

    public HYLPwdEditTextView(Context context) {
        super(context);
    }

    public HYLPwdEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HYLPwdEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // super.init runs first, so the length filter and keyboard setup are in place before the
        // styling.
        super.init(context, attrs, defStyleAttr);
        // 自定义的View主要用来显示密码点。
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditTextStyle, defStyleAttr, 0);
        partLineColor = typedArray.getColor(R.styleable.PwdEditTextStyle_pwd_line_color, Color.GRAY);
        psdPointColor = typedArray.getColor(R.styleable.PwdEditTextStyle_point_color, Color.BLACK);
        lineStokeWidth = typedArray.getDimensionPixelSize(R.styleable.PwdEditTextStyle_line_stroke_width, ContextUtil.dp2px(context, 1));
        psdPointR = typedArray.getDimensionPixelSize(R.styleable.PwdEditTextStyle_point_radius, ContextUtil.dp2px(context, 10));
        typedArray.recycle();
        mLinePaint = new Paint();
        mLinePaint.setStrokeWidth(lineStokeWidth);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(partLineColor);

        mPsdPointPaint = new Paint();
        mPsdPointPaint.setAntiAlias(true);
        mPsdPointPaint.setColor(psdPointColor);

        //将text的颜色设置为透明,不然会对点有影响
        setTextColor(ContextUtil.getColor(context, android.R.color.transparent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The measured size is read on every draw. With width 600 and height 90, dividers land at
        // x = 100, 200 up to 500, and dots are centered at y = 45.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        drawPsdLine(canvas);
        drawPsdPoints(canvas);
    }

    private void drawPsdLine(Canvas canvas) {
        //绘制分割线
        for (int i = 1; i < psdLength; i++) {
            // Integer division gives whole-pixel positions; any remainder of width / 6 goes to the
            // last cell.
            float x = mWidth * i / psdLength;
            canvas.drawLine(x, 0, x, mHeight - 0, mLinePaint);
        }
    }

    private void drawPsdPoints(Canvas canvas) {
        //绘制圆点
        float y = mHeight / 2;
        float partW = mWidth / psdLength;
        for (int i = 0; i < mPasswordTextLength; i++) {
            // Dot i is centered in cell i: with a 600px width partW is 100, so three entered
            // digits give dots at x = 50, 150 and 250.
            float x = partW / 2 + i * partW;
            canvas.drawCircle(x, y, psdPointR, mPsdPointPaint);
        }

    }

    /**
     * 输入文本改变时、
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        // Logs the new length, then invalidates both before and after the superclass handles the
        // change, so the dot count is redrawn.
        mPasswordTextLength = text.toString().length();
        L.e("onTextChanged length = " + mPasswordTextLength);
        invalidate();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }
}
