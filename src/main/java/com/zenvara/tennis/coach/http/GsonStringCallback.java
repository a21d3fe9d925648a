package com.zenvara.tennis.coach.http;

/**
 * Like GsonObjectCallback, but hands the reply body to onUi as it came (for callers that read
 * the JSON themselves, or pass it on, such as a Ping++ charge).
 */
public abstract class GsonStringCallback extends GsonObjectCallback<String> {

    @Override
    String parse(String body) {
        return body;
    }
}
