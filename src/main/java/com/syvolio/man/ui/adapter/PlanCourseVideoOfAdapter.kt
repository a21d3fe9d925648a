/*
 * Shows a video detail as one list. Position 0 is a header with the video's name, its description
 * and a tag list. Each later position is an affiliation group, whose title and entries appear in a
 * nested list. setData feeds both parts: it stores the VideoDetailEntity, sets hasPlan and
 * hasMaterial, and loads affiliationBeans as the rows. getItemCount adds one and getItem subtracts
 * one, so data indexes line up after the header. Taps on nested entries go to
 * clickTeachingPlanOrMaterialListener, and tag taps go to videoTagClickListener.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.VideoDetailEntity
import com.syvolio.main.httplib.model.VideoTag
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.FlowLayoutManager
import com.syvolio.man.widget.TypeView

/**
 *
 * 课程视频包括的 教案 课程资料包
 */
class PlanCourseVideoOfAdapter(
    mContext: Context?,
    val clickTeachingPlanOrMaterialListener: (TeachingPlanDetailEntity) -> Unit
) : BaseRecycleAdapter<VideoDetailEntity.VideoAffiliationBean, BaseHolder>(mContext) {


    /**
     * This is the entity last passed to setData; until then it is null and the header's text
     * fields are set to null.
     */
    var videoEntity: VideoDetailEntity? = null


    /**
     * It is handed to the tag adapter on each header bind, so a change takes effect only after the
     * header is bound again.
     */
    var videoTagClickListener: ((videoTagEntity: VideoTag) -> Unit)? = null

    /**
     * This controls whether the header shows the description; it is read only when the header
     * binds.
     */
    var allowStatus: Boolean = false

    /**
     * Each flag is true only when its list is non-null and non-empty; for example, an empty
     * studyMenuSearchVos gives hasPlan false.
     */
    fun setData(videoEntity: VideoDetailEntity) {
        this.videoEntity = videoEntity
        hasPlan = videoEntity.studyMenuSearchVos != null && videoEntity.studyMenuSearchVos.size > 0
        hasMaterial =
            videoEntity.studyFootagePackSearchVos != null && videoEntity.studyFootagePackSearchVos.size > 0
        replaceAll(videoEntity.affiliationBeans)
    }


    var hasPlan: Boolean = false
    var hasMaterial: Boolean = false

    /**
     * Flips collectStatus so that 1 becomes 0 and any other value becomes 1; before setData it
     * does nothing.
     */
    fun updateFavoriteStatus() {
        videoEntity?.let {
            it.collectStatus = if (it.collectStatus == 1) 0 else 1
            notifyDataSetChanged()
        }


    }


    /**
     * Shifts the index by one for the header, so adapter position 1 maps to data index 0; position
     * 0 would ask for index -1, so only item rows call this.
     */
    override fun getItem(position: Int): VideoDetailEntity.VideoAffiliationBean {
        return super.getItem(position - 1)
    }

    /**
     * The extra slot is the header, so an empty data list still gives a count of 1.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }


    /**
     * viewType 1 inflates the header layout; any other value inflates an item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.head_teaching_plan_course_video_detail, parent, false)
            return PlanHeaderHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_plan_course_video_of, parent, false)
            return VideoOfHolder(view)
        }

    }


    override fun onBindViewHolder(holder: BaseHolder, position: Int) {

        if (getItemViewType(position) == 1) {
            val topHolder = holder as PlanHeaderHolder
            // A change to allowStatus shows only after the header is bound again.
            topHolder.tvExplainContent.visibility = if (allowStatus) View.VISIBLE else View.GONE

            topHolder.tv_video_title.text = videoEntity?.name
            topHolder.tvExplainContent.text = videoEntity?.discription



            // The tag adapter is created once per header holder and reused, while its data and
            // listener are reset on every bind.
            if (topHolder.videoTagAdapter == null) {

                topHolder.videoTagAdapter = VideoDetailTagAdapter(mContext)

            }
            topHolder.rv_tag.adapter = topHolder.videoTagAdapter

            topHolder.videoTagAdapter?.replaceAll(videoEntity?.studyCategoryThirdVos)
            topHolder.videoTagAdapter?.setVideoTagClickListener(videoTagClickListener)


        } else {


            // Each item row feeds its own nested adapter with that row's affiliationList.
            val teachingPlanCourseHolder = holder as VideoOfHolder


            //教案
            teachingPlanCourseHolder.homeTeachingPlanAdapter?.replaceAll(getItem(position)?.affiliationList)


            // The callback is set again on each bind because holders are recycled between rows.
            teachingPlanCourseHolder.homeTeachingPlanAdapter?.setItemClickCallback(clickTeachingPlanOrMaterialListener)

            teachingPlanCourseHolder.typeViewHomeTeachingPlan.setText(getItem(position).title)


        }
    }


    /**
     * 1 marks the header and 2 marks every item row; creation and binding both branch on this
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 2
    }


    inner class PlanHeaderHolder(itemView: View) : BaseHolder(itemView) {
        val tvExplainContent: TextView
        val tv_video_title: TextView
        val rv_tag: RecyclerView
        var flManager: FlowLayoutManager? = null

        init {
            tvExplainContent = itemView.findViewById(R.id.tv_explain_content)
            tv_video_title = itemView.findViewById(R.id.tv_video_title)
            rv_tag = itemView.findViewById(R.id.rv_tag)

            // The layout manager is set once, when the holder is created.
            rv_tag.layoutManager = FlowLayoutManager(mContext, true)
        }

        var videoTagAdapter: VideoDetailTagAdapter? = null
    }

    inner class VideoOfHolder(itemView: View) : BaseHolder(itemView) {
        val typeViewHomeTeachingPlan: TypeView
        var rvHomeTeacherPlan: RecyclerView

        //教案
        var homeTeachingPlanAdapter: HomeTeachingPlanAdapter? = null

        init {
            typeViewHomeTeachingPlan = itemView.findViewById(R.id.type_view_home_teaching_plan)
            rvHomeTeacherPlan = itemView.findViewById(R.id.rv_home_teacher_plan)


            rvHomeTeacherPlan.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // Each item holder owns its nested adapter, built once here and given new data on each
            // bind.
            homeTeachingPlanAdapter = HomeTeachingPlanAdapter(mContext)
            rvHomeTeacherPlan.adapter = homeTeachingPlanAdapter
        }
    }
}
