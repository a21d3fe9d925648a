/*
 * Shows a paged feed of sections and dynamic posts, fetching pages through
 * InformationMainPresenterImp and rendering them with InformationNewMainAdapter. Pull-to-refresh
 * and load-more set the shared page counter pag before loadData asks the presenter for that page.
 * The view callbacks below then update the adapter and the refresh layout, or roll pag back on
 * failure. Item actions from the adapter open the share, delete, report, image and video dialogs.
 * Like and watch toggles go through LookingAndFavoritePresenterImp, whose success callbacks flip
 * local counters, and a sticky EventBus message sets isRefresh so the next onResume reloads from
 * page one.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.EventBusMessage
import com.zenvara.tennis.view.information.contract.DeleteDynamicContract
import com.zenvara.tennis.view.information.contract.DeleteDynamicPresenterImp
import com.zenvara.tennis.view.information.contract.InformationMainContract
import com.zenvara.tennis.view.information.contract.InformationMainPresenterImp
import com.zenvara.tennis.view.information.contract.LookingAndFavoriteContract
import com.zenvara.tennis.view.information.contract.LookingAndFavoritePresenterImp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.EmojiUtils
import com.syvolio.main.entity.InformationNewsResponse
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.newui.activitys.ManApplyActivity
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.TeachResActivity
import com.syvolio.man.utils.WxShareUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three contracts at once, the main feed, deletion, and watch/favourite, and
 * each presenter is given this instance as its view.
 */
