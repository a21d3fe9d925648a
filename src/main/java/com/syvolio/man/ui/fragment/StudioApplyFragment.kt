/*
 * Collects a studio join application: city, coach name, phone and a teaching age picked from a
 * dialog. initViewListener opens the picker when the age field is tapped and keeps the picked
 * value in ageParams. getStudioParams then reads the text fields and ageParams into form
 * parameters keyed under cityTennisJoin.
 */
package com.syvolio.man.ui.fragment

import android.widget.EditText
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.dialog.CommonSelectDialog
import com.syvolio.man.ui.BaseVPFragment

import java.util.HashMap

class StudioApplyFragment : BaseVPFragment<BasePresenter<BaseView>>() {
    override fun getPageLayoutID(): Int {
        return R.layout.fragment_studio_apply
    }

    /**
     * Holds the selectPosition string from the dialog. It stays empty until a choice is made and
     * is sent unchanged.
     */
    var ageParams: String = ""

    override fun initViewListener() {
        super.initViewListener()
        requireView().findViewById<TextView>(R.id.tv_age).setOnClickListener {
            activity?.let { act ->

                val studioAge = arrayListOf("1年", "2年", "3-5年", "5年以上")
                //选择教龄
                val dialog = CommonSelectDialog(act) { schooleAge, selectPosition ->
                    requireView().findViewById<TextView>(R.id.tv_age).text = schooleAge
                    ageParams = selectPosition
                }
                dialog.setTitle("选择真实教龄")
                dialog.setSelectData(studioAge, false)
                dialog.show()
            }
        }
    }


    /**
     * Reads the fields when called, so the view must exist. Values are sent untrimmed and may be
     * empty.
     */
    fun getStudioParams(): MutableMap<String, String> {
        val studioParams = HashMap<String, String>()
        // The type is fixed to "2" for every application built here.
        studioParams["cityTennisJoin.type"] = "2"
        studioParams["cityTennisJoin.cityName"] =
            requireView().findViewById<EditText>(R.id.et_city).text.toString()
        studioParams["cityTennisJoin.coachName"] =
            requireView().findViewById<EditText>(R.id.et_coach_name).text.toString()
        studioParams["cityTennisJoin.mobile"] =
            requireView().findViewById<EditText>(R.id.et_phone).text.toString()
        studioParams["cityTennisJoin.age"] = ageParams
        return studioParams
    }

}
