package com.zenvara.tennis.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * A background image with a dark mask drawn over it, so light text on top stays readable.
 * setGaussBlur() gives the Glide options that blur the loaded picture.
 */
class MaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val maskColor = Color.parseColor("#66000000")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(maskColor)
    }

    fun setGaussBlur(): RequestOptions = RequestOptions.bitmapTransform(BlurTransformation(25, 3))
}
