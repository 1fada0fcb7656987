package com.telneria.lib.common.module_base.otherbusiness;

/** The environment the other business channels (travel, shops) are reached in. */
public class XszBusinessClientIdAndUrl {

    public static int sEnvironment;

    public static void initAll(int environment) {
        sEnvironment = environment;
    }
}
