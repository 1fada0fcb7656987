package com.telneria.core.base.around;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter's JSON service, which the Autowired injectors look up (objects passed with withObject are
 * carried as JSON), on Gson.
 */
public class JsonServiceImpl implements SerializationService {
    private final Gson gson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