class InformationMainActivity : BaseVPFragment<InformationMainPresenterImp>(), InformationMainContract.InformationMainView, DeleteDynamicContract.DeleteDynamicView,
    LookingAndFavoriteContract.LookingAndFavoriteView {

    private var informationNewMainAdapter: InformationNewMainAdapter? = null

    /**
     * Page number of the last request, where 1 means a full reload. Load-more increments it before
     * requesting, and a failed request above page 1 steps it back by one.
     */
    private var pag: Int = 1

    private var deleteDialog: CommentMsgDialog? = null

    /**
     * Read by the delete dialog's callback when it fires. That dialog is built once, so its
     * listener uses this field rather than a captured argument.
     */
    private var deleteDynamicID: String = ""

    private var dynamicActionDialog: DynamicActionDialog? =null

    private var videoDialog : ShowVideoDialog? = null

    private var deleteDynamicPresenterImp : DeleteDynamicPresenterImp? = null

    private var shareTypeSelectView: PopShareTypeSelectView? = null

    private var dynamicWareDialog: DynamicWareDialog? = null

    /**
     * Level from the last full load. It is passed to AddDynamicActivity and makes the add button
     * visible only when above 0.
     */
    private var level: Int = 0

    private var lookingAndFavoritePresenterImp: LookingAndFavoritePresenterImp? = null

    /**
     * Set by the sticky event handler and consumed in onResume, which resets pag to 1, reloads and
     * clears it.
     */
    var isRefresh= false


    override fun getPageLayoutID(): Int {
        return R.layout.activity_information_main
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh){
            pag=1
            loadData()
            isRefresh=false
        }
    }


    override fun initView() {
        super.initView()
        // Pads the top bar by the status bar height so its content sits below the status bar.
        view!!.findViewById<LinearLayout>(R.id.ll_topView).setPadding(
            0, BarUtils.getStatusBarHeight(),
            0, 0
        )
        // Registered here and unregistered in onDestroy. Because the subscriber is sticky, a login
        // message posted before registration is still delivered.
        EventBus.getDefault().register(this)
        // Presenters and adapter are only created when a context is attached. Without one the
        // adapter stays null, and the adapter setup in initViewListener is skipped through its
        // safe calls.
        context?.let {
            deleteDynamicPresenterImp= DeleteDynamicPresenterImp(this)
            presenter= InformationMainPresenterImp(this)
            view!!.findViewById<RecyclerView>(R.id.rv_info).layoutManager=
                LinearLayoutManager(it, RecyclerView.VERTICAL,false)
            informationNewMainAdapter= InformationNewMainAdapter(activity!!)
            view!!.findViewById<RecyclerView>(R.id.rv_info).adapter=informationNewMainAdapter
            // With no item animator, rebinding items through notifyItemChanged or
            // notifyDataSetChanged runs without change animations.
            view!!.findViewById<RecyclerView>(R.id.rv_info).itemAnimator=null
            informationNewMainAdapter?.imageClickListener = {
                data, position ->
                showImg(data,position)
            }
            informationNewMainAdapter?.toShare = { position, item ->
                showMoreDialog(position,item)
            }
            // Items of type 1 open the detail screen for a result, passing their position so
            // onActivityResult can write the returned counters back. Any other type opens the
            // advice detail without a result.
            informationNewMainAdapter?.toDynamicDetailClick = { position, item ->
                if (item.type==1){
                    val intent = Intent(context, DynamicDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("dynamicID", item.id)
                    bundle.putInt("dynamicPosition", position)
                    intent.putExtras(bundle)
                    startActivityForResult(intent,1111)
                }else{
                    val intent = Intent(context, AdviceDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("adviceID", item.id)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

            }

            lookingAndFavoritePresenterImp = LookingAndFavoritePresenterImp(this)


        }


    }

    override fun initViewListener() {
        super.initViewListener()
        // Both this button and the search field require a non-empty token. Without one, the user
        // is sent to password login with needBack set.
        view!!.findViewById<TextView>(R.id.tvCreateMatch).setOnClickListener { view ->
            if (UserUtils.getToken(activity).isNullOrEmpty()) {
                ToastUtils.showShort("请先登录")
                //跳转到密码登录界面
                startActivity(Intent(activity, SinginPwActivity::class.java).putExtra("needBack", true))
            } else {
                // 创建约球
                startNewActivity(ManApplyActivity::class.java)
            }
        }

        view!!.findViewById<TextView>(R.id.et_search).setOnClickListener { view ->
            if (UserUtils.getToken(activity).isNullOrEmpty()) {
                ToastUtils.showShort("请先登录")
                //跳转到密码登录界面
                startActivity(Intent(activity, SinginPwActivity::class.java).putExtra("needBack", true))
            } else {
                // 创建约球
                startNewActivity(ManApplyActivity::class.java)
            }
        }

        // Keys 1, 2 and 4 open their lists, and any other key does nothing. Key 2 passes an empty
        // featureID together with a fixed feature name.
        informationNewMainAdapter?.clickMoreListener = {
            when(it){
                1->{
                    // 协通人
                    startNewActivity(XieTongRenActivity::class.java)
                }
                2->{
                    val bundle = Bundle()
                    bundle.putString("featureName", "全部点拨")
                    bundle.putString("featureID", "")
                    startNewActivity(AdviceWithTeachListActivity::class.java,bundle)
                }
                4->{
                    startNewActivity(TeachResActivity::class.java)
                }
            }

        }

        // Like and watch requests show loading, send the article id under articleId and carry the
        // position so the success callback can find the entry again. The adapter's path is passed
        // through unchanged, and settingHot does nothing here.
        informationNewMainAdapter?.dynamicActionInterface = (object :DynamicActionInterface{
            override fun toShare(data: AdviceEntity, position: Int) {
                showShareView(data)
            }

            override fun favoriteOrCancel(data: AdviceEntity, position: Int, path: String) {
                lookingAndFavoritePresenterImp?.let {presenter->
                    showProgressLoading("")
                    val map = mutableMapOf<String,String>()
                    map["articleId"] = data.id
                    presenter.favorite(path,position,map)
                }
            }

            override fun lookingOrCancel(data: AdviceEntity, position: Int, path: String) {
                lookingAndFavoritePresenterImp?.let {presenter->
                    showProgressLoading("")
                    val map = mutableMapOf<String,String>()
                    map["articleId"] = data.id
                    presenter.looking(path,position,map)
                }
            }

            override fun settingHot(data: AdviceEntity, position: Int) {

            }

        })



        // Load-more increments pag and refresh resets it to 1. Both reuse loadData, and the result
        // callbacks finish the matching spinner.
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setOnLoadMoreListener {
                pag += 1
                loadData()
            }

            setOnRefreshListener {
                pag = 1
                loadData()
            }
        }

        view!!.findViewById<ImageView>(R.id.iv_add_dynamic).setOnClickListener { view ->
            val bundle = Bundle()
            bundle.putInt("level",level)
            startNewActivity(AddDynamicActivity::class.java,bundle)
        }
    }

    /**
     * Only a message equal to the fixed login text marks the feed for reload. The reload itself
     * waits for onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(msg: EventBusMessage) {
        if (msg.msg.equals("登录成功")){
            isRefresh=true
        }
    }
    /**
     * The first load uses the default pag of 1 and shows a loading indicator.
     */
    override fun initData() {
        super.initData()
        showProgressLoading("")
        loadData()

    }


    /**
     * Every fetch goes through here and reads the page from pag, so callers must set pag first.
     */
    private fun loadData(){
        presenter?.loadMainData(pag)
    }

    private fun showMoreDialog(position: Int,item: AdviceEntity){
        if (dynamicActionDialog==null){
            dynamicActionDialog= DynamicActionDialog(activity!!)
        }
        // The menu is rebuilt on each call, though the dialog is reused. The delete entry appears
        // only when canDelete is 1.
        val titles= mutableListOf<DynamicActionBean>()
        titles.add(DynamicActionBean("分享", R.mipmap.icon_dynamic_share))
        if (item.canDelete==1){
            titles.add(DynamicActionBean("删除",R.mipmap.icon_delete_black))
        }
        titles.add(DynamicActionBean("举报",R.mipmap.icon_war))
        dynamicActionDialog?.setData(titles)
        // The listener is set again on each call so it captures the current item. With canDelete 0
        // the list is share, report, so "1" is handled as report. With canDelete 1 it is share,
        // delete, report, and "2" is report.
        dynamicActionDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                when(msg){
                    "0"->{
                        showShareView(item)
                    }
                    "1"->{
                        if (item.canDelete==1){
                            showDeleteDialog(item.id)
                        }else{
                            showWarDialog()
                        }
                    }
                    "2"->{
                        showWarDialog()
                    }
                    else->{

                    }
                }
            }

            override fun onNegative(msg: String?) {

            }

        })

        dynamicActionDialog?.show()
    }

    private fun showShareView(item: AdviceEntity) {
        // The share entry is built only after the user picks a scene, which is stored as
        // entity.scene.
        val shareTypeSelectView = PopShareTypeSelectView(activity!!, selectShareType = {
            val entity = ShareEntity()
            val title = EmojiUtils.decode(item.content)
            if (title.length > 100) {
                val title1 = title.substring(0, 100)
                entity.title = title1
            } else {
                entity.title = title
            }
            entity.description = item.realname + "的动态"
            entity.thumbData = item.photo
            entity.scene = it
            val format = String.format(ThirdInfoConstant.wxHtmlDynamic, item.id)
            entity.webpageUrl=format
            entity.shareType=3
            WxShareUtils.startToShareMiniProgram(
                context!!,
                entity
            )

        })
        shareTypeSelectView.show()

    }


    private fun showDeleteDialog(dynamicID: String){
        deleteDynamicID = dynamicID
        // The dialog is made once and reused, and only deleteDynamicID changes between calls.
        if (deleteDialog==null){
            deleteDialog= CommentMsgDialog(context!!, 1, "温馨提示", "删除该动态吗？", "取消", "删除", object :
                KotListener {
                override fun onClickBack(data: String, msg: String) {
                    when(msg){
                        "1"->{
                            showProgressLoading("")
                            deleteDynamicPresenterImp?.deleteDynamic(deleteDynamicID)
                        }
                    }
                }
            })
        }
        deleteDialog?.show()
    }

    private fun showWarDialog(){
        if (dynamicWareDialog==null){
            dynamicWareDialog=DynamicWareDialog(activity!!, selectItem = { position, selmore ->
                // the report is not sent anywhere; loading is shown and a success toast follows after 2s
                showProgressLoading("")
                Handler().postDelayed(Runnable {
                    hideLoading()
                    com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context,"提交成功")
                },2000)

            })
        }
        // Title and reason list are set again on every show, with setSelectData called with false.
        dynamicWareDialog?.apply {
            setTitle("选择")
            val selectTexts= mutableListOf<String>()
            selectTexts.add("盗版，侵权")
            selectTexts.add("欺诈、不实信息、谣言")
            selectTexts.add("暴力、色情、人身攻击")
            selectTexts.add("广告内容、诱导关注分享加好友")
            setSelectData(selectTexts,false)
            show()
        }

    }

    private fun showImg(data: List<ImageItemBean>, position: Int) {
        // Videos open in the reused video dialog by URL. Other entries open a new image viewer at
        // the tapped index, which must be within data.
        if (data[position].isVideo){
            val url=data[position].resUrl
            showVideo(url)
        }else{
            val depositDialog = ShowImgPop(
                activity!!
            )
            depositDialog.updateData(
                data,
                position
            )
            depositDialog.show()
        }



    }

    private fun showVideo(url: String){
        if(videoDialog==null){
            videoDialog= ShowVideoDialog(activity!!)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the detail screen that carry extras are applied. The entry is looked
        // up as the adapter item at index 2, then its advices at the returned position, which
        // defaults to 0.
        if (requestCode==1111&&null!=data){
            val position = data.getIntExtra("dynamicPosition", 0)
            val item = informationNewMainAdapter?.getItem(2)
            val entity = item?.advices?.get(position)
            if (entity != null) {
                // Returned counters overwrite the local ones, and any absent extra becomes 0. The
                // whole list is then redrawn.
                entity.praiseNum=data.getIntExtra("praiseSize",0)
                entity.isPraise=(data.getIntExtra("isPraise",0))
                entity.isWatch=(data.getIntExtra("isWatch",0))
                entity.praise2Num=(data.getIntExtra("praise2Num",0))
                entity.commentNum=(data.getIntExtra("commentNum",0))
                informationNewMainAdapter?.notifyDataSetChanged()
            }
        }

    }

    override fun loadMainDataSuccess(total: Int,informationNewsResponse: InformationNewsResponse) {
        level=informationNewsResponse.indexmasterarticlevo.level
        // A full load replaces all adapter items, so the same path serves both the first page and
        // pull-to-refresh.
        informationNewMainAdapter?.replaceAll(informationNewsResponse.indexmasterarticlevo.typeBeans)
        // Load-more stays enabled while total exceeds pag. With total 3, page 2 keeps it on and
        // hides the end label, while page 3 turns it off and shows the label.
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(total>pag)
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
        view!!.findViewById<TextView>(R.id.tv_end).visibility=if(total>pag) View.GONE else View.VISIBLE
        // The add button is shown only for a level above 0.
        view!!.findViewById<ImageView>(R.id.iv_add_dynamic).visibility=
            if (informationNewsResponse.indexmasterarticlevo.level>0) View.VISIBLE else View.GONE

    }

    override fun loadMainDataMoreSuccess(total: Int,advices: List<AdviceEntity>) {
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        // Each feed item of type 3 gets the new page appended to its advices. Position 2 is
        // notified as changed once per such item.
        val dynamicType = informationNewMainAdapter?.mData?.filter {
            it.type==3
        }
        dynamicType?.forEach {
            it?.advices?.addAll(advices)
            informationNewMainAdapter?.notifyItemChanged(2)
        }
        // Uses the same rule as a full load: with total 5 and pag 5, load-more turns off and the
        // end label appears.
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(total>pag)
        view!!.findViewById<TextView>(R.id.tv_end).visibility=if(total>pag) View.GONE else View.VISIBLE


    }

    override fun loadMainDataFailed(msg: String) {
        // Stepping back makes the next load-more retry the same page, so a failure on page 4
        // leaves pag at 3.
        if (pag > 1) {
            pag -= 1
        }
        // Both spinners are finished, since the failure may come from either a refresh or a
        // load-more. Safe calls let this run after the view is gone.
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishLoadMore()
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context,msg)
    }

    override fun deleteDynamicSuccess() {
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context,"删除成功")
        // After deleting, the feed reloads from page one rather than removing the entry locally.
        pag=1
        showProgressLoading("")
        loadData()
    }

    override fun deleteDynamicFailed(msg: String) {
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context,msg)
    }

    override fun lookingSuccess(position: Int, msg: String) {
        // The entry is found under adapter item 2 by position, and the watch state is flipped
        // locally rather than read from the reply.
        val item = informationNewMainAdapter?.getItem(2)
        val entity = item?.advices?.get(position)
        if (entity != null) {
            // If isWatch is 0 it becomes 1 and praise2Num goes up by one. If it is 1 it becomes 0
            // and praise2Num goes down by one.
            entity.isWatch=if (entity.isWatch==1)0 else 1
            if (entity.isWatch==1){
                entity.praise2Num +=1
            }else{
                entity.praise2Num  -=1
            }
            com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context,if (entity.isWatch==1)"已成功" else "已取消")
        }
        // The row is notified even when no entry was found.
        informationNewMainAdapter?.notifyDynamicItemChanged(position)
    }

    override fun lookingFailed(msg: String) {
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context,msg)
    }

    override fun favoriteSuccess(position: Int, msg: String) {
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context,msg)
        // The entry is found the same way as in lookingSuccess, under adapter item 2 by position.
        val item = informationNewMainAdapter?.getItem(2)
        val entity = item?.advices?.get(position)
        if (entity != null) {
            // isPraise and praiseNum are toggled together. Going from 1 to 0 drops praiseNum by
            // one, and going from 0 to 1 raises it by one.
            entity.isPraise=(if (entity.isPraise==1)0 else 1)
            if (entity.isPraise==1){
                entity.praiseNum +=1
            }else{
                entity.praiseNum  -=1
            }
            informationNewMainAdapter?.notifyDynamicItemChanged(position)
            com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context,if(entity.isPraise==1)"已成功" else "已取消")
        }

    }

    override fun favoriteFailed(msg: String) {
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(context, msg)
    }


}
