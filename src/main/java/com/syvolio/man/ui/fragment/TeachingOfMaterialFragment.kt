/*
 * Shows extra teaching-plan material as one section, loading it through a presenter rather than
 * calling HTTP directly. initView hides the title bar, builds the adapter when a context is
 * available and creates the presenter. initData then asks the presenter to load, and the presenter
 * reports back through loadMoreTeachingPlanSuccess or loadMoreTeachingPlanFailed.
 */
package com.syvolio.man.ui.fragment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.MaterialDetailEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.MoreTeachingPlanContract
import com.syvolio.man.contract.presenter.MoreTeachingPlanPresenterImp
import com.syvolio.man.ui.BaseNormalFragment
import com.syvolio.man.ui.adapter.MaterialDetailAdapter

class TeachingOfMaterialFragment : BaseNormalFragment<MoreTeachingPlanPresenterImp?>(), MoreTeachingPlanContract.MoreTeachingPlanView {
    var materialDetailAdapter: MaterialDetailAdapter? = null
    private var moreTeachingPlanPresenter: MoreTeachingPlanPresenterImp? = null


    override fun initView() {
        super.initView()
        requireView().findViewById<LinearLayout>(R.id.ll_title).visibility = View.GONE
        val context: Context? = context
        // Without a context no adapter is made, and the success callback's safe call then adds
        // nothing.
        if (context != null) {
            materialDetailAdapter = MaterialDetailAdapter(context)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = materialDetailAdapter
        }
        moreTeachingPlanPresenter = MoreTeachingPlanPresenterImp(this)
    }


    override fun initViewListener() {
        super.initViewListener()
    }



    override fun initData() {
        super.initData()
        // Relies on the presenter made in initView; the safe call skips loading when it is absent.
        moreTeachingPlanPresenter?.loadMoreTeachingPlan()
    }

    /**
     * All returned entries are wrapped in a single type-2 section and appended, so repeated
     * successes add more sections.
     */
    override fun loadMoreTeachingPlanSuccess(materialBeans: List<TeachingPlanDetailEntity>) {
        val entity = MaterialDetailEntity()
        entity.title = "更多教案素材"
        entity.type = 2
        entity.teachingPlanDetailEntities = materialBeans
        materialDetailAdapter?.addItem(entity)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.fragment_course_of_teaching_plan
    }

    /**
     * A failure is ignored, and the list keeps whatever it already showed.
     */
    override fun loadMoreTeachingPlanFailed(msg: String) {
    }
}
