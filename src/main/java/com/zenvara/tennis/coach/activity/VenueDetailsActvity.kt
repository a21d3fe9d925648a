/*
 * Shows a tennis venue's detail screen. It reads the venue passed under "info", posts its id to
 * "venues!view", and fills the name, address, court, facility rows, a horizontal coach list and an
 * image banner from the reply. The learn, appointment and booking rows are only re-enabled by a
 * reply with status "1". Membership application runs as a chain: getApplyChrck checks the user's
 * state, a state "3" dialog leads to getInfo for fee products, and that dialog's form goes to
 * commit. Every request is keyed by the id of venuesVosBean, which is dereferenced with !!
 * throughout.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.bean.MerberApplyChuckBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.dialog.VipApplyDialog
import com.zenvara.tennis.coach.dialog.VipApplyInfoDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.ImgUtils
import com.zenvara.tennis.coach.view.Banner
import com.zenvara.tennis.coach.view.LocalImageHolderView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.VipChuckUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.http.entity.VenuesResultList
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.venues.BookVenuesActivity

import java.io.IOException
import java.io.Serializable

import kotlinx.android.synthetic.main.activity_venuesdetails.*

import okhttp3.Call

/**
 * 场馆
 */
class VenueDetailsActvity : BaseNewActivtiy(), KotAdapterItemListener {
    /**
     * The venue handed in by the caller; its id keys every request and its fields fill the intents
     * launched from the rows.
     */
    var venuesVosBean: VenuesResultList.VenuesVosBean? = null
    var adapter: VenueUserAdapter? = null
    /**
     * Assigned only inside getData's reply handler, so the phone and map listeners check
     * isInitialized and ignore taps until the details arrive.
     */
    lateinit var info: VenuesInfoResultEntity
    /**
     * Kept so commit can dismiss the same dialog after a successful save.
     */
    var vipApplyInfoDialog: VipApplyInfoDialog? = null
    override fun initData() {
        ESViewUtil.scaleContentView(llVenue)
        // Reads the venue object the launching screen serialized under the "info" key.
        venuesVosBean = intent.getSerializableExtra("info") as VenuesResultList.VenuesVosBean
        if (venuesVosBean == null) {
            finish()
            return
        }
        setTitle("场馆详情")
        setBack()
        ImgUtils.setAllWithImg(convenientBanner, 2)
        // These three rows stay disabled until getData receives a reply with status "1".
        rlLearn.setEnabled(false)
        rlYue.setEnabled(false)
        rlBooking.setEnabled(false)
    }

    override fun setData() {
        rlLearn.setOnClickListener {
            val intent = Intent(mContext, LearnActivity::class.java)
            intent.putExtra("VenuesId", venuesVosBean!!.id)
            LogUtils.e(javaClass.getName(), venuesVosBean!!.id)
            mContext.startActivity(intent)
        }
        rlYue.setOnClickListener {
            val intent2 = Intent(mContext, ContractBallActivity::class.java)
            intent2.putExtra("info", venuesVosBean!! as Serializable)
            mContext.startActivity(intent2)
        }
        rlBooking.setOnClickListener {
            VipChuckUtils(mContext).getVipChuck(venuesVosBean!!.id,mContext,object : VipChuckUtils.VipChuckListener{
                override fun backChuck(t: NormalStateBean?) {
                    // With a null result neither status comparison matches, so the toast branch
                    // runs with a null message.
                    if(t?.status.equals("1")){
                        var intent3: Intent? = null
                        // A systemType of 1 opens the in-app booking screen with VenuesId and
                        // VenuesName. Any other value opens TVBBScrollTwoActivity with id and TAG
                        // 1.
                        if (ESStrUtil.isEmpty("" + venuesVosBean!!.systemType) || venuesVosBean!!.systemType == 1) {
                            intent3 = Intent(mContext, BookVenuesActivity::class.java)
                            intent3.putExtra("VenuesId", venuesVosBean!!.id)
                            intent3.putExtra("VenuesName",venuesVosBean!!.name)
                        } else {
                            intent3 = Intent(mContext, TVBBScrollTwoActivity::class.java)
                            intent3.putExtra("id", venuesVosBean!!.id)
                            intent3.putExtra("TAG", 1)
                        }
                        mContext.startActivity(intent3)
                    } else if (t?.status.equals("-5")) {
                        getApplyChrck()
                    } else {
                        ESToastUtil.showToast(mContext,t?.msg)
                    }
                }

            })
        }
        ivPhone.setOnClickListener {
            if (!::info.isInitialized) return@setOnClickListener
            PhoneCallDialog(this, info.venuesvo.phone).show()
        }
        // The adapter holds coachList itself, so getData can fill that list later and refresh it
        // with notifyDataSetChanged.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvCoach.layoutManager = layoutManager
        adapter = VenueUserAdapter(mContext, coachList, this)
        rvCoach.adapter = adapter
        rlMap.setOnClickListener {
            if (!::info.isInitialized) return@setOnClickListener
            val bundle = Bundle()
            // Hands the venue detail object to the map screen under "vBean".
            bundle.putSerializable("vBean", info.venuesvo as Serializable?)
            StartActivityUtil.toNextActivity(mContext, VenueMapActivity::class.java, bundle)
        }
        tvSubTitle.setOnClickListener {
            getApplyChrck()
        }
    }

