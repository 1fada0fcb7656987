/*
 * Generic single-method callback delivering one result value of type T.
 */
package com.telneria.base;

public interface Callback<T> {
    void onResult(T t);
}
