package com.callano.taojiubao.utils;

import com.google.gson.Gson;

/**
 * Gson parsing. Unknown keys are ignored, so the same text can be read first as BaseGson and then
 * as its concrete subclass.
 */
public class JsonUtils {

    /**
     * Gson is thread-safe, so one shared instance serves every caller.
     */
    private static final Gson gson = new Gson();

    /**
     * Bad JSON throws Gson's unchecked JsonSyntaxException; null or empty text gives null.
     */
    public static <T> T deserialize(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
