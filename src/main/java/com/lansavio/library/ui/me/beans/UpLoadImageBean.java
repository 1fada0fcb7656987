/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.lansavio.library.ui.me.beans;

public class UpLoadImageBean {
}
