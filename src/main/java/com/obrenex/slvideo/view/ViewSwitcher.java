/*
 * Rotates a set of adapter-supplied views with in and out animations, built on ViewFlipper.
 * Animation resources come from XML attributes or from setAnimation and are loaded by
 * applyAnimations. setAdapter rebuilds the children from the adapter and enables automatic
 * flipping only when there are two or more. Set the item click listener before setAdapter, because
 * listeners are attached only while children are rebuilt.
 */
package com.obrenex.slvideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;

import com.obrenex.slvideo.R;

public class ViewSwitcher extends ViewFlipper {

    public static final String TAG = "ViewSwitcher";
    public static final int DEFAULT_IN_ANIM = R.anim.rolling_text_up_in;
    public static final int DEFAULT_OUT_ANIM = R.anim.rolling_text_down_out;

    public OnItemClickListener itemClickListener;
    public RollingViewAdapter adapter;

    public int inAnimationRes = DEFAULT_IN_ANIM;
    public int outAnimationRes = DEFAULT_OUT_ANIM;


    /**
     * Passes null attrs, so readAttributes skips parsing and the default animations are applied.
     */
    public ViewSwitcher(Context context) {
        this(context, null);
    }

    private void refreshViews() {
        // A null or empty adapter returns early, leaving any earlier children in place.
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        removeAllViews();

        // Two or more views turn on auto start, so flipping begins once the view is attached to a
        // window.
        if (adapter.getCount() >= 2) {
            setAutoStart(true);
        } else {// 少于两项时，停止轮播并取消自动轮播
            stopFlipping();
            setAutoStart(false);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(getContext(), this, i);
            addView(view);
            if (itemClickListener != null) {
                // The child's tag holds its adapter position, which the shared click handler reads
                // back; with three views the tags are 0, 1 and 2.
                view.setTag(i);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onClick((int) v.getTag());
                    }
                });
            }
        }
    }

    public void setAdapter(@NonNull RollingViewAdapter adapter) {
        this.adapter = adapter;
        refreshViews();
    }


    /**
     * Reloads both animations at once, so the change applies to the next flip.
     */
    public void setAnimation(@AnimRes int inAnim, @AnimRes int outAnim) {
        this.inAnimationRes = inAnim;
        this.outAnimationRes = outAnim;
        applyAnimations();
    }


    /**
     * Does not touch existing children; only the next setAdapter call attaches this listener.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyAnimations();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Unset attributes fall back to the default animation resources, and the TypedArray is
            // recycled once both ids are read.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewSwitcher);
            // 获取自定义的属性
            inAnimationRes = ta.getResourceId(R.styleable.ViewSwitcher_inAnimation, DEFAULT_IN_ANIM);
            outAnimationRes = ta.getResourceId(R.styleable.ViewSwitcher_outAnimation, DEFAULT_OUT_ANIM);
            ta.recycle();
        }
    }


    private void applyAnimations() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimationRes));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimationRes));
        // Leaves children hidden as GONE out of measurement, so the size follows the displayed
        // child rather than the largest one.
        setMeasureAllChildren(false);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface RollingViewAdapter {
        int getCount();

        View getView(Context context, ViewGroup parent, int position);
    }
}
