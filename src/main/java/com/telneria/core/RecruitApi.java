/*
 * Serves as the host app's entry into the recruitment module: a static call passes the
 * Application, debug flag and environment to RecruitConfigApiKt, and the lazily created singleton
 * then logs in, opens a main page or stops the timer. Every instance method except closeRecruitApp
 * throws a RuntimeException while RecruitApiConstant.IS_INIT_APP is false, so that flag has to be
 * set before they are called. Routing keys on a role or topic of 0 for the job-seeker main page
 * and 1 for the enterprise main page.
 */
package com.telneria.core;

import android.app.Application;
import android.util.Log;

import com.telneria.core.base.around.RecruitJumpUtilKt;
import com.telneria.core.base.config.TrainingSettings;
import com.telneria.core.utils.AppLauncherUtils;
import com.telneria.core.utils.ToastUtils;
import com.telneria.core.utils.constant.RecruitApiConstant;
import com.telneria.core.utils.listener.RecruitLoginListener;
import com.telneria.core.utils.timer.RecruitLoginTokenTaskKt;
import com.telneria.core.utils.timer.RecruitTaskKt;

public class RecruitApi {

    private static RecruitApi mRecruitApi;
    public static boolean isRunTimer;

    private RecruitApi() {
    }


    /**
     * Creates the single instance on the first call; the class lock keeps two threads from each
     * building one.
     */
    public static RecruitApi getInstance() {
        synchronized (RecruitApi.class) {
            if (mRecruitApi == null) {
                mRecruitApi = new RecruitApi();
            }
        }
        return mRecruitApi;
    }

    /**
     * 初始化招聘模块
     * @param mApplication
     */
    public static void initRecruitApp(Application mApplication, boolean isDebug,String env) {
        RecruitConfigApiKt.initRecruit(mApplication, isDebug,env);
    }

    /**
     * 招聘模块登录
     * @param userId
     * @param userToken
     */
    public void launchApp(String userId, String userToken) {
        if(!RecruitApiConstant.IS_INIT_APP) {
            throw new RuntimeException("TrainApp is not init ");
        }
        RecruitTaskKt.loadTimerWithPWD("", userId, userToken);

    }

    /**
     * 进入招聘模块
     */
    public void toTrainingMain() {
        if(!RecruitApiConstant.IS_INIT_APP) {
            throw new RuntimeException("TrainingdApp is not init ");
        }

        // Role 0 opens the job-seeker page and 1 the enterprise page; any other role falls through
        // and nothing opens.
        switch (TrainingSettings.Account.INSTANCE.getRole()) {
            case 0:
                RecruitJumpUtilKt.loadJumpJobMain();
                break;
            case 1:
                RecruitJumpUtilKt.loadJumpEnterPriseMain();
                break;
        }
    }

    /**
     * 关闭招聘模块
     */
    public void closeRecruitApp() {
        RecruitTaskKt.stopTimer();
    }

    /**
     * 启动招聘
     * @param isDebug
     * @param userToken
     */
    public void launchRecruitApp(boolean isDebug, String userToken) {
        // Uses 0 as the local authentication state.
        launchRecruitApp(isDebug, userToken, 0);
    }

    /**
     * 启动招聘，登录成功后按角色跳转求职或招聘主页面
     * @param isDebug                    是否调试模式
     * @param userToken
     * @param localUserAnthenticateState
     */
    public void launchRecruitApp(boolean isDebug, String userToken, int localUserAnthenticateState) {
        if(!RecruitApiConstant.IS_INIT_APP) {
            throw new RuntimeException("TrainingdApp is not init ");
        }
        Log.e("hrm_test"," launchRecruitApp launchRecruitApp ");
        // The listener's topic picks the page the same way the role does in toTrainingMain; other
        // values open nothing.
        RecruitLoginTokenTaskKt.loadRecruitLoginToken(isDebug, userToken, new RecruitLoginListener() {
            @Override
            public void onSuccess(int topic) {
                switch (topic) {
                    case 0:
                        RecruitJumpUtilKt.loadJumpJobMain();
                        break;
                    case 1:
                        RecruitJumpUtilKt.loadJumpEnterPriseMain();
                        break;
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Posted to the main-thread handler so the toast is shown on the UI thread,
                // whatever thread reports the error.
                AppLauncherUtils.getmMainThreadHandler().post(() -> {
                    ToastUtils.showCenterToast(errorMsg);
                });
            }
        });
    }


}
