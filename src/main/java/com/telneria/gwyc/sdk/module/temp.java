/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.telneria.gwyc.sdk.module;

public class temp {
}
