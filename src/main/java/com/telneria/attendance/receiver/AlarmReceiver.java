/*
 * Turns a broadcast carrying "title" and "content" extras into a notification that opens
 * CheckWorkAttendanceActivityLib when tapped.
 */
package com.telneria.attendance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telneria.attendance.activity.CheckWorkAttendanceActivityLib;
import com.telneria.util.NotificationUtils;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Per-instance counter, post-incremented on each broadcast, so a fresh receiver object
     * restarts at 0.
     */
    private int id = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        Intent intentMainClick = new Intent(context, CheckWorkAttendanceActivityLib.class);
        NotificationUtils.with(context).showNotification(intentMainClick, id++, "11", "111", title, content, false);
    }
}
