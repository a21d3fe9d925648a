/*
 * A labelled text row with an optional arrow, built from the custom_edit_item layout. The label,
 * hint, initial text and arrow visibility come from XML attributes when the view is built. The
 * same label, text and arrow are then exposed through fields and setters for code to change later.
 */
package com.zenvara.tennis.recruit.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenvara.tennis.R

class CustomEditItemView : RelativeLayout {
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view: View = RelativeLayout.inflate(context, R.layout.custom_edit_item, null);
        addView(view)
        // Positions 0 to 3 are read as text, type label, hint and arrow flag. This mapping depends
        // on the index order of R.styleable.CustomEditViewAttr. With null attrs every value comes
        // back null, so the layout defaults stay and the arrow is shown.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditViewAttr);
        val hStr: String? = typedArray.getString(2)
        val showArrow: String? = typedArray.getString(3)
        val text: String? = typedArray.getString(0)
        val typeStr: String? = typedArray.getString(1)
        typedArray.recycle()
        if (typeStr.isNullOrEmpty().not()) {
            view.findViewById<TextView>(R.id.tv_editType).text = typeStr
        }
        if (hStr.isNullOrEmpty().not()) {
            view.findViewById<TextView>(R.id.et_editItem).hint = hStr
        }

        if (text.isNullOrEmpty().not()) {
            view.findViewById<TextView>(R.id.et_editItem).text = text
        }
        mEtEditItem = view.findViewById<TextView>(R.id.et_editItem)
        mEditType = view.findViewById<TextView>(R.id.tv_editType)
        mArrow = view.findViewById<ImageView>(R.id.iv_arrow)
        // Any non-empty value hides the arrow, so even "false" removes it. Only a missing or empty
        // attribute keeps it visible. GONE here also frees the arrow's space.
        if (showArrow.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
        }
    }

    /**
     * These fields are assigned in initView, which every constructor calls, so they are set before
     * outside code can reach them.
     */
    lateinit var mArrow: ImageView
    lateinit var mEtEditItem: TextView
    lateinit var mEditType: TextView
    fun setType(txt: String?) {
        mEditType.text = txt
    }

    var txt: String
        get() {
            return mEtEditItem.text.toString()
        }
        /**
         * Without this name, the setter would compile to setTxt(String), which has the same JVM
         * signature as the setTxt(String?) method below.
         */
        @JvmName("setTxtValue")
        set(value) {
            mEtEditItem.setText(value)
        }

    /** The same as setting txt, for callers that call it as a method. */
    fun setTxt(value: String?) {
        mEtEditItem.setText(value)
    }

    fun showArrow(isShow: Boolean) {
        // INVISIBLE keeps the arrow's space in the row, unlike the GONE used for the XML flag in
        // initView.
        mArrow.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

}
