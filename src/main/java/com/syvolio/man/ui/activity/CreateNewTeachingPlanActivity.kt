/*
 * Collects a teaching plan name and an optional description through InputTxtActivity and sends
 * them through the presenter to create the plan. Request code 1117 returns the name and 1118 the
 * description; onActivityResult puts each on its label and into params under the studyMenu keys.
 * Save checks the name and then calls createTeachingPlan. On success the screen returns RESULT_OK
 * and closes; on failure it shows the message and stays open for another try.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.syvolio.man.contract.CreateTeachingPlanContract
import com.syvolio.man.contract.presenter.CreateTeachingPlanPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.toast.ToastUtils

class CreateNewTeachingPlanActivity : MBaseActivity<CreateTeachingPlanPresenterImp>(),CreateTeachingPlanContract.CreateTeachingPlanView{

    /**
     * Holds studyMenu.name and studyMenu.discription, the only two keys written here, and is sent
     * whole on save.
     */
    var params = HashMap<String, String>()
    override fun getPageLayoutID(): Int = R.layout.activity_create_new_teaching_plan

    override fun initView() {
        super.initView()
        setPresenter(CreateTeachingPlanPresenterImp(this))
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<LinearLayout>(R.id.ll_teaching_plan_name).setOnClickListener {
            toInputActivity("教案名称","请输入教案名称",findViewById<TextView>(R.id.tv_teaching_plan_name).text.toString(),"填写教案名称，不能为空",1117,false)
        }

        findViewById<LinearLayout>(R.id.ll_teaching_plan_remark).setOnClickListener {
            toInputActivity("教案描述","请输入教案描述",findViewById<TextView>(R.id.tv_teaching_plan_remark).text.toString(),"此处填写教案说明，比如根据不同人数，调整时长的原则等",1118,true)
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            checkTheLastData()
        }
    }

    private fun  toInputActivity(title:String,hintText:String,inputText:String,typeViewText:String,requestCode:Int,isDescription:Boolean){
        val intent = Intent(this@CreateNewTeachingPlanActivity,InputTxtActivity::class.java)
        intent.putExtra("type",if (isDescription) 1 else 0)
        intent.putExtra("title",title)
        intent.putExtra("hint",hintText)
        intent.putExtra("inputText",inputText)
        intent.putExtra("desc",typeViewText)
        // A description allows up to 300 characters and a name up to 15, matching the type value 1
        // or 0 set above.
        intent.putExtra("max",if (isDescription) 300 else 15)
        startActivityForResult(intent,requestCode)
    }

    private fun checkTheLastData(){
        // Only the name is required; a missing key and an empty value both stop the save with a
        // toast before any loading is shown.
        if (params["studyMenu.name"].isNullOrEmpty()){
            ToastUtils.showButtomToast(this@CreateNewTeachingPlanActivity,"请输入教案名称")
            return
        }
        showLoading()
        presenter?.createTeachingPlan(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null){
            when(requestCode){
                1117->{
                    var nameStr = data.getStringExtra("inputText")
                    // An empty or missing result returns early, so the earlier label and params
                    // value stay in place.
                    if (nameStr.isNullOrEmpty()){
                        return
                    }

                    findViewById<TextView>(R.id.tv_teaching_plan_name).text = nameStr
                    params["studyMenu.name"] = nameStr.orEmpty()
                }
                1118->{
                    var remarkStr = data.getStringExtra("inputText")
                    if (remarkStr.isNullOrEmpty()){
                        return
                    }
                    findViewById<TextView>(R.id.tv_teaching_plan_remark).text = remarkStr
                    // The key is spelled discription, and the value goes under exactly that
                    // spelling.
                    params["studyMenu.discription"] = remarkStr.orEmpty()
                }
            }
        }
    }

    override fun createTeachingPlanSuccess() {
        ToastUtils.showButtomToast(this@CreateNewTeachingPlanActivity,"保存成功")
        setResult(Activity.RESULT_OK)
        // Closes the screen after RESULT_OK so the caller can react to the new plan.
        onBackPressed()
    }

    override fun createTeachingPlanFailed(msg: String) {
        // The message from the presenter is shown as is, and the entered values stay in params for
        // a retry.
        ToastUtils.showButtomToast(this@CreateNewTeachingPlanActivity,msg)
    }
}
