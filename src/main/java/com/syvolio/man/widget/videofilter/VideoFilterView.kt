/*
 * Builds a two-level category filter. A horizontal list of top-level categories drives a vertical
 * list of second-level groups, whose third-level entries can be selected. Clicking a top-level
 * item clears all third-level selections, then shows and loads the lower list or hides it,
 * depending on whether that item has second-level data. It then notifies the host through
 * selectChangeCallback. The lower adapter's own change callback toggles the clear icon before
 * forwarding to the same host callback. Callers read the chosen top-level item and IDs, or collect
 * every selected third-level entry with showSelectData.
 */
package com.syvolio.man.widget.videofilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.CategoryFirstEntity

class VideoFilterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var videoParentCategoriesAdapter: VideoParentCategoriesAdapter? = null
    private var videoCategoriesListAdapter: VideoCategoriesListAdapter? = null

    /**
     * initView must run first because it creates both adapters; the listeners in initViewListener
     * are attached through safe calls that would silently do nothing on null adapters.
     */
    init {
        initView()
        initViewListener()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.video_filter_view, this, true)
        videoParentCategoriesAdapter =
            VideoParentCategoriesAdapter(context)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = videoParentCategoriesAdapter

        videoCategoriesListAdapter =
            VideoCategoriesListAdapter(
                context,
            )

        findViewById<RecyclerView>(R.id.rv_bottom).layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_bottom).adapter = videoCategoriesListAdapter

        // Runs when the selection changes in the lower list: a non-empty selected ID shows the
        // clear icon, and a null or empty one hides it.
        videoCategoriesListAdapter?.selectChangeCallback = {
            if (!getItemSelectID().isNullOrEmpty()) {
                findViewById<ImageView>(R.id.iv_clear_selected).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_clear_selected).visibility = View.GONE
            }
            selectChangeCallback?.invoke()
        }
    }


    var selectChangeCallback: (() -> Unit)? = null
        /**
         * The setter gets a different JVM name so it does not clash with the explicit
         * setSelectChangeCallback function below.
         */
        @JvmName("selectChangeCallbackValue") set

    fun setSelectChangeCallback(selectChangeCallback: (() -> Unit)?) {
        this.selectChangeCallback = selectChangeCallback
    }

    fun setData(categories: List<CategoryFirstEntity>?) {
        videoParentCategoriesAdapter?.replaceAll(categories)
    }

    /**
     * Walks every second-level group in the lower adapter and collects the third-level entries
     * flagged as selected, in list order; returns an empty list when the adapter holds no data.
     */
    fun showSelectData(): List<CategoryFirstEntity.ChildCategoryEntity> {
        val selectItemChild = arrayListOf<CategoryFirstEntity.ChildCategoryEntity>()
        videoCategoriesListAdapter?.apply {
            if (mData.isNullOrEmpty()) return@apply
            for (i in 0 until mData.size) {
                // Each row is cast to SecondCategoryEntity, so a row of any other type throws
                // ClassCastException here.
                val item = getItem(i) as CategoryFirstEntity.SecondCategoryEntity
                item.studyCategoryThirdVos.forEach {
                    if (it.isSelected) {
                        selectItemChild.add(it)
                    }
                }
            }
        }
        return selectItemChild
    }

    private fun initViewListener() {
        videoParentCategoriesAdapter?.itemViewClick = {
            resetSelect()
            val categories = it?.studyCategorySecondVos
            if (categories != null) {
                // When the clicked item has no second-level list, the lower list is only hidden,
                // and its adapter keeps the previous data.
                findViewById<RecyclerView>(R.id.rv_bottom).visibility = View.VISIBLE
                videoCategoriesListAdapter?.replaceAll(categories)
            } else {
                findViewById<RecyclerView>(R.id.rv_bottom).visibility = View.GONE
            }
            selectChangeCallback?.invoke()
        }
        // The clear icon wipes every selection and still notifies the host, so the host sees the
        // cleared state.
        findViewById<ImageView>(R.id.iv_clear_selected).setOnClickListener {
            resetSelect()
            selectChangeCallback?.invoke()
        }
    }

    fun getFirstSelectID(): String? {
        return videoParentCategoriesAdapter?.getSelectItem()?.studyCategoryId
    }

    fun getItemSelectID(): String? {
        return videoCategoriesListAdapter?.getSelectID()
    }

    fun getItemSelectItem(): CategoryFirstEntity? {
        return videoParentCategoriesAdapter?.getSelectItem()
    }

    fun resetSelect() {
        findViewById<ImageView>(R.id.iv_clear_selected).visibility = View.GONE
        videoCategoriesListAdapter?.apply {
            // This return exits resetSelect itself, not just the apply block, so with no data the
            // notify below is skipped.
            if (mData.isNullOrEmpty()) return
            for (i in 0 until mData.size) {
                val item = getItem(i) as CategoryFirstEntity.SecondCategoryEntity
                item.studyCategoryThirdVos.forEach {
                    it.isSelected = false
                }
            }
        }
        // Rebinds all rows so the cleared flags show on screen.
        videoCategoriesListAdapter?.notifyDataSetChanged()
    }


}
