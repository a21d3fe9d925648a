package com.zenvara.tennis.coach.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnItemClickListener

/**
 * The app's picture banner: a ConvenientBanner that pages through the pictures, with the app's
 * own indicator alignment and a switch for turning back to the first page after the last.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private val banner = ConvenientBanner<Any>(context, attrs)
    private var canLoop = true
    private var pageCount = 0
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Without looping, turning stops on the last page.
                if (!canLoop && position == pageCount - 1) {
                    banner.stopTurning()
                }
                pageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                pageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    fun <T> setPages(holderCreator: CBViewHolderCreator<out Holder<T>>, datas: List<T>): Banner {
        pageCount = datas.size
        @Suppress("UNCHECKED_CAST")
        banner.setPages(holderCreator as CBViewHolderCreator<Holder<Any>>, ArrayList<Any>(datas.map { it as Any }))
        return this
    }

    /** Two drawables: the dot of the other pages, then the dot of the current page. */
    fun setPageIndicator(pageIndicatorIds: IntArray): Banner {
        banner.setPageIndicator(pageIndicatorIds)
        return this
    }

    fun setPageIndicatorAlign(align: PageIndicatorAlign): Banner {
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.valueOf(align.name))
        return this
    }

    fun setPointViewVisible(visible: Boolean): Banner {
        banner.setPointViewVisible(visible)
        return this
    }

    /** Space below the dots, in pixels. */
    fun setPointViewPaddingButtom(bottom: Int): Banner {
        banner.setPointViewPaddingButtom(bottom)
        return this
    }

    fun startTurning(turningTime: Long): Banner {
        banner.startTurning(turningTime)
        return this
    }

    fun stopTurning() {
        banner.stopTurning()
    }

    fun setTurning(turning: Boolean) {
        banner.setTurning(turning)
    }

    /** With false the banner does not go from the last picture back to the first. */
    fun setCanLoop(canLoop: Boolean): Banner {
        this.canLoop = canLoop
        if (!canLoop && banner.currentItem == pageCount - 1) {
            banner.stopTurning()
        }
        return this
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): Banner {
        banner.setOnItemClickListener(onItemClickListener)
        return this
    }

    fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener): Banner {
        pageChangeListener = onPageChangeListener
        return this
    }

    val currentItem: Int
        get() = banner.currentItem
}
