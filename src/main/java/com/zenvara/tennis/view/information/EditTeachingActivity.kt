/*
 * Lets the user pick teaching/experience tags from a server-provided list and saves the chosen
 * titles as one comma-joined "user.skill" value. initData reads the already-chosen titles from the
 * comma-separated "Tag" extra, then tagList fetches every tag for position "7" and marks the ones
 * whose title matches. refreshData draws each tag as a chip whose colours show whether it is
 * chosen, and tapping a chip flips its flag and redraws everything. Toggling sets isEdit, which
 * makes both back paths ask for confirmation, while the title's right text posts the selection to
 * "user!updateSkill".
 */
package com.zenvara.tennis.view.information

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TagBean
import com.zenvara.tennis.bean.TagData
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import kotlinx.android.synthetic.main.activity_edit_teaching.*
import okhttp3.Call

/**
 *  教学/经验
 */
class EditTeachingActivity : BaseActivity<HomeViewModel>() {
    override fun layoutId() = R.layout.activity_edit_teaching
    /**
     * Holds every tag from the server; each tag's isChoose flag is the selection that gets saved.
     */
    val mTagList = ArrayList<TagData>()
    /**
     * Set by any chip toggle, even one that is later toggled back, and never cleared.
     */
    var isEdit = false

    /**
     * Titles passed in by the caller; used only once, to mark the matching server tags as chosen.
     */
    private val mChooseTagList = ArrayList<String>()
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // An absent or empty extra leaves nothing preselected; "A,B" preselects the tags titled A
        // and B.
        intent.getStringExtra("Tag").apply {
            if (!isNullOrEmpty()) {
                mChooseTagList.addAll(split(","))
            }
        }
        tagList()
    }

    override fun initListener() {
        // Saving is not tied to isEdit, so an unchanged selection can be posted too.
        title_view.setRightTextClickListener {
            updateSkill()
        }
        title_view.setOnBackClickListener {
            if (isEdit) {
                CommentMsgDialog(this@EditTeachingActivity, 1, "温馨提醒", "您编辑的数据尚未保存\n返回将丢失数据",
                        "返回", "继续编辑", object : KotListener {
                    override fun onClickBack(btn: String, inputTxt: String) {
                        if (btn.isNotEmpty()) {
                            this@EditTeachingActivity.finish()
                        }
                    }

                }, 1).show()
            } else {
                this@EditTeachingActivity.finish()
            }
        }
    }

    /**
     * 获取教学/经验
     */
    private fun tagList() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken().toString()
        map["query.position"] = "7"
        OkHttpUtils.doPost("tag!list", map, object : GsonObjectCallback<TagBean>() {
            override fun onUi(t: TagBean) {
                if (t.status == "1") {
                    // Matching is by exact title, so a passed-in title missing from the server
                    // list marks nothing and is dropped on save: "Tag" = "A,Z" with server tags
                    // [A, B] leaves only A chosen.
                    mTagList.addAll(t.data)
                    mTagList.forEach {
                        if (mChooseTagList.contains(it.title)) {
                            it.isChoose = true
                        }
                    }
                    refreshData()
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            // On failure no chips are drawn and mTagList stays empty, so a save at that point
            // would send an empty value.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * 保存教学经验
     */
    private fun updateSkill() {
        showLoading()
        // Chosen titles are joined in server-list order: with A and C chosen out of [A, B, C] this
        // gives "A,C"; with none chosen, "".
        var data = ""
        mTagList.forEach {
            if (it.isChoose) {
                if (data.isEmpty()) {
                    data = it.title
                } else {
                    data += "," + it.title
                }
            }
        }
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken().toString()
        map["user.skill"] = data
        OkHttpUtils.doPost("user!updateSkill", map, object : GsonObjectCallback<TagBean>() {
            override fun onUi(t: TagBean) {
                if (t.status == "1") {
                    ToastUtils.showShort("保存成功")
                    this@EditTeachingActivity.finish()
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * 刷过数据
     */
    private fun refreshData() {
        // Every chip is rebuilt from mTagList on each call, so chip colours always follow the
        // current isChoose flags.
        box_jingyan.removeAllViews()
        Logger.e(GsonUtils.toJson(mTagList))
        mTagList.forEachIndexed { index, item ->
            run {
                val view = LayoutInflater.from(this@EditTeachingActivity).inflate(R.layout.item_flb, box_jingyan, false) as TextView
                view.text = item.title
                // Chosen and unchosen chips differ only in background drawable and text colour.
                if (item.isChoose) {
                    view.setBackgroundResource(R.drawable.shape_bg_def5ff)
                    view.setTextColor(Color.parseColor("#39B7FF"))
                } else {
                    view.setBackgroundResource(R.drawable.shape_bg_f8f8)
                    view.setTextColor(Color.parseColor("#585858"))
                }
                view.setOnClickListener {
                    // item and mTagList[index] are the same object here, so this flips that tag's
                    // flag before the redraw.
                    mTagList[index].isChoose = !item.isChoose
                    isEdit = true
                    refreshData()
                }

                box_jingyan.addView(view)
            }
        }
    }

    /**
     * Unlike the title back button, which calls finish directly, an unedited screen falls through
     * to the default back handling.
     */
    override fun onBackPressed() {
        if (isEdit) {
            CommentMsgDialog(this@EditTeachingActivity, 1, "温馨提醒", "您编辑的数据尚未保存\n返回将丢失数据",
                    "返回", "继续编辑", object : KotListener {
                override fun onClickBack(btn: String, inputTxt: String) {
                    if (btn.isNotEmpty()) {
                        this@EditTeachingActivity.finish()
                    }
                }

            }, 1).show()
        } else {
            super.onBackPressed()
        }
    }
}
