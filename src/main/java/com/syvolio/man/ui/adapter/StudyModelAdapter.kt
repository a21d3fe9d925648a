/*
 * Builds a list of home-style sections, each with a title, a nested RecyclerView and a "more"
 * button. The item's type picks which child adapter fills the nested list, which data field it is
 * given and which list activity the button opens. Each bind creates a fresh child adapter and
 * keeps it on the holder. Types outside 1 to 5 hide the button and detach the nested adapter.
 */
package com.syvolio.man.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.HomeItemEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.OperationStudyListActivity
import com.syvolio.man.ui.activity.ProductListActivity
import com.syvolio.man.ui.activity.RecruitListActivity
import com.syvolio.man.ui.activity.TrainingListActivity
import com.syvolio.man.widget.TypeView

class StudyModelAdapter(mContext: Context) : BaseRecycleAdapter<HomeItemEntity, StudyModelAdapter.HomeModelHolder>(mContext) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeModelHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_home_model, parent, false)
        return HomeModelHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HomeModelHolder, position: Int) {
        // The null check guards each binding step that follows, so a null item leaves the holder
        // unchanged.
        val item = getItem(position)
        if (item != null) {
            //只对前five起作用
            holder.homeModelTypeView.text = item.title
            when (item.type) {
                // Type 1 shows teaching plans in a vertical list with no "more" action.
                1 -> {
                    // Set on every bind because holders are recycled between section types.
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    holder.homeTeachingPlanAdapter = HomeTeachingPlanAdapter(mContext)
                    holder.rvHomeModel.adapter = holder.homeTeachingPlanAdapter
                    holder.homeTeachingPlanAdapter?.replaceAll(item.planAndMaterials)
                    // INVISIBLE keeps the button's space in the layout, unlike GONE in the
                    // fallback branch.
                    holder.llHomeMore.visibility = View.INVISIBLE
                }
                // Unlike the other typed branches, no layout manager is assigned here, so the
                // nested list uses whichever one the RecyclerView already holds.
                2 -> {
                    holder.productAdapter = HomeProductAdapter(mContext)
                    holder.rvHomeModel.adapter = holder.productAdapter
                    holder.productAdapter?.replaceAll(item.cityTennisProductSearchVos)
                    holder.llHomeMore.visibility = View.VISIBLE
                    // The listener is replaced on each bind so a recycled holder opens the
                    // activity for its current type; the type 1 branch only hides the button and
                    // does not replace it.
                    holder.llHomeMore.setOnClickListener { mContext.startActivity(Intent(mContext, ProductListActivity::class.java)) }
                }
                3 -> {
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    holder.operationStudyAdapter = HomeOperationStudyAdapter(mContext)
                    holder.rvHomeModel.adapter = holder.operationStudyAdapter
                    holder.operationStudyAdapter?.replaceAll(item.cityTennisStudySearchVos)
                    holder.llHomeMore.visibility = View.VISIBLE
                    holder.llHomeMore.setOnClickListener { mContext.startActivity(Intent(mContext, OperationStudyListActivity::class.java)) }
                }
                4 -> {
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    holder.homeRecruitAdapter = HomeRecruitAdapter(mContext)
                    holder.rvHomeModel.adapter = holder.homeRecruitAdapter
                    holder.homeRecruitAdapter?.replaceAll(item.recruitBeans)
                    holder.llHomeMore.visibility = View.VISIBLE
                    holder.llHomeMore.setOnClickListener { mContext.startActivity(Intent(mContext, RecruitListActivity::class.java)) }
                }
                5 -> {
                    holder.rvHomeModel.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    holder.homeTrainingAdapter = HomeTrainingAdapter(mContext)
                    holder.rvHomeModel.adapter = holder.homeTrainingAdapter
                    holder.homeTrainingAdapter?.replaceAll(item.cityTennisActivitySearchVos)
                    holder.llHomeMore.visibility = View.VISIBLE
                    holder.llHomeMore.setOnClickListener { mContext.startActivity(Intent(mContext, TrainingListActivity::class.java)) }
                }
                else -> {
                    // Detaching the adapter keeps a recycled holder from showing rows left over
                    // from its previous section.
                    holder.llHomeMore.visibility = View.GONE
                    holder.rvHomeModel.adapter = null

                }
            }
        }
    }

    /**
     * Only the adapter field for the most recently bound type is rewritten, so the other fields
     * may still reference adapters from earlier binds.
     */
    inner class HomeModelHolder(itemView: View) : BaseHolder(itemView) {
        val homeModelTypeView: TypeView = itemView.findViewById(R.id.home_model_type_view)
        val rvHomeModel: RecyclerView = itemView.findViewById(R.id.rv_home_model)
        val llHomeMore: LinearLayout = itemView.findViewById(R.id.ll_home_more)
        var productAdapter: HomeProductAdapter? = null
        //教案
        var homeTeachingPlanAdapter: HomeTeachingPlanAdapter? = null
        var operationStudyAdapter: HomeOperationStudyAdapter? = null
        var homeRecruitAdapter: HomeRecruitAdapter? = null
        var homeTrainingAdapter: HomeTrainingAdapter? = null

    }
}
