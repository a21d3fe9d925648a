/*
 * Compound view that shows a title text and a line image, styled from XML attributes. When attrs
 * is present, the init block reads size, color, line drawable and default text from the
 * CustomViewAttr styleable. Only after that does it call initView, so the inflated TextView and
 * ImageView receive those values. Without attrs, the field defaults are used.
 */
package com.syvolio.man.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.tennis.R

class TypeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {


    var defaultText: String? = ""
    /**
     * In init this is replaced by the attribute color when attrs is given.
     */
    var textColor: Int = resources.getColor(R.color.color_txt_black_58)
    /**
     * The default of 15dp is converted to pixels because initView applies it with COMPLEX_UNIT_PX.
     * getDimension also returns pixels, so XML values are not scaled twice.
     */
    var textSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, resources.displayMetrics)
    /**
     * Drawable id for the line. It stays 0 when attrs is null, and then initView leaves the image
     * from the layout unchanged.
     */
    var colorResourceID = 0

    init {
        // Attributes are read only when attrs is present; the layout is always inflated.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.CustomViewAttr)
            //属性，文本大小，默认值
            textSize = typedArray.getDimension(R.styleable.CustomViewAttr_text_size_tv, textSize)
            //属性，字体颜色
            textColor = typedArray.getColor(R.styleable.CustomViewAttr_text_color_tv, this.resources.getColor(R.color.color_txt_black_58))
            //属性，线条颜色
            colorResourceID = typedArray.getResourceId(R.styleable.CustomViewAttr_background_line, R.drawable.shape_type_view_line)
            //属性，默认文本
            defaultText = typedArray.getString(R.styleable.CustomViewAttr_default_text)

            //释放TypedArray对象
            typedArray.recycle()
        }
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_type_view, this, true)
        findViewById<TextView>(R.id.tv_type_title).text = defaultText
        findViewById<TextView>(R.id.tv_type_title).setTextColor(textColor)
        findViewById<TextView>(R.id.tv_type_title).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        if (colorResourceID > 0) {
            findViewById<ImageView>(R.id.iv_type_line).setImageResource(colorResourceID)
        }
    }

    //对外提供的更改控件内文字的方法（也可写作 text = ...）
    var text: String?
        get() = findViewById<TextView>(R.id.tv_type_title).text?.toString()
        /**
         * The JVM name differs so this setter does not clash with the setText(String?) method
         * below, which it delegates to.
         */
        @JvmName("textValue") set(value) {
            setText(value)
        }

    fun setText(text: String?) {
        // A null value is ignored, so the current title stays. The getter reads the title back
        // from the TextView.
        text?.let {
            findViewById<TextView>(R.id.tv_type_title).text = it
        }
    }
}
