/*
 * Declares an empty class with no fields or methods.
 */
package com.telneria.gwyc.sdk.ui.activity.user;

public class temp {
}
