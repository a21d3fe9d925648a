/*
 * Contract for reacting to a back press and returning a boolean result.
 */
package com.zenvara.tennis.coach.listener;

public interface HandleBackInterface {
    boolean onBackPressed();
}
