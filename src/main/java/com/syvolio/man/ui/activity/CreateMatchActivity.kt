/*
 * Runs a four-step match-creation flow, with each step as a fragment page in a view pager. Pages
 * are built on demand by creator lambdas and cached in fields, so each step has one instance.
 * toNext moves forward one page. The title-bar back button and the hardware back key both move
 * back one page, and only page 0 leaves the activity. params_2 exposes one map held by the
 * activity, created on first read.
 */
package com.syvolio.man.ui.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.zenvara.tennis.R
import com.syvolio.man.ui.fragment.CreateMatchStepFourFragment
import com.syvolio.man.ui.fragment.CreateMatchStepOneFragment
import com.syvolio.man.ui.fragment.CreateMatchStepThreeFragment
import com.syvolio.man.ui.fragment.CreateMatchStepTwoFragment
import com.syvolio.man.widget.TitleView
import com.syvolio.man.widget.tabview.FragmentCreator
import com.syvolio.man.widget.tabview.MFragmentPagerAdapter
import com.syvolio.man.widget.tabview.MViewPager

import java.util.ArrayList
import java.util.HashMap

class CreateMatchActivity : AppCompatActivity() {

    /**
     * Each cache field keeps the same fragment instance for its step once the pager first asks for
     * it.
     */
    private var stepOneFragment: CreateMatchStepOneFragment?=null
    private var stepTwoFragment: CreateMatchStepTwoFragment?=null
    private var stepThreeFragment: CreateMatchStepThreeFragment?=null
    private var stepFourFragment: CreateMatchStepFourFragment?=null
    /**
     * Backing store for params_2; stays null until that getter is first read.
     */
    private var params:HashMap<String,String>?=null
    var list: MutableList<FragmentCreator> = ArrayList()
    var fragmentPagerAdapter: MFragmentPagerAdapter?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed to portrait before the layout is set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this.setTranslucentStatus()
        setContentView(R.layout.activity_create_match)
        initView()
        initViewListener()
    }

    private fun initView(){
        findViewById<TitleView>(R.id.title_view).let {
            it.setBackIconIcon(R.mipmap.icon_back_white)
        }
        // Each step fragment is created lazily on first request
        list.add(FragmentCreator { if(stepOneFragment==null)stepOneFragment=CreateMatchStepOneFragment(); stepOneFragment!! })
        list.add(FragmentCreator {if(stepTwoFragment==null)stepTwoFragment=CreateMatchStepTwoFragment(); stepTwoFragment!! })
        list.add(FragmentCreator {if(stepThreeFragment==null)stepThreeFragment=CreateMatchStepThreeFragment(); stepThreeFragment!! })
        list.add(FragmentCreator {if(stepFourFragment==null)stepFourFragment=CreateMatchStepFourFragment(); stepFourFragment!! })


        // The order of entries in list is the page order: index 0 is step one and index 3 is step
        // four.
        fragmentPagerAdapter=MFragmentPagerAdapter(getSupportFragmentManager(),list)
        findViewById<MViewPager>(R.id.view_pager).overScrollMode = View.OVER_SCROLL_NEVER
        findViewById<MViewPager>(R.id.view_pager).adapter = fragmentPagerAdapter
        // With four pages and a limit of 4, every page within reach stays attached, so earlier
        // steps keep their views and state while the user moves around.
        findViewById<MViewPager>(R.id.view_pager).offscreenPageLimit = 4
    }

    private fun initViewListener(){
        findViewById<TitleView>(R.id.title_view).setOnBackClickListener {
            // Page n goes back to page n-1, and page 0 falls through to onBackPressed, which
            // leaves the activity.
            when(findViewById<MViewPager>(R.id.view_pager).currentItem){
                0->{
                    onBackPressed()
                }
                1->{
                    findViewById<MViewPager>(R.id.view_pager).currentItem=0
                }
                2->{
                    findViewById<MViewPager>(R.id.view_pager).currentItem=1
                }
                3->{
                    findViewById<MViewPager>(R.id.view_pager).currentItem=2
                }
            }
        }
    }

    fun toNext(){
        // Moves one page forward, for example from page 1 to page 2, without checking whether the
        // current page is the last one.
        findViewById<MViewPager>(R.id.view_pager).currentItem=findViewById<MViewPager>(R.id.view_pager).currentItem+1
    }

    /**
     * Created on first read and then returned every time, so all readers get the same map for the
     * activity's lifetime.
     */
    val params_2: HashMap<String,String>
        get() {
            if(params==null){
                params=HashMap<String,String>()
            }
            return params!!
        }

    /**
     * On API 19 and 20 only the translucent-status flag is set. From API 21 that flag is cleared,
     * and the layout extends under the status bar, which is drawn in fully transparent color.
     */
    private fun setTranslucentStatus(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor("#00000000")
        }

    }

    /**
     * The back key follows the same page-by-page rule as the title button and returns false
     * without calling super; all other keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when(findViewById<MViewPager>(R.id.view_pager).currentItem){
                0->{
                    onBackPressed()
                }
                1->{
                    findViewById<MViewPager>(R.id.view_pager).currentItem=0
                }
                2->{
                    findViewById<MViewPager>(R.id.view_pager).currentItem=1
                }
                3->{
                    findViewById<MViewPager>(R.id.view_pager).currentItem=2
                }
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
