/*
 * Lays out a left label and a right EditText inside a FrameLayout, styled from the
 * CRMCommonHorizontalLeftAlignmentTextView attributes. The constructor inflates the layout, then
 * binds the two children in init, then applies the attributes and recycles the array. Editing is
 * off unless crmChlatvEnableEdit is true. Two getters expose the children to callers.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draredex.baselibrary.UIUtils;
import com.telneria.xxf.R;

/**
 * @function 通用横向排列左对齐的TextView
 */
public class CommonHorizontalLeftAlignmentTextView extends FrameLayout {

  private TextView mLeftTextView;
  private EditText mRightTextView;

  public CommonHorizontalLeftAlignmentTextView(Context context) {
    this(context, null);
  }

  public CommonHorizontalLeftAlignmentTextView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public CommonHorizontalLeftAlignmentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.crm_view_common_horizontal_left_alignment_text_item, this);
    // This must run before the attributes are read, because the setters below use both child
    // fields.
    init();
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CRMCommonHorizontalLeftAlignmentTextView);

    //=====  左侧文字控制  =====
    mLeftTextView.setText(a.getText(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvLeftText));
    //大小
    mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvLeftTextSize,
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics())));
    //颜色
    mLeftTextView.setTextColor(a.getColor(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvLeftTextColoe, UIUtils.getColor("#FF1D1E1F")));
    //图标
    mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvLeftTextLeftDrawable), null, null, null);
   
    //是否可编辑
    boolean enableEdit = a.getBoolean(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvEnableEdit, false);
    // With editing off, the field cannot take focus, so it only shows text.
    mRightTextView.setFocusable(enableEdit);
    mRightTextView.setFocusableInTouchMode(enableEdit);
    //=====  右侧文字控制  =====
          
    //右侧文字
    mRightTextView.setText(a.getText(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvRightText));
    //大小
    mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvRightTextSize,
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics())));
    //颜色
    mRightTextView.setTextColor(a.getColor(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvRightTextColoe, UIUtils.getColor("#FF878E90")));
    //提示语
    mRightTextView.setHint(a.getText(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvRightHintText));
    //图标
    mRightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.CRMCommonHorizontalLeftAlignmentTextView_crmChlatvRightTextRightDrawable), null);
    // Recycling comes last, because the array cannot be read after this call.
    a.recycle();
  }

  /**
   * Both ids must exist in the inflated layout; otherwise the fields stay null and the attribute
   * setters fail.
   */
  private void init() {
    mLeftTextView = findViewById(R.id.tv_left);
    mRightTextView = findViewById(R.id.tv_right);
  }

  /**
   * 获取左侧文字控件
   */
  public TextView getLeftTextView() {
    return mLeftTextView;
  }

  /**
   * 获取右侧内容控件
   */
  public EditText getRightTextView() {
    // This getter returns the EditText type, so callers can use its editing API directly.
    return mRightTextView;
  }
}
