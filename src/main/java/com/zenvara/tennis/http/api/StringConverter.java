/*
 * Retrofit converter that reads a whole HTTP response body back as one String.
 */
package com.zenvara.tennis.http.api;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        // string() reads the entire body into memory in one go.
        return value.string();
    }
}
