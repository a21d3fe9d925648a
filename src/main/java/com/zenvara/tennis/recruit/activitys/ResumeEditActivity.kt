/*
 * Lets the user create or edit one resume entry, either work experience or education, as chosen by
 * the viewType extra. initView picks which fields are shown. When JSON edit data is passed in, it
 * fills those fields from the parsed bean and reveals the ll_editButton row. Text fields are
 * edited in InputTxtActivity and written back in onActivityResult, matched by request codes 1001
 * to 1005, while date fields are filled by DateToDateDialog callbacks. saveUpdate checks the
 * visible fields and then calls jobResumeSave or jobResumeUpdate depending on whether edit data
 * exists; netCallBack observes the three view-model results, and each one shows a toast and closes
 * the screen.
 */
package com.zenvara.tennis.recruit.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.recruit.bean.JobExperience1SearchVos
import com.zenvara.tennis.recruit.customview.CustomEditItemView
import com.zenvara.tennis.recruit.dialog.DateToDateDialog
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

class ResumeEditActivity : BaseActivity<RecruitViewModel>() {

    //1 工作 2 教育
    private val viewType: Int by lazy {
        intent.getIntExtra("viewType", 1)
    }
    /**
     * Raw JSON of an existing entry. Null or empty means a new entry, and that choice decides the
     * title-bar save text, whether fields are prefilled, and whether saving creates or updates.
     */
    private val mEditData: String? by lazy { intent.getStringExtra("editData") }
    /**
     * Parsed lazily on first read. initView and jobResumeUpdate only reach it on paths where
     * mEditData is non-empty.
     */
    private val mEditDataBean: JobExperience1SearchVos by lazy { GsonUtils.fromJson(mEditData, JobExperience1SearchVos::class.java) }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Education mode hides the four work-only views and shows the three education views.
        // Nothing here changes visibility in work mode, so that mode depends on the layout's own
        // defaults.
        if (viewType == 2) {
            findViewById<TextView>(R.id.tv_title).text = "编辑教培经历"
            findViewById<CustomEditItemView>(R.id.edit_comName).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.edit_comTime).visibility = View.GONE
            findViewById<CustomEditItemView>(R.id.edit_comJobName).visibility = View.GONE
            findViewById<CustomEditItemView>(R.id.edit_comJobContent).visibility = View.GONE
            findViewById<CustomEditItemView>(R.id.edit_school).visibility = View.VISIBLE
            findViewById<CustomEditItemView>(R.id.edit_schoolType).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.edit_schoolTime).visibility = View.VISIBLE
        }

        // A new entry only gets a right-hand save text in the title bar. An existing entry is
        // prefilled and gets the ll_editButton row instead.
        if (mEditData.isNullOrEmpty()) {
            findViewById<TitleView>(R.id.title_view).setRightText("保存")
        } else {
            if (viewType == 1) {
                //工作
                findViewById<CustomEditItemView>(R.id.edit_comName).setTxt(mEditDataBean.company)
                findViewById<CustomEditItemView>(R.id.edit_comJobName).setTxt(mEditDataBean.post)
                findViewById<CustomEditItemView>(R.id.edit_comJobContent).setTxt(mEditDataBean.content)
                // Keeps the first seven characters of the stored start. A value beginning 2021-03
                // shows as 2021-03, the same year-month form the date dialogs write.
                findViewById<TextView>(R.id.et_editStartTime).text =
                    mEditDataBean.start.subSequence(0, 7)
                // A null or empty end means the period is ongoing, so the 至今 marker is shown.
                // saveUpdate and both request builders treat that marker as having no end date.
                findViewById<TextView>(R.id.et_editEndTime).text = if (mEditDataBean.end.isNullOrEmpty()) "至今" else mEditDataBean.end.subSequence(0, 7)

            } else {
                //教育
                findViewById<CustomEditItemView>(R.id.edit_school).setTxt(mEditDataBean.company)
                findViewById<CustomEditItemView>(R.id.edit_schoolType).setTxt(mEditDataBean.post)
                findViewById<TextView>(R.id.et_schoolStartTime).text =
                    mEditDataBean.start.subSequence(0, 7)
                findViewById<TextView>(R.id.et_schoolEndTime).text = if (mEditDataBean.end.isNullOrEmpty()) "至今" else mEditDataBean.end.subSequence(0, 7)

            }
            findViewById<LinearLayout>(R.id.ll_editButton).visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // Each text field opens InputTxtActivity with its current text, a title, a hint, a max
        // length and its own request code. onActivityResult uses that code to put the returned
        // text back into the same field.
        findViewById<CustomEditItemView>(R.id.edit_comName).setOnClickListener {
            val intent = Intent(this, InputTxtActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("title", "公司名称")
            intent.putExtra("hint", "请输入公司名称")
            intent.putExtra("inputText", findViewById<CustomEditItemView>(R.id.edit_comName).txt)
            intent.putExtra("max", 40)
            startActivityForResult(intent, 1001)
        }

        findViewById<TextView>(R.id.et_editStartTime).setOnClickListener {
            // The dialog returns year and month separately, and they are stored as year-month.
            // saveUpdate depends on that format when it strips the dash to compare dates.
            val dialog = DateToDateDialog("入职时间", this, 1)
            dialog.setTimePickListener(object : DateToDateDialog.ClickListenerInterface {
                override fun doChoose(year: String, month: String) {
                    findViewById<TextView>(R.id.et_editStartTime).text = "$year-$month"
                }
            })
            dialog.show()
        }
        findViewById<TextView>(R.id.et_editEndTime).setOnClickListener {
            val dialog = DateToDateDialog("离职时间", this, 2)
            dialog.setTimePickListener(object : DateToDateDialog.ClickListenerInterface {
                override fun doChoose(year: String, month: String) {
                    // For end dates the year argument can be the 至今 marker. It is stored alone,
                    // with no month, so later checks can compare against the exact string.
                    if (year == "至今") {
                        findViewById<TextView>(R.id.et_editEndTime).text = year
                    } else {
                        findViewById<TextView>(R.id.et_editEndTime).text = "$year-$month"
                    }
                }
            })
            dialog.show()
        }
        findViewById<CustomEditItemView>(R.id.edit_comJobName).setOnClickListener {
            val intent = Intent(this, InputTxtActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("title", "职位名称")
            intent.putExtra("hint", "请输入职位名称")
            intent.putExtra("inputText", findViewById<CustomEditItemView>(R.id.edit_comJobName).txt)
            intent.putExtra("max", 20)
            startActivityForResult(intent, 1002)
        }
        // Work content uses input type 1 and a much larger limit of 1000 characters, unlike the 20
        // or 40 of the single-line fields.
        findViewById<CustomEditItemView>(R.id.edit_comJobContent).setOnClickListener {
            val intent = Intent(this, InputTxtActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("title", "工作内容")
            intent.putExtra("hint", "请输入工作内容")
            intent.putExtra(
                "inputText",
                findViewById<CustomEditItemView>(R.id.edit_comJobContent).txt
            )
            intent.putExtra("max", 1000)
            startActivityForResult(intent, 1003)
        }

        findViewById<CustomEditItemView>(R.id.edit_school).setOnClickListener {
            val intent = Intent(this, InputTxtActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("title", "学校名称")
            intent.putExtra("hint", "请输入学校名称")
            intent.putExtra("inputText", findViewById<CustomEditItemView>(R.id.edit_school).txt)
            intent.putExtra("max", 40)
            startActivityForResult(intent, 1004)
        }
        findViewById<CustomEditItemView>(R.id.edit_schoolType).setOnClickListener {
            val intent = Intent(this, InputTxtActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("title", "专业名称")
            intent.putExtra("hint", "请输入专业名称")
            intent.putExtra(
                "inputText",
                findViewById<CustomEditItemView>(R.id.edit_schoolType).txt
            )
            intent.putExtra("max", 20)
            startActivityForResult(intent, 1005)
        }
        findViewById<TextView>(R.id.et_schoolStartTime).setOnClickListener {
            val dialog = DateToDateDialog("入学时间", this, 1)
            dialog.setTimePickListener(object : DateToDateDialog.ClickListenerInterface {
                override fun doChoose(year: String, month: String) {
                    findViewById<TextView>(R.id.et_schoolStartTime).text = "$year-$month"
                }
            })
            dialog.show()
        }
        findViewById<TextView>(R.id.et_schoolEndTime).setOnClickListener {
            val dialog = DateToDateDialog("毕业时间", this, 2)
            dialog.setTimePickListener(object : DateToDateDialog.ClickListenerInterface {
                override fun doChoose(year: String, month: String) {
                    if (year == "至今") {
                        findViewById<TextView>(R.id.et_schoolEndTime).text = year
                    } else {
                        findViewById<TextView>(R.id.et_schoolEndTime).text = "$year-$month"
                    }
                }
            })
            dialog.show()
        }

        // The bottom save button and the title-bar save text share saveUpdate, so both go through
        // the same checks before any request is sent.
        findViewById<TextView>(R.id.tv_delete).setOnClickListener { jobResumeDelete() }
        findViewById<TextView>(R.id.tv_save).setOnClickListener { saveUpdate() }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener { saveUpdate() }
    }

    /**
     * Checks run in on-screen order and return at the first failure with one toast. The user
     * therefore sees one message at a time, and no request is sent until every check passes.
     */
    private fun saveUpdate() {
        if (viewType == 1) {
            if (findViewById<CustomEditItemView>(R.id.edit_comName).txt.isEmpty()) {
                ToastUtils.showShort("请输入公司名称")
                return
            }
            if (findViewById<TextView>(R.id.et_editStartTime).text.isEmpty()) {
                ToastUtils.showShort("请输入在职时间")
                return
            }

            // The end must be strictly later than the start. Dashes are removed and the rest
            // parsed as integers: start 2021-03 becomes 202103 and end 2020-12 becomes 202012;
            // since 202012 <= 202103 the save is rejected, and the same month also fails. The
            // check is skipped when the end is 至今 or empty, so an empty end passes.
            if (findViewById<TextView>(R.id.et_editEndTime).text != "至今" &&
                findViewById<TextView>(R.id.et_editEndTime).text.isNotEmpty() &&
                findViewById<TextView>(R.id.et_editEndTime).text.toString().replace("-", "").toInt() <=
                findViewById<TextView>(R.id.et_editStartTime).text.toString().replace("-", "").toInt()
            ) {
                ToastUtils.showShort("离职时间应大于入职时间")
                return
            }
            if (findViewById<CustomEditItemView>(R.id.edit_comJobName).txt.isEmpty()) {
                ToastUtils.showShort("请输入职位名称")
                return
            }
            if (findViewById<CustomEditItemView>(R.id.edit_comJobContent).txt.isEmpty()) {
                ToastUtils.showShort("请输入工作内容")
                return
            }
        } else {
            // Education checks the school, then the second field, then the start date, and then
            // the same strict end-after-start comparison as the work branch.
            if (findViewById<CustomEditItemView>(R.id.edit_school).txt.isEmpty()) {
                ToastUtils.showShort("请输入学校名称")
                return
            }
            if (findViewById<CustomEditItemView>(R.id.edit_schoolType).txt.isEmpty()) {
                ToastUtils.showShort("请输入专业名称")
                return
            }
            if (findViewById<TextView>(R.id.et_schoolStartTime).text.isEmpty()) {
                ToastUtils.showShort("请输入时间段")
                return
            }
            if (findViewById<TextView>(R.id.et_schoolEndTime).text != "至今" &&
                findViewById<TextView>(R.id.et_schoolEndTime).text.isNotEmpty() &&
                findViewById<TextView>(R.id.et_schoolEndTime).text.toString().replace("-", "").toInt() <=
                findViewById<TextView>(R.id.et_schoolStartTime).text.toString().replace("-", "").toInt()
            ) {
                ToastUtils.showShort("毕业时间应大于入学时间")
                return
            }

        }

        // Whether edit data came in, not any field's content, decides between creating a new entry
        // and modifying the existing one.
        if (mEditData.isNullOrEmpty()) {
            //为null则为保存
            jobResumeSave()
        } else {
            //否则为修改
            jobResumeUpdate()
        }
    }

    /**
     * Each observer is tied to this activity's lifecycle. When its matching result arrives it
     * shows a confirmation toast and finishes the activity, returning to the caller.
     */
    override fun netCallBack() {
        viewModel.jobResumeSave.observe(this) {

            ToastUtils.showShort("保存成功")
            finish()
        }
        viewModel.jobResumeUpdate.observe(this) {
            ToastUtils.showShort("修改成功")
            finish()
        }
        viewModel.jobResumeDelete.observe(this) {
            ToastUtils.showShort("删除成功")
            finish()
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_resume_edit
    }

    /**
     * 简历保存
     */
    private fun jobResumeSave() {
        // Form-style keys with a jobExperience prefix are collected into a flat map and handed to
        // the view model. The type key carries viewType as text, "1" or "2".
        val map = HashMap<String, String>()
        val token: String = UserUtils.getToken(this)
        map["accessToken"] = token
        map["jobExperience.type"] = viewType.toString()
        if (viewType == 1) {
            //工作
            map["jobExperience.start"] =
                findViewById<TextView>(R.id.et_editStartTime).text.toString()
            // When the end is 至今, the end key is left out entirely rather than sent empty.
            if (findViewById<TextView>(R.id.et_editEndTime).text.toString() != "至今") {
                map["jobExperience.end"] = findViewById<TextView>(R.id.et_editEndTime).text.toString()
            }
        } else {
            //教育
            map["jobExperience.start"] =
                findViewById<TextView>(R.id.et_schoolStartTime).text.toString()
            if (findViewById<TextView>(R.id.et_schoolEndTime).text.toString() != "至今") {
                map["jobExperience.end"] = findViewById<TextView>(R.id.et_schoolEndTime).text.toString()
            }
        }
        // For education entries the company and post keys carry the school and the second
        // education field. The content key is added only for work entries.
        map["jobExperience.company"] =
            findViewById<CustomEditItemView>(if (viewType == 1) R.id.edit_comName else R.id.edit_school).txt
        map["jobExperience.post"] =
            findViewById<CustomEditItemView>(if (viewType == 1) R.id.edit_comJobName else R.id.edit_schoolType).txt
        if (viewType == 1) {
            map["jobExperience.content"] =
                findViewById<CustomEditItemView>(R.id.edit_comJobContent).txt
        }

        viewModel.jobResumeSave(map)
    }

    /**
     * 简历编辑
     */
    private fun jobResumeUpdate() {
        // Builds the same fields as jobResumeSave, but sends the existing entry's id from the
        // parsed bean and no type key.
        val map = HashMap<String, String>()
        val token: String = UserUtils.getToken(this)
        map["accessToken"] = token
        map["id"] = mEditDataBean.id
        if (viewType == 1) {
            //工作
            map["jobExperience.start"] =
                findViewById<TextView>(R.id.et_editStartTime).text.toString()
            if (findViewById<TextView>(R.id.et_editEndTime).text.toString() != "至今") {
                map["jobExperience.end"] =
                    findViewById<TextView>(R.id.et_editEndTime).text.toString()
            }
        } else {
            //教育
            map["jobExperience.start"] =
                findViewById<TextView>(R.id.et_schoolStartTime).text.toString()
            if (findViewById<TextView>(R.id.et_schoolEndTime).text.toString() != "至今") {
                map["jobExperience.end"] =
                    findViewById<TextView>(R.id.et_schoolEndTime).text.toString()
            }
        }
        map["jobExperience.company"] =
            findViewById<CustomEditItemView>(if (viewType == 1) R.id.edit_comName else R.id.edit_school).txt
        map["jobExperience.post"] =
            findViewById<CustomEditItemView>(if (viewType == 1) R.id.edit_comJobName else R.id.edit_schoolType).txt
        if (viewType == 1) {
            map["jobExperience.content"] =
                findViewById<CustomEditItemView>(R.id.edit_comJobContent).txt
        }

        viewModel.jobResumeUpdate(map)
    }

    /**
     * 简历删除
     */
    private fun jobResumeDelete() {
        // Deletion sends only the access token and the id of the entry being edited.
        val map = HashMap<String, String>()
        val token: String = UserUtils.getToken(this)
        map["accessToken"] = token
        map["id"] = mEditDataBean.id

        viewModel.jobResumeDelete(map)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the field keeps its previous text.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val inputText = data?.getStringExtra("inputText")
        // Empty returned text is also ignored, so clearing a field in the input screen leaves the
        // old value in place.
        if (inputText == null || inputText.isEmpty()) {
            return
        }
        // These request codes match the ones set in initListener. Any other code falls through and
        // changes nothing.
        when (requestCode) {
            1001 -> {
                findViewById<CustomEditItemView>(R.id.edit_comName).setTxt(inputText)
            }
            1002 -> {
                findViewById<CustomEditItemView>(R.id.edit_comJobName).setTxt(inputText)
            }
            1003 -> {
                findViewById<CustomEditItemView>(R.id.edit_comJobContent).setTxt(inputText)
            }

            1004 -> {
                findViewById<CustomEditItemView>(R.id.edit_school).setTxt(inputText)
            }
            1005 -> {
                findViewById<CustomEditItemView>(R.id.edit_schoolType).setTxt(inputText)
            }
        }
    }
}
