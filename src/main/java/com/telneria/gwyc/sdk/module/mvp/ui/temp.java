/*
 * Declares the empty class temp, which has no fields or methods.
 */
package com.telneria.gwyc.sdk.module.mvp.ui;

public class temp {}
