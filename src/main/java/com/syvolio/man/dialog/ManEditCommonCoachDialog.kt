/*
 * Shows a modal number-entry dialog with minus and plus buttons around a text field, and reports
 * the outcome through the inherited clickCallback. Construction inflates the layout, sizes the
 * window, wires the buttons and opens the soft keyboard, so the setter methods only restyle or
 * refill views that already exist. Views are looked up by id on each use rather than held in
 * fields. Confirm refuses a blank field. setInPutType adds a watcher that keeps the value between
 * 1 and 999 with at most two decimals.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.SystemUtils

class ManEditCommonCoachDialog(context: Activity) : MBaseDialog(context) {
    var activity: Activity? = null
    /**
     * When true, a tap on the text field calls onPositive with a fixed label instead of the typed
     * text, and the dialog stays open. It is set through setTimePicked.
     */
    var mTimerPicked = false


    init {
        activity = context
        // Runs all view setup during construction, so the dialog can be configured as soon as the
        // constructor returns.
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_man_edit_common_pius, null)
        setContentView(view)

        val dialogWindow = window

        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            val d = mContext.getResources().getDisplayMetrics()
            // Width is 80% of the screen, so a 1080-pixel-wide display gives an 864-pixel dialog.
            // Height keeps the window's own value.
            lp.width = (d.widthPixels * 0.8).toInt()
            dialogWindow.setAttributes(lp)
        }


        // Neither an outside touch nor the back key closes the dialog, so it ends only through the
        // cancel or confirm buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initViewListener()
        val et_coach_grab_code = findViewById<EditText>(R.id.tv_hint_content)!!
        // The keyboard opens with the dialog, and each button path closes it again through
        // hideKeyboard.
        SystemUtils.showSoftInputFromWindow(et_coach_grab_code)

        findViewById<ImageView>(R.id.ivReduce).setOnClickListener {
            // (n*100-100)/100 in integer maths is n-1, so 5 gives 4. Text that is not a number
            // is left as it is, and a decimal is truncated first. If setInPutType was called, its watcher then resets 0 to "1".
            findViewById<EditText>(R.id.tv_hint_content).setText(((((findViewById<EditText>(R.id.tv_hint_content).text.toString().toFloatOrNull()?.toInt() ?: return@setOnClickListener) * 100-100) /100).toString()))
        }

        findViewById<ImageView>(R.id.ivPlus).setOnClickListener {
            // Adds one to the whole part: 5 gives (500+100)/100 = 6, and 2.5 gives 3. When the
            // setInPutType watcher is in place, 1000 is reset to 999.
            findViewById<EditText>(R.id.tv_hint_content).setText(((((findViewById<EditText>(R.id.tv_hint_content).text.toString().toFloatOrNull()?.toInt() ?: return@setOnClickListener) * 100+100) /100).toString()))
        }
    }


    fun initViewListener() {

        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            if (null != clickCallback) {
                // Cancel reports onNegative with an empty string, then hides the keyboard and
                // dismisses.
                clickCallback!!.onNegative("")
            }
            hideKeyboard(findViewById<TextView>(R.id.tv_cancel)!!)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_sure)?.setOnClickListener {
            val num=findViewById<EditText>(R.id.tv_hint_content)?.text.toString().trim()

            // A field holding only spaces also counts as empty: a toast is shown and the dialog
            // stays open.
            if (num.isEmpty()){
                ToastUtils.showShort("编号不能为空")
                return@setOnClickListener
            }
            if (null != clickCallback) {
                // The untrimmed text is passed, so surrounding spaces reach the callback even
                // though the check above used the trimmed value.
                clickCallback!!.onPositive(findViewById<EditText>(R.id.tv_hint_content)?.text.toString())
            }
            hideKeyboard(findViewById<TextView>(R.id.tv_sure)!!)
            dismiss()
        }
        findViewById<EditText>(R.id.tv_hint_content)?.setOnClickListener(View.OnClickListener {
            if (mTimerPicked) {
                if (null != clickCallback) {
                    clickCallback!!.onPositive("选择时间")
                }

            }
        })


    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title)?.text = title
    }

    fun setTimePicked(pick: Boolean) {
        mTimerPicked = pick
    }

    fun setNoEdit(){
        // Typing is blocked, but the field still takes clicks because a click listener was set on
        // it, so the mTimerPicked path keeps working.
        findViewById<EditText>(R.id.tv_hint_content)?.isFocusable=false
    }

    fun setContent(content: String) {
        // Text containing the marker is used as the hint unchanged, and any other text gets a
        // prompt prefix.
        if (content.contains("选择") == true) {
            findViewById<EditText>(R.id.tv_hint_content)?.hint = content
        } else {
            findViewById<EditText>(R.id.tv_hint_content)?.hint="请输入"+content
        }

    }

    fun setEditString(content: String) {
        findViewById<EditText>(R.id.tv_hint_content)?.setText(content)

        // Puts the cursor after the last character so further typing appends.
        findViewById<EditText>(R.id.tv_hint_content)?.setSelection(findViewById<EditText>(R.id.tv_hint_content)!!.text.length)

    }

    fun setBlueColor() {
        findViewById<TextView>(R.id.tv_sure)?.setBackgroundResource(R.drawable.sel_blue_buttom_right)
        findViewById<TextView>(R.id.tv_cancel)?.setTextColor(Color.parseColor("#ffffff"))
        findViewById<TextView>(R.id.tv_title)?.setTextColor(Color.parseColor("#00b0ff"))
        findViewById<TextView>(R.id.tv_cancel)?.setBackgroundResource(R.drawable.sel_gray_buttom_left)

    }

    fun hideKeyboard(view: View) {
        val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the given view's window token, so any view attached to the dialog will do.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * InputType.TYPE_CLASS_NUMBER
     */
    fun setInPutType(type: Int) {
        // Each call adds one more watcher to the field. The watcher trims and clamps the text
        // after every edit.
        findViewById<EditText>(R.id.tv_hint_content)?.setInputType(type)
        findViewById<EditText>(R.id.tv_hint_content)?.addTextChangedListener(
                object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                        // An empty field is allowed through, so the user can clear it before
                        // typing a new number.
                        if (s.isNullOrEmpty()) {
                            return;
                        }

                        // toFloat throws on text that is not a number, which sends it to the
                        // catch. For text with a dot, at most two decimals are kept: for "1.234",
                        // the length 5 minus the dot index 1 is 4, which is above 3, so the last
                        // character is removed and "1.23" remains.
                        try {
                            //尝试转换成数字
                            val value: Float = s.toString().toFloat()

                            //数字转换成功，说明全是数字，进行下一步操作
                            if (s.toString().contains(".") && s.toString().length - s.toString().indexOf(".") > 3) {

                                //删除最后一个字符
                                s.delete(s.toString().length - 1, s.toString().length)

                            }
                            // value was parsed before any deletion above. Replacing the text runs
                            // this watcher again with "1" or "999", and both pass the checks, so
                            // it stops after one extra pass.
                            if (value < 1) {
                                findViewById<EditText>(R.id.tv_hint_content)?.setText("1")
                            }
                            if (value > 999) {
                                findViewById<EditText>(R.id.tv_hint_content)?.setText("999")
                            }

                        } catch (e: Exception) {

                            // Text that is not a number, such as "12a" or a lone ".", loses its
                            // last character. That deletion runs the watcher again, which keeps
                            // trimming until the text parses or is empty.
                            s.delete(s.toString().length - 1, s.toString().length)

                        }

                    }


                })
    }

    fun setCancelText(str: String) {
        findViewById<TextView>(R.id.tv_cancel)?.text = str
    }

    fun setSureText(str: String) {
        findViewById<TextView>(R.id.tv_sure)?.text = str
    }

    fun setShowCancel(isShow: Boolean) {
        // GONE removes the cancel button from the layout instead of leaving a blank space.
        findViewById<TextView>(R.id.tv_cancel)?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
