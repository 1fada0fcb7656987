/*
 * Shows the text in a dialog and runs a once-a-second counter while it is shown. show() resets the
 * count and posts the first tick. Each tick adds one, calls the listener when the count reaches 2,
 * and posts itself again. dismiss() removes the pending tick, so nothing runs after the dialog
 * closes. setCouponInfo replaces the text the constructor set.
 */
package com.telneria.xshop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The "going to Taobao" dialog, showing the coupon the user gets. It counts the seconds it has
 * been shown; a listener set before two seconds are up hears timesUp at two.
 */
public class TaoBaoLoadingDialog extends Dialog {
    private final TextView textView;
    /**
     * The handler is bound to the main looper, so the tick and timesUp always run on the UI
     * thread, whatever thread calls show().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds since the last show(). It goes on past 2 while the dialog is open. Only show()
     * resets it, so getTimes() after dismiss returns the last count.
     */
    private int times;
    private TimerTaskListener listener;

    public interface TimerTaskListener {
        void timesUp();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            times++;
            // The test is equality, so timesUp fires once per show. A listener set after the count
            // has passed 2 is not called until the next show().
            if (times == 2 && listener != null) listener.timesUp();
            // The tick posts itself again without a condition, so counting stops only when
            // removeCallbacks runs in show() or dismiss().
            handler.postDelayed(this, 1000);
        }
    };

    public TaoBaoLoadingDialog(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(40, 40, 40, 40);
        textView.setText("\u6b63\u5728\u524d\u5f80\u6dd8\u5b9d");
        setContentView(textView);
    }

    public void setCouponInfo(double couponAmount) {
        // Only an amount above zero adds the coupon line; 0 or a negative amount shows the plain
        // text. The double is joined as Java prints it, so 5 reads "5.0".
        textView.setText(couponAmount > 0 ? "\u6b63\u5728\u524d\u5f80\u6dd8\u5b9d\n\u5df2\u4e3a\u60a8\u9886\u53d6" + couponAmount + "\u5143\u4f18\u60e0\u5238"
                : "\u6b63\u5728\u524d\u5f80\u6dd8\u5b9d");
    }

    public int getTimes() {
        return times;
    }

    public void setTimerTaskListener(TimerTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        times = 0;
        // Removing before posting keeps one tick chain alive. Without it, calling show() twice
        // would run two chains and count two per second.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void dismiss() {
        // Removing before super.dismiss() means no tick can land after the dialog is gone.
        handler.removeCallbacks(tick);
        super.dismiss();
    }
}
