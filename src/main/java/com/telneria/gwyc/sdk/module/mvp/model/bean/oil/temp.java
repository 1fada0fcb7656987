/*
 * Declares an empty public class with no fields or methods.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil;

public class temp {
}
