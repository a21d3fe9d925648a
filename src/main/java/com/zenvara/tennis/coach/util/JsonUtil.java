package com.zenvara.tennis.coach.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a JSON object into a map of its top-level keys and values.
 */
public class JsonUtil {

    /**
     * Every top-level key of the object with its value (strings, numbers, booleans, or
     * JSONObject/JSONArray for nested values), in the JSON's order; text that is no JSON object
     * gives an empty map.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
