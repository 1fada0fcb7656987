/*
 * Declares an empty public class without fields or methods.
 */
package com.lansavio.library.ui.details.bean;

public class FiltersBean {
}
