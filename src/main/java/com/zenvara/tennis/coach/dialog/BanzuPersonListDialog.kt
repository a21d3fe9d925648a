/*
 * Presents a bottom sheet two thirds of the screen tall that lists people, and tapping a row dials
 * that person's mobile number through ESAppUtil.callPhone. Callers load the list with setData,
 * which also shows the dialog if it is hidden, so one call both opens and refreshes it.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.ZubanPersonsDialogAdapter
import com.zenvara.tennis.coach.bean.ZuBanListUserSimpVo

import kotlinx.android.synthetic.main.dialog_banzu_person_list.*

class BanzuPersonListDialog(val mContext: Context) : Dialog(mContext, R.style.More_buttom_dialog) {

    private var chooseListener: ChooseListenerInterface? = null
    // Created empty and attached to the RecyclerView in initView; its contents come only from
    // setData.
    private val mCourseAdapter: ZubanPersonsDialogAdapter by lazy { ZubanPersonsDialogAdapter(ArrayList()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.dialog_banzu_person_list, null)
        setContentView(view)

        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Uses a fixed share of the screen rather than wrapping, so a long list scrolls inside the
        // sheet: a 1920-pixel screen gives 1280.
        lp.height = ScreenUtils.getScreenHeight() * 2 / 3
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview

        // Runs after setContentView because the layout's views can only be found once the content
        // is set.
        initView(view)
    }

    private fun initView(view: View) {
        rv_person.layoutManager = LinearLayoutManager(rv_person.context)
        rv_person.adapter = mCourseAdapter

        iv_back.setOnClickListener { dismiss() }
        mCourseAdapter.setOnItemClickListener { _, _, position ->
            ESAppUtil.callPhone(context,mCourseAdapter.getItem(position).mobile)
        }
    }

    // Replaces the whole list; the first show() here triggers onCreate, which attaches the adapter
    // and wires the click handlers.
    fun setData(persons : List<ZuBanListUserSimpVo>){
        mCourseAdapter.setList(persons)
        if (!isShowing) show()
    }

    fun setClicklistener(clickListenere: ChooseListenerInterface) {
        this.chooseListener = clickListenere
    }

    interface ChooseListenerInterface {

        fun doChoose(position: Int)

    }

}
