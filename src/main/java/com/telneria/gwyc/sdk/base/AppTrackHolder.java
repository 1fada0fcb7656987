/*
 * Declares an empty public class with no fields or methods.
 */
package com.telneria.gwyc.sdk.base;

public class AppTrackHolder {}
