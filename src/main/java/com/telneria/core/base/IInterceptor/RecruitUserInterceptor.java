/*
 * Provides the recruitment navigation hooks as an ARouter provider: the job-seeker entry checks
 * the account's saved flags to pick an onboarding or main page, while the enterprise entry always
 * opens its main page.
 */
package com.telneria.core.base.IInterceptor;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.core.base.around.RecruitTokenInterceptor;
import com.telneria.core.base.config.TrainingSettings;

public class RecruitUserInterceptor implements RecruitTokenInterceptor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void loadJumpJobMain() {

        // The checks run in order, so a user missing both base info and a job preference is sent
        // to the base-info page first and only reaches the preference page once that flag is no
        // longer 0.
        if (TrainingSettings.Account.INSTANCE.getHasBaseInfo() == 0) {//填写基础信息
            ARouter.getInstance().build("/ui/activity/WelActivity").
                    navigation();
        }else if (TrainingSettings.Account.INSTANCE.getHasJobPreference() == 0){//如果未求职意向
            ARouter.getInstance().build("/ui/activity/me/OpenPositionsActivity")
                    .navigation();
        }else {
            ARouter.getInstance().build("/ui/activity/jobMainActivity")
                    .navigation();
        }

    }

    @Override
    public void loadJumpEnterPriseMain() {
        Log.e("RecruitUserInterceptor","跳转...loadJumpEnterPriseMain");

        ARouter.getInstance().build("/ui/activity/enterPriseMainActivity")
                .navigation();
    }

    @Override
    public void loadJumpTrainingExam() {

    }

    @Override
    public void setUserToken(String token) {

    }
}
