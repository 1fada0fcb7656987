package com.telneria.xxf.mainFunctionModule.clock.entry;

public class FollowSignGetFollowSignDraftListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
    }
}
