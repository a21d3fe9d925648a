/*
 * Collects a membership application for a venue: the applicant's name, a remark, the user's stored
 * mobile, and an optional membership product picked from a two-column grid. The grid and the
 * tvType text view work as one choice. Tapping a grid item stores that product and unselects
 * tvType, while tapping tvType selects it, clears the grid highlight and drops the stored product.
 * commit() checks the two text fields, builds a form map and hands it, with the dialog, to the
 * CommitListener; the dialog neither sends the map nor closes itself.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.VipTypeAdapter
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.weight.UserUtils

class VipApplyInfoDialog(context: Context, val id: String) : Dialog(context, R.style.confirm_dialog), KotAdapterItemListener {


    /**
     * Product picked in the grid; null stands for the tvType choice, and then commit() sends no
     * product id.
     */
    var memberProductVenueListBean: MemberProductVenueListBean.MemberProductVenuesSearchVosBean? = null

    /**
     * Rows shown in the grid. Only the secondary constructor fills this and sets the listener, so
     * the primary constructor alone gives an empty grid and a dropped commit.
     */
    var vips = ArrayList<MemberProductVenueListBean.MemberProductVenuesSearchVosBean>()

    var adapter: VipTypeAdapter? = null

    var listener: VipApplyInfoDialog.CommitListener? = null

    /**
     * The given list is copied into vips with clear and addAll, not kept by reference.
     */
    constructor(context: Context, id: String, list: List<MemberProductVenueListBean.MemberProductVenuesSearchVosBean>, listener: VipApplyInfoDialog.CommitListener) : this(context, id) {
        vips.clear()
        vips.addAll(list)
        this.listener = listener
    }


    /**
     * VipTypeAdapter calls this with the tapped position. The adapter is built in onCreate, so
     * this must not run before onCreate.
     */
    override fun onItemClick(viewId: Int, positon: Int) {

        adapter!!.setCurposition(positon)
        memberProductVenueListBean = vips[positon]
        setTvTye(false)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(context, R.layout.dialog_vip_apply_info, null)
        setContentView(v)

        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.CENTER)

        val lp = dialogWindow.attributes

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialogWindow.attributes = lp

        ESViewUtil.scaleContentView(findViewById(R.id.llVipApplyInfo) as LinearLayout)

        var lp2 = findViewById<TextView>(R.id.tvType).getLayoutParams()


        // Width is a third of the app's stored width, using integer division: 1080 gives 1080 * 33
        // / 100 = 356 pixels.
        lp2.width = TennisApplication.width * 33 / 100
        lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT


        adapter = VipTypeAdapter(context, vips, this as KotAdapterItemListener)
        findViewById<RecyclerView>(R.id.rvVip).setLayoutManager(GridLayoutManager(context, 2))
        findViewById<RecyclerView>(R.id.rvVip).setAdapter(adapter)

        // Opens with tvType selected and no grid item highlighted; this call needs the adapter
        // built just above.
        setTvTye(true)

        // The back key and taps outside are ignored, so ivClose is the only way the dialog closes
        // itself.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.etMoble).setText(UserUtils.getUser(context).getMobile())

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        findViewById<Button>(R.id.btCommit).setOnClickListener {
            //提交申请
            commit()


        }
        // Whatever its state before, a tap leaves tvType selected and no product stored.
        findViewById<TextView>(R.id.tvType).setOnClickListener {
            if (!findViewById<TextView>(R.id.tvType).isSelected()) {
                setTvTye(true)

            }
            if (memberProductVenueListBean != null)

                memberProductVenueListBean = null

        }


    }

    /**
     * Selecting turns the text blue and resets the grid highlight to -1. Unselecting only greys
     * the text and leaves the grid position to the caller.
     */
    fun setTvTye(selected: Boolean) {
        (findViewById<TextView>(R.id.tvType).setSelected(selected))

        if (selected) {
            (findViewById(R.id.tvType) as TextView).setTextColor(context.resources.getColor(R.color.blue))
            adapter!!.setCurposition(-1)
        } else {
            (findViewById(R.id.tvType) as TextView).setTextColor(context.resources.getColor(R.color.textColorLight))
        }


    }


    /**
     * Name is checked before remark, so an empty form shows only the name toast. Both values go
     * into the map exactly as typed.
     */
    fun commit() {

        if (ESStrUtil.isEmpty((findViewById(R.id.etName) as EditText).text.toString())) {

            ESToastUtil.showToast(context, "请输入申请人姓名")
            return

        }

        if (ESStrUtil.isEmpty((findViewById(R.id.etRemorK) as EditText).text.toString())) {

            ESToastUtil.showToast(context, "请输入认证信息")
            return

        }


        val map = HashMap<String, String>()
        map.put("accessToken", UserUtils.getToken(context))
        // The id given to the constructor is sent as the venue id.
        map.put("memberVenuesMemberApply.venues.id", id)

        map.put("memberVenuesMemberApply.realname", (findViewById(R.id.etName) as EditText).text.toString())

        map.put("memberVenuesMemberApply.remark", (findViewById(R.id.etRemorK) as EditText).text.toString())

        if (memberProductVenueListBean != null)

            map.put("memberVenuesMemberApply.memberProductVenues.id", memberProductVenueListBean!!.id)


        // With no listener, a form that passed the checks is dropped silently.
        if (listener != null) {

            listener!!.backMap(map, this)
        }

    }


    interface CommitListener {

        fun backMap(map: HashMap<String, String>, dialog: VipApplyInfoDialog)

    }

}
