/*
 * Wraps a clearable search box whose text changes reach a listener only after typing pauses. init
 * inflates the layout, limits input to 100 characters through CRMViewEditUtils and subscribes to
 * text changes. The setters set the hint, text, listener and the optional cancel button, and
 * return this so that calls can be chained. getEditTextString falls back to the hint stored by
 * setEditHintText when the box is empty.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils;
import com.telneria.xxf.R;
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils;
import com.telneria.xxf.views.listener.OnCommonSearchViewListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class CommonSearchView extends LinearLayout  {

  private ClearableEditText mEditText;
  private String defaultHint = "";
  private OnCommonSearchViewListener mOnCommonSearchViewListener;
  /**
   * Maximum input length, passed to the input filters when the view is built.
   */
  private int maxContentLength = 100;

  public CommonSearchView(Context context) {
    this(context, null);
  }

  public CommonSearchView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public CommonSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.crm_view_common_search_item, this);
    mEditText = findViewById(R.id.et_search);
    CRMViewEditUtils.setEditTextCommontFilters(mEditText,maxContentLength,true);
    initListener();
  }

  private void initListener() {
    RxViewUtils.textChanges(mEditText)
        .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .skip(1)
        .subscribe(str -> {
          // The listener is read at each emission, so one set after construction still receives
          // changes.
          if (mOnCommonSearchViewListener != null) {
            mOnCommonSearchViewListener.onEditTextChanges(str.toString());
          }
        });
  }

  /**
   * CommonSearchView  EditTextChange 监听回调  hint 默认提示语
   */
  public CommonSearchView setOnCommonSearchViewListener(OnCommonSearchViewListener l, String hint) {
    // An empty or null hint keeps the current hint. This method does not set defaultHint, so
    // getEditTextString does not fall back to this hint.
    if (!TextUtils.isEmpty(hint)) {
      mEditText.setHint(hint);
    }
    return setOnCommonSearchViewListener(l);
  }

  /**
   * CommonSearchView  EditTextChange 监听回调
   */
  public CommonSearchView setOnCommonSearchViewListener(OnCommonSearchViewListener l) {
    this.mOnCommonSearchViewListener = l;
    return this;
  }


  /**
   * CommonSearchView  Cancel 点击监听回调
   */
  public CommonSearchView setOnCancelListener(View.OnClickListener l) {
    // The divider and cancel button become visible only when a cancel listener is attached.
    findViewById(R.id.view_line).setVisibility(VISIBLE);
    findViewById(R.id.tv_cancel).setVisibility(VISIBLE);
    findViewById(R.id.tv_cancel).setOnClickListener(l);
    return this;
  }

  /**
   * CommonSearchView  EditText 设置提示语
   */
  public CommonSearchView setEditHintText(String hint){
    // The hint is stored even when it is empty, so getEditTextString returns an empty string in
    // that case.
    this.defaultHint = hint;
    if(!TextUtils.isEmpty(defaultHint)){
      mEditText.setHint(hint);
    }
    return this;
  }

  /**
   * CommonSearchView  EditText 设置值
   */
  public CommonSearchView setEditText(String hint){
    if(!TextUtils.isEmpty(hint)){
      // Empty input is ignored, so this method cannot clear the box. After setting the text, the
      // cursor moves to its end.
      mEditText.setText(hint);
      mEditText.setSelection(hint.length());
    }
    return this;
  }

  /**
   * CommonSearchView  EditText 获取值
   */
  public String getEditTextString(){
    // The text is not trimmed, so spaces count as content; only an empty box returns defaultHint.
    return !TextUtils.isEmpty(mEditText.getText().toString()) ? mEditText.getText().toString():defaultHint;
  }

  /**
   * CommonSearchView  获取EditText实例
   */
  public ClearableEditText getEditText(){
    return mEditText;
  }
}
