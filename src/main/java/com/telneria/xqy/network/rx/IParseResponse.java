/*
 * Generic interface with no members, so implementing it adds no methods.
 */
package com.telneria.xqy.network.rx;

public interface IParseResponse<T> {
}
