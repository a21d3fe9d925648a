package com.zenvara.tennis.coach.util;

/**
 * Hands the date picked for a lesson booking back to the booking screen.
 */
public interface YuYueListener {

    void backData(String data);
}
