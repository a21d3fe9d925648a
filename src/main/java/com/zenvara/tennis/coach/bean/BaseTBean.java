/*
 * Declares an empty generic type with no fields, methods or behaviour.
 */
package com.zenvara.tennis.coach.bean;

public class BaseTBean<T> {
}
