/*
 * An empty public class with nothing declared in it.
 */
package com.lansavio.library.ui.pingan.bean;

public class ProfessionBean {
}
