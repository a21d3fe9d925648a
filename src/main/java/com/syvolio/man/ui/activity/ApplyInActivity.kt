/*
 * Lets the user apply to join as either a venue or a studio, with one form page for each in a
 * ViewPager switched by a radio group. On submit it takes the parameter map from the fragment that
 * matches the checked radio button. If any value in the map is empty it shows a toast; otherwise
 * it shows loading and passes the map to the presenter. The presenter reports back through
 * applyEnterSuccess, which opens the success screen and closes this one, or applyEnterFailed,
 * which shows the message.
 */
package com.syvolio.man.ui.activity

import android.widget.RadioGroup
import com.zenvara.tennis.R
import com.syvolio.man.contract.ApplyEnterContract
import com.syvolio.man.contract.presenter.ApplyEnterPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.fragment.StudioApplyFragment
import com.syvolio.man.ui.fragment.VenueApplyFragment
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.tabview.FragmentCreator
import com.syvolio.man.widget.tabview.MFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_application_in.*

class ApplyInActivity : MBaseActivity<ApplyEnterPresenterImp>(), ApplyEnterContract.ApplyEnterView {
    private var fragmentPagerAdapter: MFragmentPagerAdapter?=null
    private var venueApplyFragment:VenueApplyFragment?=null
    private var studioApplyFragment:StudioApplyFragment?=null
    private val list = mutableListOf<FragmentCreator>()


    override fun getPageLayoutID(): Int {
        return R.layout.activity_application_in
    }

    override fun initView() {
        super.initView()
        setPresenter(ApplyEnterPresenterImp(this))
        // Each creator builds its fragment on first use and keeps it in a field, so the submit
        // handler reads params from the same instance the pager shows. Venue is page 0 and studio
        // page 1, matching the indices the radio listener sets.
        list.add { if (venueApplyFragment == null) venueApplyFragment = VenueApplyFragment();venueApplyFragment!! }
        list.add { if (studioApplyFragment == null) studioApplyFragment = StudioApplyFragment();studioApplyFragment!! }
        fragmentPagerAdapter = MFragmentPagerAdapter(supportFragmentManager, list)
        view_pager.adapter = fragmentPagerAdapter
        // The limit equals the page count (2), so neither form is torn down while the other page
        // is shown, and entered data is kept.
        view_pager.offscreenPageLimit = list.size
        rb_venue.isSelected = true
    }

    override fun initViewListener() {
        super.initViewListener()
        rg_select_type.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                if (checkedId == R.id.rb_venue) {
                    view_pager.currentItem = 0
                } else {
                    view_pager.currentItem = 1
                }
            }
        })
        tv_apply.setOnClickListener {
            var params:MutableMap<String,String>?=null
            if (rg_select_type.checkedRadioButtonId == R.id.rb_venue) {
                // If the fragment was never created, params stays null and the tap does nothing.
                params = venueApplyFragment?.getVenueParams()
                if (params!=null){
                    if (params.containsValue("")) {
                        ToastUtils.showButtomToast(this,getString(R.string.input_all_info_please))
                    } else {
                        showLoading()
                        getPresenter()?.applyEnter(params)
                    }
                }
            } else {
                params  = studioApplyFragment?.getStudioParams()
                if (params!=null){
                    if (params.containsValue("")) {
                        ToastUtils.showButtomToast(this,getString(R.string.input_all_info_please))
                    } else {
                        // An age of "-1" is not empty, so it passes the check above. It is treated
                        // as no real teaching age chosen and rejected here.
                        if(params["cityTennisJoin.age"]=="-1"){
                            ToastUtils.showButtomToast(this,"选择真实教龄")
                        }else{
                            showLoading()
                            getPresenter()?.applyEnter(params)
                        }

                    }
                }
            }
        }
    }

    override fun applyEnterSuccess() {
        startNewActivity(ApplyEnterSuccessActivity::class.java)
        onBackPressed()
    }

    override fun applyEnterFailed(msg: String) {
        ToastUtils.showButtomToast(this,msg)
    }
}
