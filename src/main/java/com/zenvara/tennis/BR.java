/*
 * Integer ids for data-binding properties, numbered 0 through 10 with _all as 0 and the rest in
 * alphabetical order of name, each unique.
 */
package com.zenvara.tennis;

public class BR {
  public static final int _all = 0;

  public static final int addMatchEnable = 1;

  public static final int config = 2;

  public static final int data = 3;

  public static final int editable = 4;

  public static final int gameValue = 5;

  public static final int matchCount = 6;

  public static final int matchValue = 7;

  public static final int model = 8;

  public static final int peopleCount = 9;

  public static final int subtractMatchEnable = 10;
}
