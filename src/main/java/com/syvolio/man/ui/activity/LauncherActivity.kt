/*
 * Shows a splash animation on the root layout and, once it ends, sends the user on according to
 * whether a login token is stored: to the main screen if one is present, otherwise to the
 * login-type choice screen. The listener is attached before the animation starts, so the end
 * callback is in place before it can fire.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvara.tennis.R
import com.syvolio.man.ManMainActivity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.SharedPreferencesUtil

class LauncherActivity : MBaseActivity<BasePresenter<BaseView>>() {

    override fun getPageLayoutID(): Int {
        return R.layout.activity_launcher
    }

    override fun initViewListener() {
        super.initViewListener()

        //启动屏动画，结束后按登录状态跳转
        var alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.launcher)
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // The default is an empty string, so a missing key counts as logged out.
                val token: String = SharedPreferencesUtil.getInstance(this@LauncherActivity).getString("token", "")
                if (token.isNotEmpty()){
                    startActivity(Intent(applicationContext, ManMainActivity::class.java))
                }else{
                    startActivity(Intent(applicationContext, SelectLoginTypeActivity::class.java))
                }
                // Runs after startActivity, so the next screen has already been launched when the
                // launcher is left.
                onBackPressed()
            }

            override fun onAnimationStart(p0: Animation?) {

            }
        })

        // The animation runs on the root layout, so the whole splash screen takes part in it.
        var clParent: ConstraintLayout = findViewById(R.id.cl_parent)
        clParent.startAnimation(alphaAnimation)
    }
}
