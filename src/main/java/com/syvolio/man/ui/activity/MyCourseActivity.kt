/*
 * Hosts the self-built course list. It reads flags and a teaching plan ID from the launch bundle
 * and passes them to a MySelfBuildCourseFragment, which it adds to the content container. When
 * course creation, opened from the title's right-hand action, returns successfully, it makes that
 * fragment reload from page 1.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import com.chad.library.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.fragment.MySelfBuildCourseFragment
import com.syvolio.man.widget.TitleView

class MyCourseActivity : MBaseActivity<BasePresenter<BaseView>>() {

    private var isSelectCourse: Boolean = false
    private var isToTeachingPlanCourseList: Boolean = false
    private var teachingPlanID: String? = null
    private var needSave: Boolean = true

    private lateinit var mySelfBuildCourseFragment: MySelfBuildCourseFragment

    override fun getPageLayoutID(): Int {
        return com.zenvara.tennis.R.layout.activity_my_course
    }

    override fun initView() {
        super.initView()
        // With no bundle the fields keep their declared defaults, so needSave stays true; with a
        // bundle that lacks the key, needSave becomes false.
        bundle?.apply {
            isSelectCourse = getBoolean("isSelectCourse", false)
            isToTeachingPlanCourseList = getBoolean("isToTeachingPlanCourseList", false)
            teachingPlanID = getString("teachingPlanID")
            needSave = getBoolean("needSave", false)
        }
        // Created here, and onActivityResult relies on this lateinit field, so initView has to run
        // before any result arrives.
        mySelfBuildCourseFragment = MySelfBuildCourseFragment().newInstance(isSelectCourse, teachingPlanID,needSave)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.content,
                mySelfBuildCourseFragment,
                null
            )
            .commit()
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<TitleView>(com.zenvara.tennis.R.id.title_view).setRightTextClickListener {
            // Request code 1124 pairs this launch with the check in onActivityResult; changing one
            // without the other stops the list from refreshing.
            startNewActivityForResult(CreateNewCourseActivity::class.java, 1124)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1124 && resultCode == Activity.RESULT_OK) {
            // Paging is reset before the reload so the newly created course is fetched starting
            // from the first page.
            mySelfBuildCourseFragment.setCurrentPag(1)
            mySelfBuildCourseFragment.getData(true)
        }
    }
}
