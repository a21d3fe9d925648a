/*
 * Shows a bottom-sheet dialog that lists teaching-plan entries in a vertical RecyclerView. The
 * list is built during construction, and the caller fills it later through setData. Tapping an
 * entry opens a detail screen for that entry and then closes the dialog. Each entry's ids decide
 * whether the teaching-plan screen or the material screen opens. Either screen receives the chosen
 * id under the same extra key.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.ui.adapter.TrainingAdjunctTeachingPlanAdapter
import com.syvolio.man.minterface.IItemClickListener

class ActivityAdjunctTeachingPlanDialog(context: Activity) : MBaseDialog(context) {
    private var trainingAdjunctTeachingPlanAdapter: TrainingAdjunctTeachingPlanAdapter? = null

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_adjunct_teaching_plan, null)
        setContentView(view)
        // This must run after setContentView, because findViewById only finds the recycler and
        // close icon once the content is inflated.
        initViewListener()
        val window = window
        if (null != window) {
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
            lp.width = mContext.resources.displayMetrics.widthPixels
            // Bottom gravity together with the slide animation style makes the dialog appear as a
            // sheet rising from the bottom edge.
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }


    /**
     * This replaces the whole list rather than appending to it. It only works after
     * initViewListener has created the adapter, which the constructor guarantees.
     */
    fun setData(data: List<TeachingPlanDetailEntity?>) {
        trainingAdjunctTeachingPlanAdapter?.replaceAll(data)
    }

    private fun initViewListener() {
        trainingAdjunctTeachingPlanAdapter =
            TrainingAdjunctTeachingPlanAdapter(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = trainingAdjunctTeachingPlanAdapter
        trainingAdjunctTeachingPlanAdapter?.itemClickListener = IItemClickListener {
            // The listener gives a position. The item at that position is looked up in the adapter
            // and cast, so every list entry must be a non-null TeachingPlanDetailEntity.
            val item = trainingAdjunctTeachingPlanAdapter!!.getItem(it) as TeachingPlanDetailEntity
            // When the entry has no id of its own, the footage-pack id chooses the screen. No pack
            // id sends studyMenuId to the teaching-plan screen, and a pack id sends that pack id
            // to the material screen.
            if (TextUtils.isEmpty(item.id)) {
                if (TextUtils.isEmpty(item.studyFootagePackId)) {
                    //教案
                    val bundle = Bundle()
                    val intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                    bundle.putString("teachingPlanID", item.studyMenuId)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                } else {
                    val bundle = Bundle()
                    val intent = Intent(mContext, MaterialDetailActivity::class.java)
                    bundle.putString("teachingPlanID", item.studyFootagePackId)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            } else {
                // When the entry has an id, only type "1" opens the teaching-plan screen. Any
                // other type, including null, opens the material screen with the same id.
                if (item.type == "1") {
                    //教案
                    val bundle = Bundle()
                    val intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                    bundle.putString("teachingPlanID", item.id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                } else {
                    val bundle = Bundle()
                    val intent = Intent(mContext, MaterialDetailActivity::class.java)
                    bundle.putString("teachingPlanID", item.id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
            // The dialog closes after every item tap, whichever screen was started.
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
