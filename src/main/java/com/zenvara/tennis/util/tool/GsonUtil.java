/*
 * Converts objects to and from JSON with two shared Gson instances, one of which also writes null
 * fields.
 */
package com.zenvara.tennis.util.tool;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 对象与 JSON 文本互转
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();
    /**
     * Gson instances are thread-safe, so both are built once and shared by every call.
     */
    private static final Gson GSON_WITH_NULLS = new GsonBuilder().serializeNulls().create();

    /** serializeNulls 为 true 时，值为 null 的字段也写出 */
    public static String toJson(Object object, boolean serializeNulls) {
        return (serializeNulls ? GSON_WITH_NULLS : GSON).toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // For a null or empty json Gson returns null rather than an object.
        return GSON.fromJson(json, classOfT);
    }
}
