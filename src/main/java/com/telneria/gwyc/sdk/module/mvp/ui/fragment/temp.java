/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.fragment;

public class temp {
}
