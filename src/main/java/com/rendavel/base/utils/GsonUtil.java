package com.rendavel.base.utils;

import com.rendavel.base.service.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson helpers for the server replies.
 */
public class GsonUtil {

    /**
     * The T of the callback's class as it was declared, e.g. Foo for an object : HttpCallback&lt;Foo&gt;
     * or SimpleHttpCallback&lt;Foo&gt;; Object when the class names none.
     */
    public static Type tryGetGsonType(HttpCallback<?> callback) {
        for (Class<?> cls = callback.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Type type : cls.getGenericInterfaces()) {
                Type found = typeArgumentOf(type);
                if (found != null) {
                    return found;
                }
            }
            Type found = typeArgumentOf(cls.getGenericSuperclass());
            if (found != null) {
                return found;
            }
        }
        return Object.class;
    }

    private static Type typeArgumentOf(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type argument = parameterized.getActualTypeArguments()[0];
            if (parameterized.getRawType() instanceof Class
                    && HttpCallback.class.isAssignableFrom((Class<?>) parameterized.getRawType())
                    && (argument instanceof Class || argument instanceof ParameterizedType)) {
                return argument;
            }
        }
        return null;
    }
}
