/*
 * Strategy that turns a raw response string into an object of the requested reflective Type.
 */
package com.obrenex.slbase.http;

import java.lang.reflect.Type;

/**
 * @param <T> 返回接口的对象类型
 */

public interface Convert<T> {
    T convert(String response, Type type);
}
