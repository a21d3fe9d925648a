/*
 * Lets the user choose how much income to spend, limited by both the available income
 * ponyuserincomeamount and a cap of amount minus one. onCreate fills the texts and pre-fills the
 * field with the smaller of the two limits. A TextWatcher keeps a yen sign at the front of the
 * input. Commit strips the sign, checks the value against both limits and reports it with code
 * "1"; cancel only closes the dialog without calling the listener.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.util.tool.NumberUtil

class VenueChildreUseMoneyDialog(context: Context, val ponyuserincomeamount: Double, val amount: Double, val listener: KotListener) : Dialog(context, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(getContext(), R.layout.dialog_venue_children_money, null))
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        // Back presses and outside touches cannot close it, so it ends only through the commit or
        // cancel buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tvTitle).text = "设置可使用收益"
        findViewById<TextView>(R.id.tvMsg).text = "总收益 " + Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(ponyuserincomeamount)
        findViewById<TextView>(R.id.tvMsg).setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        findViewById<EditText>(R.id.editText).setHint("请输入使用收益")
        findViewById<TextView>(R.id.btCancle).text = "取消"
        findViewById<TextView>(R.id.btCommit).text = "确定"
        findViewById<EditText>(R.id.editText).setInputType(InputType.TYPE_CLASS_NUMBER)

        // Keeps a yen sign in front of the entered amount
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // When non-empty text lacks the yen sign, the sign is prepended and the text is reset,
            // which fires this callback again. The second pass finds the sign and stops, so the
            // callback does not loop. The cursor moves to the end so typing continues after the
            // text.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (!ESStrUtil.isEmpty(charSequence.toString()) && !charSequence.toString().contains(Html.fromHtml("&yen").toString())) {
                    val str = "" + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(charSequence.toString())
                    findViewById<EditText>(R.id.editText).setText(str)
                    findViewById<EditText>(R.id.editText).setSelection(str.length)
                }
            }
        });

        // At most (amount - 1) of the income can be used
        if (ponyuserincomeamount > NumberUtil.sub(amount.toString(), "1")){
            findViewById<EditText>(R.id.editText).setText(NumberUtil.sub(amount.toString(), "1").toString())
        }else{
            findViewById<EditText>(R.id.editText).setText(ponyuserincomeamount.toString())
        }

        findViewById<TextView>(R.id.btCommit).setOnClickListener(View.OnClickListener { v ->
            hintKeyBoard()
            // Only the yen sign is removed before parsing. A field holding nothing but the sign
            // counts as empty and is reported as "0", meaning no income is used.
            if(findViewById<EditText>(R.id.editText).text.toString().replace(Html.fromHtml("&yen").toString(), "").isNotEmpty()){
                val editTextString = findViewById<EditText>(R.id.editText).text.toString().replace(Html.fromHtml("&yen").toString(), "");
                // Income is checked before the cap, so a value above both limits shows the
                // insufficient-income toast. Either failure keeps the dialog open.
                if(editTextString.toDouble() > ponyuserincomeamount){
                    ESToastUtil.showToast(getContext(), "收益不足")
                    return@OnClickListener
                }
                if(editTextString.toDouble() > NumberUtil.sub(amount.toString(), "1")){
                    ESToastUtil.showToast(getContext(), "最高可使用 "+ NumberUtil.subZeroAndDot(NumberUtil.sub(amount.toString(), "1"))+ " 收益抵扣")
                    return@OnClickListener
                }
                if(listener!=null){
                    listener.onClickBack("1", editTextString)
                }
            }else{
                if(listener!=null){
                    listener.onClickBack("1", "0")
                }
            }
            dismiss()
        })

        findViewById<TextView>(R.id.btCancle).setOnClickListener(View.OnClickListener {
            hintKeyBoard()
            dismiss()
        })
    }

    /**
     * Hides the soft keyboard for the focused view's window. It does nothing when no view has
     * focus or the input method is inactive.
     */
    fun hintKeyBoard() {
        val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && getCurrentFocus() != null) {
            if (getCurrentFocus()?.windowToken != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

}
