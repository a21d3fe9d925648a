/*
 * Renders the home page sections. Each outer row shows a title, a nested RecyclerView and a "more"
 * area, and the row's layout manager, child adapter and "more" target are all chosen from the
 * item's type, which is 1 to 5. Any other type leaves the nested list empty. The isUseInHome flag
 * is read each time a row is bound, so a change only reaches rows bound afterwards. For product
 * rows it chooses between a grid and a horizontal strip, and it is also passed to the product
 * adapter. The holder keeps one nullable field per kind of child adapter.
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
import com.syvolio.man.ui.activity.TrainingListActivity
import com.syvolio.man.widget.TypeView

class HomeModelAdapter(mContext: Context):BaseRecycleAdapter<HomeItemEntity,HomeModelAdapter.HomeModelHolder>(mContext) {

    //是否是首页布局，或者展示
    var isUseInHome = true


    /**
     * One layout, item_home_model, serves every section type, so viewType is ignored. The inflated
     * view is not attached to the parent, as RecyclerView does that itself.
     */
    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    = HomeModelHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_model,parent,false))


    /**
     * 根据类型type绑定对应的列表布局
     */
     override fun onBindViewHolder(holder: HomeModelHolder, position: Int) {
        val item=getItem(position)
        // If getItem returns null, nothing is rebound, and the recycled row keeps whatever it last
        // displayed.
        item?.let { it ->
            //绑定通用数据

            holder.homeModelTypeView.text=item.title
            // The type picks the section. For example, type 2 with isUseInHome true and four
            // products gives a two-column grid of two rows. With isUseInHome false, the same four
            // products form one horizontal scrolling row.
            when(it.type){
                1->{
                    //教案
                    holder.rvHomeModel.layoutManager=LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
                    // Every bind builds a new child adapter and overwrites the holder field, so no
                    // child adapter state survives recycling.
                    holder.homeTeachingPlanAdapter=HomeTeachingPlanAdapter(mContext)
                    holder.rvHomeModel.adapter=holder.homeTeachingPlanAdapter
                    holder.homeTeachingPlanAdapter?.replaceAll(it.planAndMaterials)
                    // INVISIBLE still keeps the space of the "more" area in the layout, while the
                    // fallback branch removes it with GONE.
                    holder.llHomeMore.visibility= View.INVISIBLE
                }
                2->{
                    if(isUseInHome) {
                        holder.rvHomeModel.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
                    }else{
                        holder.rvHomeModel.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

                    }
                    holder.productAdapter=HomeProductAdapter(mContext)
                    // The flag is set before the adapter is attached and filled, so the adapter
                    // already has it when its first rows are bound.
                    holder.productAdapter?.isUseInHome = isUseInHome
                    holder.rvHomeModel.adapter=holder.productAdapter
                    holder.productAdapter?.replaceAll(it.cityTennisProductSearchVos)

                        holder.llHomeMore.visibility=View.VISIBLE
                        // Setting a listener replaces the one left on this recycled holder by an
                        // earlier bind.
                        holder.llHomeMore.setOnClickListener {
                            mContext.startActivity(Intent(mContext,ProductListActivity::class.java))
                        }
                }
                3->{
                    //实现运营学
                    holder.rvHomeModel.layoutManager=LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
                    holder.operationStudyAdapter=HomeOperationStudyAdapter(mContext)
                    holder.rvHomeModel.adapter=holder.operationStudyAdapter
                    holder.operationStudyAdapter?.replaceAll(it.cityTennisStudySearchVos)
                    holder.llHomeMore.visibility=View.VISIBLE
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(Intent(mContext,OperationStudyListActivity::class.java))
                    }
                }
                4->{
                    //实现招聘得
                    holder.rvHomeModel.layoutManager=LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
                    holder.homeRecruitAdapter= HomeRecruitAdapter(mContext)
                    holder.rvHomeModel.adapter=holder.homeRecruitAdapter
                    holder.homeRecruitAdapter?.replaceAll(it.recruitBeans)
                    //显示更多
                    holder.llHomeMore.visibility= View.VISIBLE
                    holder.llHomeMore.setOnClickListener{
                        mContext.startActivity(Intent(mContext,RecruitListActivity::class.java))
                    }

                }
                5->{
                    //实现陪练踢馆
                    holder.rvHomeModel.layoutManager=LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
                    holder.homeTrainingAdapter=HomeTrainingAdapter(mContext)
                    holder.rvHomeModel.adapter=holder.homeTrainingAdapter
                    holder.homeTrainingAdapter?.replaceAll(it.cityTennisActivitySearchVos)
                    holder.llHomeMore.visibility=View.VISIBLE
                    holder.llHomeMore.setOnClickListener {
                        mContext.startActivity(Intent(mContext,TrainingListActivity::class.java))
                    }

                }
                else->{
                    // The nested list is cleared and the "more" area hidden; the title is still taken from the item.
                    holder.rvHomeModel.adapter=null
                    holder.llHomeMore.visibility= View.GONE
                }
            }
        }
    }


    /**
     * Looks up the row's views once, when the holder is created. Each adapter field keeps the
     * child adapter from the last bind of that section type. Fields for other types are not
     * cleared when the holder is reused for a different type.
     */
    inner class HomeModelHolder(itemView: View): BaseHolder(itemView) {
        val rvHomeModel: RecyclerView
        var homeTeachingPlanAdapter: HomeTeachingPlanAdapter? = null
        var productAdapter: HomeProductAdapter?=null
        var operationStudyAdapter: HomeOperationStudyAdapter?=null
        var homeRecruitAdapter: HomeRecruitAdapter?=null
        var homeTrainingAdapter: HomeTrainingAdapter?=null
        val llHomeMore:LinearLayout=itemView.findViewById(R.id.ll_home_more)
        val homeModelTypeView:TypeView=itemView.findViewById(R.id.home_model_type_view)

        init {
            // rvHomeModel is a val without an initializer, so it has to be assigned here in init.
            rvHomeModel=itemView.findViewById(R.id.rv_home_model)


        }
    }
}
