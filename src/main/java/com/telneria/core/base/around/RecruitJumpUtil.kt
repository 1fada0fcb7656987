/*
 * Forwards a token to a class loaded by name through reflection, and delegates two navigation
 * calls to a newly created RecruitUserInterceptor.
 */
package com.telneria.core.base.around

import android.util.Log
import com.telneria.core.base.IInterceptor.RecruitUserInterceptor

fun sendTrainingToken(token:String) {
    try {
        val userIntecptorClass =
            Class.forName("com.evtelix.gallerylibrary.IInterceptor.TrainUserInterceptor")
        // The instance checked here and the one invoked below are separate objects; any exception,
        // such as a missing class or method, is logged and not rethrown.
        if (userIntecptorClass.newInstance() is RecruitTokenInterceptor) {
            Log.e("jdoe", "sendTrainingToken.... ")
            val getTokenMethod = userIntecptorClass.getMethod("setUserToken", String::class.java)
            getTokenMethod.invoke(userIntecptorClass.newInstance(), token)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("jdoe", "sendTrainingToken..ERROR.. ")
    }
}

fun loadJumpEnterPriseMain(){
    val recruitUserInterceptor = RecruitUserInterceptor()
    recruitUserInterceptor.loadJumpEnterPriseMain()
}

fun loadJumpJobMain(){
    val recruitUserInterceptor = RecruitUserInterceptor()
    recruitUserInterceptor.loadJumpJobMain()
}
