/*
 * Declares an empty class holding no fields or methods.
 */
package com.lansavio.library.ui.pufa.bean;

public class PufaVerCodeBean {
}
