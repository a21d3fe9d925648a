package com.zenvara.tennis.util.tool;

import com.google.gson.Gson;

/**
 * The Gson that NetModule's Retrofit turns server answers into entities with.
 */
public class EntityUtils {
    public static final Gson gson = new Gson();
}
