/*
 * Serializes RealEntity values to and from JSON bytes with Gson. decode makes the caller's type
 * the type argument of RealEntity, so Gson builds the datas field as that type rather than as a
 * generic map.
 */
package com.obvalia.task_cache.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvalia.task_cache.entity.RealEntity;
import util.common.CommonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GsonDataConverter implements DataConverter {

    private Gson gson;


    /**
     * Rejects a null Gson here so that encode and decode never have to check for one.
     */
    public GsonDataConverter(Gson gson) {
        CommonUtils.checkNotNull(gson, "gson is null.");
        this.gson = gson;
    }

    public GsonDataConverter(){
        super();
        // This pattern controls how java.util.Date values are written and parsed.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    }


    /**
     * Builds RealEntity<args> at runtime. The owner is null because RealEntity is a top-level
     * class.
     */
    private ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    @Override
    public RealEntity<Object> decode(byte[] bytes, Type type) {
        CommonUtils.checkNotNull(type, "type is null.");

        String result = new String(bytes);

        ParameterizedType parameterizedType = type(RealEntity.class, type);

        try {
            RealEntity<Object> entity = gson.fromJson(result, parameterizedType);
            return entity;
        }catch (Exception e){
            return null;
        }

    }

    @Override
    public byte[] encode(RealEntity<Object> result) {
        return gson.toJson(result).getBytes();
    }

}
