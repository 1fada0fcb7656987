/*
 * Declares an ARouter IProvider service for setting a user token and opening the training main,
 * study, certificate and exam screens.
 */
package com.telneria.module_training.comm.basemodule.around;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TrainTokenInterceptor extends IProvider {

    /**
     * 设置UserToken
     */
    void setUserToken(String token);

    /**
     * 跳转训练模块
     */
    void loadJumpTrainingMain();

    /**
     * 跳转训练模学习
     */
    void loadJumpTrainingStudy();
    /**
     * 跳转证书模块
     */
    void loadJumpTrainingCertificate();

    /**
     * 跳转考试模块
     */
    void loadJumpTrainingExam();


}
