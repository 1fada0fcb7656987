/*
 * Marker interface with a type parameter and no methods.
 */
package com.telneria.gwyc.sdk.net;

public interface IParseResponse<T> {
}
