/*
 * Lets the user add a shipping address, or edit or delete an existing one. initData reads isEdit
 * and an AddressBean from the bundle, fills the form and the province, city and district IDs in
 * edit mode, and sets the title. SelectCityDialog reports a chosen region through a callback that
 * overwrites those three IDs. saveAddress validates the form, builds a request map and sends it to
 * the presenter's add or update call, and the delete dialog calls the presenter's delete. The
 * presenter answers through the success and failure callbacks, which either toast or close the
 * screen.
 */
package com.syvolio.man.ui.activity

import android.widget.EditText
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.man.contract.AddOrDeleteAddressContract
import com.syvolio.man.contract.presenter.AddOrDeleteAddressPresenterImp
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.SelectCityDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.SwitchButton
import com.syvolio.man.widget.TitleView

/**
 * 新增/编辑地址
 */
class AddNewAddressActivity : MBaseActivity<AddOrDeleteAddressPresenterImp>(), AddOrDeleteAddressContract.AddOrDeleteAddressView {
    //编辑状态
    var isEdit = false

    //编辑或删除的地址
    var addressBean: AddressBean? = null

    //省ID
    var provinceID: String? = null

    //市ID
    var cityID: String? = null

    //区ID
    var distractID: String? = null


    /**
     * 布局
     */
    override fun getPageLayoutID(): Int {
        return R.layout.activity_add_new_address
    }

    /**
     * 初始化组件
     */
    override fun initView() {
        super.initView()
        // The presenter and the dialog are created here because initViewListener attaches
        // callbacks to selectCityDialog with ?. calls, which would do nothing if the dialog were
        // still null.
        setPresenter(AddOrDeleteAddressPresenterImp(this))
        selectCityDialog = SelectCityDialog(this)

    }

