/*
 * Draws a vertical funnel: each data row becomes a band whose height follows its percentage,
 * stacked top to bottom, with a colored guide line leading to a label on the right and the
 * percentage centered inside. setFunnelData stores the rows, fills in missing colors, counts
 * completed rows and then asks for layout. onMeasure runs calculate, which fills the per-row
 * height and side-inset lists, and onDraw reads those lists in the same index order. Incomplete
 * rows narrow as trapezoids from the maximum width toward the minimum, while the trailing
 * completed rows are drawn as plain rectangles at the narrowed width.
 */
package com.telneria.xxf.views.funnel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.log.LogUtils;
import com.telneria.xxf.R;
import com.telneria.xxf.utils.CRMDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class CRMFunnelView extends View {

    /**
     * Palette for rows that have no color and are not complete, picked by list index modulo its
     * length, so the eleventh such row reuses the first entry.
     */
    private static int[] DefaultColors = new int[]{
            Color.parseColor("#404CF2"),
            Color.parseColor("#255DEA"),
            Color.parseColor("#25B8EE"),
            Color.parseColor("#16E7D5"),
            Color.parseColor("#4DD2F9"),
            Color.parseColor("#52B5FF"),
            Color.parseColor("#5882FF"),
            Color.parseColor("#5959FF"),
            Color.parseColor("#8359FF"),
            Color.parseColor("#AC59FF")
    };
    /**
     * Palette for completed rows that have no color, cycled by a separate counter of completed
     * rows rather than by list index.
     */
    private static int[] DefaultCompleteColors = new int[]{
            Color.parseColor("#FD7E32"),
            Color.parseColor("#FF5555"),
            Color.parseColor("#FF5656")
    };

    public static float ANGLE_SCALE = 1.85f;

    private Paint mFunnelPaint = null;
    private Paint mPaintLabelLine = null;
    private Paint mPaintLabel = null;


    private static float mPaintLineStoke = UIUtils.dp2px(1);
    private int mLabelColor = UIUtils.getColor("#34363B");
    private int mLabelSize = UIUtils.getDimension(R.dimen.crm_sp_12);
    private static float mLineWidth = UIUtils.dp2px(30);//横线的长度
    private float mLineTextSpace = UIUtils.dp2px(10);//文字和线段的间距

    private Paint mPaintRatio = null;
    private int mRatioColor = UIUtils.getColor("#FFFFFF");
    private int mRatioSize = UIUtils.getDimension(R.dimen.crm_sp_14);

    /**
     * Rows supplied through setFunnelData; mPathHeights and mPathAngleWidths are filled in the
     * same order, one entry per row.
     */
    private List<IFunnelData> mFunnelDataList;
    /**
     * Number of rows reporting isCompleteState; calculate and renderPlotDesc treat the last
     * this-many rows of the list as the completed ones.
     */
    private int mCompleteSquareCount;//已完成状态的框数量

    /**
     * Funnel width at the top and the width the incomplete rows taper down to; half their
     * difference is the total inset on each side.
     */
    private int mSingleMaxWidth = UIUtils.dp2px(172);
    private int mSingleMinWidth = UIUtils.dp2px(60);
    /**
     * Nominal row height: it sets the starting total (count times this) and is also the floor
     * every row height is raised to.
     */
    private int mSingleHeight = UIUtils.dp2px(30);
    private ArrayList<Float> mPathHeights = new ArrayList<>();//底框高度集合
    private ArrayList<Float> mPathAngleWidths = new ArrayList<>();//两侧三角形宽度集合
    private int mCount;//漏斗底框数量


    public CRMFunnelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CRMFunnelView(Context context) {
        this(context, null);
    }

    public CRMFunnelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Chooses a software layer whenever isHardwareAccelerated() reports false at construction
        // time.
        if (!isHardwareAccelerated()){
            setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }

        // 漏斗画笔  
        mFunnelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 画笔（画线）  
        mPaintLabelLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLabelLine.setStrokeWidth(mPaintLineStoke);

        // 画笔（文字）  
        mPaintLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Label text is left-aligned so it starts at the x passed to drawText, just right of the
        // guide line.
        mPaintLabel.setTextAlign(Paint.Align.LEFT);
        mPaintLabel.setColor(mLabelColor);
        mPaintLabel.setTextSize(mLabelSize);
        mPaintLabel.setStrokeWidth(mPaintLineStoke);

        // 画笔（比率 文字）  
        mPaintRatio = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Ratio text is centered so the x passed to drawText is the funnel's central axis.
        mPaintRatio.setTextAlign(Paint.Align.CENTER);
        mPaintRatio.setColor(mRatioColor);
        mPaintRatio.setTextSize(mRatioSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored and the height comes from the segments plus the vertical
        // padding. calculate() also
        // fills the height and side-inset lists that onDraw reads, so drawing depends on a measure
        // pass after new data.
        int height = calculate() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    /**
     * 计算内容主要是记录每个锥段高度和梯形两侧缺角的角度（值越大越明显）
     * 这里避免重复计算一些高度值
     */
    private int calculate() {
        // Clearing first keeps the lists the same length as the current data, and leaves them
        // empty when there is no data.
        mPathHeights.clear();
        mPathAngleWidths.clear();

        if (mFunnelDataList == null || mFunnelDataList.isEmpty()) {
            return 0;
        }

        int count = mFunnelDataList.size();

        int height = 0;
        float realHeight;
        int totalHeight = 0;//计算所有锥段的总高度
        int allMinHeight = 0;//计算所有锥段中不大于最小高度的锥段按最小高度计的总和

        // The screen height caps the funnel only when the first estimate would exceed it.
        int screenHeight = CRMDisplayHelper.getScreenHeight(UIUtils.getContext());

        //初步计算 每个锥段期望显示的高度
        //计算总高度
        int defaultHeight = mSingleHeight;
        totalHeight = count * defaultHeight;

        // 初步计算每个锥段实际显示的高度
        int minSegHeight = mSingleHeight;
        for (int i = 0; i < count; i++) {
            float ratio = computeHeightRatio(mFunnelDataList.get(i));//计算每个锥段的长度比例
            realHeight = totalHeight * ratio; //每个锥段对应的高度

            //如果不大于最小高度 则按最小高度计算
            if (realHeight <= minSegHeight) {
                height = height + minSegHeight;
                allMinHeight = allMinHeight + minSegHeight;
            } else {
                //大于最小高度 表示是正常高度
                height = (int) (height + realHeight);
            }
        }


        //重新计算锥段可用的总高度
        int expectHeight;
        // Example, taking one dp as one unit, with three rows at 50, 30 and 20 percent:
        // totalHeight is 90, and the first pass gives 45 plus two rows lifted to 30, so height is
        // 105 and allMinHeight is 60; on a taller screen expectHeight becomes 90 - 60/3 = 70.
        if (height > screenHeight) {
            //初步计算的结果超出屏幕高度 则取较小值
            expectHeight = Math.min(screenHeight - allMinHeight, totalHeight - allMinHeight / 3);
        } else {
            expectHeight = totalHeight - allMinHeight / 3;
        }


        //这里记录具体每个锥段应该显示的高度
        height = 0;
        // Second pass: each row gets expectHeight times its ratio, raised to the floor, so in the
        // example the rows become 35, 30 and 30 and the funnel is 95 tall; the int cast truncates
        // the running sum at each step, so the total can fall slightly below the sum of the float
        // heights.
        for (int i = 0; i < count; i++) {
            float ratio = computeHeightRatio(mFunnelDataList.get(i));//计算每个锥段的长度比例
            realHeight = expectHeight * ratio; //每个锥段对应的高度
            //如果小于最小高度 则取一个最小高度
            if (realHeight < minSegHeight) {
                realHeight = minSegHeight;
            }
            height = (int) (height + realHeight);
            mPathHeights.add(Float.valueOf(realHeight));
        }

        float AngleScale;
        float minus;
        float ratio;

        // minus ends up as the height of the rows above the completed ones, because the loop
        // removes the last mCompleteSquareCount heights.
        minus = height;
        //在精确计算过程中，拿之前的结果扣减上完成锥段的高度 得到 没有完成锥段的区域
        for (int i = 1; i <= mCompleteSquareCount; i++) {
            int index = count - i;
            minus = minus - mPathHeights.get(index);
        }

        // Each row's side inset is its share of that incomplete height times the total inset, so
        // the insets of the incomplete rows add up to the full inset per side and the last
        // trapezoid ends at the minimum width; in the example they are about 20.6, 17.7 and 17.7.
        // Completed rows get an entry too, but drawing does not use it.
        for (int i = 0; i < count; i++) {
            float itemHeight = mPathHeights.get(i);
            //计算当前梯形占 没有完成锥段区域 的比例
            ratio = 1.0f * itemHeight / minus;
            //按比例分配两侧缺角的宽度
            AngleScale = getComputingGradient();
            float angleWidth = AngleScale * ratio;
            mPathAngleWidths.add(Float.valueOf(angleWidth));
        }


        // The summed row height without padding, which onMeasure uses as the content height.
        return height;
    }

    /**
     * 单个 梯形高度占总体锥段高度的比率
     */
    private float computeHeightRatio(IFunnelData funnelData) {
        // Parses the ratio text as a percentage, so "50" gives 0.5; text that is not a number
        // makes parseFloat throw NumberFormatException.
        float labelNumber = Float.parseFloat(funnelData.getLabelRatio());
        float ratio = labelNumber / 100f;
        return ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing failures, such as reading the height lists before a measure pass has filled
        // them, are caught and printed rather than propagated.
        try {
            renderPlot(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 绘制
     */
    private void renderPlot(Canvas canvas) {
        boolean empty = mFunnelDataList == null || mFunnelDataList.isEmpty();
        if (empty) {
            LogUtils.e("FunnelView=>" + "未设置数据源!");
            return;
        }

        //绘制漏斗描述
        renderPlotDesc(canvas);
    }

    private void renderPlotDesc(Canvas canvas) {

        getComputingGradient();

        // startXNew and singleMaxWidth move inward by each row's inset after that row is drawn, so
        // each row's top edge matches the previous row's bottom edge.
        float startX = getPaddingLeft();
        float startY = getPaddingTop();
        float gradient;

        float singleMaxWidth = mSingleMaxWidth;
        // The axis stays fixed at the center of the widest row, so the ratio text and the guide
        // lines start from the same x on every row.
        float centralAxis = getPaddingLeft() + singleMaxWidth / 2;
        Path path = new Path();

        float height;

        float startXNew = startX;
        float startYNew = startY;
        float descMarginRight = 0;//标题距离进度的距离

        int count = mFunnelDataList.size();
        // Counts down as completed rows are drawn, so the index test picks each of the last
        // mCompleteSquareCount rows in turn.
        int completeRectangle = mCompleteSquareCount;
        for (int i = 0; i < count; i++) {
            IFunnelData data = mFunnelDataList.get(i);
            height = mPathHeights.get(i);
            gradient = mPathAngleWidths.get(i);

            path.reset();
            path.moveTo(startXNew, startYNew);//起始点
            //终点落于上一占位点的头部 或高度
            path.lineTo(startXNew + singleMaxWidth, startYNew);

            boolean completeFlag = false;//已完成状态标记

            //绘制已完成占位区域
            if (completeRectangle > 0 && i == count - completeRectangle) {
                // A completed row is a rectangle at the current width; stopping one pixel short of
                // its height leaves a thin gap above the next completed row.
                float bottomY = startYNew + height - 1;
                //当前占位区底部横线
                path.lineTo(startXNew + singleMaxWidth, bottomY);
                path.lineTo(startXNew, bottomY);
                completeFlag = true;
            }

            //绘制锥段当前高度 即底部两个点
            //绘制当前占位区底部横坐标 - 有渐变角度
            if (!completeFlag) {
                // An incomplete row is a trapezoid whose bottom corners sit gradient pixels in
                // from each top corner.
                float bottomY = startYNew + height;
                //当前占位区底部横线
                path.lineTo(startXNew + singleMaxWidth - gradient, bottomY);
                path.lineTo(startXNew + gradient, bottomY);
            }

            mFunnelPaint.setColor(data.getColor());
            //封闭占位区并填充
            path.close();
            canvas.drawPath(path, mFunnelPaint);

            //绘制模块信息
            {
                //绘制 标签横线
                descMarginRight = startXNew + singleMaxWidth + mLineWidth;
                // The guide line runs at the row's vertical middle, from the central axis across
                // the shape to 30dp past the row's top-right corner.
                float startLineX = centralAxis;
                float stopLineX = descMarginRight;
                float centerFollow = startYNew + height / 2f;

                mPaintLabelLine.setColor(data.getColor());

                canvas.drawLine(startLineX, centerFollow, stopLineX, centerFollow, mPaintLabelLine);

                //绘制 ratioDesc
                float ratioFollow = stopLineX + mLineTextSpace;
                // Adding the baseline offset moves the baseline down so the glyphs are vertically
                // centered on the line.
                centerFollow += getPaintFontBaseline(mPaintLabel);
                canvas.drawText(data.getLabel(), ratioFollow, centerFollow, mPaintLabel);


                //绘制比例
                centerFollow = startYNew + height / 2f;
                centerFollow += getPaintFontBaseline(mPaintRatio);
                canvas.drawText(data.getLabelRatio() + "%", centralAxis, centerFollow, mPaintRatio);
            }


            // Completed rows only move down; their width and x stay the same, so every completed
            // rectangle keeps the narrowed width.
            if (completeRectangle > 0 && i == count - completeRectangle) {
                //绘制界线
                startYNew = startYNew + height;
                completeRectangle--;
            }


            if (!completeFlag) {
                //绘制正常起点+终点
                singleMaxWidth = singleMaxWidth - gradient * 2;
                startXNew = startXNew + gradient;
                startYNew = startYNew + height;
            }
        }

    }

    /**
     * The list is cast to List<IFunnelData> without copying, so later changes to the caller's list
     * are seen on the next measure or draw. Colors are written back into the rows that report 0,
     * so calling again keeps those colors. The finally block requests layout and redraw even for
     * null or empty data, so the view then measures to its padding alone.
     */
    public <T extends IFunnelData> void setFunnelData(List<T> funnelData,
                                                      HalfWidthCallback callback) {
        try {
            mFunnelDataList = (List<IFunnelData>) funnelData;
            if (funnelData == null || funnelData.size() <= 0) {
                return;
            }

            mCount = mFunnelDataList.size();
            int completedSquareCount = 0;//已完成状态进度框数量，用于确定颜色

            int completedColorIndex = 0;//已完成状态颜色索引

            final int defaultCompleteColoLen = DefaultCompleteColors.length;
            final int defaultColoLen = DefaultColors.length;

            int size = funnelData.size();
            for (int i = 0; i < size; i++) {
                IFunnelData data = funnelData.get(i);


                // Only rows whose color is 0 get a palette color; any other value is kept as
                // given.
                if (data.getColor() == 0) {
                    if (data.isCompleteState()) {
                        //已完成状态
                        int index = completedColorIndex % defaultCompleteColoLen;//循环设置颜色
                        int color = DefaultCompleteColors[index];
                        data.setColor(color);
                        completedColorIndex++;

                    } else {
                        //未完成状态
                        int index = i % defaultColoLen;//循环设置颜色
                        int color = DefaultColors[index];
                        data.setColor(color);
                    }
                }

                // Completed rows are counted wherever they sit in the list, although measuring and
                // drawing apply the count to the tail.
                if (data.isCompleteState()) {
                    completedSquareCount++;
                }

            }


            mCompleteSquareCount = completedSquareCount;
        } finally {
            requestLayout();
            invalidate();
        }

    }

    private float getComputingGradient() {

        int singleMaxWidth = mSingleMaxWidth;
        int singleMinWidth = mSingleMinWidth;
        float gradient;
        {
            // (172dp - 60dp) / 2 = 56dp, the total inset each side of the funnel receives across
            // all incomplete rows.
            gradient = (singleMaxWidth - singleMinWidth) / 2f;
        }

        return gradient;
    }


    /**
     * Offset from a vertical center to the text baseline: with ascent -20 and descent 5 it returns
     * 25/2 - 5 = 7.5, which puts the glyph box from 12.5 above to 12.5 below the center.
     */
    public static float getPaintFontBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

}
