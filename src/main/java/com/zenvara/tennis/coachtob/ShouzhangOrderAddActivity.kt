/*
 * Form that creates or edits a goods order for a student. The student and product come back from
 * the two picker screens as JSON and are kept as ids in fields, with their names shown. The amount
 * comes from an inline number dialog, and the remark from InPutActivity. saveOrder requires only
 * an amount, then posts the student id, product id, amount and remark to the save or update
 * endpoint. A reply with status "1" closes the form.
 */
package com.zenvara.tennis.coachtob

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.bean.AddUserBean
import com.zenvara.tennis.coachtob.bean.DataX
import com.zenvara.tennis.coachtob.bean.ProductListDataX
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.InPutActivity
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_shouzhang_order_add.*

import okhttp3.Call

/**
 * Form for adding a goods order (收账) for a student, or editing one when the "isEdit" extra is
 * true. The student and product are picked in OrderChooseUserActivity and
 * OrderChooseProductActivity, which hand the chosen row back as JSON under "text". The
 * "VenuesId" extra is required; editing also passes "id", "userName", "userNameId",
 * "productName", "productId", "amount" and "comment".
 */
class ShouzhangOrderAddActivity : BaseActivity<HomeViewModel>() {

    /**
     * The ids sent on save live here rather than in the views, which show only names. They start
     * empty in add mode until a pick returns.
     */
    private var userId = ""
    private var productId = ""

    override fun layoutId(): Int = R.layout.activity_shouzhang_order_add

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
    }

    override fun initData() {
        if (intent.getBooleanExtra("isEdit", false)) {
            title_view.setTitle("编辑订单")
            // Edit mode fills the ids from the extras too, so saving without picking again keeps
            // the original student and product.
            userId = intent.getStringExtra("userNameId") ?: ""
            productId = intent.getStringExtra("productId") ?: ""
            tv_userName.text = intent.getStringExtra("userName")
            tv_productName.text = intent.getStringExtra("productName")
            tv_amount.text = intent.getStringExtra("amount")
            tv_comment.text = intent.getStringExtra("comment")
        }
    }

    override fun initListener() {
        ll_userName.setOnClickListener {
            // The venue id is forwarded to each picker, and its result returns under request code
            // 1 or 2.
            startActivityForResult(
                Intent(this, OrderChooseUserActivity::class.java)
                    .putExtra("VenuesId", intent.getStringExtra("VenuesId")), 1
            )
        }
        ll_productName.setOnClickListener {
            startActivityForResult(
                Intent(this, OrderChooseProductActivity::class.java)
                    .putExtra("VenuesId", intent.getStringExtra("VenuesId")), 2
            )
        }
        ll_amount.setOnClickListener {
            val dialog = ManEditCommonDialog(this)
            dialog.setTitle("请输入金额")
            // The dialog always opens empty, even in edit mode, and TYPE_CLASS_NUMBER gives a
            // digits-only keyboard.
            dialog.setContent("")
            dialog.setInPutType(InputType.TYPE_CLASS_NUMBER)
            dialog.setBlueColor()
            dialog.setCancelText("取消")
            dialog.setSureText("确定")
            dialog.setDialogClickListener(object : IDialogClickCallback {
                // Only confirming writes the amount. Dismissing leaves the previous value.
                override fun onPositive(msg: String?) {
                    tv_amount.text = msg
                }
            })
            dialog.show()
        }
        ll_comment.setOnClickListener {
            val intent = Intent(this, InPutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("hintText", "设置订单备注")
            bundle.putString("inputText", tv_comment.text.toString())
            bundle.putString("typeViewText", "设置订单备注")
            bundle.putString("title", "订单备注")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            intent.putExtras(bundle)
            // Request code 6 routes the InPutActivity result to tv_comment.
            startActivityForResult(intent, 6)
        }
        tv_save.setOnClickListener {
            saveOrder(intent.getBooleanExtra("isEdit", false))
        }
        tv_cancel.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns without a result intent or with a non-OK code, so the previous
        // choice stays.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            1 -> {
                // The picker's row comes back as JSON under "text". Only its id and name are used.
                val user = GsonUtils.fromJson(data.getStringExtra("text"), DataX::class.java)
                userId = user.id
                tv_userName.text = user.name
            }
            2 -> {
                val product = GsonUtils.fromJson(data.getStringExtra("text"), ProductListDataX::class.java)
                productId = product.id
                tv_productName.text = product.name
            }
            // InPutActivity returns its text under "inputText".
            6 -> tv_comment.text = data.getStringExtra("inputText")
        }
    }

    /**
     * Adds with jiaowu-goods-order!save, or updates the order "id" with jiaowu-goods-order!update.
     */
    private fun saveOrder(isEdit: Boolean) {
        // The amount is the only check. An unpicked student or product is sent as an empty id.
        if (tv_amount.text.isEmpty()) {
            ToastUtils.showShort("请输入金额")
            return
        }
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        // The !! throws if "VenuesId" was not passed to this screen.
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        map["jiaowuGoodsOrder.jiaowuStudent.id"] = userId
        map["jiaowuGoodsOrder.jiaowuGoods.id"] = productId
        map["jiaowuGoodsOrder.amount"] = tv_amount.text.toString()
        map["jiaowuGoodsOrder.comment"] = tv_comment.text.toString()
        if (isEdit) {
            // Only the update call carries "id", and the !! throws if edit mode was opened without
            // it.
            map["id"] = intent.getStringExtra("id")!!
        }
        // Only status "1" closes the form. Other statuses show the server's msg and keep the
        // input.
        OkHttpUtils.doPost(if (isEdit) "jiaowu-goods-order!update" else "jiaowu-goods-order!save", map, object : GsonObjectCallback<AddUserBean>() {
            override fun onUi(t: AddUserBean) {
                if (t.status == "1") {
                    ToastUtils.showShort(if (isEdit) "编辑成功" else "添加成功")
                    finish()
                } else {
                    ToastUtils.showShort(t.msg)
                }
                // Dismissed after either reply branch, and also in onFailed.
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
}
