/*
 * Lazily created singleton holding one launch, one live-exam-finish and one connect listener, so
 * separate parts of the code can register and fetch them through one shared point. Each setter
 * replaces the earlier listener, and each getter returns null until its setter has run.
 */
package com.telneria.core.utils.listener;

public class RecruitListenerUtil {
    private RecruitListenerUtil() {
    }

    private static RecruitListenerUtil mTrainListenerUtil;

    public static RecruitListenerUtil getInstance() {
        // The lock covers both the null check and the creation, so concurrent first calls create
        // only one instance; every call still takes the lock.
        synchronized (RecruitListenerUtil.class) {
            if (mTrainListenerUtil == null) {
                mTrainListenerUtil = new RecruitListenerUtil();
            }
        }
        return mTrainListenerUtil;
    }

    private LaunchListener launchListener;
    private LiveExamFinishListener liveExamFinishListener;
    private ConnectListener connectListener;

    public LaunchListener getLaunchListener() {
        return launchListener;
    }

    public void setLaunchListener(LaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    public LiveExamFinishListener getLiveExamFinishListener() {
        return liveExamFinishListener;
    }

    public void setLiveExamFinishListener(LiveExamFinishListener liveExamFinishListener) {
        this.liveExamFinishListener = liveExamFinishListener;
    }

    public ConnectListener getConnectListener() {
        return connectListener;
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }
}
