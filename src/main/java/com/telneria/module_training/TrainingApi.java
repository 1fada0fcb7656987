/*
 * Exposes the training module's entry points to a host app. initTrainApp configures the module,
 * then launchApp or launchTrainApp sign a user in and the toTraining methods open one of the
 * module's screens. Every entry point except initTrainApp and closeTrainingApp throws a
 * RuntimeException unless TrainingApiConstant.IS_INIT_APP is true. launchTrainApp chains a token
 * login to a screen jump through a listener, and closeTrainingApp stops TrainTaskKt's timer.
 */
package com.telneria.module_training;

import android.app.Application;

import com.telneria.module_training.comm.basemodule.around.TrainJumpUtilKt;
import com.telneria.module_training.comm.basemodule.utils.AppLauncherUtils;
import com.telneria.commonHrm.utils.ToastUtils;
import com.telneria.module_training.util.constant.TrainingApiConstant;
import com.telneria.module_training.util.listener.TrainingLoginListener;
import com.telneria.module_training.util.timer.TrainLoginTokenTaskKt;
import com.telneria.module_training.util.timer.TrainTaskKt;

/**
 * 考试APP管理类,用于APP的初始化、APP进入不同模块的入口（登录、退出）
 */
public class TrainingApi {
    public static boolean isRunTimer=false;
    private static TrainingApi mTrainingApi;

    private TrainingApi() {

    }

    /**
     * The lock is taken on every call, so concurrent first calls still create one instance.
     */
    public static TrainingApi getInstance() {
        synchronized (TrainingApi.class) {
            if (mTrainingApi == null) {
                mTrainingApi = new TrainingApi();
            }
        }
        return mTrainingApi;
    }

    /***
     *
     * @param app 全局唯一的application
     * @param isFormal 是否为正式运行环境
     * @param  appKey 虚拟项目的Key
     */
    public static void initTrainApp(Application app, boolean isFormal, String appKey) {
        TrainConfigApiKt.initTrain(app, isFormal, appKey);
    }

    /**
     * 授权登录接口
     * @param userName   用户账号
     * @param  token
     */
    public void launchApp(String userName,String token) {
        // IS_INIT_APP is only read here, never set, so the caller must finish initialisation first
        // or this throws.
        if(!TrainingApiConstant.IS_INIT_APP){
            throw new RuntimeException("TrainApp is not init ");
        }
        TrainTaskKt.loadTimerWithPWD("",userName,token);
    }

    /**
     *  跳转训练平台到培训模块
     */
    public void toTrainingMain() {
        if(!TrainingApiConstant.IS_INIT_APP){
            throw new RuntimeException("TrainingdApp is not init ");
        }
        TrainJumpUtilKt.loadJumpTrainingMain();
    }

    /**
     *  跳转训练平台到学习中心模块
     */
    public void toTrainingStudy() {
        if(!TrainingApiConstant.IS_INIT_APP){
            throw new RuntimeException("TrainingdApp is not init ");
        }
        TrainJumpUtilKt.jumpTrainingStudy();
    }

    /**
     *  跳转训练平台到证书中心模块
     */
    public void toTrainingCertificate() {
        if(!TrainingApiConstant.IS_INIT_APP){
            throw new RuntimeException("TrainingdApp is not init ");
        }
        TrainJumpUtilKt.jumpTrainingCertificate();
    }

    /**
     *  跳转训练平台到考试模块
     */
    public void toTrainingExam() {
        if(!TrainingApiConstant.IS_INIT_APP){
            throw new RuntimeException("TrainingdApp is not init ");
        }
        TrainJumpUtilKt.jumpTrainingExam();
    }

    /**
     * 关闭定时器
     */
    public void closeTrainingApp(){
        // Unlike the other entry points this does not check IS_INIT_APP, so it can be called at
        // any time.
        TrainTaskKt.stopTimer();
    }

    /**
     * 切换用户登录
     */
    public void launchTrainApp(String token){
        // Passing type 0 hits the default branch of the switch below, so this overload opens the
        // training main screen after login.
        launchTrainApp(token,0);
    }

    /**
     * 切换用户登录
     * @param token 外部的token
     * @param  type 跳转类型 1-三埋， 2- 考试， 3-学习， 4-证书
     */
    public void launchTrainApp(String token,final int type){
        if(!TrainingApiConstant.IS_INIT_APP){
            throw new RuntimeException("TrainingdApp is not init ");
        }
        TrainLoginTokenTaskKt.loadTrainLoginToken(token, new TrainingLoginListener() {
            @Override
            public void onSuccess() {
                // Runs only after loadTrainLoginToken reports success; type 1 and any value
                // outside 2–4 both open the main screen.
                switch (type){
                    case 1: {
                        TrainJumpUtilKt.loadJumpTrainingMain();
                    }break;
                    case 2: {
                        TrainJumpUtilKt.jumpTrainingExam();
                    }break;
                    case 3: {
                        TrainJumpUtilKt.jumpTrainingStudy();
                    }break;
                    case 4: {
                        TrainJumpUtilKt.jumpTrainingCertificate();
                    }break;
                    default: {
                        TrainJumpUtilKt.loadJumpTrainingMain();
                    }break;
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The message is shown through the handler from
                // AppLauncherUtils.getmMainThreadHandler() rather than in the callback directly,
                // so the toast runs on that handler's thread whatever thread reports the error.
                AppLauncherUtils.getmMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCenterToast(errorMsg);
                    }
                });
            }
        });
    }
}
