/*
 * Declares an empty public class with no members.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

public class temp {
}
