/*
 * Holds one process-wide mutable flag, which stays false until some code sets it.
 */
package com.telneria.gwyc.sdk;

public class GwycAppDefine {

    public static boolean MANAGER_START_ROUTE_PLAN_FLAG = false;
}
