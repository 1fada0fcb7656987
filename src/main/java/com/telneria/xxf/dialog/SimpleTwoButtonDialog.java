/*
 * Builds a confirm-style dialog from R.layout.crm_dialog_two_button with a title, a scrollable
 * message, and either a cancel/confirm pair or a single confirm button. getCustomCommonDialog
 * creates the underlying CommonDialog. Every setter then edits its views and returns this, so
 * calls chain before the dialog is shown. getInstance(Context) hands out one shared dialog held in
 * a static field until onRecycleDialog clears it, while newInstance gives a separate dialog on
 * each call.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;
import com.telneria.xxf.dialog.listener.OnBtnCancelListener;
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener;

/**
 * desc   ：两个button样式的dialog
 */
public class SimpleTwoButtonDialog  extends CommonBusinessDialog<SimpleTwoButtonDialog> {

    private static  SimpleTwoButtonDialog mCommonBusinessDialog;

    private SimpleTwoButtonDialog(Context context) {
        super(context);
    }

    /**
     * Builds the CommonDialog that every setter below edits. The cancel button already dismisses
     * it, so a dialog that never gets setCancleButListener still closes from that button.
     */
    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context)
                .setContentView(R.layout.crm_dialog_two_button)
                .setOnClickListener(R.id.btn_cancle, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        mCommonDialog.dismiss();
                    }
                })
                .build();
        return mCommonDialog;
    }


    /**
     * Double-checked creation. The outer null test skips locking once the dialog exists, and the
     * inner test stops two threads that both passed the outer test from each creating one. While
     * the shared dialog exists, the Context given on later calls is ignored, and earlier texts and
     * listeners carry over.
     */
    public static  SimpleTwoButtonDialog getInstance(Context context) {
        if (mCommonBusinessDialog == null) {

            synchronized (CommonBusinessDialog.class) {

                if (mCommonBusinessDialog == null) {

                    mCommonBusinessDialog = new SimpleTwoButtonDialog(context);

                }
            }
        }
        return mCommonBusinessDialog;
    }

    public static SimpleTwoButtonDialog newInstance(Context context) {
        return new SimpleTwoButtonDialog(context);
    }

    /**
     * Returns the shared dialog without creating it. It is null before the first
     * getInstance(Context) call and after onRecycleDialog.
     */
    public  static CommonBusinessDialog getInstance(){
        return  mCommonBusinessDialog;
    }

    /** 设置点击外部不可关闭*/
    public  SimpleTwoButtonDialog setNoCancel(){
        // Turns off both cancelling and cancel-on-outside-touch, leaving the buttons to close the
        // dialog.
        mCommonDialog.setCancelable(false);
        mCommonDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /** 设置不显示标题栏*/
    public  SimpleTwoButtonDialog setNoTitle(){
       setViewVisible(R.id.tv_title,false);
        return this;
    }


    /** 设置 标题*/
    public SimpleTwoButtonDialog setTitle(String title) {
        // A null or empty title hides the title view rather than showing a blank row, so
        // setTitle("") acts like setNoTitle.
        if(!TextUtils.isEmpty(title)){
            setText(R.id.tv_title, title);
            setViewVisible(R.id.tv_title,true);
        }else {
            setViewVisible(R.id.tv_title,false);
        }
        return this;
    }

    /** 设置 内容*/
    public SimpleTwoButtonDialog setContentText(String content) {
        if(!TextUtils.isEmpty(content)){
            mCommonDialog.setText(R.id.tv_content, content);
            // split drops trailing empty strings. So "a\nb\nc\nd\n\n" counts as 4 lines and keeps
            // the normal height, while "a\nb\nc\nd\ne" counts 5 and triggers the fixed height.
            String[] s =content.split("\n");
            // Content over 100 characters or more than 4 lines pins the scroll container to 160dp
            // so the dialog stops growing. Null or empty content leaves the earlier text in place.
            if(content.length()>100 ||s.length>4){
                View nsvContent = getView(R.id.nsv_content);
                ViewGroup.LayoutParams layoutParams = nsvContent.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(160);
                nsvContent.setLayoutParams(layoutParams);
            }
        }
        return this;
    }



    /**
     * Same height rule as setContentText, but it writes through the TextView itself so it can also
     * left-align the text.
     */
    public SimpleTwoButtonDialog setContentLeftText(String content) {
        if(!TextUtils.isEmpty(content)){
            TextView tvContent = (TextView) getView(R.id.tv_content);
            tvContent.setGravity(Gravity.LEFT);
            tvContent.setText(content);
            String[] s =content.split("\n");
            if(content.length()>100 ||s.length>4){
                View nsvContent = getView(R.id.nsv_content);
                ViewGroup.LayoutParams layoutParams = nsvContent.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(160);
                nsvContent.setLayoutParams(layoutParams);
            }
        }
        return this;
    }


    /** 设置 取消按钮文案*/
    public SimpleTwoButtonDialog setCancleButText(String cancleText) {
        // Null or empty text restores the default label 取消 instead of keeping the previous one.
        if(!TextUtils.isEmpty(cancleText)){
            mCommonDialog.setText(R.id.btn_cancle, cancleText);
        }else {
            mCommonDialog.setText(R.id.btn_cancle, "取消");
        }

        return this;
    }

    /** 设置 取消按钮监听事件*/
    public SimpleTwoButtonDialog setCancleButListener(final OnBtnCancelListener btnCancelListener){
        // Replaces the cancel handler set in getCustomCommonDialog. A non-null listener receives
        // the dialog and must close it itself, because dismissDialog only runs when the listener
        // is null; the confirm and single buttons follow the same rule.
        mCommonDialog.setOnclickListener(R.id.btn_cancle, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(btnCancelListener!=null){
                    btnCancelListener.onClick(SimpleTwoButtonDialog.this);
                }else {
                    dismissDialog();
                }
            }
        });
        return this;
    }

    /** 设置 确定按钮文案*/
    public SimpleTwoButtonDialog setSureButText(String sureText) {
        if(!TextUtils.isEmpty(sureText)){
            mCommonDialog.setText(R.id.btn_sure, sureText);
        }else {
            mCommonDialog.setText(R.id.btn_sure, "确定");
        }
        return this;
    }

    /** 设置 确定按钮监听事件*/
    public SimpleTwoButtonDialog setSureBtnListener(final OnBtnConfirmListener sureOnClickListener){
        mCommonDialog.setOnclickListener(R.id.btn_sure, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(sureOnClickListener!=null){
                    sureOnClickListener.onClick(SimpleTwoButtonDialog.this);
                }else {
                    dismissDialog();
                }
            }
        });
        return this;
    }

    /**  设置单个按钮文案*/
    public SimpleTwoButtonDialog setSingleBtnText(String buttonText){
        if(!TextUtils.isEmpty(buttonText)){
            mCommonDialog.setText(R.id.btn_single_sure, buttonText);
        }else {
            mCommonDialog.setText(R.id.btn_single_sure, "确定");
        }
        return this;
    }


    /**  设置单个按钮*/
    public SimpleTwoButtonDialog setSingleBtn(){
        // Hides the two-button row and shows btn_single_sure, the button that setSingleBtnText and
        // setSingleBtnListener configure.
        setViewVisible(R.id.lly_two_btn,false);
        setViewVisible(R.id.btn_single_sure,true);
        return this;
    }



    /** 设置 单个按钮监听事件*/
    public SimpleTwoButtonDialog setSingleBtnListener(final OnBtnConfirmListener sureOnClickListener){
        mCommonDialog.setOnclickListener(R.id.btn_single_sure, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(sureOnClickListener!=null){
                    sureOnClickListener.onClick(SimpleTwoButtonDialog.this);
                }else {
                    dismissDialog();
                }
            }
        });
        return this;
    }

    /** 设置是否显示带边距的分隔线*/
    public SimpleTwoButtonDialog setShowPaddingLine(boolean showPaddingaLine){
       // Exactly one separator is visible: true shows line_padding and hides line, and false does
       // the reverse.
       setViewVisible(R.id.line,!showPaddingaLine);
       setViewVisible(R.id.line_padding,showPaddingaLine);

        return this;
    }


    /**
     * Clearing the static field lets the next getInstance(Context) build a fresh dialog instead of
     * returning the recycled one.
     */
    @Override
    protected void onRecycleDialog() {
        mCommonBusinessDialog=null;
    }
}
