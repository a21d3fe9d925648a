/*
 * Binds each HomeItemEntity as a titled home-page section holding a nested RecyclerView, with the
 * entity's type picking the child adapter and list. Type 2 fills a one-row horizontal grid with
 * cityTennisProductSearchVos through HomeProductAdapter. Type 6 fills a two-column vertical grid
 * with studyProcessListVos through HomeCourseAdapter. Type 3 fills a one-row horizontal grid with
 * cityTennisStudySearchVos through TennisHomeOperationAdapter. Each of these three shows a "more"
 * link that opens the matching list activity: products, courses or training. The holder keeps
 * references to the child adapters it has created.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.HomeItemEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.CourseListActivity
import com.syvolio.man.ui.activity.ProductListActivity
import com.syvolio.man.ui.activity.TrainingListActivity
import com.syvolio.man.widget.TypeView

/**
 * @description  主页列表item
 */
class TennisHomeModelAdapter(mContext: Context) :
    BaseRecycleAdapter<HomeItemEntity, TennisHomeModelAdapter.HomeModelHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeModelHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_home_model, parent, false)

        return HomeModelHolder(itemView)
    }


    override fun onBindViewHolder(holder: HomeModelHolder, position: Int) {

        // A null item leaves the holder showing whatever an earlier bind put there, title
        // included.
        getItem(position)?.run {
            holder.homeModelTypeView.text = title

            // Types 2, 6 and 3 each create a new layout manager and child adapter on every bind,
            // replacing whatever the recycled holder had. Any other type hides the "more"
            // link and detaches the child adapter from rvHomeModel. The click listener on
            // llHomeMore is left as an earlier bind of this holder set it.
            when (type) {
                2 -> {
                    // One span in horizontal orientation lays every product out in a single row
                    // that scrolls sideways.
                    holder.rvHomeModel.layoutManager =
                        GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false)

                    holder.productAdapter = HomeProductAdapter(mContext).apply {
                        // The flag is set before the adapter is attached and filled with the
                        // section's products.
                        isUseInHome = false
                    }
                    holder.rvHomeModel.adapter = holder.productAdapter
                    // The holder field is overwritten, so any product adapter from an earlier bind
                    // of this holder is dropped.
                    holder.productAdapter?.replaceAll(cityTennisProductSearchVos)

                    holder.llHomeMore.visibility = View.VISIBLE
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                ProductListActivity::class.java
                            )
                        )
                    }

                }

                6 -> {
                    holder.rvHomeModel.layoutManager =
                        GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)

                    holder.homeCourseAdapter = HomeCourseAdapter(mContext)

                    holder.rvHomeModel.adapter = holder.homeCourseAdapter

                    // The course list is replaced wholesale with the entity's studyProcessListVos.
                    holder.homeCourseAdapter?.replaceAll(studyProcessListVos)

                    holder.llHomeMore.visibility = View.VISIBLE
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                CourseListActivity::class.java
                            )
                        )
                    }
                }

                3 -> {
                    holder.rvHomeModel.layoutManager =
                        GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false)

                    holder.operationStudyAdapter = TennisHomeOperationAdapter(mContext)
                    holder.rvHomeModel.adapter = holder.operationStudyAdapter
                    // As with products, one span horizontally gives a single sideways-scrolling
                    // row of operation items.
                    holder.operationStudyAdapter?.replaceAll(cityTennisStudySearchVos)

                    holder.llHomeMore.visibility = View.VISIBLE
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                TrainingListActivity::class.java
                            )
                        )
                    }
                }
                else -> {
                    holder.llHomeMore.visibility = View.GONE
                    // Only the adapter is detached here; the layout manager and any child adapter
                    // fields in the holder stay from an earlier bind.
                    holder.rvHomeModel.adapter = null
                }
            }

        }
    }

    /**
     * Views are looked up once per inflated item and reused across every bind of this holder.
     */
    inner class HomeModelHolder(itemView: View) : BaseHolder(itemView) {
        val rvHomeModel = itemView.findViewById<RecyclerView>(R.id.rv_home_model)
        val llHomeMore = itemView.findViewById<LinearLayout>(R.id.ll_home_more) //更多
        val homeModelTypeView = itemView.findViewById<TypeView>(R.id.home_model_type_view) //标题

        /**
         * These fields are written only in onBindViewHolder. After a holder is recycled across
         * section types, more than one of them can be non-null at once.
         */
        var homeCourseAdapter: HomeCourseAdapter? = null //课程adapter
        var operationStudyAdapter: TennisHomeOperationAdapter? = null //运营adapter

        var productAdapter: HomeProductAdapter? = null
    }
}
