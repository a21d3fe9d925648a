/*
 * Asks for an ID card number in a centred dialog and reports the result through
 * KotListener.onClickBack. It sends code "1" with the entered text once that text passes
 * validation, or code "2" with an empty string when cancelled.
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
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.IdcardValidator

class VenueChildreInfoDialog(context: Context, val listener: KotListener) : Dialog(context, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(getContext(), R.layout.dialog_venue_children_info, null))
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        // A back press or an outside touch also closes the dialog. Neither path calls the
        // listener, so the caller gets neither "1" nor "2".
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Empty input is checked first, then IdcardValidator.checkIDCard. Each failure shows a
        // toast and returns early, leaving the dialog open for another try.
        findViewById<TextView>(R.id.btCommit).setOnClickListener(View.OnClickListener { v ->
            if(ESStrUtil.isEmpty(findViewById<EditText>(R.id.editText).text.toString())){
                ESToastUtil.showToast(getContext(), "身份证号不能为空")
                return@OnClickListener
            }
            if(!IdcardValidator.checkIDCard(findViewById<EditText>(R.id.editText).text.toString())){
                ESToastUtil.showToast(getContext(), "请输入正确身份证号")
                return@OnClickListener
            }
            if(listener!=null){
                // The field is read again here, so the listener receives the same untrimmed string
                // that passed validation.
                listener.onClickBack("1", findViewById<EditText>(R.id.editText).text.toString())
            }
            dismiss()
        })

        findViewById<TextView>(R.id.btCancle).setOnClickListener(View.OnClickListener {
            listener.onClickBack("2", "")
            dismiss()
        })


    }

}
