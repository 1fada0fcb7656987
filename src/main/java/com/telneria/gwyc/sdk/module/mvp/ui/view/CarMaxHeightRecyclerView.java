/*
 * Caps a RecyclerView's measured height at a maximum taken from the car_maxHeight attribute or
 * from setMaxHeight; onMeasure swaps in an AT_MOST spec when that maximum is positive.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;

public class CarMaxHeightRecyclerView extends RecyclerView {
  private int mMaxHeight;

  public void setMaxHeight(final int maxHeight) {
    this.mMaxHeight = maxHeight;
    requestLayout();
  }

  public CarMaxHeightRecyclerView(final Context context) {
    super(context);
  }

  public CarMaxHeightRecyclerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs);
  }

  public CarMaxHeightRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    initialize(context, attrs);
  }

  private void initialize(final Context context, final AttributeSet attrs) {
    final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CarMaxHeightRecyclerView);
    // match_parent or wrap_content yield -1 or -2, so they mean no cap, as does an absent
    // attribute, which leaves 0.
    mMaxHeight = array.getLayoutDimension(R.styleable.CarMaxHeightRecyclerView_car_maxHeight, mMaxHeight);
    array.recycle();
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // Limit the height to mMaxHeight when a positive maximum is set.
    final int heightConstraint = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
    // For example, a cap of 400 gives at most 400 pixels even if the parent offered exactly 800,
    // since the parent's spec is ignored.
    super.onMeasure(widthMeasureSpec, heightConstraint);
  }

}
