/*
 * Draws an image as the moving marker under a navigator's titles. onPositionDataProvide supplies
 * each title's bounds. onPageScrolled works out the image's left and right edges between the
 * current title and the next and asks for a redraw. onDraw stretches the image over those edges
 * along the bottom of the view.
 */
package com.obrenex.slui.view.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** An image (line width by line height) centred under the current title, sliding to the next as the pager scrolls. */
public class ImgPagerIndicator extends View implements IPagerIndicator {
    private Drawable image;
    private float lineHeight, lineWidth;
    private Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    private List<PositionData> positions;
    /**
     * left and right are the image's horizontal bounds in pixels. They stay 0 until the first
     * scroll, which makes onDraw skip drawing.
     */
    private float left, right;

    public ImgPagerIndicator(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        // Defaults are 3dp high and 10dp wide, turned into pixels with the screen density.
        lineHeight = 3 * d;
        lineWidth = 10 * d;
    }

    public void setImgRes(int res) {
        image = ContextCompat.getDrawable(getContext(), res);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        // Separate start and end interpolators let the left and right edges move at different
        // speeds, which stretches the image during a scroll. A null value falls back to linear.
        startInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without an image, or while the span has no width.
        if (image == null || right <= left) return;
        // The image spans the bottom lineHeight pixels of the view. Its width is right - left,
        // which is lineWidth at rest.
        image.setBounds((int) left, (int) (getHeight() - lineHeight), (int) right, getHeight());
        image.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolls that arrive before the title positions have been handed over are ignored.
        if (positions == null || positions.isEmpty()) return;
        PositionData current = FragmentContainerHelper.getImitativePositionData(positions, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positions, position + 1);
        // Each edge is centred under its title. Example: a title at 0 that is 100 wide, with a
        // 30px line, gives 35; the next title at 100 gives 135.
        float currentLeft = current.mLeft + (current.width() - lineWidth) / 2, nextLeft = next.mLeft + (next.width() - lineWidth) / 2;
        left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        // Halfway through the scroll (offset 0.5, linear), left = 35 + 100 * 0.5 = 85 and right =
        // 35 + 30 + 50 = 115, so the 30px image sits halfway between the two titles.
        right = currentLeft + lineWidth + (nextLeft - currentLeft) * endInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
