/*
 * Declares an empty public class with no fields or methods.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi;

public class temp {}
