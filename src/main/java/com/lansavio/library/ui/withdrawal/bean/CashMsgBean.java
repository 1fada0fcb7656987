/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.lansavio.library.ui.withdrawal.bean;

public class CashMsgBean {
}
