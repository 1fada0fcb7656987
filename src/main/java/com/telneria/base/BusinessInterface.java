/*
 * Empty marker interface with no methods; XSCInitUtil implements it.
 */
package com.telneria.base;

public interface BusinessInterface {

}
