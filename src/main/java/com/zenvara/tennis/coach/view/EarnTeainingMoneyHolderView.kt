/*
 * A banner page holder that shows one image per page. The image is sized to the full app width at
 * a 750:928 width-to-height ratio, over a background colour picked by page position. createView
 * caches the two views. UpdateUI sizes the image, colours the background and loads the data string
 * through GlideUtils. When data is null, the page is left exactly as it was.
 */
package com.zenvara.tennis.coach.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bigkoo.convenientbanner.holder.Holder
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.util.GlideUtils

class EarnTeainingMoneyHolderView: Holder<String> {

    lateinit var viewBg: View
    lateinit var ivImg:ImageView

    override fun createView(context: Context?): View{
        // Throws if the banner passes a null context.
        val view = View.inflate(context!!, R.layout.holder_earnteaning_money, null)
        viewBg = view.findViewById(R.id.viewBg)
        ivImg = view.findViewById(R.id.ivImg)
        return view
    }

    override fun UpdateUI(context: Context?, position: Int, data: String?) {

        if (data != null) {
            val linearParams: ViewGroup.LayoutParams = ivImg.layoutParams
            linearParams.width = TennisApplication.width
            // The product is taken before dividing to keep integer precision. For example, a width
            // of 1080 gives 1080*928/750 = 1336.
            linearParams.height = TennisApplication.width * 928 / 750
            ivImg.layoutParams = linearParams

            // Position is zero-based, so pages 0 to 4 map to color1 to color5. Position 5 or
            // higher matches no branch and keeps whatever background the view already had.
            when (position+1) {
                1 -> {
                    viewBg.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color1))
                }
                2 -> {
                    viewBg.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color2))
                }
                3 -> {
                    viewBg.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color3))
                }
                4 -> {
                    viewBg.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color4))
                }
                5 -> {
                    viewBg.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color5))
                }

            }

            GlideUtils.setImg(context, data,ivImg)
        }
    }

}