    override fun getData() {
        showLoading()
        val params = HashMap<String, String>()
        params["id"] = venuesVosBean!!.id
        // The reply handler must dismiss loading on both the success and failure paths. Only
        // onFailed handles IOExceptions.
        OkHttpUtils.doPost("venues!view", params, object : GsonObjectCallback<VenuesInfoResultEntity>() {
            override fun onUi(t: VenuesInfoResultEntity?) {
                dismissLoading()
                // The try block catches the NullPointerException from t!! and any field error, and
                // turns them into the generic network toast.
                try {
                    info = t!!
                    if (info.status == "1") {
                        // A value of 1 shows the "申请会员" subtitle, whose click listener from
                        // setData calls getApplyChrck.
                        if (t.venuesvo.isVenuesMemberService == 1) {
                            setSubTitle("申请会员");
                        }
                        tvName.setText(info.venuesvo.name)
                        tvAddress.setText(info.venuesvo.address)
                        tvCourt.setText(info.venuesvo.court)
                        val tools = info.venuesvo.tools
                        // tools is matched by substring, so each facility key found anywhere in it
                        // reveals its row. Rows for absent keys keep the visibility set in the
                        // layout.
                        if (tools.contains("carpark")) {
                            llCarPark.setVisibility(View.VISIBLE)
                        }
                        if (tools.contains("changingRoom")) {
                            llChangingRoom.setVisibility(View.VISIBLE)
                        }
                        if (tools.contains("shop")) {
                            llShop.setVisibility(View.VISIBLE)
                        }
                        if (tools.contains("bathroom")) {
                            llWashingRoom.setVisibility(View.VISIBLE)
                        }
                        if (tools.contains("wifi")) {
                            llWifi.setVisibility(View.VISIBLE)
                        }
                        // Appends to the same list the adapter was built with, then refreshes it.
                        coachList.addAll(info.venuesvo.venuesCoachVoList)
                        adapter!!.notifyDataSetChanged()
                        // An empty coach list hides the coach section and shows the tvNoCoach
                        // message instead.
                        if (coachList.size > 0) {
                            rlCoach.setVisibility(View.VISIBLE)
                        } else {
                            rlCoach.setVisibility(View.GONE)
                            tvNoCoach.setVisibility(View.VISIBLE)
                        }
                        val img = info.venuesvo.imgs
                        // imgs is comma-separated, and only trailing empty pieces are dropped. For
                        // example, "a.jpg,b.jpg," yields two pages, while "a,,b" keeps the empty
                        // middle entry.
                        for (str in img.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                            list.add(str)
                        }
                        showBanner()
                        rlLearn.setEnabled(true)
                        rlYue.setEnabled(true)
                        rlBooking.setEnabled(true)
                    } else {
                        ESToastUtil.showToast(mContext, "网络不给力")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Banner image addresses, filled by getData before showBanner runs.
     */
    var list = ArrayList<String>()
    private fun showBanner() {
        // With no images the banner is left untouched.
        if (list.size > 0) {
            val convenientBanner = convenientBanner.setPages({ LocalImageHolderView() }, list)
            // Two or more pages get right-aligned indicator dots and auto-turn every 5000 ms. A
            // single page has turning switched off.
            if (list.size > 1) {
                convenientBanner.setPointViewVisible(true) //设置指示器是否可见
                convenientBanner.setPageIndicator(intArrayOf(R.drawable.ic_banner_unselected, R.drawable.ic_banner_selected))
                convenientBanner.setPageIndicatorAlign(Banner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                convenientBanner.startTurning(5000) //设置自动切换（同时设置了切换时间间隔）
            }else{
                convenientBanner.setTurning(false); //不自动切换
            }
        }
    }

    var coachList: MutableList<VenuesInfoResultEntity.VenuesvoBean.VenuesCoachVoListBean> = ArrayList()
    override fun onItemClick(viewId: Int, positon: Int) {
        // The tapped coach's id is stored in LogUtils.VALUES and is also passed to the coach
        // screen under "type".
        LogUtils.VALUES = coachList.get(positon).id
        val intent = Intent(this, CoachUserHostActivity::class.java)
        intent.putExtra("type", coachList.get(positon).id)
        startActivity(intent)
    }

    override fun initLayout(): Int {
        return R.layout.activity_venuesdetails
    }

    /**
     * Intentionally left empty. This screen reads its input from the intent in initData instead.
     */
    override fun initParmas(bundle: Bundle?) {}

    /**
     * Checks the user's membership state at this venue and branches on the reply.
     */
    fun getApplyChrck() {
        // Without a token, the user is sent to sign-in with needBack set, and no request is made.
        if (ESStrUtil.isEmpty(getToken())) {
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            return
        }
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(mContext)
        params["venuesId"] = venuesVosBean!!.id
        showLoading()
        OkHttpUtils.doPost("member-venues-member-apply!check", params, object : GsonObjectCallback<MerberApplyChuckBean>() {
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

            override fun onUi(t: MerberApplyChuckBean) {
                dismissLoading()
                LogUtils.d(javaClass.getName(), t.toString())
                // The request succeeded only on status "1". Then state "1" opens VipApplyDialog in
                // mode 2, state "2" opens the member info screen, and state "3" opens mode 1 for
                // applying. Other states do nothing.
                if (t.status.equals("1")) {
                    if (t.state.equals("1")) {
                        VipApplyDialog(mContext, 2, venuesVosBean!!.id).show()
                    } else if (t.state.equals("2")) {
                        val intent = Intent(mContext, VenueVipInfoActivity::class.java)
                        intent.putExtra("id", venuesVosBean!!.id)
                        intent.putExtra("memberProductVenuesId", t.memberProductVenuesId)
                        startActivity(intent)
                    } else if (t.state.equals("3")) {
                        VipApplyDialog(mContext, 1, venuesVosBean!!.id, object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                // The second string from the dialog callback is used as the venue
                                // id for the fee lookup.
                                getInfo(e)
                            }
                        }).show()
                    }
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }
        })
    }

    /**
     * Loads the fee products the user can apply for and shows them in VipApplyInfoDialog. Loading
     * is dismissed after either branch of the reply.
     */
    fun getInfo(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["venuesId"] = id
        OkHttpUtils.doPost("member-product-venues-fee!listByApply", map,
                object : GsonObjectCallback<MemberProductVenueListBean>() {
                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                    }

                    override fun onUi(t: MemberProductVenueListBean?) {
                        if (t!!.status.equals("1")) {
                            // The dialog is stored in the field before its listener can fire, so
                            // commit can rely on it. Its CommitListener forwards the filled form
                            // map to commit.
                            vipApplyInfoDialog = VipApplyInfoDialog(mContext, id, t.memberProductVenuesSearchVos, object : VipApplyInfoDialog.CommitListener {
                                override fun backMap(map: HashMap<String, String>, vipApplyInfoDialog: VipApplyInfoDialog) {
                                    commit(map)
                                }
                            })
                            vipApplyInfoDialog!!.show()
                        } else {
                            ESToastUtil.showToast(mContext, t.msg)
                        }
                        dismissLoading()
                    }
                })
    }

    /**
     * Posts the form map from VipApplyInfoDialog unchanged to the save endpoint.
     */
    fun commit(map: HashMap<String, String>) {
        showLoading()
        OkHttpUtils.doPost("member-venues-member-apply!save", map,
                object : GsonObjectCallback<NormalBean>() {
                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "网络不给力")
                    }

                    override fun onUi(t: NormalBean?) {
                        // This reply's status is numeric, unlike the string statuses compared
                        // elsewhere. On 1, the info dialog closes and a mode 2 VipApplyDialog
                        // opens with an empty id.
                        if (t!!.status == 1) {
                            vipApplyInfoDialog!!.dismiss()
                            VipApplyDialog(mContext, 2, "").show()
                        } else {
                            ESToastUtil.showToast(mContext, t.msg)
                        }
                        dismissLoading()
                    }
                })
    }
}
