/*
 * Asks for a member's phone number, to bind one (state 1) or change one (state 2), and passes a
 * valid entry back through KotIntStringListener with the same state number. State 1 leaves the
 * field empty and hides llMsg with INVISIBLE, which keeps its space in the layout. State 2 fills
 * in the given phone, puts the cursor at its end and shows llMsg. Any other state sets none of
 * these texts and never calls the listener.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotIntStringListener

class VipPhoneDialog(context: Context, val state: Int, val phone: String, val listener: KotIntStringListener)

    : Dialog(context, R.style.confirm_dialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(context, R.layout.dialog_vip_phone, null)
        setContentView(v)

        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.CENTER)

        val lp = dialogWindow.attributes

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialogWindow.attributes = lp

        ESViewUtil.scaleContentView(findViewById(R.id.llVipPhone) as LinearLayout)


        when (state) {


            1 -> {

                (findViewById(R.id.tvTitle) as TextView).setText("绑定会员手机号")
                (findViewById(R.id.llMsg) as LinearLayout).setVisibility(View.INVISIBLE)

                (findViewById(R.id.btCancle) as TextView).setText("我再想想")
                (findViewById(R.id.btCommit) as TextView).setText("确认提交")

            }

            2 -> {
                (findViewById(R.id.tvTitle) as TextView).setText("修改会员手机号")

                (findViewById(R.id.etPhone) as EditText).setText(phone)
                (findViewById(R.id.etPhone) as EditText).setSelection(phone.length)

                (findViewById(R.id.llMsg) as LinearLayout).setVisibility(View.VISIBLE)

                (findViewById(R.id.btCancle) as TextView).setText("我再想想")
                (findViewById(R.id.btCommit) as TextView).setText("确认提交")


            }
        }


        // Only btCancle closes the dialog. A successful commit leaves it open for the listener's
        // owner to dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        findViewById<TextView>(R.id.btCancle).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.btCommit).setOnClickListener {

            // The entry must be non-empty and exactly 11 characters long. Only the length is
            // tested, so a 10-character entry gets the second toast and no callback.
            if (ESStrUtil.isEmpty((findViewById(R.id.etPhone) as EditText).text.toString())) {

                ESToastUtil.showToast(context, "请输入手机号码")

            } else if ((findViewById(R.id.etPhone) as EditText).text.toString().length != 11) {
                ESToastUtil.showToast(context, "请输入正确手机号码")

            } else {

                // A state other than 1 or 2 passes both checks but triggers nothing.
                when (state) {

                    1 -> {
                        listener.onClickBack(1, (findViewById(R.id.etPhone) as EditText).text.toString())


                    }
                    2 -> {


                        listener.onClickBack(2, (findViewById(R.id.etPhone) as EditText).text.toString())


                    }


                }

            }

        }


    }
}
