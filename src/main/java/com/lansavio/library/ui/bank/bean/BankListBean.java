/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.lansavio.library.ui.bank.bean;

public class BankListBean {
}
