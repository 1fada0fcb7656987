/*
 * Empty public class with no fields, methods or behavior at all.
 */
package com.telneria.gwyc.sdk.ui;

public class temp {}
