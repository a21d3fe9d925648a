/*
 * Shows a venue management hub with two three-column tile grids: one for managing product types
 * and one for adding new ones. A tap routes on the tile's title. Some taps open a management or
 * add screen at once, forwarding the VenuesId and OpenPony extras from this screen's own intent.
 * Others call getAddList, which fetches entries of a numeric type code into mAddList. It then
 * either opens ManageShaoerAddActivity directly or calls showListDialog, whose callback indexes
 * back into mAddList. Every `!!` read of VenuesId or OpenPony throws NullPointerException when the
 * launching intent lacks that extra.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.AddListBean
import com.zenvara.tennis.bean.AddListData
import com.zenvara.tennis.bean.TableBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.adapter.Center1Adapter
import com.zenvara.tennis.coachtob.dialog.ItemChooseDialog
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

class ManageCenterActivity : BaseActivity<HomeViewModel>() {
    /**
     * Shared between getAddList and showListDialog. It is cleared and refilled on each successful
     * response, so it holds only the latest requested type's entries, and the dialog's index
     * refers to that list.
     */
    val mAddList = ArrayList<AddListData>()
    override fun layoutId(): Int {
        return R.layout.activity_manage_center
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        var rvList = findViewById<RecyclerView>(R.id.rv_list)
        // Starts empty and is filled by the adds below. Each TableBean holds an icon, a title and
        // a target activity class, and the click handlers below match on the title string, so
        // titles must stay in sync with their when branches.
        var mAdapter = Center1Adapter(ArrayList<TableBean>())
        // Three columns, so the seven tiles added here lay out as rows of 3, 3 and 1.
        rvList.layoutManager = GridLayoutManager(rvList.context, 3)
        rvList.adapter = mAdapter
        // Set only on this grid; the add grid's adapter keeps its default.
        mAdapter.isShowAdd = true
        rvList.addItemDecoration(ItemDecorationPowerful(2, Color.parseColor("#EEEEEE"), 1))
        mAdapter.data
            .add(TableBean(R.mipmap.center_zhekouka, "充值卡", ManageCardActivity::class.java))

        mAdapter.data.add(
            TableBean(
                R.mipmap.center_zuban,
                "少儿入门",
                ManageSixActivity::class.java
            )
        )
        mAdapter.data.add(
            TableBean(
                R.mipmap.center_zuban,
                "少儿强基",
                ManageSixActivity::class.java
            )
        )
        mAdapter.data.add(
            TableBean(
                R.mipmap.center_yueci,
                "少儿月卡/次卡",
                ManageSixActivity::class.java
            )
        )
        mAdapter.data.add(
            TableBean(
                R.mipmap.center_yueci,
                "专业体测",
                ManageSixActivity::class.java
            )
        )

        mAdapter.data.add(
            TableBean(
                R.mipmap.center_huodong,
                "活动",
                ManageSixActivity::class.java
            )
        )

        mAdapter.data.add(
            TableBean(
                R.mipmap.center_zuban,
                "组班学球",
                ManageZuBanActivity::class.java
            )
        )
        // Opens the tapped tile's own class and adds a Type code chosen by title. For example,
        // "少儿入门" opens ManageSixActivity with Type "6". "充值卡" and "组班学球" match no branch, so their
        // screens get no Type extra.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent =
                Intent(this@ManageCenterActivity, mAdapter.getItem(position).aClass)
            intent.putExtra("VenuesId", this@ManageCenterActivity.intent.getStringExtra("VenuesId")!!)
            intent.putExtra("OpenPony", this@ManageCenterActivity.intent.getStringExtra("OpenPony")!!)
            when (mAdapter.getItem(position).title) {
                "少儿六节课" -> {
                    intent.putExtra("Type", "1")
                }
                "少儿课程" -> {
                    intent.putExtra("Type", "5")
                }
                "北美课程" -> {
                    intent.putExtra("Type", "4")
                }
                "少儿入门" -> {
                    intent.putExtra("Type", "6")
                }
                "少儿强基" -> {
                    intent.putExtra("Type", "7")
                }
                "少儿月卡/次卡" -> {
                    intent.putExtra("Type", "3")
                }
                "专业体测" -> {
                    intent.putExtra("Type", "8")
                }
                "活动" -> {
                    intent.putExtra("Type", "2")
                }
                else -> {
                }
            }
            startActivity(intent)
        }
        // For child-view taps, "充值卡" and "组班学球" open their add screens at once, and "活动" only
        // shows a toast. Every other title calls getAddList with the same code the item-click
        // branch uses; for example, "专业体测" sends "8", which later routes to TiCeAddActivity.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (mAdapter.getItem(position).title) {
                "充值卡" -> {
                    val intent = Intent(this@ManageCenterActivity, ManageCardAddActivity::class.java)
                    intent.putExtra(
                        "VenuesId",
                        this@ManageCenterActivity.intent.getStringExtra("VenuesId")!!
                    )
                    intent.putExtra(
                        "OpenPony",
                        this@ManageCenterActivity.intent.getStringExtra("OpenPony")!!
                    )
                    startActivity(intent)
                }
                "少儿月卡/次卡" -> {
                    getAddList("3")
                }
                "少儿六节课" -> {
                    getAddList("1")
                }
                "少儿课程" -> {
                    getAddList("5")
                }
                "少儿入门" -> {
                    getAddList("6")
                }
                "少儿强基" -> {
                    getAddList("7")
                }
                "北美课程" -> {
                    getAddList("4")
                }
                "活动" -> {
                    ToastUtils.showShort("请前往PC后台新增活动")
                }
                "专业体测" -> {
                    getAddList("8")
                }
                "组班学球" -> {
                    val intent = Intent(
                        this@ManageCenterActivity,
                        ManageZuBanAddActivity::class.java
                    )
                    intent.putExtra(
                        "VenuesId",
                        this@ManageCenterActivity.intent.getStringExtra("VenuesId")!!
                    )
                    intent.putExtra(
                        "OpenPony",
                        this@ManageCenterActivity.intent.getStringExtra("OpenPony")!!
                    )
                    startActivity(intent)
                }
                else -> {
                }
            }
        }
        // Second grid of add tiles, built like the first with three columns and the same
        // decoration.
        var rvListAdd = findViewById<RecyclerView>(R.id.rv_list_add)
        var adapterAdd = Center1Adapter(ArrayList<TableBean>())
        rvListAdd.layoutManager = GridLayoutManager(
            rvListAdd.context, 3
        )
        rvListAdd.adapter = adapterAdd
        rvListAdd.addItemDecoration(ItemDecorationPowerful(2, Color.parseColor("#EEEEEE"), 1))
        adapterAdd.data.add(TableBean(R.mipmap.jiaoyi_zhekouka, "新增充值卡", ManageCardAddActivity::class.java))

        adapterAdd.data
            .add(TableBean(R.mipmap.jiaoyi_liujieke, "新增六节课", ManageSixAddActivity::class.java))
        adapterAdd.data
            .add(TableBean(R.mipmap.jiaoyi_ciyue, "新增月卡/次卡", ManageSixAddActivity::class.java))
        adapterAdd.data.add(TableBean(R.mipmap.jiaoyi_shaoerke, "新增少儿课程", ManageShaoerAddActivity::class.java))
        adapterAdd.data.add(TableBean(R.mipmap.jiaoyi_huodong, "新增活动", ManageSixActivity::class.java))
        adapterAdd.data.add(TableBean(R.mipmap.jiaoyi_zuban, "新增组班学球", ManageZuBanAddActivity::class.java))
        adapterAdd.setOnItemClickListener { adapter, view, position ->
            var intent: Intent? = null
            // Only these two entries open their page directly; the rest are handled in place
            when (adapterAdd.getItem(position).title) {
                "新增充值卡" -> {

                }
                "新增组班学球" -> {

                }
                "新增活动" -> {
                    ToastUtils.showShort("请前往PC后台新增活动")
                    return@setOnItemClickListener
                }
                "新增六节课" -> {
                    getAddList("1")
                    return@setOnItemClickListener
                }
                "新增月卡/次卡" -> {
                    getAddList("3")
                    return@setOnItemClickListener
                }
                "新增少儿课程" -> {
                    getAddList("5")
                    return@setOnItemClickListener
                }
                else -> {
                    return@setOnItemClickListener
                }
            }
            // Reached only from the "新增充值卡" and "新增组班学球" branches, so aClass here is
            // ManageCardAddActivity or ManageZuBanAddActivity.
            intent = Intent(
                this@ManageCenterActivity,
                adapterAdd.getItem(position).aClass
            )
            intent!!.putExtra(
                "VenuesId",
                this@ManageCenterActivity.intent.getStringExtra("VenuesId")!!
            )
            intent!!.putExtra(
                "OpenPony",
                this@ManageCenterActivity.intent.getStringExtra("OpenPony")!!
            )
            startActivity(intent)
        }
    }

    /**
     * Names are added in mAddList order, so position i in the dialog corresponds to mAddList[i].
     */
    private fun showListDialog(type: String) {
        val types = ArrayList<String>()
        for (addListData in mAddList) {
            types.add(addListData.name)
        }
        val listDialog = ItemChooseDialog(this, types, object : KotListener {
            // e is parsed as a decimal index into mAddList. A non-numeric value throws
            // NumberFormatException, and an out-of-range one throws IndexOutOfBoundsException.
            override fun onClickBack(d: String, e: String) {
                // Type "8" opens TiCeAddActivity; every other type opens ManageSixAddActivity.
                // Both receive the chosen entry's name and id plus VenuesId, Type and OpenPony.
                // For example, picking the second name with type "3" sends mAddList[1] to
                // ManageSixAddActivity.
                if (type == "8") {
                    val intent = Intent(this@ManageCenterActivity, TiCeAddActivity::class.java)
                    intent.putExtra("Name", mAddList[Integer.parseInt(e)].name)
                    intent.putExtra("VenuesId", this@ManageCenterActivity.intent.getStringExtra("VenuesId")!!)
                    intent.putExtra("id", mAddList[Integer.parseInt(e)].id)
                    intent.putExtra("Type", type)
                    intent.putExtra("OpenPony", this@ManageCenterActivity.intent.getStringExtra("OpenPony")!!)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@ManageCenterActivity, ManageSixAddActivity::class.java)
                    intent.putExtra("Name", mAddList[Integer.parseInt(e)].name)
                    intent.putExtra("VenuesId", this@ManageCenterActivity.intent.getStringExtra("VenuesId")!!)
                    intent.putExtra("id", mAddList[Integer.parseInt(e)].id)
                    intent.putExtra("Type", type)
                    intent.putExtra("OpenPony", this@ManageCenterActivity.intent.getStringExtra("OpenPony")!!)
                    startActivity(intent)
                }
            }
        })
        listDialog.show()
    }

    /**
     * Posts a form with the view model's token, this screen's VenuesId as venuesTopId, and the
     * type code. The result arrives in onUi or onFailed, so mAddList is only valid inside those
     * callbacks, not right after this call returns.
     */
    private fun getAddList(type: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.token
        map["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        map["query.type"] = type 
        map["query.begin"] = "1"
        OkHttpUtils.doPost(
            "children-class!listByType",
            map,
            object : GsonObjectCallback<AddListBean>() {
                override fun onUi(info: AddListBean) {
                    Logger.e(GsonUtils.toJson(info))
                    // Only the string "1" counts as success; any other status shows the server's
                    // msg and leaves mAddList as it was.
                    if (info.status == "1") {
                        mAddList.clear()
                        mAddList.addAll(info.data)
                        // These types open ManageShaoerAddActivity with the first entry directly.
                        // An empty data list falls through to the chooser instead. Unlike the dialog
                        // path, no "OpenPony" extra is added.
                        if ((type=="5"||type=="6"||type=="7") && mAddList.isNotEmpty()){
                            val intent = Intent(this@ManageCenterActivity, ManageShaoerAddActivity::class.java)
                            intent.putExtra("Name", mAddList[0].name)
                            intent.putExtra("VenuesId", this@ManageCenterActivity.intent.getStringExtra("VenuesId")!!)
                            intent.putExtra("id", mAddList[0].id)
                            intent.putExtra("Type", type)
                            startActivity(intent)
                        }else{
                            // Reached for types 1, 3, 4 and 8, and for 5, 6 or 7 when the response
                            // held no entries; in that last case the dialog is shown with no
                            // names.
                            showListDialog(type)
                        }

                    } else {
                        ToastUtils.showShort(info.msg)
                    }
                    // Runs on both status paths, after any navigation or dialog has started.
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    // A network failure only dismisses the loading indicator; no message is shown
                    // and mAddList keeps its previous contents.
                    dismissLoading()

                }
            })
    }
}
