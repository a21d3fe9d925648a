/*
 * Collects a recipient's name, phone, region and street address to claim a member gift, and saves
 * that address to the user's address list before posting the claim. On start it loads the address
 * list. The first entry with defaultState 1, or else the first entry, fills the form and sets
 * isEdit, so the save becomes an update. The commit button checks the fields, then saveAddress
 * calls the add or update presenter, and only that presenter's success callback triggers getGift.
 * Region IDs come either from the loaded address or from SelectCityDialog, and both paths write
 * the same three fields that saveAddress sends.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.man.bean.GiftBean
import com.syvolio.man.contract.AddOrDeleteAddressContract
import com.syvolio.man.contract.AddressListContract
import com.syvolio.man.contract.presenter.AddOrDeleteAddressPresenterImp
import com.syvolio.man.contract.presenter.AddressListPresenterImp
import com.syvolio.man.contract.presenter.SubmitOrderPresenterImp
import com.syvolio.man.dialog.SelectCityDialog
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.utils.toast.ToastUtils
import okhttp3.Call
import java.io.IOException
import java.util.HashMap

class GetGiftActivity : MBaseActivity<SubmitOrderPresenterImp>(), AddOrDeleteAddressContract.AddOrDeleteAddressView, AddressListContract.AddressListView {

    /**
     * True once the loaded list had at least one address; it makes saveAddress update instead of
     * add and skip its region-ID check.
     */
    var isEdit = false
    /**
     * Region IDs are written by the city dialog callback and by setDefaultAddress, and read by
     * saveAddress; whichever writer ran last decides what is sent.
     */
    var cityID: String? = null
    var distractID: String? = null
    var provinceID: String? = null
    /**
     * The address currently shown in the form; its id is sent when updating.
     */
    private var addressBean: AddressBean? = null
    private var addOrDeletePresenter: AddOrDeleteAddressPresenterImp? = null
    private var addressListPresenter: AddressListPresenterImp? = null
    override fun getPageLayoutID(): Int {
        return R.layout.activity_get_gift
    }

    override fun initView() {
        super.initView()
        addOrDeletePresenter = AddOrDeleteAddressPresenterImp(this)
        addressListPresenter = AddressListPresenterImp(this)
    }

    var selectCityDialog: SelectCityDialog? = null
    override fun initViewListener() {
        super.initViewListener()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        selectCityDialog = SelectCityDialog(this)
        // Lets the dialog show and hide this activity's loader through its callbacks.
        selectCityDialog?.setShowLoadingCallback(object : SelectCityDialog.ShowLoadingCallback {
            override fun showL() {
                showLoading()
            }

            override fun hideL() {
                hideLoading()
            }
        })
        selectCityDialog?.setSelectCallback(object : SelectCityDialog.SelectProvinceCityDistractCallback {
            override fun selectDistract(pid: String, cid: String, did: String, distractName: String) {
                provinceID = pid
                cityID = cid
                distractID = did
                // Only the district name is displayed here, while a loaded address puts its
                // cityName in the same field.
                findViewById<TextView>(R.id.et_area).text = distractName
                Logger.e("$provinceID  $cityID   $distractID   $distractName")
            }

        })

        findViewById<TextView>(R.id.et_area).setOnClickListener {
            selectCityDialog?.show()
        }

        findViewById<TextView>(R.id.bt_commit).setOnClickListener {
            // Checks run in this order and only the first failing one shows a toast, so later
            // fields are not reported until earlier ones pass.
            when {
                !VerifyUtils.isMobile(findViewById<EditText>(R.id.et_phone).text.toString()) -> ToastUtils.showButtomToast(this, getString(R.string.input_real_phone_num))
                findViewById<EditText>(R.id.et_name).text.isEmpty() -> ToastUtils.showButtomToast(this, "请将信息填写完整")
                findViewById<TextView>(R.id.et_area).text.isEmpty() -> ToastUtils.showButtomToast(this, "请将信息填写完整")
                findViewById<EditText>(R.id.et_address).text.isEmpty() -> ToastUtils.showButtomToast(this, "请将信息填写完整")
                findViewById<EditText>(R.id.et_studentName).text.isEmpty() -> ToastUtils.showButtomToast(this, "请将信息填写完整")
                else -> {
                    // The student name field is required here but is not part of the saved
                    // address; getGift sends it as suit.
                    saveAddress()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The loader is hidden by either list callback.
        showLoading()
        addressListPresenter?.loadAddressList()
    }

    private fun saveAddress() {
        // A new address needs all three region IDs from the dialog; when editing, the IDs copied
        // from the loaded address are sent without this check.
        if (!isEdit) {
            when {
                provinceID.isNullOrEmpty() -> {
                    ToastUtils.showButtomToast(this@GetGiftActivity, this@GetGiftActivity.getString(R.string.input_all_receiving_information))
                    return
                }
                cityID.isNullOrEmpty() -> {
                    ToastUtils.showButtomToast(this@GetGiftActivity, this@GetGiftActivity.getString(R.string.input_all_receiving_information))
                    return
                }
                distractID.isNullOrEmpty() -> {
                    ToastUtils.showButtomToast(this@GetGiftActivity, this@GetGiftActivity.getString(R.string.input_all_receiving_information))
                    return
                }
            }
        }
        showLoading()
        val map = HashMap<String, String>()
        if (isEdit) {
            // If no address was stored, the update map goes out without an id.
            addressBean?.let {
                map.put("id", it.id)
            }
        }

        map.put("userAddress.contactName", findViewById<EditText>(R.id.et_name).text.toString())
        map.put("userAddress.contactPhone", findViewById<EditText>(R.id.et_phone).text.toString())
        map.put("userAddress.province.id", StringUtils.formatNull(provinceID))
        map.put("userAddress.city.id", StringUtils.formatNull(cityID))
        map.put("userAddress.district.id", StringUtils.formatNull(distractID))
        map.put("userAddress.address", findViewById<EditText>(R.id.et_address).text.toString())
        map.put("userAddress.defaultState", "1")
        // The presenter reports back through the add or update callbacks below, and the loader
        // stays up until one of them runs.
        if (isEdit) {
            addOrDeletePresenter?.updateAddress(map)
        } else {
            addOrDeletePresenter?.addNewAddress(map)
        }
    }


    /**
     * Sends the claim using the current field text, not the saved address object. Status "1"
     * closes the page; any other status shows the server's msg. A network failure hides the
     * loader and shows a short message.
     */
    private fun getGift() {
        showProgressLoading("")
        val map: MutableMap<String, String> = HashMap()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["address"] = findViewById<EditText>(R.id.et_address).text.toString()
        map["consignee"] = findViewById<EditText>(R.id.et_name).text.toString()
        map["phone"] = findViewById<EditText>(R.id.et_phone).text.toString()
        map["suit"] = findViewById<EditText>(R.id.et_studentName).text.toString()
        OkHttpUtils.doPost("user!achieveMemberGift", map, object : GsonObjectCallback<GiftBean>() {
            override fun onUi(giftBean: GiftBean) {
                Logger.e(GsonUtils.toJson(giftBean))
                hideLoading()
                if (giftBean.status == "1") {
                    com.blankj.utilcode.util.ToastUtils.showShort("领取成功")
                    finish()
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(giftBean.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
                com.blankj.utilcode.util.ToastUtils.showShort("领取失败")
            }
        })
    }

    /**
     * Chooses which address fills the form. For entries A, B, C with defaultState 0, 1, 1 the loop
     * stops at B, so B is shown; if none has state 1, A is shown. An empty list leaves the form
     * blank and isEdit false.
     */
    override fun loadAddressListSuccess(addressList: List<AddressBean>) {
        hideLoading()
        if (addressList.isEmpty().not()) {
            isEdit = true
            var defaultAddress = if (addressList.isEmpty().not()) addressList[0] else null
            for (i in addressList) {
                if (i.defaultState == 1) {
                    setDefaultAddress(i)
                    defaultAddress = i
                    break
                }
            }
            setDefaultAddress(defaultAddress)
        } else {
            isEdit = false
        }
    }

    /**
     * Stores the address and copies its fields and region IDs into the form; a null address only
     * clears addressBean.
     */
    private fun setDefaultAddress(address: AddressBean?) {
        Logger.e(GsonUtils.toJson(address))
        addressBean = address
        if (address != null) {
            findViewById<EditText>(R.id.et_name).setText(address.contactName)
            findViewById<EditText>(R.id.et_phone).setText(address.contactPhone)
            findViewById<TextView>(R.id.et_area).text = address.cityName
            findViewById<EditText>(R.id.et_address).setText(address.address)
            provinceID = address.provinceId
            cityID = address.cityId
            distractID = address.districtId
        }
    }

    /**
     * The address must save before the gift claim is sent; a failed save stops the chain at its
     * toast.
     */
    override fun addNewAddressSuccess() {
        getGift()
    }

    override fun addNewAddressFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
    }

    override fun updateAddressSuccess() {
        getGift()
    }

    override fun updateAddressFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
    }

    /**
     * Delete results are part of the view contract but need no action on this page.
     */
    override fun deleteAddressSuccess() {

    }

    override fun deleteAddressFailed(msg: String) {

    }

    /**
     * A failed load only hides the loader, leaving isEdit false so saving adds a new address.
     */
    override fun loadAddressListFailed(msg: String) {
        hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When request and result are both 1111, the returned addressObj replaces the form
        // contents; any other result for that request reloads the list instead.
        if (requestCode == 1111 && resultCode == 1111) {
            val bundle = data?.extras
            val address = bundle?.getSerializable("addressObj")
            setDefaultAddress(address as AddressBean)
        } else if (requestCode == 1111) {
            showLoading()
            addressListPresenter?.loadAddressList()
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Known Ping++ results show their own message and return; a null or unmatched result
            // falls through to the payment-failed toast.
            val result = data?.extras?.getString("pay_result")
            if (result != null) {
                when (result) {
                    "success" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_success))
                        return
                    }
                    "fail" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
                        return
                    }
                    "cancel" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_cancel))
                        return
                    }
                    "invalid" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.plug_in_not_installed))
                        return
                    }
                    "unknown" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_unknown_abnormal))
                        return
                    }
                }
            }
            ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
        }
    }

    override fun onBackPressed() {
        // Detaching and clearing the presenter turns any later list reload through it into a
        // no-op.
        addressListPresenter?.run {
            detachView()
            addressListPresenter = null
        }
        super.onBackPressed()
    }

    override fun onComplete() {
        // Hides the loader after the base class has handled completion.
        super.onComplete()
        hideLoading()
    }
}
