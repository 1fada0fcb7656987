package com.telneria.xfete;

/** State the banquet home's pages share: whether the second-level navigation row is on screen. */
public class StaticVariable {
    public static boolean IS_NGC_SHOW = true;
}
