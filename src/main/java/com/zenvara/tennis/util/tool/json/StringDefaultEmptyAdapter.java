/*
 * Gson adapter for String values. Reading turns the text "null", in any letter case, into an empty
 * string, and writing turns a null String into the JSON string "".
 */
package com.zenvara.tennis.util.tool.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 字符串为null或"null"时按空串处理
 */
public class StringDefaultEmptyAdapter implements JsonDeserializer<String>, JsonSerializer<String> {

	@Override
	public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		String result = json.getAsString();
		// The comparison ignores case, so "null", "NULL" and "Null" all become "". Any other text
		// is returned unchanged.
		if (result == null || result.equalsIgnoreCase("null") ) {
			result = "";
		}
		return result;

	}

	@Override
	public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
		// A null field is written as "" instead of a JSON null.
		if (src == null) {
			src = "";
		}
		return new JsonPrimitive(src);

	}

}
