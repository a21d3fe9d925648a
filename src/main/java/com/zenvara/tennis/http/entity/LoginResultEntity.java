/*
 * Declares no fields or methods and does not extend Result.
 */
package com.zenvara.tennis.http.entity;

public class LoginResultEntity {
}
