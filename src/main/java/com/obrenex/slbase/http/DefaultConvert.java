/*
 * Default converter that parses the response string into the given Type with fastjson's
 * JSON.parseObject.
 */
package com.obrenex.slbase.http;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * Desp:默认解析类
 */

public class DefaultConvert implements Convert<Object> {

    @Override
    public Object convert(String response, Type type) {
        return JSON.parseObject(response, type);
    }

}
