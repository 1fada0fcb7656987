/*
 * A Serializable outer class and nested Bean, neither with any fields or methods.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

public class AppSysMenuFollowMenuListItem implements java.io.Serializable {

    public static class Bean implements java.io.Serializable {
    }
}
