/*
 * Builds a vertical list of sections, each an InformationTypeBean drawn with the same row layout:
 * a title, a more link and a nested RecyclerView. The section's type picks the nested layout
 * manager and which child adapter fills it. Each child adapter is created on its first bind, then
 * kept and reused, with its data swapped in through replaceAll. Callbacks set on this adapter are
 * copied onto the child adapters during binding, so a child only sees them once its row has been
 * bound after they were set.
 */
package com.zenvara.tennis.view.information

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.main.entity.bean.InformationTypeBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.adapter.NewHomeTeachingPlanAdapter
import com.syvolio.man.widget.TypeView

class InformationNewMainAdapter(var activity: Activity) : BaseRecycleAdapter<InformationTypeBean, InformationNewMainAdapter.MHolder>(activity) {
    /**
     * Receives the section type of the row whose more link was tapped.
     */
    var clickMoreListener: ((type: Int) -> Unit)? = null
    var toDynamicDetailClick: ((pos: Int, adviceEntity: AdviceEntity) -> Unit)? = null
    var toShare: ((pos: Int, advice: AdviceEntity) -> Unit)? = null
    var featureAdapter: FeatureAdapter? = null
    /**
     * Only read in the fallback branch: 3 selects the teaching-plan adapter, and any other value
     * selects the recent-study adapter.
     */
    var level = 0
    var adviceNum = 0
    var userInFeatureDetail = false
    /**
     * adviceAdapter and dynamicAdapter are separate DynamicAdapter instances: type 2 rows use the
     * first with no callbacks attached, and type 3 rows use the second with four callbacks copied
     * in.
     */
    var adviceAdapter: DynamicAdapter? = null
    var dynamicAdapter: DynamicAdapter? = null
    var teachingPlanAdapter: NewHomeTeachingPlanAdapter? = null
    var userRecentStudyAdapter: UserRecentStudyAdapter? = null

    var imageClickListener: ((imgs: List<ImageItemBean>, pos: Int) -> Unit)? = null

    var dynamicActionInterface:DynamicActionInterface? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MHolder {
        return MHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_information_news,
                parent, false
            )
        )
    }

    /**
     * Refreshes one entry of the type 3 child list without rebinding the section; it does nothing
     * until a type 3 row has been bound, because dynamicAdapter stays null until then.
     */
    fun notifyDynamicItemChanged(position: Int) {
        dynamicAdapter?.notifyItemChanged(position)
    }

    override fun onBindViewHolder(
        holder: MHolder,
        position: Int,
    ) {
        holder.type_view.setText(getItem(position).name)
        // With no item animator, any changes the child adapters report are redrawn without
        // animation.
        holder.recyclerView.itemAnimator = null
        // Type 1 gives a one-row horizontal strip of features with more shown. Types 2 and 3 give
        // vertical lists of advices, with more shown for 2 and removed for 3. Any other type shows
        // teachingPlan in a horizontal strip, with more gone when level is 3 and otherwise
        // invisible but still taking its space.
        when (getItem(position).type) {
            1 -> {
                holder.ll_home_more.visibility = View.VISIBLE
                // A GridLayoutManager with span count 1 in horizontal orientation lays the items
                // out as a single scrolling row.
                holder.recyclerView.layoutManager = GridLayoutManager(
                    mContext, 1,
                    RecyclerView.HORIZONTAL, false
                )
                if (featureAdapter == null) {
                    featureAdapter = FeatureAdapter(activity)
                }
                holder.recyclerView.adapter = featureAdapter
                featureAdapter?.replaceAll(getItem(position).features)
            }
            2 -> {
                holder.ll_home_more.visibility = View.VISIBLE
                holder.recyclerView.layoutManager = LinearLayoutManager(
                    mContext, RecyclerView.VERTICAL,
                    false
                )
                if (adviceAdapter == null) {
                    adviceAdapter = DynamicAdapter(activity)
                }
                holder.recyclerView.adapter = adviceAdapter
                adviceAdapter?.replaceAll(getItem(position).advices)
            }
            3 -> {
                holder.ll_home_more.visibility = View.GONE
                holder.recyclerView.layoutManager = LinearLayoutManager(
                    mContext, RecyclerView.VERTICAL,
                    false
                )
                if (dynamicAdapter == null) {
                    dynamicAdapter = DynamicAdapter(activity)
                }
                // The callbacks are reassigned on every bind, so a listener replaced on this
                // adapter reaches the child at the next bind of this row.
                dynamicAdapter?.dynamicActionInterface = dynamicActionInterface
                dynamicAdapter?.imageClickListener = imageClickListener;
                dynamicAdapter?.toShare = toShare
                dynamicAdapter?.toDynamicDetailClick = toDynamicDetailClick
                holder.recyclerView.adapter = dynamicAdapter
                dynamicAdapter?.replaceAll(getItem(position).advices)
            }
            else -> {
                if (level == 3) {
                    holder.ll_home_more.visibility = View.GONE
                    holder.recyclerView.layoutManager = GridLayoutManager(
                        mContext, 1,
                         RecyclerView.HORIZONTAL, false
                    )
                    if (teachingPlanAdapter == null) {
                        teachingPlanAdapter = NewHomeTeachingPlanAdapter(mContext)
                    }
                    // Passes on the item click listener set on this adapter, so taps on a plan
                    // reach the outer list's listener.
                    teachingPlanAdapter?.itemClickListener = itemClickListener
                    holder.recyclerView.adapter = teachingPlanAdapter
                    teachingPlanAdapter?.replaceAll(getItem(position).teachingPlan)
                } else {
                    holder.ll_home_more.visibility = View.INVISIBLE
                    holder.recyclerView.layoutManager = GridLayoutManager(
                        mContext, 1,
                        RecyclerView.HORIZONTAL, false
                    )
                    if (userRecentStudyAdapter == null) {
                        userRecentStudyAdapter = UserRecentStudyAdapter(mContext)
                    }
                    userRecentStudyAdapter?.itemClickListener = itemClickListener
                    holder.recyclerView.adapter = userRecentStudyAdapter
                    userRecentStudyAdapter?.replaceAll(getItem(position).teachingPlan)
                }
            }
        }
        // The tap looks up the type when it happens, using the position captured at bind time.
        holder.ll_home_more.setOnClickListener { clickMoreListener?.invoke(getItem(position).type) }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never hands a
     * holder bound for one section to a different section.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Holds the four views of item_information_news, each looked up once when the holder is
     * created.
     */
    inner class MHolder(itemView: View) : BaseHolder(itemView) {
        val type_view: TypeView
        val recyclerView: RecyclerView
        val ll_home_more: LinearLayout
        val tv_more: TextView

        init {
            type_view = itemView.findViewById<View>(R.id.type_view) as TypeView
            recyclerView = itemView.findViewById<View>(R.id.recyclerView) as RecyclerView
            ll_home_more = itemView.findViewById<View>(R.id.ll_home_more) as LinearLayout
            tv_more = itemView.findViewById<View>(R.id.tv_more) as TextView
        }
    }
}
