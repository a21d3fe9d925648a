package com.zenvara.tennis.coach.weight.amount;

/**
 * The answer type of an ApiService call. Written minimally (no members yet) so that ApiService
 * compiles; its fields come with the coach screens that read them.
 */
public class CalAutomaticBean {
}
