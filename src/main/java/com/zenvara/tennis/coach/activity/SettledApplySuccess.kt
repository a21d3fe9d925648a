/*
 * Confirmation page shown after an application is sent. It fills in SuccessActivity's texts and
 * layout, hides the back row, shows the sub-info line, and makes its button return to
 * MainActivity.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R

class SettledApplySuccess : SuccessActivity() {
    override fun setFirstText(): String {
        return getString(R.string.back_host);
    }

    override fun setData() {
        super.setData();
        // CLEAR_TOP brings an existing MainActivity to the front and clears the activities above
        // it, this one included.
        onClick {
            var intent = Intent(this, MainActivity::class.java);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    override fun initParmas(bundle: Bundle?) {
        findViewById<LinearLayout>(R.id.llBack).visibility = View.GONE;
        var tvSubInfo=findViewById<TextView>(R.id.tvSubInfo);
        tvSubInfo.visibility = View.VISIBLE;
    }
    override fun setTitle(): String {
        return getString(R.string.submit_success);
    }

    /**
     * The title and the main info both use the submit_success string.
     */
    override fun setMainInfo(): String {
        return getString(R.string.submit_success)
    }

    override fun setSubInfo(): String {
        return getString(R.string.waiting_for_customer_service_contact);
    }

    override fun initLayout(): Int {
        return R.layout.activity_success;
    }

}
