/*
 * Collects a course name and an optional description on a separate text-input screen, stores them
 * in the shared params map and submits them through the presenter. Each field row opens
 * InputTxtActivity with its own request code, 1117 for the name and 1118 for the description, and
 * onActivityResult writes the returned text to both the label and params. The finish and add-step
 * buttons both run the same validation and submit, but first set the selected state of tv_over.
 * When the save succeeds, addSelfBuildCourseSuccess reads that state to decide whether to open
 * EditCourseActivity before closing this screen.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.syvolio.man.contract.CreateCourseContract
import com.syvolio.man.contract.presenter.CreateCoursePresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.TitleView

class CreateNewCourseActivity :MBaseActivity<CreateCoursePresenterImp>(),CreateCourseContract.AddSelfBuildCourseView{

    /**
     * Request parameters keyed by server field names; they are filled only from onActivityResult,
     * so the labels on screen and this map change together.
     */
    var params = HashMap<String, String>()
    override fun getPageLayoutID(): Int  = R.layout.activity_create_new_course

    override fun initView() {
        super.initView()
        setPresenter(CreateCoursePresenterImp(this))
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isToTeachingPlanCourseList",true)
            bundle.putString("requestTeachingPlanPath","/study-menu!searchByOrder")
            startNewActivityForResult(CourseCorrelationTeachingPlanActivity::class.java,bundle,1122)
        }
        findViewById<LinearLayout>(R.id.ll_course_name).setOnClickListener {
            // The current label text is passed so the input screen opens pre-filled, and request
            // code 1117 routes its result to the name branch.
            toInputActivity("课程名称","请输入课程名称",findViewById<TextView>(R.id.tv_course_name).text.toString(),"填写课程名称，不能为空",1117,false)
        }

        findViewById<LinearLayout>(R.id.ll_course_remark).setOnClickListener {
            toInputActivity("课程描述","请输入课程描述",findViewById<TextView>(R.id.tv_step_remark).text.toString(),"填写课程描述，不能为空",1118,true)
        }

        findViewById<TextView>(R.id.tv_over).setOnClickListener {
            // The selected flag records which button started the submit; it is read again only in
            // addSelfBuildCourseSuccess after the save returns.
            findViewById<TextView>(R.id.tv_over).isSelected = true
            checkTheLastData()
        }

        findViewById<TextView>(R.id.tv_add_step).setOnClickListener {
            findViewById<TextView>(R.id.tv_over).isSelected = false
            checkTheLastData()
        }
    }

    /**
     * isDescription selects type 1 with a 300-character limit; otherwise the type is 0 and the
     * limit is 15.
     */
    private fun  toInputActivity(title:String,hintText:String,inputText:String,typeViewText:String,requestCode:Int,isDescription:Boolean){
        val intent = Intent(this@CreateNewCourseActivity,InputTxtActivity::class.java)
        intent.putExtra("type",if (isDescription) 1 else 0)
        intent.putExtra("title",title)
        intent.putExtra("hint",hintText)
        intent.putExtra("desc",typeViewText)
        intent.putExtra("inputText",inputText)
        intent.putExtra("max",if (isDescription) 300 else 15)
        startActivityForResult(intent,requestCode)
    }

    private fun checkTheLastData(){
        // isNullOrEmpty covers both a key that was never set and an empty value; the description
        // is not checked, so it may be left out.
        if (params["studyProcess.name"].isNullOrEmpty()){
            ToastUtils.showButtomToast(this@CreateNewCourseActivity,"请输入课程名称")
            return
        }
        showLoading()
        presenter?.addSelfBuildCourse(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null){
            when(requestCode){
                1117->{
                    var nameStr = data.getStringExtra("inputText")
                    // A missing or empty result returns early and keeps the earlier label and
                    // params value, so a name cannot be cleared once it is set.
                    if (nameStr.isNullOrEmpty()){
                        return
                    }

                    findViewById<TextView>(R.id.tv_course_name).text = nameStr
                    // orEmpty only satisfies the type; nameStr is already known to be non-empty
                    // here.
                    params["studyProcess.name"] = nameStr.orEmpty()
                }
                1118->{
                    var remarkStr = data.getStringExtra("inputText")
                    if (remarkStr.isNullOrEmpty()){
                        return
                    }
                    findViewById<TextView>(R.id.tv_step_remark).text = remarkStr
                    params["studyProcess.discription"] = remarkStr.orEmpty()
                }
            }
        }
    }

    override fun addSelfBuildCourseSuccess(courseID: String) {
        ToastUtils.showButtomToast(this@CreateNewCourseActivity,"保存成功")
        // Not selected means add-step was pressed, so the new courseID is passed on to
        // EditCourseActivity; after finish, the screen only closes.
        if (!findViewById<TextView>(R.id.tv_over).isSelected){
            val bundle = Bundle()
            bundle.putString("courseID",courseID)
            startNewActivity(EditCourseActivity::class.java,bundle)
        }
        // RESULT_OK tells the calling screen that a course was saved, and it is sent on both
        // paths.
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    override fun addSelfBuildCourseFailed(msg: String) {
        ToastUtils.showButtomToast(this@CreateNewCourseActivity,msg)
    }
}
