/*
 * Declares an empty listener interface that has no methods to implement.
 */
package com.zenvara.tennis.coach.listener;

public interface CommentListener {
}
