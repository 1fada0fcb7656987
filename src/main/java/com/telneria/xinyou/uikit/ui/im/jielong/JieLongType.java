package com.telneria.xinyou.uikit.ui.im.jielong;

/** Why the sign-up list screen is open: to start a list, or to add oneself to one. */
public enum JieLongType {
    CREATE, ADD
}
