/*
 * Lets the user add, edit or delete one test entry tied to a venue, posting form fields to
 * children-class-venues endpoints. initView picks the mode from the EDIT_DATA extra: when it holds
 * JSON, the form is filled from a parsed ChildrenClassX and the title's right text becomes a
 * delete action; otherwise the name comes from the Name extra. The price is entered in a numeric
 * dialog and the description in InPutActivity, whose result comes back through onActivityResult
 * under request code 6. The save button checks both fields and then calls update() or save()
 * depending on isEditMode, and each request shows loading until its callback dismisses it.
 */
package com.zenvara.tennis.coachtob

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.bean.ChildrenClassX
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.orhanobut.logger.Logger
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.InPutActivity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import java.io.IOException
import okhttp3.Call

class TiCeAddActivity : BaseActivity<NoViewModel>() {
    /**
     * Set once in initView when EDIT_DATA is non-empty and never reset; it decides whether tv_save
     * posts to update or save.
     */
    private var isEditMode = false
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_cardName).alpha = 0.4f
        // Both a null and an empty EDIT_DATA count as add mode; any non-empty value must be JSON
        // that GsonUtils can parse into ChildrenClassX.
        if (!intent.getStringExtra("EDIT_DATA").isNullOrEmpty()) {
            isEditMode = true
            var info  = GsonUtils.fromJson(intent.getStringExtra("EDIT_DATA")!!,ChildrenClassX::class.java)
            findViewById<TextView>(R.id.tv_cardName).text = info.childrenClass.name
            findViewById<TextView>(R.id.tv_cardPoint).text = VerifyUtils.isIntNum(info.price)
            findViewById<TextView>(R.id.tv_cardRemark).text = info.desc
            findViewById<TitleView>(R.id.title_view).setRightText("删除")
            // Type, like VenuesId and id read later, is unwrapped with !!, so the activity throws
            // if the launching intent omits it; the value "10" selects the basic title variant.
            if (intent.getStringExtra("Type")!! == "10") findViewById<TitleView>(R.id.title_view).setTitle("编辑基础体测")
            else findViewById<TitleView>(R.id.title_view).setTitle("编辑体测")
        } else {
            if (intent.getStringExtra("Type")!! == "10") findViewById<TitleView>(R.id.title_view).setTitle("新增基础体测")
            else findViewById<TitleView>(R.id.title_view).setTitle("新增体测")
            // In add mode the name is only displayed from the Name extra; save() does not send it,
            // only the id extra.
            findViewById<TextView>(R.id.tv_cardName).text = intent.getStringExtra("Name")!!
        }
    }

    override fun initData() {
        // When Type is "10" this sets the add-mode basic title regardless of isEditMode.
        if (intent.getStringExtra("Type")!! == "10") {
            findViewById<TitleView>(R.id.title_view).setTitle("新增基础体测")
        }
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            showTip("是否确认删除?")
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Both checks read the displayed text, so a price only reaches the form after passing
            // the dialog's numeric check, and an empty field stops the click before any request.
            if (findViewById<TextView>(R.id.tv_cardPoint).text.isEmpty()) {
                ToastUtils.showShort("请输入价格")
                return@setOnClickListener
            }
            if (findViewById<TextView>(R.id.tv_cardRemark).text.isEmpty()) {
                ToastUtils.showShort("请输入时段描述")
                return@setOnClickListener
            }
            if (isEditMode)
                update()
            else
                save()
        }
        findViewById<TextView>(R.id.tv_cardRemark).setOnClickListener {
            // These bundle keys configure InPutActivity; request code 6 is the one
            // onActivityResult matches to copy inputText back.
            var intent = Intent(this, InPutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("hintText", "设置时段描述(最多20个字符)")
            bundle.putString("inputText", findViewById<TextView>(R.id.tv_cardRemark).text.toString())
            bundle.putString("typeViewText", "设置时段描述(最多20个字符)")
            bundle.putString("title", "时段描述")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            // Caps the input at 20 characters, matching the 20 in the hint text.
            bundle.putInt("max", 20)
            intent.putExtras(bundle)
            startActivityForResult(intent, 6)
        }
        findViewById<TextView>(R.id.tv_cardPoint).setOnClickListener {
            val mManEditCommonDialog = ManEditCommonDialog(this)
            mManEditCommonDialog.setTitle("请输入价格(元)")
            mManEditCommonDialog.setContent("")
            mManEditCommonDialog.setCancelText("取消")
            // A numeric keyboard with the decimal point allowed, so values like 12.5 can be typed;
            // the text is still parsed in onPositive.
            mManEditCommonDialog.setInPutType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            mManEditCommonDialog.setBlueColor()
            mManEditCommonDialog.setSureText("确定")
            mManEditCommonDialog.setDialogClickListener(object : IDialogClickCallback {

                override fun onPositive(msg: String?) {
                    try {
                        // Example: "12.5" parses to 12.5 and is accepted; "0" or "0.00" gives 0.0
                        // and is rejected with a toast; a non-numeric string throws
                        // NumberFormatException and a null msg throws on !!, both caught below, so
                        // the field keeps its old value.
                        if (msg!!.toDouble() <= 0.00) {
                            ToastUtils.showShort("充值卡价格不为0元")
                            return
                        }
                    } catch (e: Exception) {
                        ToastUtils.showShort("请输入正确价格")
                        return
                    }
                    // The raw string, not the parsed double, is stored, so "012.50" is sent
                    // exactly as typed.
                    findViewById<TextView>(R.id.tv_cardPoint).text = msg
                }

                override fun onNegative(msg: String?) {
                }

            })
            mManEditCommonDialog.show()
        }
    }

    private fun showTip(tip: String) {
        // An e equal to "1" is treated as confirmation; any other value leaves the entry in place.
        CommentMsgDialog(this, 1, "温馨提醒", tip, "再想想", "确定", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e == "1")
                    delete()
            }
        }).show()
    }

    /**
     * Creates a new link between the venue and the class identified by the id extra, sending price
     * and description under childrenClassVenues-prefixed keys.
     */
    fun save() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", UserUtils.getToken(this))
        map.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        map.put("childrenClassVenues.childrenClass.id", intent.getStringExtra("id")!!)
        map.put("childrenClassVenues.price", findViewById<TextView>(R.id.tv_cardPoint).text.toString())
        map.put("childrenClassVenues.desc", findViewById<TextView>(R.id.tv_cardRemark).text.toString())
        OkHttpUtils.doPost("children-class-venues!save", map, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info))
                // Status "1" is success; otherwise the server's msg is toasted and the form stays
                // open for another try.
                if (info.status == "1") {
                    ToastUtils.showShort("添加成功")
                    // On success this opens ManageSixActivity with the same VenuesId and Type,
                    // then closes this screen.
                    var intent = Intent(this@TiCeAddActivity, ManageSixActivity::class.java)
                    intent.putExtra("VenuesId", this@TiCeAddActivity.intent.getStringExtra("VenuesId")!!)
                    intent.putExtra("Type", this@TiCeAddActivity.intent.getStringExtra("Type")!!)
                    startActivity(intent)
                    finish()
                } else {
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            // A network failure only hides the loading indicator; no message is shown.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Unlike save(), the id extra here is sent under the top-level id key rather than as
     * childrenClassVenues.childrenClass.id.
     */
    fun update() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", UserUtils.getToken(this))
        map.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        map.put("id", intent.getStringExtra("id")!!)
        map.put("childrenClassVenues.price", findViewById<TextView>(R.id.tv_cardPoint).text.toString())
        map.put("childrenClassVenues.desc", findViewById<TextView>(R.id.tv_cardRemark).text.toString())
        OkHttpUtils.doPost("children-class-venues!update", map, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    ToastUtils.showShort("编辑成功")
                    // Success just finishes, returning to whichever screen launched this one.
                    finish()
                } else {
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Reached only through the confirmation dialog opened from the title's right text; it sends
     * the same token, VenuesId and id as update() but no form fields.
     */
    fun delete() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", UserUtils.getToken(this))
        map.put("venuesTopId", intent.getStringExtra("VenuesId")!!)
        map.put("id", intent.getStringExtra("id")!!)
        OkHttpUtils.doPost("children-class-venues!delete", map, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    ToastUtils.showShort("删除成功")
                    finish()
                } else {
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 6 is handled; a cancelled input screen leaves the
        // description unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                6 -> {
                    // An empty returned text is ignored, so the earlier description is kept.
                    if (!data?.getStringExtra("inputText").isNullOrEmpty())
                        findViewById<TextView>(R.id.tv_cardRemark).text = data?.getStringExtra("inputText")

                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_ti_ce_add
    }
}
