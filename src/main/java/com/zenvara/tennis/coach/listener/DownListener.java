/*
 * Callback contract with two methods, one taking a long id and one taking an int status.
 */
package com.zenvara.tennis.coach.listener;

public interface DownListener {
    void sendDownId(long id);
    void sendDownStatus(int status);
}
