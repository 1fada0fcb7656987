/*
 * Shows how long until, or how long past, a banquet start time, and refreshes itself on a
 * repeating timer. On each tick, timeCountTask parses banquetAtTime to epoch milliseconds and
 * calShowTime turns the gap from now into a sign code and a day, hour or minute label. The tick
 * maps that code to a prefix, a refresh interval and an orange or purple background and icon, then
 * posts itself again through weakHandler. Attaching to a window restarts the loop and detaching
 * cancels it.
 */
package com.telneria.xfete.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telneria.xfete.R;
import com.telneria.xfete.XFeteUtil;
import com.telneria.xfete.banner.WeakHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @des 宴会倒计时显示
 */
public class XFeteTimeCountTextView extends AppCompatTextView {

    /**
     * Read on every tick and parsed as "yyyy-MM-dd HH:mm:ss"; if it is empty or null, the next
     * tick returns without reposting, which ends the loop.
     */
    public String banquetAtTime;
    /**
     * Wait before the next tick, reset by each tick to match the unit shown: 60,000 for minutes,
     * 3,600,000 for hours, 86,400,000 for days.
     */
    public long delayTime = 60 * 1000;

    /**
     * Put before the label and set by each tick to 还剩 (time left) or 超时 (overdue); it also decides
     * which colours are loaded.
     */
    public String startStr = "超时";

    /**
     * Only stores the value; the text changes at the next tick, so if the loop has ended call
     * restartTask.
     */
    public void setBanquetAtTime(String banquetAtTime) {
        this.banquetAtTime = banquetAtTime;
    }

    /**
     * 暂停
     */
    public void stopTask(){
        // A null token removes every pending callback, so no later tick runs.
        weakHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 继续
     */
    public void restartTask(){
        // Posting without stopTask first could start a second self-reposting chain;
        // onAttachedToWindow stops before calling this.
        weakHandler.post(timeCountTask);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stopping first keeps a single tick chain when the view is attached more than once.
        stopTask();
        restartTask();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTask();
    }

    public XFeteTimeCountTextView(Context context) {
        this(context,null);
    }

    public XFeteTimeCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public XFeteTimeCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final Runnable timeCountTask = new Runnable() {
        @Override
        public void run() {
            // Returning here skips the repost at the end, so the countdown stops until restartTask
            // is called.
            if (TextUtils.isEmpty(banquetAtTime)){
                return;
            }
            long banquetTimeStamp = dateToStamp(banquetAtTime);
            String[] showTimes = calShowTime(banquetTimeStamp);
            // calShowTime returns null when parsing failed and gave 0; the display is left as it
            // is and the tick retries after a minute.
            if (showTimes==null || showTimes.length<2 || showTimes[0]==null || showTimes[1] == null){
                delayTime = 60*1000;
            }else{
                // The codes match the TYPE_* strings; "-1" (overdue by less than an hour) has no
                // case of its own and falls to default.
                switch (showTimes[0]){
                    case TYPE_START_HOUR:
                        delayTime = 60*60*1000;
                        startStr = START_STR_OVER;
                        break;
                    case TYPE_START_DAY:
                        delayTime = 24*60*60*1000;
                        startStr = START_STR_OVER;
                        break;
                    case TYPE_END_MIN:
                        delayTime = 60*1000;
                        startStr = START_STR_TRANS;
                        break;
                    case TYPE_END_HOUR:
                        delayTime = 60*60*1000;
                        startStr = START_STR_TRANS;
                        break;
                    case TYPE_END_DAY:
                        delayTime = 24*60*60*1000;
                        startStr = START_STR_TRANS;
                        break;
                    default:
                        delayTime = 60*1000;
                        startStr = START_STR_OVER;
                        break;
                }

                Context ctx = getContext();
                // The text and images are set only when the context is an Activity; otherwise
                // nothing is drawn, but the tick still reposts.
                if (ctx instanceof Activity){
                    Drawable bgDrawable = null;
                    Drawable startDrawable = null;

                    if (TextUtils.equals(START_STR_TRANS,startStr)){
                        bgDrawable = ContextCompat.getDrawable(ctx,backgroundOriginResId);
                        startDrawable = ContextCompat.getDrawable(ctx,drawableStartRedResId);
                    }else{
                        bgDrawable = ContextCompat.getDrawable(ctx,backgroundPurpleResId);
                        startDrawable = ContextCompat.getDrawable(ctx,drawableStartPurpleResId);
                    }

                    // 两个图片都取不到时不再继续计时
                    if (null == bgDrawable && null == startDrawable){
                        return;
                    }
                    final Drawable finalBgDrawable = bgDrawable;
                    final Drawable finalStartDrawable = startDrawable;
                    ((Activity)ctx).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // startStr is read as a field when this runs on the UI thread, not
                            // copied when the runnable was built.
                            setText(startStr+showTimes[1]);
                            setBackground(finalBgDrawable);
                            setCompoundDrawablesWithIntrinsicBounds(finalStartDrawable,null,null,null);
                        }
                    });
                }

            }

