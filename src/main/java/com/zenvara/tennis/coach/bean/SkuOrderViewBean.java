/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

public class SkuOrderViewBean implements Serializable{
}
