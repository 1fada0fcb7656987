/*
 * Declares an empty class with no fields or methods.
 */
package com.telneria.gwyc.sdk.ui.activity.pub;

public class temp {}
