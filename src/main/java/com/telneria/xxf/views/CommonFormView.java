/*
 * Builds a one-row form field with a label TextView on the left and an EditText on the right,
 * styled from the CRMCommonFormView XML attributes. The constructor inflates the layout, reads
 * every attribute once and then recycles the array. The right field is read-only unless
 * crmCsEnableEdit is true. The methods after the constructor get or set text and compound
 * drawables on the two children.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draredex.baselibrary.UIUtils;
import com.telneria.xxf.R;

/**
 * @function 通用左右表单View
 */
public class CommonFormView extends LinearLayout {

  private TextView mLeftTextView;
  private EditText mRightTextView;

  public CommonFormView(Context context) {
    this(context, null);
  }

  public CommonFormView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public CommonFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(HORIZONTAL);
    this.setGravity(Gravity.CENTER_VERTICAL);
    inflate(context, R.layout.crm_view_common_form_item, this);

    mLeftTextView = findViewById(R.id.tv_left);
    mRightTextView = findViewById(R.id.tv_right);
    // When attrs is null, as in the one-argument constructor, every lookup below falls back to its
    // default value.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CRMCommonFormView);
    //左侧文字
    mLeftTextView.setText(a.getText(R.styleable.CRMCommonFormView_crmCsLeftText));
    //大小
    mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.CRMCommonFormView_crmCsLeftTextSize,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics())));
    //颜色
    mLeftTextView.setTextColor(a.getColor(R.styleable.CRMCommonFormView_crmCsLeftTextColoe, UIUtils.getColor("#FF1D1E1F")));
    //图标
    mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.CRMCommonFormView_crmCsLeftTextLeftDrawable), null, null, null);
    //右侧Id
    mRightTextView.setId(a.getResourceId(R.styleable.CRMCommonFormView_crmCsRightTextId, R.id.tv_right));
    //是否可编辑
    boolean enableEdit = a.getBoolean(R.styleable.CRMCommonFormView_crmCsEnableEdit, false);
    // Without focus the EditText shows its text and hint but takes no keyboard input. It is
    // editable only when crmCsEnableEdit is true.
    mRightTextView.setFocusable(enableEdit);
    mRightTextView.setFocusableInTouchMode(enableEdit);
    //右侧文字
    mRightTextView.setText(a.getText(R.styleable.CRMCommonFormView_crmCsRightText));
    //大小
    mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.CRMCommonFormView_crmCsRightTextSize,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics())));
    //颜色
    mRightTextView.setTextColor(a.getColor(R.styleable.CRMCommonFormView_crmCsRightTextColoe, UIUtils.getColor(R.color.crm_color_ff878e90)));
    //提示语
    mRightTextView.setHint(a.getText(R.styleable.CRMCommonFormView_crmCsRightHintText));
    //图标
    mRightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.CRMCommonFormView_crmCsRightTextRightDrawable), null);
    // This runs after every read because a recycled TypedArray must not be used again.
    a.recycle();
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
  public TextView getRightTextView() {
    return mRightTextView;
  }

  /**
   * 获取右侧内容控件字符串
   */
  public String getRightTextViewString() {
    // Returns the trimmed text, so content made only of spaces comes back as an empty string.
    return !TextUtils.isEmpty(mRightTextView.getText().toString().trim()) ? mRightTextView.getText().toString().trim()
        : "";
  }

  /**
   * 设置右侧内容控件字符串
   */
  public void setRightTextViewString(String value) {
    mRightTextView.setText(value);
  }

  /**
   * 获取左侧内容控件字符串
   */
  public String getLeftTextViewString() {
    return !TextUtils.isEmpty(mLeftTextView.getText().toString().trim()) ? mLeftTextView.getText().toString().trim()
        : "";
  }

  /**
   * 设置左侧内容控件字符串
   */
  public void setLeftTextViewString(String value) {
    mLeftTextView.setText(value);
  }

  /**
   * 设置左侧Drawable
   */
  public void setLeftTextViewDrawable(int id) {
    // id is a drawable resource placed at the start; the zeros leave the other three sides empty.
    mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
  }

  /**
   * 设置右侧Drawable
   */
  public void setRightTextRightDrawable(int id) {
    mRightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
  }

  /**
   * 清除右侧图标
   */
  public void clearRightTextDrawable() {
    // Passing zero for all four sides removes every compound drawable from the right field.
    mRightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }
}
