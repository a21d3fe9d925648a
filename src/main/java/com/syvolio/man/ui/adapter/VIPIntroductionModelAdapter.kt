/*
 * Shows home-page sections, one row per HomeItemEntity, each with a title, a nested horizontal or
 * vertical list and a "more" link. onBindViewHolder reads item.type and does three things for it:
 * it picks a layout manager for the nested RecyclerView, builds a new child adapter and fills it
 * with that type's list, and points "more" at the matching list activity. isUseInHome is read on
 * every bind, so set it before the rows are bound. The holder keeps the child adapters that
 * earlier binds created.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.HomeItemEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.OperationStudyListActivity
import com.syvolio.man.ui.activity.ProductListActivity
import com.syvolio.man.ui.activity.RecruitListActivity
import com.syvolio.man.ui.activity.TeachResActivity
import com.syvolio.man.ui.activity.TrainingListActivity
import com.syvolio.man.widget.TypeView

/**
 * Description : 首页模块通用Adapter
 */
class VIPIntroductionModelAdapter(mContext: Context) :
    BaseRecycleAdapter<HomeItemEntity, VIPIntroductionModelAdapter.HomeModelHolder>(mContext) {
    /**
     * Read at bind time only. When true, "more" is hidden by default and products show as a
     * two-column grid; when false, "more" is shown and products scroll in one horizontal row. Rows
     * already on screen change only after they are bound again.
     */
    var isUseInHome: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeModelHolder {
        return HomeModelHolder(
            LayoutInflater.from(
                mContext
            ).inflate(R.layout.item_home_model, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HomeModelHolder, position: Int) {
        // A null item is skipped and the recycled row keeps its old views. The visibility set next
        // is a default that types 1 and 7 override. A type missing from the when, such as 6, gets
        // only its title and that default. Its nested list, adapter and click listener stay as an
        // earlier binding of this holder left them.
        getItem(position)?.let { item ->
            holder.llHomeMore.visibility = if (isUseInHome) View.INVISIBLE else View.VISIBLE
            holder.homeModelTypeView.setText(item.title)
            // Each type maps to one data list and one target: 1 plans to TeachResActivity, 2
            // products to ProductListActivity, 3 studies to OperationStudyListActivity, 4
            // recruiting to RecruitListActivity, 5 training to TrainingListActivity, 7 plans to
            // TeachResActivity.
            when (item.type) {
                1 -> {
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(
                        mContext, LinearLayoutManager.HORIZONTAL, false
                    )
                    // A new child adapter is made on every bind, so no list carries over when a
                    // holder is recycled between rows.
                    holder.vipTeachingPlanAdapter =
                        VIPTeachingPlanAdapter(mContext)

                    holder.rvHomeModel.adapter = holder.vipTeachingPlanAdapter
                    holder.vipTeachingPlanAdapter?.replaceAll(item.planAndMaterials)
                    // This overrides the isUseInHome default, so this section always shows "more",
                    // even on the home page.
                    holder.llHomeMore.visibility = View.VISIBLE
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(Intent(mContext, TeachResActivity::class.java))
                    }
                }

                2 -> {
                    // With isUseInHome true, four products fill two rows of two; with false, all
                    // four sit in one row that scrolls sideways.
                    if (isUseInHome) holder.rvHomeModel.layoutManager =
                        GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
                    else holder.rvHomeModel.layoutManager =
                        LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                    holder.productAdapter = HomeProductAdapter(mContext)
                    // The flag is handed over before replaceAll so the child adapter already has
                    // it when its rows are bound.
                    holder.productAdapter?.isUseInHome = isUseInHome

                    holder.rvHomeModel.adapter = holder.productAdapter
                    holder.productAdapter?.replaceAll(item.cityTennisProductSearchVos)
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(Intent(mContext, ProductListActivity::class.java))
                    }
                }

                3 -> {
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(
                        mContext, LinearLayoutManager.VERTICAL, false
                    )
                    holder.operationStudyAdapter =
                        HomeOperationStudyAdapter(mContext)

                    holder.rvHomeModel.adapter = holder.operationStudyAdapter
                    holder.operationStudyAdapter?.replaceAll(item.cityTennisStudySearchVos)
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                OperationStudyListActivity::class.java
                            )
                        )
                    }
                }

                4 -> {
                    //招聘信息
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(
                        mContext, LinearLayoutManager.VERTICAL, false
                    )
                    holder.homeRecruitAdapter =
                        HomeRecruitAdapter(mContext)

                    holder.rvHomeModel.adapter = holder.homeRecruitAdapter
                    holder.homeRecruitAdapter?.replaceAll(item.recruitBeans)
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                RecruitListActivity::class.java
                            )
                        )
                    }
                }

                5 -> {
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(
                        mContext, LinearLayoutManager.VERTICAL, false
                    )
                    holder.homeTrainingAdapter =
                        HomeTrainingAdapter(mContext)

                    holder.rvHomeModel.adapter = holder.homeTrainingAdapter
                    holder.homeTrainingAdapter?.replaceAll(item.cityTennisActivitySearchVos)
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                TrainingListActivity::class.java
                            )
                        )
                    }
                }

                7 -> {
                    //训练计划
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(mContext)
                    // This adapter is kept in a local and not in the holder, so the holder's
                    // fields never point at it.
                    val homeTeachingPlanAdapter = HomeTeachingPlanAdapter(mContext)
                    holder.rvHomeModel.adapter = homeTeachingPlanAdapter
                    homeTeachingPlanAdapter.replaceAll(item.planAndMaterials)
                    holder.llHomeMore.visibility = View.VISIBLE
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(Intent(mContext, TeachResActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Looks up the three views once per inflated row so that each bind reuses them.
     */
    inner class HomeModelHolder(itemView: View) : BaseHolder(itemView) {
        val rvHomeModel: RecyclerView = itemView.findViewById(R.id.rv_home_model)
        val llHomeMore: LinearLayout = itemView.findViewById(R.id.ll_home_more)
        val homeModelTypeView: TypeView = itemView.findViewById(R.id.home_model_type_view)

        /**
         * Each field holds the last child adapter that a bind of its type created. A bind of
         * another type leaves the rest as they were.
         */
        var homeTrainingAdapter: HomeTrainingAdapter? = null
        var homeRecruitAdapter: HomeRecruitAdapter? = null
        var operationStudyAdapter: HomeOperationStudyAdapter? = null
        var productAdapter: HomeProductAdapter? = null
        var vipTeachingPlanAdapter: VIPTeachingPlanAdapter? = null
    }
}
