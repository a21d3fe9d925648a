/*
 * Collects the first step of match creation: an age group picked in a dialog, plus singles or
 * doubles and a gender choice from radio buttons. The next button turns these into codes in the
 * hosting CreateMatchActivity's params_2 map and then calls toNext. The adult/child radio group
 * decides which string array feeds the dialog. Switching that group clears any earlier pick, so a
 * group from the other list can't be submitted. selectPosition is the state shared between the
 * dialog callback and the next button, and -1 means nothing has been chosen yet.
 */
package com.syvolio.man.ui.fragment

import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.dialog.CommonSelectBlueThemeDialog
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.CreateMatchActivity
import com.syvolio.man.utils.toast.ToastUtils

class CreateMatchStepOneFragment : BaseVPFragment<BasePresenter<BaseView>>() {
  /**
   * Holds the person type code sent as match.personType, not a list index, and stays -1 until the
   * dialog reports a choice.
   */
  private var selectPosition = -1
  private var groupTypes: Array<String>? = null
  private var choiceDialog: CommonSelectBlueThemeDialog? = null

  override fun initView() {
    super.initView()
    // Loads the adult list up front so the dialog has data even if rg_type never fires a change.
    groupTypes = resources.getStringArray(R.array.group_adult)
  }

  override fun initViewListener() {
    super.initViewListener()
    requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener { activity?.finish() }
    requireView().findViewById<TextView>(R.id.tv_select_group_type).setOnClickListener { showSelectGroupType() }
    // Clearing the label and the code forces a fresh pick, since a code taken from one list
    // doesn't apply to the other.
    requireView().findViewById<RadioGroup>(R.id.rg_type).setOnCheckedChangeListener { _, i ->
      requireView().findViewById<TextView>(R.id.tv_select_group_type).text = ""
      selectPosition = -1
      when (i) {
        R.id.rb_adult -> groupTypes = resources.getStringArray(R.array.group_adult)
        R.id.rb_child -> groupTypes = resources.getStringArray(R.array.group_child)
      }
    }
    requireView().findViewById<TextView>(R.id.tv_next).setOnClickListener {
      // Blocks the step until a group is picked; the toast asks the user to choose an age group.
      if (selectPosition == -1) {
        ToastUtils.showButtomToast(context, "请选择年龄组别")
        return@setOnClickListener
      }
      // Assumes the host is CreateMatchActivity, because the cast throws otherwise.
      val matchActivity = activity as CreateMatchActivity
      val map = matchActivity.params_2
      map?.set("match.personType", selectPosition.toString())
      // An unchecked tv_solo is taken as doubles, and neither tv_unlimited nor tv_boy checked is
      // taken as female, so the else branches also cover an empty selection.
      if (requireView().findViewById<RadioButton>(R.id.tv_solo).isChecked) {
        if (requireView().findViewById<RadioButton>(R.id.tv_unlimited).isChecked) {
          map?.set("match.projectType", "9")//单打不限
        } else if (requireView().findViewById<RadioButton>(R.id.tv_boy).isChecked) {
          map?.set("match.projectType", "1")//单打男
        } else {
          map?.set("match.projectType", "2")//单打女
        }
      } else {
        if (requireView().findViewById<RadioButton>(R.id.tv_unlimited).isChecked) {
          map?.set("match.projectType", "7")//双打不限
        } else if (requireView().findViewById<RadioButton>(R.id.tv_boy).isChecked) {
          map?.set("match.projectType", "3")//双打男
        } else {
          map?.set("match.projectType", "4")//双打女
        }
      }
      matchActivity.toNext()
    }
  }

  private fun showSelectGroupType() {
    activity?.let {
      choiceDialog = CommonSelectBlueThemeDialog(it) { position, _ ->
          run {
            groupTypes?.apply {
              // adult groups map to person types 7 and 8, child groups to 1-based positions
              if (requireView().findViewById<RadioButton>(R.id.rb_adult).isChecked) {
                selectPosition = if (position == 0) {
                  7
                } else {
                  8
                }
              } else {
                // Child codes are 1-based, so position 0 becomes 1 and position 2 becomes 3.
                selectPosition = position + 1
              }
              // get(position) reads the same array shown in the dialog, so the label matches the
              // list currently loaded.
              requireView().findViewById<TextView>(R.id.tv_select_group_type).text = get(position)
            }
          }
      }
      choiceDialog?.setSelectData(groupTypes?.toList(), false)
      choiceDialog?.setTitle("竞赛组别")
      choiceDialog?.show()
    }
  }

  override fun getPageLayoutID(): Int {
    return R.layout.fragment_create_match_step_one
  }
}
