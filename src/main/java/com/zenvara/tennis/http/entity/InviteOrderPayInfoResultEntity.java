/*
 * Declares no fields and no methods, so an instance carries no data of its own.
 */
package com.zenvara.tennis.http.entity;

public class InviteOrderPayInfoResultEntity {
}
