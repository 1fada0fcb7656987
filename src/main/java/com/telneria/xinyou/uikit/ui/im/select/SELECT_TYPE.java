package com.telneria.xinyou.uikit.ui.im.select;

/** What the member picker is opened for. */
public enum SELECT_TYPE {
    SHARE, TRANSPOND_DIRECT, ADD_MEMBER, CREATE_CHATGROUP
}
