/*
 * Offers a horizontal strip of preset background images in a bottom dialog and hands the chosen
 * image address and name back through ClickListenerInterface. The type argument picks the list: 4
 * loads three coach backgrounds, and any other value loads six. The img argument is matched
 * against each entry's name to preselect it, item taps keep at most one entry checked, and the
 * confirm button reads the checked entry, calls doCommit and then dismisses. setClicklistener has
 * to be called before confirm is tapped, because the callback is dereferenced with !!.
 */
package com.zenvara.tennis.coachtob.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.adapter.DialogPickupAdapter
import com.zenvara.tennis.coachtob.bean.PickUpBgBean

/***
 * 选择背景图片
 */
class ImgPickDialog(val mContext: Context, val img: String, val type: Int) :
    Dialog(mContext, R.style.More_buttom_dialog) {
    private var clickListenerInterface: ClickListenerInterface? = null


    val mAdapter by lazy {
        DialogPickupAdapter(mutableListOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layouut = View.inflate(mContext, R.layout.dialog_img_pick, null)
        setContentView(layouut)
        window!!.setGravity(Gravity.BOTTOM)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        setCancelable(true)

        // Scans every entry and keeps the last checked one; since item taps leave at most one
        // checked, that is the selection. With nothing checked, doCommit receives two empty
        // strings.
        layouut.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            var bg = ""
            var name = ""
            for (bean in mAdapter.data) {
                if (bean.isChecked) {
                    bg = bean.img
                    name = bean.name

                }
            }
            clickListenerInterface!!.doCommit(bg, name)
            dismiss()

        }


        val view = findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }

        // Only type 4 selects the three-entry coach list; every other value, including 0, falls
        // back to the six-entry list.
        if (type == 4) {
            setCoachData()
        } else {
            setData()
        }

        // Clears every flag before checking the tapped position, so at most one entry is checked;
        // notifyDataSetChanged redraws all rows because the previously checked row could be
        // anywhere.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (bean in mAdapter.data) {
                bean.isChecked = false
            }
            mAdapter.getItem(position).isChecked=true

            mAdapter.notifyDataSetChanged()
        }


    }

    private fun setData() {
        val list = mutableListOf<PickUpBgBean>().apply {

            add(
                PickUpBgBean(
                    "http://images.example/FnFhreYeFuMQ_OxzwdXmrY0SGUYB",
                    "背景1", false
                )
            )
            add(
                PickUpBgBean(
                    "http://images.example/Fq2JSk8Q6SWgMe-RUGxmFlNPR2fn",
                    "背景2", false
                )
            )
            add(
                PickUpBgBean(
                    "http://images.example/FoFStSXOeTSW212e10FRbn0SaZXO",
                    "背景3", false
                )
            )
            add(
                PickUpBgBean(
                    "http://images.example/Fod_rE-sxEd7NacO0UppDS8_uHIQ",
                    "背景4", false
                )
            )
            add(
                PickUpBgBean(
                    "http://images.example/FtbtWWYseMlkcw9Tfq6vGlYPg_Ox",
                    "背景5", false
                )
            )
            add(
                PickUpBgBean(
                    "http://images.example/Fjr25U6VV_ERm5IoqKdnmQuZo6qr",
                    "背景6", false
                )
            )
        }

        // Preselection compares img with the display name, not the address: img "背景3" checks the
        // third entry, and an img that matches no name leaves every entry unchecked.
        for (bean in list) {
            if (bean.name == img) bean.isChecked = true
        }

        mAdapter.setList(list)

    }

    private fun setCoachData() {
        val list = mutableListOf<PickUpBgBean>().apply {
            add(
                PickUpBgBean(
                    "http://images.example/Fm4J30trWNzjcSumUhOo0VtpP2sv",
                    "背景1", false
                )
            )

            add(
                PickUpBgBean(
                    "http://images.example/FnF9hlCFFhn7YZnyPEWWs8lUzxqp",
                    "背景2", false
                )
            )

            add(
                PickUpBgBean(
                    "http://images.example/FpS5EwEbpAoBYXrsEcge2xYViUCe",
                    "背景3", false
                )
            )
        }

        // Names here reuse those of the six-entry list, so one img value preselects the same
        // position in either list, as long as it is among the first three.
        for (bean in list) {
            if (bean.name == img) bean.isChecked = true
        }

        mAdapter.setList(list)
    }

    /**
     * Replaces any earlier callback; confirm uses whichever one is set at the moment it is tapped.
     */
    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }

    interface ClickListenerInterface {
        fun doCommit(img: String, name: String)
    }
}
