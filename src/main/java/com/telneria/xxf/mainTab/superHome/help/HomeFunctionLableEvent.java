/*
 * Empty class with no fields or methods; only its type is carried.
 */
package com.telneria.xxf.mainTab.superHome.help;

public class HomeFunctionLableEvent {
}
