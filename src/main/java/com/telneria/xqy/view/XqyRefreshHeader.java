/*
 * Supplies a pull-to-refresh header that plays a frame animation while the refresh layout is
 * refreshing. Every constructor calls init, which inflates the header layout into this
 * LinearLayout, puts the animation drawable on its image and keeps a reference to it in
 * refreshingAnim. The refresh layout then drives the header: onStateChanged stops the animation
 * when a new pull begins and starts it on Refreshing, and onFinish stops any running animation and
 * clears the pull-down flag. Most other callbacks are left empty, so drag progress does not change
 * the header's look.
 */
package com.telneria.xqy.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.signsdk.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class XqyRefreshHeader extends LinearLayout implements RefreshHeader {

    ImageView imageView;
    private AnimationDrawable pullDownAnim;/*下拉刷新动画drawable*/
    /**
     * Set only by init, from the image view's drawable; the cast there throws ClassCastException
     * if the drawable resource is not an animation list.
     */
    private AnimationDrawable refreshingAnim;/*正在刷新动画drawable*/
    /**
     * Starts false in the first two constructors and is set back to false by onFinish after each
     * refresh.
     */
    private boolean hasSetPullDownAnim;/*是否设置了pull_down的logo*/

    private String TAG = "refreshheader";
    LayoutInflater inflater;

    public XqyRefreshHeader(Context context) {
        super(context);
        this.hasSetPullDownAnim = false;
        inflater = LayoutInflater.from(context);
        init(context);

    }

    public XqyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.hasSetPullDownAnim = false;
        inflater = LayoutInflater.from(context);
        init(context);
    }

    public XqyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must finish before the layout reports any state change, because onStateChanged calls
     * getRefreshingAnim().stop() and start() with no null check. All three constructors call it,
     * so the field is set by the time the view exists.
     */
    public void init(Context context) {
        // Passing this as the root attaches the inflated children straight to the header, so the
        // returned view is the header itself and the image lookup searches its children.
        View view = View.inflate(context, R.layout.xqy_refresh_header_amin, this);
        imageView = view.findViewById(R.id.refresh_header_imge);
        imageView.setImageResource(R.drawable.xqy_drawable_refresh_anim);
        refreshingAnim = (AnimationDrawable) imageView.getDrawable();
    }

    /**
     * 返回刷新视图的View
     *
     * @return 返回刷新视图的View
     */
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * 获取变换方式
     *
     * @return 变换方式
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Scale asks the refresh layout to resize the header to follow the pull instead of sliding
        // a fixed-height view.
        return SpinnerStyle.Scale;
    }

    /**
     * 设置交互主题颜色
     *
     * @param colors 整形的颜色数组
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    /**
     * 尺寸定义初始化完成
     *
     * @param kernel       Refresh内核
     * @param height       高度（控制大小）
     * @param extendHeight 拉伸的最大高度
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    /**
     * 随着用户的滑动而改变
     *
     * @param isDragging    是否正在拖动
     * @param percent       超过触发刷新位置的百分比（如果已经触发刷新准备释放=1，刷新完成回弹回去=0）
     * @param offset        下拉的像素偏移量
     * @param headerHeight  Header的高度（触发刷新需要的高度）
     * @param extendHeight  最大拉伸的高度
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    /**
     * 释放的时候
     *
     * @param layout
     * @param headerHeight 触发刷新时Header的最终位置
     * @param extendHeight 触发刷新时Header的拉伸到最大高度
     */
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    /**
     * 开始动画
     *
     * @param layout
     * @param headerHeight 触发刷新时Header的最终位置
     * @param extendHeight 触发刷新时Header的拉伸到最大高度
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    /**
     * 完成刷新
     *
     * @param layout  刷新布局
     * @param success 数据是否成功刷新或加载
     * @return 完成动画所需要的时间
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Both checks are needed: stop runs only on a drawable that exists and is still playing,
        // so a refresh that ends before the animation starts does nothing here.
        if (null != pullDownAnim&&pullDownAnim.isRunning()) {
            pullDownAnim.stop();
        }
        if (null != refreshingAnim&&refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        this.hasSetPullDownAnim = false;
        // Zero means the refresh layout waits no extra time for a finish animation before
        // collapsing the header.
        return 0;
    }

    /**
     * 是否支持水平方向拖动
     *
     * @return 返回 false
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * 刷新时用户改变了下拉或者上拉
     *
     * @param percentX 用户手指的x坐标所在的百分比
     * @param offsetX  下拉的像素偏移量
     * @param offsetMax    最大下拉像素偏移量
     */
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * 状态改变
     *
     * @param oldState 更改之前的状态
     * @param newState 更改之后的状态
     */

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only two states change the animation. In any other state it keeps whatever it was last
        // doing, so a running animation continues until onFinish stops it.
        switch (newState) {
            case PullDownToRefresh:// 下拉准备刷新时
                /*下拉时把刷新的动画停止*/
                getRefreshingAnim().stop();
                break;

            case Refreshing:// 正在刷新
                /*播放动画*/
                getRefreshingAnim().start();
                break;
        }
    }

    /**
     * Returns the drawable cached by init, so callers act on the same instance that onStateChanged
     * starts and stops.
     */
    public AnimationDrawable getRefreshingAnim() {
        return refreshingAnim;
    }
};
