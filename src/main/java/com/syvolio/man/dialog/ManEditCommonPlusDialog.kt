/*
 * Shows a dialog that cannot be cancelled, with a title, one text field and minus/plus buttons
 * that step a decimal value by 0.01, and passes the typed text or a time-pick request to
 * clickCallback. The constructor builds the view at once, so setters such as setTitle, setContent
 * or setInPutType act on the inflated layout and can be called in any order before show. Confirm
 * and cancel both hide the keyboard before dismissing. Range and decimal rules on the field apply
 * only after setInPutType has attached its watcher.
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
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.SystemUtils

/**
 * 带加1 减一的 改变一般的
 */
class ManEditCommonPlusDialog(context: Activity) : MBaseDialog(context) {
    /**
     * Holds the Activity passed to the constructor; it is set in init before initView runs.
     */
    var activity: Activity? = null
    //是否需要先选择时间
    var mTimerPicked: Boolean = false
    /**
     * Read by the input watcher: when it is 4 the upper limit of 1 is not enforced.
     */
    var mCardType: Int = 0

    init {
        this.activity = context
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_man_edit_common_pius, null)
        setContentView(view)
        //设置宽度
        val window = window
        if (window != null) {
            val lp = window.attributes
            val width = mContext.resources.displayMetrics.widthPixels
            // The dialog takes 80% of the screen width, e.g. a 1080 px screen gives 864 px.
            lp.width = (width * 0.8).toInt()
            window.attributes = lp
        }
        setCanceledOnTouchOutside(false)
        // Neither back nor an outside touch closes it, so only the cancel and confirm buttons end
        // the dialog.
        setCancelable(false)
        initViewListener()
        SystemUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.tv_hint_content)!!)
        findViewById<ImageView>(R.id.ivReduce).setOnClickListener {
            // Works in hundredths: 0.5 becomes (50 - 1) / 100 = 0.49; empty or non-numeric text
            // makes the click do nothing.
            val current = ((findViewById<EditText>(R.id.tv_hint_content).text.toString().toFloatOrNull() ?: return@setOnClickListener) * 100 - 1) / 100f
            findViewById<EditText>(R.id.tv_hint_content).setText(current.toString())
        }
        findViewById<ImageView>(R.id.ivPlus).setOnClickListener {
            // Same step upward: 0.5 becomes (50 + 1) / 100 = 0.51.
            val current = ((findViewById<EditText>(R.id.tv_hint_content).text.toString().toFloatOrNull() ?: return@setOnClickListener) * 100 + 1) / 100f
            findViewById<EditText>(R.id.tv_hint_content).setText(current.toString())
        }
    }


    fun initViewListener() {
        // Cancel notifies onNegative, hides the keyboard while the view is still attached, then
        // dismisses.
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            clickCallback?.onNegative("")
            hideKeyboard(findViewById<TextView>(R.id.tv_cancel)!!)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_sure)?.setOnClickListener {
            // Confirm passes the current field text to onPositive; the same method also receives
            // the time-pick marker below, so the callback has to tell the two apart.
            clickCallback?.onPositive(findViewById<EditText>(R.id.tv_hint_content)?.text.toString())
            hideKeyboard(findViewById<TextView>(R.id.tv_sure)!!)
            dismiss()
        }
        findViewById<EditText>(R.id.tv_hint_content)?.setOnClickListener {
            // With mTimerPicked set, tapping the field sends the fixed text 选择时间 through
            // onPositive instead of the value, and the dialog stays open.
            if (mTimerPicked) {
                clickCallback?.onPositive("选择时间")
            }
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(msg: String) {
        findViewById<TextView>(R.id.tv_title)?.text = msg
    }

    /**
     * 设置是否先选择时间
     */
    fun setTimePicked(isPicked: Boolean) {
        mTimerPicked = isPicked
    }

    /**
     * 设置不可编辑（只能选择）
     */
    fun setNoEdit() {
        // Only focus is removed, so the field cannot be typed into while its click listener still
        // fires.
        findViewById<EditText>(R.id.tv_hint_content)?.isFocusable = false
    }


    /**
     * 设置输入框的提示内容
     */
    fun setContent(content: String) {
        // Hints that already contain 选择 are used as given; any other text gets the 请输入 prefix,
        // e.g. 体重 becomes 请输入体重.
        if (content.contains("选择")) {
            findViewById<EditText>(R.id.tv_hint_content)?.hint = content
        } else {
            findViewById<EditText>(R.id.tv_hint_content)?.hint = "请输入$content"
        }
    }


    /**
     * 设置输入框的内容
     */
    fun setEditString(editString: String) {
        findViewById<EditText>(R.id.tv_hint_content)?.setText(editString)
        // Puts the cursor after the last character so further typing appends.
        findViewById<EditText>(R.id.tv_hint_content)?.setSelection(findViewById<EditText>(R.id.tv_hint_content).text.length)
    }


    /**
     * 确定按钮蓝色 and 取消按钮灰色
     */
    fun setBlueColor() {
        //确定按钮蓝色 and 取消按钮灰色
        findViewById<TextView>(R.id.tv_sure)?.setBackgroundResource(R.drawable.sel_blue_buttom_right)
        findViewById<TextView>(R.id.tv_cancel)?.setTextColor(Color.parseColor("#ffffff"))
        findViewById<TextView>(R.id.tv_title)?.setTextColor(Color.parseColor("#00b0ff"))
        findViewById<TextView>(R.id.tv_cancel)?.setBackgroundResource(R.drawable.sel_gray_buttom_left)
    }


    /**
     * 隐藏输入键盘
     */
    fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding the input uses the view's window token, so the view must still be attached when
        // this is called.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }


    /**
     * 设置inputType
     */
    fun setInPutType(inputType: Int) {
        findViewById<EditText>(R.id.tv_hint_content)?.inputType = inputType
        // Each call attaches another watcher that keeps the field within the allowed decimal
        // range.
        findViewById<EditText>(R.id.tv_hint_content)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text is let through so the user can clear the field.
                if (s == null || s.isEmpty()) {
                    return
                }
                try {
                    val value = s.toString().toFloat()
                    if (s.toString().contains(".")) {
                        // More than two digits after the point drops the last one: 0.123 has
                        // length 5 and the point at index 1, 5 - 1 = 4 > 3, leaving 0.12.
                        if (s.toString().length - s.toString().indexOf(".") > 3) {
                            s.delete(s.toString().length - 1, s.toString().length)
                        }
                    }
                    // Uses the value parsed before trimming; anything above 1 is reset to 1 unless
                    // mCardType is 4, and negatives are reset to 0.
                    if (value > 1 && mCardType != 4) {
                        findViewById<EditText>(R.id.tv_hint_content)?.setText("1")
                    }
                    if (value < 0) {
                        findViewById<EditText>(R.id.tv_hint_content)?.setText("0")
                    }
                } catch (e: Exception) {
                    // Text that does not parse, such as a lone minus sign, loses its last
                    // character.
                    s.delete(s.toString().length - 1, s.toString().length)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    /**
     * 设置取消的文本
     */
    fun setCancelText(cancelText: String) {
        findViewById<TextView>(R.id.tv_cancel)?.text = cancelText
    }

    /**
     * 设置确定的文本
     */
    fun setSureText(sureText: String) {
        findViewById<TextView>(R.id.tv_sure)?.text = sureText
    }

    /**
     * 设置取消是否显示
     */
    fun setShowCancel(isShow: Boolean) {
        findViewById<TextView>(R.id.tv_cancel)?.visibility = if (isShow) View.VISIBLE else View.GONE
    }


}
