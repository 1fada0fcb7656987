/*
 * Cycles through talk messages, setting one content string every INTERVAL milliseconds through a
 * main-thread Handler. setDataList replaces the list, startTask starts the cycle and detaching
 * stops it.
 */
package com.telneria.xwelfare.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telneria.xwelfare.bean.XWefareCalendarDataBean;

import java.util.ArrayList;
import java.util.List;

/** Shows the messages one after another, a new one every three seconds while the task runs. */
public class AutoVerticalScrollTextViewMsg extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final List<XWefareCalendarDataBean.TalkMessageBean.DataBean> dataList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the loop, since nothing is posted again.
            if (dataList.isEmpty()) return;
            // The index wraps by the list size: with three messages, ticks 0, 1, 2 and 3 show
            // messages 0, 1, 2 and 0.
            setText(dataList.get(index++ % dataList.size()).content);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoVerticalScrollTextViewMsg(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextViewMsg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<XWefareCalendarDataBean.TalkMessageBean.DataBean> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        index = 0;
    }

    public void startTask() {
        // Removing the pending run first keeps repeated calls from starting a second chain of
        // ticks.
        handler.removeCallbacks(next);
        next.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
