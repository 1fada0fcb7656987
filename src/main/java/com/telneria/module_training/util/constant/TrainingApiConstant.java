package com.telneria.module_training.util.constant;

/**
 * State of the training module as a whole.
 */
public class TrainingApiConstant {

    /** Set by initTrain; the entry points of TrainingApi refuse to run before it. */
    public static boolean IS_INIT_APP = false;
}
