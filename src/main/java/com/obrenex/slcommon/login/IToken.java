/*
 * Declares a single method that supplies an authorization string to its callers.
 */
package com.obrenex.slcommon.login;

public interface IToken {
    String getAuthorization();
}
