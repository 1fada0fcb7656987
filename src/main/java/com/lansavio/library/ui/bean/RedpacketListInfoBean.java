/*
 * An empty class that declares no fields or methods.
 */
package com.lansavio.library.ui.bean;

public class RedpacketListInfoBean {
}
