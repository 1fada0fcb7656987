package com.telneria.xxf.mainFunctionModule.clue.entry;

public class CluePoolMoveInAndInvalidItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
    }
}
