/*
 * Shows one advice tag, with its title and description in the header and a vertical list of advice
 * entries carrying that tag. The tag id comes in the launch bundle under "tagID". initData then
 * sends two requests: the list query through the main presenter and the tag info through a second
 * presenter, AdviceTagInfoPresenterImp. The answers come back through the two view interfaces this
 * activity implements. The list replaces the adapter's contents, and the info fills the header
 * text. initData depends on the presenters and adapter that initView creates; if they are null,
 * the safe calls skip the work.
 */
package com.zenvara.tennis.view.information

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.view.information.contract.AdviceListWithTagContract
import com.zenvara.tennis.view.information.contract.AdviceListWithTagPresenterImp
import com.zenvara.tennis.view.information.contract.AdviceTagInfoContract
import com.zenvara.tennis.view.information.contract.AdviceTagInfoPresenterImp
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.AdviceTagBean
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.toast.ToastUtils
import java.util.LinkedHashMap

class AdviceTagDetailActivity : MBaseActivity<AdviceListWithTagPresenterImp>(),
    AdviceListWithTagContract.AdviceListWithTagView, AdviceTagInfoContract.AdviceTagInfoView {
    override protected fun getPageLayoutID(): Int {
        return R.layout.activity_advice_tag_detail
    }

    override protected fun initView() {
        super.initView()
        // Both presenters take this activity as their view. The main one is registered with the
        // base class, and the second is kept in a field.
        setPresenter(AdviceListWithTagPresenterImp(this))
        adviceTagInfoPresenterImp = AdviceTagInfoPresenterImp(this)

        adviceAdapter = AdviceAdapter(this)
        // Both findViewById calls return the same RecyclerView, which gets the layout manager
        // first and the adapter second.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adviceAdapter
    }


    override fun initViewListener() {
        super.initViewListener()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

    }

    private var tagID: String = ""
    protected override fun initData() {
        super.initData()
        val bundle = getBundle()
        // Without a bundle, no loading indicator is shown and no request is sent.
        if (bundle != null) {
            // A missing key gives the default value, and both requests still go out.
            tagID = bundle.getString("tagID", "")
            showLoading()
            val bodyMap = LinkedHashMap<String, String>()
            bodyMap.put("query.tagId", tagID)
            // pag is declared further down, but property initializers run at construction, so it
            // already holds 1 and begin is sent as "1".
            bodyMap.put("query.begin", pag.toString())
            bodyMap.put("query.type", "2")

            getPresenter()?.loadAdviceListWithTag(bodyMap)
            adviceTagInfoPresenterImp?.loadAdviceTagInfo(tagID)
        }
    }

    private var pag: Int = 1;
    private var adviceAdapter: AdviceAdapter? = null
    private var adviceTagInfoPresenterImp: AdviceTagInfoPresenterImp? = null
    /**
     * The whole list is replaced with each result rather than appended to.
     */
    override fun loadAdviceListWithTagSuccess(adviceEntity: List<AdviceEntity>) {
        adviceAdapter?.replaceAll(adviceEntity)
    }

    /**
     * The failure message is shown to the user as a bottom toast.
     */
    override fun loadAdviceListWithTagFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    override fun loadAdviceTagInfoSuccess(adviceTagBean: AdviceTagBean) {
        findViewById<TextView>(R.id.tv_tag_title).text = adviceTagBean.title
        findViewById<TextView>(R.id.tv_tag_info).text = adviceTagBean.content
    }

    /**
     * A tag-info failure leaves the header text as it was.
     */
    override fun loadAdviceTagInfoFailed(msg: String) {
    }

}
