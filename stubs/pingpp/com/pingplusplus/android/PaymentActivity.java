// Stand-in for Ping++'s payment screen: pays nothing and returns at once with pay_result (by default "cancel"), error_msg and extra_msg, as the SDK's result.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", Pingpp.payResult);
        data.putExtra("error_msg", Pingpp.errorMsg);
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
