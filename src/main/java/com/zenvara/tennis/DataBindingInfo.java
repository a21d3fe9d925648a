/*
 * Empty public class whose only member is a no-argument constructor.
 */
package com.zenvara.tennis;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
