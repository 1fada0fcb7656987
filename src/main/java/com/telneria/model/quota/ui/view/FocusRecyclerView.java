/*
 * Clears focus from a focused text field when a new touch lands outside it anywhere on the list,
 * and then passes the touch on unchanged. The focused view is found through the window of the
 * context, so the behavior only applies when that context is an Activity.
 */
package com.telneria.model.quota.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

public class FocusRecyclerView extends RecyclerView {

    /**
     * Kept from whichever constructor ran; dispatchTouchEvent needs it to reach the window.
     */
    private Context context;

    public FocusRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FocusRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FocusRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only the first finger's press is checked, so moves and lifts never clear focus.
        if(e.getAction() == MotionEvent.ACTION_DOWN) {   //把操作放在用户点击的时候
            // A non-Activity context, such as a wrapped one, skips the focus logic entirely.
            if(context instanceof Activity) {
                View v = ((Activity) context).getWindow().getDecorView().findFocus(); //得到当前页面的焦点
                if(v != null && (v instanceof EditText || v instanceof AppCompatEditText)) { //判断是否是输入框


                    Rect r = new Rect();
                    // The field's visible area is compared with the raw touch coordinates, so a
                    // tap inside the field keeps focus.
                    v.getGlobalVisibleRect(r);

                    if(!r.contains((int)e.getRawX(), (int)e.getRawY())) {  //触摸点不在输入框区域内
                        v.clearFocus(); //隐藏输入框的焦点
                    }
                }
            }
        }
        // Always forwards the event, so clearing focus never swallows the tap that caused it.
        return super.dispatchTouchEvent(e);
    }

}
