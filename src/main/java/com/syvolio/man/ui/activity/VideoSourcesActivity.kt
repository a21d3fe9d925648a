package com.syvolio.man.ui.activity

import com.chad.library.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.fragment.VideosSourcesFragment

class VideoSourcesActivity : MBaseActivity<BasePresenter<BaseView>>() {
    override fun getPageLayoutID(): Int {
        return com.zenvara.tennis.R.layout.activity_video_sources
    }

    override fun initView() {
        super.initView()
        val transaction = supportFragmentManager.beginTransaction()
        // R here is com.chad.library.R, while the layout comes from com.zenvara.tennis.R. The
        // fragment goes into the view whose id is content.
        transaction.replace(R.id.content, VideosSourcesFragment())
        transaction.commit()
    }
}
