/*
 * Collects the first step of match creation: the sport, the age group and the event format, each
 * picked from a single-choice dialog and written into the matchEditBean held by the host
 * CreateNewMatchActivity. lazyLoadData requests the sport list and builds the three dialogs. The
 * netCallBack observer fills mBallList from the response. initListener wires each text view to its
 * dialog and each dialog's choice back into the shared bean. In edit mode the text views are first
 * filled from the bean the activity already holds.
 */
package com.zenvara.tennis.match.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchEditBean
import com.zenvara.tennis.match.activity.CreateNewMatchActivity
import com.zenvara.tennis.match.dialog.SingleChooseDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseFragment

class CrateOneFragment() : BaseFragment<MatchViewModel>() {
    /**
     * The flag goes into the arguments Bundle rather than a field, so it survives the fragment
     * being recreated through the no-argument constructor.
     */
    constructor(mEditMode: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("mEditMode", mEditMode) }
    }

    /**
     * Read on each access; requireArguments throws if the fragment was created with the
     * no-argument constructor and no arguments were set.
     */
    private val mEditMode: Boolean
        get() = requireArguments().getBoolean("mEditMode")

    /**
     * Assigned in lazyLoadData; initListener calls setSingleChooseListener on all three, so
     * reaching it first throws UninitializedPropertyAccessException.
     */
    lateinit var sportEventDialog: SingleChooseDialog
    lateinit var competitionItemsDialog: SingleChooseDialog
    lateinit var competitionGroupDialog: SingleChooseDialog
    /**
     * Sport names in the same order as the response's data list after its first entry is removed,
     * so a dialog position indexes both.
     */
    private val mBallList = ArrayList<String>()
    override fun layoutId(): Int {
        return R.layout.fragment_crate_one
    }

    override fun lazyLoadData() {
        viewModel.ballList()
        var itemsList = arrayListOf<String>("成年组", "青少组")
        competitionGroupDialog = SingleChooseDialog(activity!!, "选择参赛组别", itemsList)
        var itemsListCompetition = arrayListOf<String>("单打", "双打", "团体")
        competitionItemsDialog = SingleChooseDialog(activity!!, "选择竞赛项目", itemsListCompetition)
        // Receives mBallList while it is still empty; the observer in netCallBack fills it once
        // the request from ballList() returns.
        sportEventDialog = SingleChooseDialog(activity!!, "选择竞赛项目", mBallList)

        if (mEditMode){
            val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
            requireView().findViewById<TextView>(R.id.tv_sportEvent).text = mEditBean.ballSearchVo!!.name
            // Maps the stored codes back to labels; code "0" matches what choosing position 0
            // ("成年组") writes in the group dialog.
            requireView().findViewById<TextView>(R.id.tv_competitionGroup).text = when (mEditBean.isChild){
                "0" -> "成人"
                "1" -> "少儿"
                else -> ""
            }
            requireView().findViewById<TextView>(R.id.tv_competitionItems).text = when (mEditBean.teamNum){
                "1" -> "单打"
                "2" -> "双打"
                "3" -> "团体"
                else -> ""
            }
        }
    }

    override fun netCallBack() {
        viewModel.ballList.observe(this, Observer {
            Logger.json(GsonUtils.toJson(it))
            // Removing the first entry from the response list itself keeps position i in mBallList
            // equal to index i in viewModel.ballList.value.data, which the sport dialog's listener
            // relies on.
            it.data!!.removeAt(0)
            for (ballBean in it.data) {
                mBallList.add(ballBean.name)
            }
        })
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_sportEvent).setOnClickListener {
            // Ignores taps until the sport list has arrived.
            if (mBallList.isEmpty()){
                return@setOnClickListener
            }
            sportEventDialog.show()
        }
        requireView().findViewById<TextView>(R.id.tv_competitionGroup).setOnClickListener {
            competitionGroupDialog.show()

        }
        requireView().findViewById<TextView>(R.id.tv_competitionItems).setOnClickListener {
            competitionItemsDialog.show()
        }
        sportEventDialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener {
            override fun doChoose(item: String, position: Int) {
                requireView().findViewById<TextView>(R.id.tv_sportEvent).text = item
                val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
                // Looks up the id by the dialog position in the trimmed response list, for example
                // position 0 is the entry that was second in the raw response.
                mEditBean.ballSearchVo = MatchEditBean.BallSearchVoEdit(viewModel.ballList.value!!.data!![position].id.toString())
            }
        })
        competitionGroupDialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener {
            override fun doChoose(item: String, position: Int) {
                requireView().findViewById<TextView>(R.id.tv_competitionGroup).text = item
                val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
                // Stores the zero-based position: "成年组" gives "0", "青少组" gives "1".
                mEditBean.isChild = position.toString()
            }
        })
        competitionItemsDialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener {
            override fun doChoose(item: String, position: Int) {
                requireView().findViewById<TextView>(R.id.tv_competitionItems).text = item
                val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
                // Stores a one-based code: "单打" at position 0 gives "1", "团体" at position 2 gives
                // "3".
                mEditBean.teamNum = (position + 1).toString()
            }
        })
    }
}
