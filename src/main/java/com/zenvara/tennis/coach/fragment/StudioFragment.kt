/*
 * Shows a form of four label and hint rows held in studioMap, for a Studio passed in through the
 * fragment arguments. initData fills the map and builds the adapter. setData builds the
 * teaching-age ChoiceDialog, whose confirm action writes the chosen age into the map and redraws
 * that row. choiceDialog is lateinit and set only when a context exists, and the adapter's click
 * callback uses it.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.widget.Toast

import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.TeachYearAdapter
import com.zenvara.tennis.coach.adapter.StudioListAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.State
import com.zenvara.tennis.coach.bean.Studio
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.weight.divider.StudioDecoration

import kotlinx.android.synthetic.main.fragment_studio.*

class StudioFragment : BaseNewFragment() {

    private var studio :Studio?=null
    // mutableMapOf keeps insertion order, so the rows follow the order in which initData adds the
    // keys.
    private  val studioMap : MutableMap<String,String> by lazy {
        mutableMapOf<String,String>()
    }
    // -1 means no age is picked yet. The TeachYearAdapter callback sets it to the tapped position.
    private var clickPosition :Int = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        // This is null when the fragment was not created through newInstance.
        studio = bundle?.getParcelable<Studio?>("same.entity")

    }


    override fun initLayout()  = R.layout.fragment_studio


    override fun initParmas(bundle: Bundle?) {

        rlStudioList.hasFixedSize()
    }

    override fun initData() {

        // The keys are the row labels and the values start as placeholder text. The fourth entry's
        // value is later replaced by the chosen age.
        studioMap["教学城市"] = "请输入城市名称"
        studioMap["教练姓名"] = "请输入真实教练姓名"
        studioMap["手机号码"] = "请输入真实的手机号码"
        studioMap["真实教龄"] = "请选择真实教龄"

        studioListAdapter = StudioListAdapter(context,studioMap,studio) {
            choiceDialog.show()
        }
        rlStudioList.apply {
            adapter= studioListAdapter
            addItemDecoration(StudioDecoration())
        }


    }
    private lateinit var studioListAdapter:StudioListAdapter
    private lateinit var choiceDialog :ChoiceDialog
    override fun getData() {

    }


    override fun setData() {





        context?.let {
            choiceDialog = ChoiceDialog(it).setChoiceAdapter(TeachYearAdapter(teachAges(), {

                clickPosition = it

            })).closeEnabled(false)
                .setChoiceTitle("选择真实教龄").setTitlePosition(15)
                .setTitleBackGroundColor(R.color.white)
                .setOkBgColor(R.drawable.bg_blue_corners_all).setOnConfirmClickListener {


                if (clickPosition==-1) {
                    Toast.makeText(context,"请选择教龄",Toast.LENGTH_SHORT).show()

                } else {
                    // teachAges() builds the same order on every call, so the position matches the
                    // dialog list; for example, position 2 gives "3-5年".
                    studioMap["真实教龄"]= teachAges()[clickPosition].type

                    // row 3 is the teaching-age entry
                    studioListAdapter.notifyItemChanged(3,3)
                    choiceDialog.dismiss()
                }

            }
        }

    }

    // Builds a new list on each call. Its order must match the list given to the adapter in
    // setData.
    private fun teachAges(): ArrayList<State> = arrayListOf(State("1年"), State("2年"), State("3-5年"), State("5年以上"))


    companion object{

        // Stores the studio under the key that onCreate reads back.
        fun newInstance(studio: Studio) =
            StudioFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelable("same.entity",studio)
                }
            }


    }


}
