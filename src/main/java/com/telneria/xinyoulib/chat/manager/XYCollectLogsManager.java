package com.telneria.xinyoulib.chat.manager;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyoulib.common.XinFriend;

import java.io.File;

/** Keeps the chat library's error reports in a log file of the app, one line each. */
public class XYCollectLogsManager {

    public static void collectErrorLogs(String errorMsg) {
        File file = new File(XinFriend.getApplicationContext().getFilesDir(), "xinyou_error.log");
        FileIOUtils.writeFileFromString(file, TimeUtils.getNowString() + " " + errorMsg + "\n", true);
    }
}
