/*
 * Callback that receives the calculated SKU amount, or null when the request fails.
 */
package com.zenvara.tennis.coach.weight.amount;

public interface AmountListener {
  void backAmount(CalAutomaticBean.SkucalvoBean amount);
}
