package com.telneria.core.utils.constant;

/**
 * State of the recruit module as a whole.
 */
public class RecruitApiConstant {

    /** Set by initRecruit; the entry points of RecruitApi refuse to run before it. */
    public static boolean IS_INIT_APP = false;
}