            // Reposting with the new delay keeps the loop going; a label such as "2小时" is
            // therefore refreshed only once an hour.
            weakHandler.postDelayed(timeCountTask, delayTime);
        }
    };

    /**
     * Field initializers run before the constructor body, so this exists before any attach;
     * timeCountTask reads it only when it runs.
     */
    public final WeakHandler weakHandler =  new WeakHandler();

    public static final long minSign = 60 * 1000L;//分钟与毫秒数的倍数
    public static final long hourSign = 60 * minSign;//小时与毫秒数的倍数
    public static final long daySign = 24 * hourSign;//天与毫秒数的倍数

    //规则如下：负值代表已超时的时间；正值代表剩余的时间
    private static final String TYPE_START_MIN = "-1";//超时x分钟
    private static final String TYPE_START_HOUR = "-2";//超时x小时
    private static final String TYPE_START_DAY = "-3";//超时x天
    private static final String TYPE_END_MIN = "1";//还剩x分钟
    private static final String TYPE_END_HOUR = "2";//还剩x小时
    private static final String TYPE_END_DAY = "3";//还剩x天

    private static final String START_STR_TRANS = "还剩";
    private static final String START_STR_OVER = "超时";

    public final int backgroundPurpleResId = R.drawable.xfete_index_order_item_bg_purple;//背景紫
    public final int backgroundOriginResId = R.drawable.xfete_index_order_item_bg_orige;//背景橘
    public final int drawableStartPurpleResId = R.mipmap.xfete_index_order_item_purple;//icon 手表紫
    public final int drawableStartRedResId = R.mipmap.xfete_index_order_item_red;//icon 手表红

    /**
     * Returns the text before the first "#", or null for an empty source; "#" alone splits to an
     * empty array and also gives null.
     */
    private String decodeType(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        String[] sourceArray = source.split("#");
        if (sourceArray.length > 0) {
            return sourceArray[0];
        }

        return null;
    }

    /**
     * Each call builds a new SimpleDateFormat in the device's default time zone; a parse failure
     * or a null time is caught and returns 0.
     */
    public static long dateToStamp(String time) {
        long ret = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(time);
            ret = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * subTime = now − target, so a positive gap means overdue (negative codes) and a negative gap
     * means time left; returns {code, label}, or null for 0.
     */
    public static String[] calShowTime(long mShowTime) {
        if (mShowTime == 0) {
            return null;
        }

        String[] ret = new String[2];

        //标记正负  正数为超时   负数为还剩
        long nowTime = System.currentTimeMillis();
        long subTime = nowTime - mShowTime;


        //when >=0   标识超时  else 还剩
        int sign = 0;
        double min = ((subTime * 1.0) / minSign);//分钟
        double hour = ((subTime * 1.0) / hourSign);//小时
        double day = ((subTime * 1.0) / daySign);//天
        // Exactly 24 hours already counts as days; units are tried from largest to smallest.
        if (Math.abs(day) >= 1) {
            //超过一天(显示类型为天）
            sign = day > 0 ? Integer.parseInt(TYPE_START_DAY) : Integer.parseInt(TYPE_END_DAY);
            // Truncated, e.g. 3.7 days overdue gives code "-3" and "3天".
            String value = String.valueOf((int)Math.abs(day));
            long temp = Math.abs(subTime);
            String type = "天";
            ret[1] = value + type;
        } else if (Math.abs(hour) >= 1) {
            //超过一小时(显示类型为小时）
            sign = hour > 0 ?Integer.parseInt(TYPE_START_HOUR) : Integer.parseInt(TYPE_END_HOUR);
            //取整小时
            String value = String.valueOf((float) ((int) ((int) Math.abs(hour) * 1.0 / 0.5) * 0.5));
            String type = "小时";
            // For 2.5 hours left, (int)2.5 = 2, 2/0.5 = 4, 4×0.5 = 2.0, so "2.0" is passed here
            // with code "2".
            value = XFeteUtil.subZeroAndDot(value);
            ret[1] = value+ type;
        } else if (Math.abs(min) >= 1) {
            //超过一分钟(显示类型为分钟）
            sign = min > 0 ? Integer.parseInt(TYPE_START_MIN): Integer.parseInt(TYPE_END_MIN);
            String value = String.valueOf((int)Math.abs(min));
            String type = "分钟";
            value = XFeteUtil.subZeroAndDot(value);
            ret[1] = value+ type;
        }else{
            // Less than one minute either way shows "0分钟"; a gap of exactly 0 counts as time left,
            // code "1".
            sign = subTime > 0 ? Integer.parseInt(TYPE_START_MIN): Integer.parseInt(TYPE_END_MIN);
            ret[1] = "0分钟";
        }

        ret[0] = String.valueOf(sign);
        return ret;
    }

}
