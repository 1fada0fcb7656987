package com.telneria.module_training.util.listener;

import com.telneria.core.utils.listener.LaunchListener;
import com.telneria.core.utils.listener.LiveExamFinishListener;

/**
 * Holds the host's listener for the training module's token events (refreshed, failed, ticket
 * wanted). Null until the host sets it.
 */
public class TrainListenerUtil {

    private static final TrainListenerUtil INSTANCE = new TrainListenerUtil();

    private LaunchListener launchListener;
    private LiveExamFinishListener liveExamFinishListener;

    private TrainListenerUtil() {
    }

    public static TrainListenerUtil getInstance() {
        return INSTANCE;
    }

    public LaunchListener getLaunchListener() {
        return launchListener;
    }

    public void setLaunchListener(LaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    /** Told when the training home closes, so a running live exam finishes. */
    public LiveExamFinishListener getLiveExamFinishListener() {
        return liveExamFinishListener;
    }

    public void setLiveExamFinishListener(LiveExamFinishListener liveExamFinishListener) {
        this.liveExamFinishListener = liveExamFinishListener;
    }
}
