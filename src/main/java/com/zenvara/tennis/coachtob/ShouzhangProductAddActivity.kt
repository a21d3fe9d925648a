/*
 * Presents a form for one product of a venue and sends it to the server as a new entry, an update
 * or a deletion. Launch extras decide the mode. With isEdit true, initData fills the fields from
 * the name, price, type and desc extras, and the title's right-hand text becomes a delete action.
 * The name and description come back from separate input screens through onActivityResult, the
 * price from an edit dialog and the type from a choice dialog. All of these land in the on-screen
 * text views plus the userType field. Saving reads those views and userType into form parameters,
 * together with the stored token and the VenuesId extra, and posts them through OkHttpUtils. A
 * status of "1" in the reply counts as success.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.base.ChooseTypeDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.bean.AddUserBean
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.InPutActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_shouzhang_product_add.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

class ShouzhangProductAddActivity: BaseActivity<HomeViewModel>() {

    /**
     * Built on the first type choice and reused for every later one.
     */
    var userTypeDialog: ChooseTypeDialog? = null
    /**
     * Type code sent as jiaowuGoods.type. It stays -1 until a type is loaded from the extras or
     * chosen in the dialog; the dialog sets 1 for 培训 and 2 for 非培训.
     */
    var userType:Int  = -1
    /**
     * Labels for the type dialog; the index the dialog returns picks the label shown from this
     * list.
     */
    var userTypeList: ArrayList<String> = ArrayList()

    override fun layoutId(): Int {
        return R.layout.activity_shouzhang_product_add
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the bus drops this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        // While registered, strings posted on the default bus reach onGetMessage on the main
        // thread.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Only edit mode preloads the form; a new product starts with empty fields and userType
        // -1.
        if(intent.getBooleanExtra("isEdit", false)){
            title_view.setTitle("编辑产品")
            title_view.setRightText("删除产品")
            if(!intent.getStringExtra("name").isNullOrEmpty()){
                tv_userName.text = intent.getStringExtra("name")
            }

            // Besides empty values, the literal text "null" is also skipped, so such a price
            // leaves the field blank.
            if(!intent.getStringExtra("price").isNullOrEmpty() && intent.getStringExtra("price")!= "null"){
                tv_birthday.text = intent.getStringExtra("price")
            }

            if(!intent.getStringExtra("type").isNullOrEmpty()){
                // The type extra must parse as an integer, because toInt throws on any other text.
                userType = intent.getStringExtra("type")!!.toInt()
                // Only the value 2 shows 非培训; every other number shows 培训.
                tv_sex.text = if (userType == 2) "非培训" else "培训"
            }

            if(!intent.getStringExtra("desc").isNullOrEmpty()){
                tv_remark.text = intent.getStringExtra("desc")
            }

        }
    }

    override fun initListener() {
        title_view.setRightTextClickListener {
            showDeleteStepDialog()
        }

        ll_userName.setOnClickListener {
            val intent = Intent(this, EditActivity::class.java)
            intent.putExtra("title", "产品名")
            intent.putExtra("text", tv_userName.text.toString())
            intent.putExtra("hint", "设置产品名 (不超过8个字)")
            intent.putExtra("msg", "产品名由中文、英文、数字、-和——组成")
            // Request code 2 is matched in onActivityResult, which writes the returned text into
            // tv_userName.
            startActivityForResult(intent, 2)
        }

        ll_remark.setOnClickListener {
            val intent = Intent(this, InPutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("hintText", "设置产品描述")
            bundle.putString("inputText", tv_remark.text.toString())
            bundle.putString("typeViewText", "设置产品描述")
            bundle.putString("title", "产品描述")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            intent.putExtras(bundle)
            // Request code 6 is matched in onActivityResult, which writes the returned inputText
            // into tv_remark.
            startActivityForResult(intent, 6)
        }

        ll_sex.setOnClickListener {
            showUserTypeView()
        }


        ll_birthday.setOnClickListener {
            showEditStepDialog()
        }


        tv_save.setOnClickListener {
            // Checks the same isEdit extra as initData to choose between updating the existing id
            // and creating a new product.
            if(intent.getBooleanExtra("isEdit",false)){
                updateProduct()
            }else{
                addProduct()
            }
        }

        tv_cancel.setOnClickListener {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(msg: String) {
        // Any other string posted on the bus is ignored.
        if (msg == "返回首页") {
            finish()
        }
    }

    fun addProduct(){
        val params: MutableMap<String, String> = mutableMapOf()
        params["accessToken"] = viewModel.token
        val venuesId: String = intent.getStringExtra("VenuesId")
        params["venuesTopId"] = venuesId
        // Values are read straight from the views: the price is whatever text tv_birthday shows,
        // and the type is -1 if none was loaded or chosen.
        params["jiaowuGoods.name"] = tv_userName.text.toString()
        params["jiaowuGoods.price"] = tv_birthday.text.toString()
        params["jiaowuGoods.type"] = userType.toString()
        params["jiaowuGoods.desc"] = tv_remark.text.toString()
        OkHttpUtils.doPost("jiaowu-goods!save", params,
            object : GsonObjectCallback<AddUserBean>() {
                override fun onUi(t: AddUserBean) {
                    // On success the form is emptied and userType reset to -1. This screen is not
                    // finished, so it stays open beneath AddSuccessActivity, ready for another
                    // entry.
                    if(t.status == "1") {
                        tv_userName.text = ""
                        tv_sex.text = ""
                        userType = -1
                        tv_birthday.text = ""
                        tv_remark.text = ""
                        startActivity(
                            Intent(
                                this@ShouzhangProductAddActivity,
                                AddSuccessActivity::class.java
                            )
                        )
                    }else{
                        ToastUtils.showShort(t.msg)
                    }

                    // dismissLoading runs after both branches and again in onFailed, so every
                    // reply or network failure ends the loading state.
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    fun deleteProduct(){
        val params: MutableMap<String, String> = mutableMapOf()
        params["accessToken"] = viewModel.token
        val venuesId: String = intent.getStringExtra("VenuesId")
        params["venuesTopId"] = venuesId
        // The id extra names the product to remove; updateProduct sends the same extra as its id.
        val goodsId: String = intent.getStringExtra("id")
        params["id"] = goodsId
        OkHttpUtils.doPost("jiaowu-goods!delete", params,
            object : GsonObjectCallback<AddUserBean>() {
                override fun onUi(t: AddUserBean) {
                    if(t.status == "1") {
                        ToastUtils.showShort("删除成功")
                       finish()
                    }else{
                        ToastUtils.showShort(t.msg)
                    }

                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    fun updateProduct(){
        val params: MutableMap<String, String> = mutableMapOf()
        params["accessToken"] = viewModel.token
        val venuesId: String = intent.getStringExtra("VenuesId")
        params["venuesTopId"] = venuesId
        params["jiaowuGoods.name"] = tv_userName.text.toString()
        params["jiaowuGoods.price"] = tv_birthday.text.toString()
        params["jiaowuGoods.type"] = userType.toString()
        params["jiaowuGoods.desc"] = tv_remark.text.toString()
        // An update sends every field that addProduct sends, plus the id of the product being
        // edited.
        val id:String = intent.getStringExtra("id")
        params["id"] = id
        OkHttpUtils.doPost("jiaowu-goods!update", params,
            object : GsonObjectCallback<AddUserBean>() {
                override fun onUi(t: AddUserBean) {
                    if(t.status == "1") {
                        tv_userName.text = ""
                        tv_sex.text = ""
                        tv_birthday.text = ""
                        tv_remark.text = ""
                        ToastUtils.showShort("编辑成功")
                        finish()
                    }else{
                        ToastUtils.showShort(t.msg)
                    }

                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    private fun showUserTypeView() {
        // Cleared and refilled on each call, so the list holds exactly the two labels, 培训 at index
        // 0 and 非培训 at index 1.
        userTypeList.clear()
        userTypeList.add("培训")
        userTypeList.add("非培训")
        if (userTypeDialog == null) {
            userTypeDialog = ChooseTypeDialog(
                this, userTypeList,
                object : KotListener {
                    override fun onClickBack(depictOne: String, depictTwo: String) {
                        // depictTwo carries the chosen index as text, and adding 1 turns index 0
                        // into 1 and index 1 into 2. This matches initData, where 2 shows 非培训. For
                        // example, picking 非培训 gives depictTwo "1" and userType 2.
                        userType = depictTwo.toInt() + 1
                        tv_sex.text = userTypeList[depictTwo.toInt()]
                    }
                }, "请选择用户类型"
            )
        }
        userTypeDialog?.show()
        userTypeDialog?.setBlueColor()
    }

    private fun showEditStepDialog() {
        val dialog = ManEditCommonDialog(this)
        dialog.setTitle("请输入产品单价(元)")
        // The dialog opens empty each time rather than prefilled with the current price.
        dialog.setContent("")
        dialog.setBlueColor()
        dialog.setCancelText("取消")
        dialog.setSureText("确定")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onNegative(msg: String?) {

            }

            override fun onPositive(msg: String?) {
               // The entered text is copied into tv_birthday exactly as typed, and saving sends it
               // as the price.
               tv_birthday.text = msg
            }

        })
        dialog.show()
    }

    private fun showDeleteStepDialog() {
        val dialog = ManCommonDialog(this)
        dialog.setTitle("删除产品")
        dialog.setContent("删除产品")
        dialog.setCancelText("再想想")
        dialog.setBlueColor()
        dialog.setSureText("确定删除")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onNegative(msg: String?) {

            }

            override fun onPositive(msg: String?) {
                // The delete request is sent only after confirmation; the cancel button does
                // nothing.
                deleteProduct()
            }

        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is applied whenever the returned Intent carries the expected extra, without
        // checking resultCode. If the extra is missing, the field keeps its old text.
        when (requestCode) {
            2 -> data?.getStringExtra("text")?.let { tv_userName.text = it }

            6 -> data?.getStringExtra("inputText")?.let { tv_remark.text = it }
        }
    }

}
