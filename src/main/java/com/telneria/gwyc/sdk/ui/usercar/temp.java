/*
 * Declares an empty public class temp with no fields or methods.
 */
package com.telneria.gwyc.sdk.ui.usercar;

public class temp {}
