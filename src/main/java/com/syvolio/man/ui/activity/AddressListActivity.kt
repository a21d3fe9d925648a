/*
 * Shows the user's shipping addresses in a vertical RecyclerView fed by the presenter. Tapping an
 * item opens AddNewAddressActivity in edit mode for that address, and the title's right text opens
 * it in add mode. The select button returns the adapter's selected address to the caller as an
 * activity result.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.man.contract.AddressListContract
import com.syvolio.man.contract.presenter.AddressListPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.AddressListAdapter
import com.syvolio.man.widget.TitleView

//-----------------------收货地址列表-------------------------
class AddressListActivity : MBaseActivity<AddressListPresenterImp>(), AddressListContract.AddressListView {
    /**
     * 布局
     */
    override fun getPageLayoutID(): Int {
        return R.layout.activity_address_list
    }

    var addressListAdapter: AddressListAdapter? = null
    /**
     * 初始化组件
     */
    override fun initView() {
        super.initView()
        // The adapter is built before initViewListener attaches its listeners, which reach it
        // through ?. calls.
        setPresenter(AddressListPresenterImp(this))
        addressListAdapter = AddressListAdapter(this)

        findViewById<RecyclerView>(R.id.rv_address).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_address).adapter = addressListAdapter
    }

    /**
     * 设置监听
     */
    override fun initViewListener() {
        super.initViewListener()

        addressListAdapter?.let {
            it.setItemClickListener { position ->
                val bundle=Bundle()
                // The tapped item is passed under addressObj with isEdit true, the two keys
                // AddNewAddressActivity reads in initData.
                bundle.putSerializable("addressObj",addressListAdapter?.getItem(position))
                bundle.putBoolean("isEdit",true)
                startNewActivity(AddNewAddressActivity::class.java,bundle)
            }
        }

        findViewById<TextView>(R.id.tv_select_address).setOnClickListener {
            // Nothing is returned while the list is empty or while selectPosition is -1, meaning
            // no item is selected.
            if (addressListAdapter?.itemCount==0)return@setOnClickListener

            if (addressListAdapter?.selectPosition==-1)return@setOnClickListener//未选中

            val intent= Intent()
            val bundle=Bundle()
            bundle.putSerializable("addressObj",addressListAdapter?.selectItem)
            intent.putExtras(bundle)
            // The chosen address goes back under addressObj with result code 1111, which the
            // calling activity must check for.
            setResult(1111,intent)
            finish()
        }


        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            startNewActivity(AddNewAddressActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after an address is added, edited or
        // deleted in AddNewAddressActivity.
        getPresenter()?.loadAddressList()
    }

    /**
     * 加载初始化数据
     */
    override fun initData() {
        super.initData()
        showLoading()
        getPresenter()?.loadAddressList()
    }

    /**
     * 请求地址列表成功回调
     */
    override fun loadAddressListSuccess(addressList: List<AddressBean>) {
        addressListAdapter?.replaceAll(addressList)
    }

    override fun loadAddressListFailed(msg: String) {
    }
}
