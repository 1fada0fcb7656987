/*
 * Implements TrainTokenInterceptor by storing the token it is given as the training account's user
 * ticket and opening the training screens by their ARouter paths. None of the navigation methods
 * checks for a ticket first. Each one builds a fresh route from its string path.
 */
package com.telneria.module_training.util.IInterceptor;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.module_training.comm.basemodule.around.TrainTokenInterceptor;
import com.telneria.module_training.util.config.TrainingSettings;

/**
 * ARouter provider behind TrainJumpUtil: opens the training pages once the user has a training
 * token (TrainingApi.launchTrainApp).
 */
public class TrainUserInterceptor implements TrainTokenInterceptor {

    /**
     * Left empty because this provider keeps no state of its own to prepare.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void setUserToken(String token) {
        // The token is kept only in TrainingSettings.Account, and this object holds no copy of it.
        TrainingSettings.Account.INSTANCE.setUserTicket(token);
    }

    @Override
    public void loadJumpTrainingMain() {
        // Each path must match the route declared on its target activity, or ARouter has nothing
        // to open.
        ARouter.getInstance().build("/module_training/ui/TrainHomeActivity").navigation();
    }

    @Override
    public void loadJumpTrainingStudy() {
        ARouter.getInstance().build("/module_training/ui/MyStudyActivity").navigation();
    }

    @Override
    public void loadJumpTrainingCertificate() {
        ARouter.getInstance().build("/module_training/ui/certificate/MyCertificateListActivity").navigation();
    }

    @Override
    public void loadJumpTrainingExam() {
        ARouter.getInstance().build("/module_training/ui/exam/ExamMainActivity").navigation();
    }
}
