package com.telneria.xinyoulib.repository;

import com.blankj.utilcode.util.SPUtils;
import com.telneria.xinyoulib.common.XYGlobalVariables;

/**
 * What the chat start-up has done for the signed-in user: the update time of the newest message
 * fetched so far (0 before the first fetch), from which the next offline fetch starts.
 */
public class XYRecordOperationRepository {

    private static final String KEY_LAST_FETCH_MESSAGE_UPDATE_TIME = "last_fetch_message_update_time";
    private static final XYRecordOperationRepository INSTANCE = new XYRecordOperationRepository();

    public static XYRecordOperationRepository getInstance() {
        return INSTANCE;
    }

    private SPUtils sp() {
        return SPUtils.getInstance("xy_record_" + XYGlobalVariables.share().obtainUserInfo().getUserId());
    }

    public long obtainLastFetchMessageUpdateTime() {
        return sp().getLong(KEY_LAST_FETCH_MESSAGE_UPDATE_TIME, 0L);
    }

    /** Keeps the newer of the stored time and the given one. */
    public synchronized void saveLastFetchMessageUpdateTime(long updateTime) {
        if (updateTime > obtainLastFetchMessageUpdateTime()) {
            sp().put(KEY_LAST_FETCH_MESSAGE_UPDATE_TIME, updateTime, true);
        }
    }
}
