/*
 * Shows a list of images in a grid whose column count and width depend on how many images there
 * are. The layout is inflated once at construction, and an ImgsAdapter is attached to its rv_img
 * RecyclerView. setData then picks the GridLayoutManager and size for the new count and hands the
 * list to that adapter.
 */
package com.syvolio.man.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.view.information.ImgsAdapter
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.utils.DisplayUtils

/**
 *图片多时展示的view
 */
class ShowImgView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Last list passed to setData. It is only stored here; the adapter gets the list through its
     * own replaceAll call.
     */
    var imgs: List<ImageItemBean> = ArrayList()
    var imagadapter: ImgsAdapter? = null
    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.show_img_view, this, true)
        imagadapter = ImgsAdapter(context)
        findViewById<RecyclerView>(R.id.rv_img).adapter = imagadapter
    }

    fun setData(imgs: List<ImageItemBean>){
        this.imgs = imgs
        if (imgs.isNotEmpty()) {
            // One image gets a single full-width column and exactly four get a 2x2 grid. Every
            // other count, such as 2, 3, 5 or more, gets three columns across the full width.
            when(imgs.size){
                1->{
                    findViewById<RecyclerView>(R.id.rv_img).layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
                    findViewById<RecyclerView>(R.id.rv_img).layoutParams.also {
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Assigning layoutParams back, rather than only changing the object, makes
                        // the view request a new layout with the new size.
                        findViewById<RecyclerView>(R.id.rv_img).layoutParams = it
                    }
                }
                4->{
                    findViewById<RecyclerView>(R.id.rv_img).layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                    findViewById<RecyclerView>(R.id.rv_img).layoutParams.also {
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Two thirds of the screen width minus 50 pixels, in integer math: a width
                        // of 1080 gives 1080/3*2-50 = 670.
                        it.width = (DisplayUtils.getPhoneWidth()/3*2)-50
                        findViewById<RecyclerView>(R.id.rv_img).layoutParams = it
                    }
                }
                else->{
                    findViewById<RecyclerView>(R.id.rv_img).layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                    findViewById<RecyclerView>(R.id.rv_img).layoutParams.also {
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        findViewById<RecyclerView>(R.id.rv_img).layoutParams = it
                    }
                }
            }
        }
        // Runs even for an empty list, which keeps the previous layout manager and size but still
        // passes the empty list to the adapter.
        imagadapter?.replaceAll(imgs)
    }
}
