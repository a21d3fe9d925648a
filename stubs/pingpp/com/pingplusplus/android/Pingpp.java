// Stand-in for Ping++ payment (com.pingplusplus.android.Pingpp): no payment channel here, so every payment comes back unpaid ("cancel") through onActivityResult, unless a test sets another answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0xA001;

    static volatile String payResult = "cancel";
    static volatile String errorMsg = "user_cancelled";

    /** For tests only: the pay_result (and error_msg) the next payments answer with. */
    public static void setPayResult(String result, String error) {
        payResult = result;
        errorMsg = error;
    }

    /** Pays the charge; the outcome comes to the activity's onActivityResult with REQUEST_CODE_PAYMENT. */
    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class), REQUEST_CODE_PAYMENT);
    }

    /** Pays the charge; the outcome comes to the fragment's onActivityResult with REQUEST_CODE_PAYMENT. */
    public static void createPayment(Fragment fragment, String charge) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), PaymentActivity.class), REQUEST_CODE_PAYMENT);
    }
}