    /**
     * 设置监听
     */
    override fun initViewListener() {
        super.initViewListener()
        // These callbacks let the dialog toggle this activity's loading indicator.
        selectCityDialog?.setShowLoadingCallback(object : SelectCityDialog.ShowLoadingCallback {
            override fun showL() {
                showLoading()
            }

            override fun hideL() {
                hideLoading()
            }

        })

        findViewById<TextView>(R.id.tv_select_location).setOnClickListener {
            selectCityDialog?.show()

        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            saveAddress()
        }
        selectCityDialog?.setSelectCallback(object : SelectCityDialog.SelectProvinceCityDistractCallback {
            // A completed selection replaces all three IDs at once and shows the district name in
            // the location field; in edit mode this overrides the IDs copied from addressBean in
            // initData.
            override fun selectDistract(pid: String, cid: String, did: String, distractName: String) {
                provinceID = pid
                cityID = cid
                distractID = did
                findViewById<TextView>(R.id.tv_select_location).text = distractName
                MLogUtils.i("$provinceID  $cityID   $distractID   $distractName")
            }
        })

        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            //删除
            showDeleteDialog()
        }
    }

    var manCommonDialog: ManCommonDialog? = null

    /**
     * 显示删除弹窗
     */
    private fun showDeleteDialog() {
        // The dialog is created once and reused; its texts and listener are set again on each
        // show, so repeated taps keep one instance.
        if (manCommonDialog == null) {
            manCommonDialog = ManCommonDialog(this)
        }
        manCommonDialog?.let {
            it.setTitle("温馨提示")
            it.setContent("是否删除该地址?")
            it.setCancelText("再想想")
            it.setSureText("删除")
            it.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String) {
                    showLoading()
                    // Deletion is by addressBean.id, so this path only sends a request in edit
                    // mode, where addressBean came from the bundle.
                    addressBean?.let { addressBean ->
                        getPresenter()?.deleteAddress(addressBean.id)
                    }

                }

                override fun onNegative(msg: String) {


                }
            })
            it.show()
        }

    }

    /**
     * 加载初始化数据
     */
    override fun initData() {
        super.initData()
        val bundle = getBundle()
        bundle?.let {
            isEdit = it.getBoolean("isEdit", false)
            // The cast is non-nullable, so a bundle supplied here must carry an AddressBean under
            // addressObj; the list screen's add button passes no bundle.
            addressBean = it.getSerializable("addressObj") as AddressBean//编辑状态的地址

            if (isEdit) {
                //编辑状态需要删除按钮
                findViewById<TitleView>(R.id.title_view).setRightText("删除")
            }
        }

        // In edit mode the region IDs are taken from addressBean, so an edited address can be
        // saved without reopening the region picker; the location field shows cityName rather than
        // a district name.
        if (isEdit) {
            addressBean?.let {
                findViewById<EditText>((R.id.et_consignee)).setText(it.contactName)
                findViewById<EditText>((R.id.et_phone_num)).setText(it.contactPhone)
                findViewById<TextView>((R.id.tv_select_location)).text = it.cityName
                findViewById<EditText>((R.id.et_address)).setText(it.address)
                provinceID=it.provinceId
                cityID=it.cityId
                distractID=it.districtId

                //默认地址
                findViewById<SwitchButton>((R.id.switchButton)).setChecked(it.defaultState == 1)
            }
            findViewById<TitleView>(R.id.title_view).setTitle(getString(R.string.edit_address))


        } else {
            findViewById<TitleView>(R.id.title_view).setTitle(getString(R.string.add_new_address))


        }
    }


    var selectCityDialog: SelectCityDialog? = null

    private fun saveAddress() {
        // Checks run in order and stop at the first failure with a toast: phone format, then
        // consignee and street address not empty, then, only when adding, the three region IDs.
        if (!VerifyUtils.isMobile(findViewById<EditText>(R.id.et_phone_num).text.toString())) {
            ToastUtils.showButtomToast(this, getString(R.string.input_real_phone_num))
            return
        }

        if (StringUtils.isNull(findViewById<EditText>(R.id.et_consignee).text.toString())
                || StringUtils.isNull(findViewById<EditText>(R.id.et_address).text.toString())) {
            ToastUtils.showButtomToast(this, getString(R.string.input_all_receiving_information))
            return
        }

        // Editing skips the region check because initData already copied the IDs from addressBean.
        if (!isEdit) {
            if (provinceID.isNullOrEmpty()) {
                ToastUtils.showButtomToast(this, getString(R.string.input_all_receiving_information))
                return
            }
            if (cityID.isNullOrEmpty()) {
                ToastUtils.showButtomToast(this, getString(R.string.input_all_receiving_information))
                return
            }
            if (distractID.isNullOrEmpty()) {
                ToastUtils.showButtomToast(this, getString(R.string.input_all_receiving_information))
                return
            }
        }

        showLoading()
        val hashMap = HashMap<String, String>()

        // The id key is added only when editing, so an add request carries no id.
        if (isEdit) {
            addressBean?.let {
                hashMap.put("id", it.id)
            }
        }
        hashMap.put("userAddress.contactName", findViewById<EditText>(R.id.et_consignee).text.toString())
        hashMap.put("userAddress.contactPhone", findViewById<EditText>(R.id.et_phone_num).text.toString())
        hashMap.put("userAddress.province.id", StringUtils.formatNull(provinceID))
        hashMap.put("userAddress.city.id", StringUtils.formatNull(cityID))
        hashMap.put("userAddress.district.id", StringUtils.formatNull(distractID))
        hashMap.put("userAddress.address", findViewById<EditText>(R.id.et_address).text.toString())
        // The switch state is sent as the strings 1 or 0, matching the defaultState value read
        // back in initData.
        hashMap.put("userAddress.defaultState", if (findViewById<SwitchButton>(R.id.switchButton).isChecked) "1" else "0")

        // isEdit alone chooses update versus add; the matching success callback toasts and
        // finishes the screen.
        if (isEdit) {
            getPresenter()?.updateAddress(hashMap)
        } else {
            getPresenter()?.addNewAddress(hashMap)

        }
    }

    /**
     * 添加新地址返回结果
     */
    override fun addNewAddressSuccess() {
        ToastUtils.showButtomToast(this, getString(R.string.save_success))
        finish()

    }

    override fun addNewAddressFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)

    }

    /**
     * 更新地址返回结果
     */
    override fun updateAddressSuccess() {
        ToastUtils.showButtomToast(this, getString(R.string.save_success))
        finish()
    }

    override fun updateAddressFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)

    }

    /**
     * 删除地址返回结果
     */
    override fun deleteAddressSuccess() {
        // Leaving through the back action returns to the address list, whose onResume reloads the
        // list.
        onBackPressed()
    }

    override fun deleteAddressFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)

    }
}
