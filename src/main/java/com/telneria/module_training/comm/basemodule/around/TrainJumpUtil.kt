/*
 * Calls into the training module by reflection. Each function loads the interceptor class by name
 * and creates an instance. Only if that instance is a TrainTokenInterceptor does it invoke a named
 * method on a second fresh instance. Exceptions, such as a missing class, are caught and logged
 * instead of reaching the caller.
 */
package com.telneria.module_training.comm.basemodule.around

import com.telneria.core.utils.LALog as LGary

/**
 * 登录训练系统
 */
fun sendTrainingToken(token: String){
    try {
        // Class.forName throws ClassNotFoundException when the class is not on the classpath,
        // which lands in the catch.
        val cls = Class.forName("com.telneria.module_training.util.IInterceptor.TrainUserInterceptor");
        val newInstance = cls.newInstance();
        // If the type check fails, nothing is called and nothing is logged.
        if (newInstance is TrainTokenInterceptor){
            LGary.e("TRAIN_JUMP","sendTrainingToken.... ")
            // getMethod finds only a public method taking exactly one String. If it is absent,
            // NoSuchMethodException is caught below.
            val method = cls.getMethod("setUserToken", String::class.java)
            method.invoke(cls.newInstance(),token);
        }
    } catch (e: Exception) {
        e.printStackTrace();
        LGary.e("TRAIN_JUMP","sendTrainingToken..ERROR.. ")
    }
}

/**
 * 进入训练主页面
 */
fun loadJumpTrainingMain(){
    // Same reflective path as sendTrainingToken, calling the no-argument loadJumpTrainingMain.
    try {
        val cls = Class.forName("com.telneria.module_training.util.IInterceptor.TrainUserInterceptor");
        val newInstance = cls.newInstance();
        if (newInstance is TrainTokenInterceptor){
            LGary.e("xx","loadJumpTrainingMain... ")
            val method = cls.getMethod("loadJumpTrainingMain")
            method.invoke(cls.newInstance());
        }
    } catch (e: Exception) {
        LGary.e("TRAIN_JUMP","loadJumpTrainingMain..ERROR.. ")
    }
}


/**
 * 进入训练学习页面
 */
fun jumpTrainingStudy(){
    // Same reflective path, calling loadJumpTrainingStudy with no arguments.
    try {
        val cls = Class.forName("com.telneria.module_training.util.IInterceptor.TrainUserInterceptor");
        val newInstance = cls.newInstance();
        if (newInstance is TrainTokenInterceptor){
            LGary.e("xx","jumpTrainingStudy... ")
            val method = cls.getMethod("loadJumpTrainingStudy")
            method.invoke(cls.newInstance());
        }
    } catch (e: Exception) {
        LGary.e("TRAIN_JUMP","jumpTrainingStudy..ERROR.. ")
    }
}

/**
 * 进入我的证书页面
 */
fun jumpTrainingCertificate(){
    // Same reflective path, calling loadJumpTrainingCertificate with no arguments.
    try {
        val cls = Class.forName("com.telneria.module_training.util.IInterceptor.TrainUserInterceptor");
        val newInstance = cls.newInstance();
        if (newInstance is TrainTokenInterceptor){
            LGary.e("xx","jumpTrainingCertificate... ")
            val method = cls.getMethod("loadJumpTrainingCertificate")
            method.invoke(cls.newInstance());
        }
    } catch (e: Exception) {
        LGary.e("TRAIN_JUMP","jumpTrainingCertificate..ERROR.. ")
    }
}

/**
 * 进入我的考试页面
 */
fun jumpTrainingExam(){
    // Same reflective path, calling loadJumpTrainingExam with no arguments.
    try {
        val cls = Class.forName("com.telneria.module_training.util.IInterceptor.TrainUserInterceptor");
        val newInstance = cls.newInstance();
        if (newInstance is TrainTokenInterceptor){
            LGary.e("xx","jumpTrainingExam... ")
            val method = cls.getMethod("loadJumpTrainingExam")
            method.invoke(cls.newInstance());
        }
    } catch (e: Exception) {
        LGary.e("TRAIN_JUMP","jumpTrainingExam..ERROR.. ")
    }
}
