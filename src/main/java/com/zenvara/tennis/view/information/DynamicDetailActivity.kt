/*
 * Shows one post (a "dynamic") with its paged comment list, and lets the user watch, praise,
 * share, report, delete, comment and reply. The main presenter loads the post and saves comments,
 * and two more presenters delete the post and toggle watch and praise; all three report back
 * through the view-interface overrides below. Comment search and comment deletion call OkHttpUtils
 * directly and update mAdapter and the "(n)" count in tv_num. The presenter's adviceEntity is
 * state shared by the menus, sharing, the counters and the back result, so most actions do nothing
 * until the post has loaded.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CommentListBean
import com.zenvara.tennis.coach.activity.VenuesArticleActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.adapter.CommentOneAdapter
import com.zenvara.tennis.coachtob.dialog.CommentDialog
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.view.information.contract.DeleteDynamicContract
import com.zenvara.tennis.view.information.contract.DeleteDynamicPresenterImp
import com.zenvara.tennis.view.information.contract.DynamicDetailContract
import com.zenvara.tennis.view.information.contract.DynamicDetailPresenterImp
import com.zenvara.tennis.view.information.contract.LookingAndFavoriteContract
import com.zenvara.tennis.view.information.contract.LookingAndFavoritePresenterImp
import com.orhanobut.logger.Logger
import com.syvolio.main.EmojiUtils
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.utils.toast.ToastUtils as ManToastUtils

import kotlinx.android.synthetic.main.activity_dynamic_detail.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

import java.io.IOException
import java.net.URLEncoder

/**
 * Implements three view contracts so that each presenter reports its results back to this one
 * screen.
 */
class DynamicDetailActivity:MBaseActivity<DynamicDetailPresenterImp>(),DynamicDetailContract.DynamicDetailView
,DeleteDynamicContract.DeleteDynamicView,LookingAndFavoriteContract.LookingAndFavoriteView{

    // Id of the post, read from the "dynamicID" extra; it is sent with every comment search and
    // comment save request.
    private var dynamicID = ""

    private var dynamicActionDialog:DynamicActionDialog? = null

    private var shareTypeSelectView:PopShareTypeSelectView? = null

    private var deleteDynamicPresenterImp:DeleteDynamicPresenterImp? = null

    private var dynamicWareDialog:DynamicWareDialog? = null

    private var lookingAndFavoritePresenterImp:LookingAndFavoritePresenterImp? = null

    // Position of the post in the calling screen; onBackPressed returns updated counters only
    // while this is not -1.
    private var dynamicPosition = -1

    private var videoDialog:ShowVideoDialog? = null//视频播放dialog

    private var commentDialog:CommentDialog? = null

    private var deleteDialog:CommentMsgDialog?=null

    // Comment page number sent as query.begin; it starts at 1, grows on load-more and is stepped
    // back when that page fails.
    private var mPage = 1

    // Set from the "isComment" extra; it opens the comment box on entry and makes the first
    // successful comment search scroll down to the comments, after which it is cleared.
    private var isComment = false
    // Created on first access with an empty list; searchCommend fills it and deleteCommend trims
    // it.
    private val mAdapter: CommentOneAdapter by lazy {
        CommentOneAdapter(mutableListOf())
    }

    override fun initView() {
        super.initView()

        // The presenters must exist before initData asks presenter to load the post, because the
        // calls there and in the listeners are null-safe and would otherwise do nothing.
        presenter = DynamicDetailPresenterImp(this)

        lookingAndFavoritePresenterImp = LookingAndFavoritePresenterImp(this)

        deleteDynamicPresenterImp = DeleteDynamicPresenterImp(this)

        title_view!!.setShowRightIcon(true)

        title_view!!.setRightIcon(R.mipmap.icon_information_more_vertical)

        dynamic_view!!.setDynamicContentMax(1000)

        dynamic_view!!.
                showAction(false,false)

        rv_comment_one!!.layoutManager = LinearLayoutManager(this)

        rv_comment_one!!.adapter = mAdapter

        // Separator between comment rows, built with the colour #eeeeee and a 0.5 dp value
        // converted to pixels.
        rv_comment_one.addItemDecoration(ItemDecorationPowerful(1,
                Color.parseColor("#eeeeee"), UIUtil.dip2px(this,0.5)))

    }

    override fun initViewListener() {
        super.initViewListener()

        dynamic_view!!.imageClickListener = {data,position->
            showImg(data,position)
        }

        title_view!!.setRightIconClickListener{
            showMoreDialog()
        }

        title_view!!.setOnBackClickListener {
            onBackPressed()
        }

        iv_detail_share!!.setOnClickListener {
            showShareView()
        }

        ll_detail_looking!!.setOnClickListener {
            // Each guard returns early until the presenters and the post are available, so a tap
            // before loading finishes sends nothing.
            var instant = lookingAndFavoritePresenterImp ?: return@setOnClickListener

            var presenter = presenter ?: return@setOnClickListener

            var adviceEntity = presenter.adviceEntity ?: return@setOnClickListener

            showProgressLoading("")
            var map = mutableMapOf<String,String>()
            map.put("articleId",adviceEntity.id)
            // The endpoint follows the current state: isWatch 0 sends /praise!watch and any other
            // value sends /praise!cancelWatch; the local flag and count change only in
            // lookingSuccess.
            instant.looking(if (adviceEntity.isWatch == 0) "/praise!watch" else "/praise!cancelWatch",
                    0,map)
        }

        ll_detail_praise!!.setOnClickListener {
            var instant = lookingAndFavoritePresenterImp ?: return@setOnClickListener

            var presenter = presenter ?: return@setOnClickListener

            var adviceEntity = presenter.adviceEntity ?: return@setOnClickListener

            showProgressLoading("")
            var map = mutableMapOf<String,String>()
            map.put("articleId",adviceEntity.id)
            // Praise uses the same pattern: isPraise 0 picks /praise!praise and anything else
            // picks /praise!cancelPraise, and favoriteSuccess applies the change.
            instant.favorite(if (adviceEntity.isPraise == 0) "/praise!praise" else "/praise!cancelPraise",
                    0,map)
        }

        tv_comment!!.setOnClickListener {
            // Each tap makes a new dialog and stores it in commentDialog, which saveFailed later
            // dismisses.
            commentDialog = CommentDialog(this,object : KotListener{
                override fun onClickBack(msg: String, position: String) {
                    // "send" posts a top-level comment (type "1", with no parent or reply id); any
                    // other callback copies the draft into tv_comment, so reopening the box
                    // restores it.
                    if (position == "send"){
                        tv_comment.text = ""
                        commentDialog!!.setText("")
                        commentDialog!!.dismiss()

                        sendCommend(msg,"1","","")
                    }else{
                        tv_comment.text = msg
                    }
                }
            })

            commentDialog!!.show()
            // Prefills the box with any draft that was not sent.
            commentDialog!!.setText(tv_comment.text.toString())
            commentDialog!!.showKeyBoard()
        }

        // Load-more asks for the next page; finishLoadMore(500) ends the footer animation on a
        // timer instead of waiting for the response.
        rl_refresh!!.setOnLoadMoreListener { refreshLayout ->
            mPage++
            searchCommend()
            rl_refresh.finishLoadMore(500)
        }

        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (mAdapter.getItem(position).canDelete == 1)
                showDeleteCommentDialog(mAdapter.getItem(position).id,position,position,1)
            true
        }

        // A tap on a child view of a row opens a reply box aimed at that top-level comment, with
        // its author's nickname as the hint.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            commentDialog = CommentDialog(this,object : KotListener {
                override fun onClickBack(msg: String, position1: String) {
                    if (position1 == "send") {
                        // Type "2" carries the top-level comment's id as parent and no reply id.
                        sendCommend(msg, "2",mAdapter.getItem(position).id,"")//回复一级评论
                        tv_comment.text = ""
                        commentDialog!!.setText("")
                        commentDialog!!.dismiss()
                    }
                }
            })
            commentDialog!!.show()
            commentDialog!!.setHint("回复 @"+mAdapter.getItem(position).userSimpVo.nickname)
            commentDialog!!.showKeyBoard()
        }

        mAdapter.setClicklistener(object : CommentOneAdapter.ClickListenerInterface{
            override fun doPersonOne(position1: Int, position2: Int) {
                val bundle = Bundle()
                // Opens the profile of the reply's author (userSimpVo), while doPersonTwo opens
                // the user being replied to (replyUserSimpleVo).
                bundle.putString("featureID",mAdapter.getItem(position1).replys[position2].userSimpVo.id)
                val intent = Intent(this@DynamicDetailActivity,FeatureDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun doPersonTwo(position1: Int, position2: Int) {
                val bundle = Bundle()
                bundle.putString("featureID",mAdapter.getItem(position1).replys[position2].replyUserSimpleVo.id)
                val intent = Intent(this@DynamicDetailActivity,FeatureDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun doReply(position1: Int, position2: Int) {
                commentDialog = CommentDialog(this@DynamicDetailActivity,object : KotListener {
                    override fun onClickBack(msg: String, position3: String) {
                        if (position3 == "send") {
                            // Type "3": the parent is the top-level comment and the reply is the
                            // second-level entry being answered.
                            sendCommend(msg, "3",mAdapter.getItem(position1).id,mAdapter.getItem(position1).replys[position2].id)//回复二级评论
                            tv_comment.text = ""
                            commentDialog!!.setText("")
                            commentDialog!!.dismiss()

                        }
                    }
                })
                commentDialog!!.show()
                commentDialog!!.setHint("回复@ "+mAdapter.getItem(position1).replys[position2].userSimpVo.nickname)
                commentDialog!!.showKeyBoard()
            }

            override fun doDelete(position1: Int, position2: Int) {
                // Deleting a second-level entry uses type 2, so deleteCommend removes it from the
                // parent's replys instead of removing the whole row.
                if (mAdapter.getItem(position1).replys[position2].canDelete == 1)
                    showDeleteCommentDialog(mAdapter.getItem(position1).replys[position2].id,position1,position2,2)
            }

        })


    }

    // Builds the form for a new comment or reply, with type "1" and two empty ids, "2" with a
    // parent id, or "3" with parent and reply ids. The text is emoji-encoded before it is sent,
    // and the presenter answers through saveSuccess or saveFailed.
    private fun sendCommend(str:String,type:String,parentId:String,replyId:String){
        showProgressLoading("")
        var map = HashMap<String,String>()
        map.put("articleComment.content",EmojiUtils.encode(str).toString())
        map.put("articleComment.article.id",dynamicID)
        map.put("articleComment.type",type)
        map.put("articleComment.parent.id",parentId)
        map.put("articleComment.reply.id",replyId)
        Logger.e(GsonUtils.toJson(map))
        (presenter as DynamicDetailPresenterImp).saveDynamic(map)
    }

    // Deletes a comment by id through article-comment!delete with the user's token; on status "1"
    // it updates the list locally instead of reloading it.
    private fun deleteCommend(id:String,position1: Int,position2: Int,type:Int){
        showProgressLoading("")
        var map = mutableMapOf<String,String>()
        var accessToken = UserUtils.getToken(this)
        map.put("accessToken",accessToken)
        map.put("id",id)
        OkHttpUtils.doPost("article-comment!delete",map,object : GsonObjectCallback<CommentListBean>(){
            override fun onUi(info: CommentListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1"){
                    ToastUtils.showShort("删除成功")
                    if (type == 1) {
                        mAdapter.removeAt(position1)
                        // The count is reparsed from the label: "(12)" loses its brackets, becomes
                        // 12 and is written back as "(11)". Only top-level deletions change it.
                        tv_num!!.text = "(${tv_num!!.text.toString().replace("(", "").replace(")", "").toInt() - 1})"
                        // The empty image returns when the last row is removed.
                        iv_empty!!.visibility = if (mAdapter.data!!.isEmpty())View.VISIBLE else View.GONE
                    }else{
                        // position1 picks the parent row and position2 picks the reply inside it;
                        // a full refresh redraws the nested list.
                        mAdapter.data[position1].replys.removeAt(position2)
                        mAdapter.notifyDataSetChanged()
                    }
                }else{
                    ToastUtils.showShort(info.msg)
                }
                hideLoading()
            }
            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
            }
        })
    }

    // Fetches page mPage of type "1" comments for this post; page 1 replaces the list and sets the
    // empty image, and later pages are appended.
    private fun searchCommend(){
        showProgressLoading("")
        var map = HashMap<String,String>()
        val accessToken = UserUtils.getToken(this)
        map.put("accessToken",accessToken)
        map.put("query.articleId",dynamicID)
        map.put("query.type","1")
        map.put("query.begin",mPage.toString())
        Logger.e(GsonUtils.toJson(map))
        OkHttpUtils.doPost("article-comment!search", map, object : GsonObjectCallback<CommentListBean>(){
            override fun onUi(info: CommentListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1"){
                    // The server total replaces the count on every page.
                    tv_num!!.text = "(${info.data.total})"
                    if(mPage == 1) {
                        mAdapter.setList(info.data.rows)
                        iv_empty!!.visibility = if (info.data.rows.isEmpty()) View.VISIBLE else View.GONE
                    }else{
                        mAdapter.addData(info.data.rows)
                    }

                    // Runs only on the first successful load after opening with isComment; after
                    // 1000 ms it scrolls to just below dynamic_view (its height plus 13 dp) so the
                    // comments are in view.
                    if (isComment) {
                        scroll_view!!.postDelayed({
                            scroll_view!!.scrollTo(0,
                                    dynamic_view!!.height + SizeUtils.dp2px(13f))
                        }, 1000)
                        isComment = false
                    }
                }else{
                    // A failed page undoes the load-more increment, so the next pull asks for the
                    // same page again; the page never drops below 1.
                    if (mPage > 1) mPage--
                    ToastUtils.showShort(info.msg)
                }

                hideLoading()
            }
            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
                if (mPage > 1) mPage--
            }
        })
    }

    // Rebuilds the menu on each opening from the current post: share first, then delete only when
    // canDelete == 1, then report.
    private fun showMoreDialog(){
        if (dynamicActionDialog == null){
            dynamicActionDialog = DynamicActionDialog(this)
        }

        var list = ArrayList<DynamicActionBean>()
        list.add(DynamicActionBean("分享",R.mipmap.icon_dynamic_share))

        var adviceEntity = presenter?.adviceEntity

        if (adviceEntity != null && adviceEntity.canDelete == 1){
            list.add(DynamicActionBean("删除",R.mipmap.icon_delete_black))
        }

        list.add(DynamicActionBean("举报",R.mipmap.icon_war))

        dynamicActionDialog!!.setData(list)

        dynamicActionDialog!!.setDialogClickListener(object :IDialogClickCallback{
            override fun onPositive(msg: String) {
                // msg is matched as the index of the chosen entry. With canDelete == 1 the list is
                // share, delete, report; without it the list is share, report, so "1" then means
                // report and goes to showWarDialog, and "2" can only occur with three entries.
                when(msg){
                    "0"->showShareView()

                    "1"->{
                        var adviceEntity = presenter?.adviceEntity
                        if (adviceEntity != null){
                            if (adviceEntity.canDelete == 1){//如果是可以删除的
                                showDeleteDialog(adviceEntity.id)
                            }else{
                                showWarDialog()
                            }
                        }
                    }

                    "2"->showWarDialog()
                }
            }

            override fun onNegative(msg: String) {
            }

        })

        dynamicActionDialog!!.show()
    }

    // The confirm dialog is built once and keeps the id from that first call, which is the loaded
    // post's id; confirming ("1") shows loading and asks the delete presenter, which answers
    // through deleteDynamicSuccess or deleteDynamicFailed.
    private fun showDeleteDialog(id:String){
        if (deleteDialog == null){
            deleteDialog = CommentMsgDialog(this,1,"温馨提示","删除该动态吗？","取消","删除", object :KotListener{
                override fun onClickBack(msg: String, position: String) {
                    if (position=="1"){//删除该动态
                        showLoading()
                        deleteDynamicPresenterImp?.deleteDynamic(id)
                    }
                }

            })
        }

        if (deleteDialog != null)
            deleteDialog!!.show()
    }

    private fun showShareView(){
        if (shareTypeSelectView == null){
            // The popup is created once, but its callback reads presenter.adviceEntity when a
            // share target is picked, so it always shares the current post.
            shareTypeSelectView = PopShareTypeSelectView(this) { scene ->
                var presenter = presenter ?: return@PopShareTypeSelectView

                var adviceEntity = presenter.adviceEntity ?: return@PopShareTypeSelectView

                val shareEntity = ShareEntity()

                val content = EmojiUtils.decode(adviceEntity.content)
                // The title is the emoji-decoded content cut to its first 100 characters; a
                // 250-character post gives its first 100.
                if (content.length>100){
                    val subStr = content.substring(0,100)
                    shareEntity.setTitle(subStr)
                }else{
                    shareEntity.setTitle(content)
                }

                shareEntity.setDescription("${adviceEntity.realname}的动态")

                shareEntity.setThumbData(adviceEntity.photo)

                // For post id 42 with no venue the URL ends in /appshare/spaceshare?id=42&; with a
                // venue it goes on with venuesId=...&venuesName=..., with the name URL-encoded as
                // UTF-8.
                val urlBuilder = StringBuilder().append(ThirdInfoConstant.getWxWebShareUrl())
                        .append("/appshare/spaceshare?id=${adviceEntity.id}")
                        .append("&")

                urlBuilder.append(if (adviceEntity.venuesSimpleVo != null)"venuesId=${adviceEntity.venuesSimpleVo.id}&venuesName=${URLEncoder.encode(adviceEntity.venuesSimpleVo.name, "UTF-8")}" else "")

                shareEntity.setWebpageUrl(urlBuilder.toString())

                // scene is the target that the popup reported.
                shareEntity.setScene(scene)

                shareEntity.setShareType(3)

                WxShareUtils.startToShareMiniProgram(this,shareEntity)
            }
        }
        shareTypeSelectView!!.show()
    }

    private fun showWarDialog(){
        if (dynamicWareDialog == null){
            // The report dialog is built once; any choice shows loading, then after 2000 ms hides
            // it and shows a "submitted" toast.
            dynamicWareDialog = DynamicWareDialog(this) { selectedIndex, selmore ->
                showLoading()
                Handler().postDelayed({
                    hideLoading()
                    ManToastUtils.showButtomToast(this@DynamicDetailActivity,"提交成功")
                },2000)
            }
        }

        if (dynamicWareDialog != null){
            dynamicWareDialog!!.setTitle("选择")
            // The reason list is rebuilt and set again on every opening.
            var list = ArrayList<String>()
            list.add("盗版，侵权")
            list.add("欺诈、不实信息、谣言")
            list.add("暴力、色情、人身攻击")
            list.add("广告内容、诱导关注分享加好友")
            dynamicWareDialog!!.setSelectData(list,false)
            dynamicWareDialog!!.show()
        }
    }

    // Reads the extras, asks the presenter for the post, then loads page 1 of the comments.
    override fun initData() {
        super.initData()
        var bundle = getBundle()

        if (bundle != null) {
            dynamicID = bundle.getString("dynamicID","")

            isComment = bundle.getBoolean("isComment",false)

            // getInt without a default returns 0 when the key is missing, so dynamicPosition stays
            // -1 only when there was no bundle at all.
            dynamicPosition = bundle.getInt("dynamicPosition")

            presenter?.loadDynamicDetail(dynamicID)
        }

        // Also runs without a bundle, in which case dynamicID is still empty.
        searchCommend()

        // Opening with isComment shows the comment box at once, wired the same way as the
        // tv_comment click.
        if (isComment){
            commentDialog = CommentDialog(this,object : KotListener{
                override fun onClickBack(msg: String, position: String) {
                    if (position == "send"){
                        tv_comment.text = ""
                        commentDialog!!.setText("")
                        commentDialog!!.dismiss()

                        sendCommend(msg,"1","","")
                    }else{
                        tv_comment.text = msg
                    }
                }
            })

            commentDialog!!.show()
            commentDialog!!.setText(tv_comment.text.toString())
            commentDialog!!.showKeyBoard()
        }
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_dynamic_detail
    }

    // Copies the counts and the watch and praise states into the view; praiseNum feeds tv_zan_num
    // and praise2Num feeds tv_look_num.
    private fun setData(item: AdviceEntity){

        tv_zan_num!!.text = "${item.praiseNum}"

        tv_look_num!!.text = "${item.praise2Num}"

        dynamic_view!!.setData(item, 0,true)

        dynamic_view!!.visibility = View.VISIBLE

        iv_detail_looking!!.isSelected = item.isWatch == 1

        iv_detail_praise!!.isSelected = item.isPraise == 1

    }

    // Videos open in the reused video dialog, and images open in a new ShowImgPop that starts at
    // the tapped position.
    private fun showImg(data:List<ImageItemBean>,position:Int){
        if (data[position].isVideo){//显示视频
            showVideo(data[position].resUrl)
        }else {
            val pop = ShowImgPop(this)
            pop.updateData(data, position)
            pop.show()
        }

    }

    private fun showVideo(url:String){
        // The video dialog is created once and reused, with each new url set before it is shown.
        if (videoDialog == null){
            videoDialog = ShowVideoDialog(this)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }

    // Asks for confirmation with a new dialog each time; only the "1" button deletes.
    private fun showDeleteCommentDialog(id:String,position1: Int,position2: Int,type:Int){
        CommentMsgDialog(this,1,"温馨提示","删除该评论吗？","取消","删除", object :KotListener{
            override fun onClickBack(msg: String, position: String) {
                if (position=="1"){
                    deleteCommend(id,position1,position2,type)
                }
            }

        }).show()
    }

    // Shown by saveFailed for status "-5"; it tells the user that the community admin has muted
    // them.
    private fun showTipDialog(){
        CommentMsgDialog(this,1,"禁言中","你已被本社群管理员禁言\n请耐心等待解禁","","确定", object :KotListener{
            override fun onClickBack(msg: String, position: String) {
                //知道了
            }

        }).show()
    }

    // Fills the post view; the venue tag appears only when the post has a venue, and tapping it
    // opens that venue's post list with its id and openPony.
    override fun loadDynamicDetailSuccess(adviceEntity: AdviceEntity) {
        setData(adviceEntity)

        if (adviceEntity.venuesSimpleVo != null) {
            tv_venuesTag!!.text = "#${adviceEntity.venuesSimpleVo.name}"

            tv_venuesTag!!.visibility = View.VISIBLE

            tv_venuesTag!!.setOnClickListener {
                val intent = Intent(this, VenuesArticleActivity::class.java)//某个场馆动态
                intent.putExtra("venuesId", adviceEntity.venuesSimpleVo.id)
                intent.putExtra("OpenPony",adviceEntity.venuesSimpleVo.openPony)
                startActivity(intent)
            }
        }

    }

    override fun loadDynamicDetailFailed(msg: String) {
        ManToastUtils.showButtomToast(this,msg)
    }

    // A saved comment resets the list to page 1 and reloads it, so the new comment and the new
    // total replace the old list.
    override fun saveSuccess(msg: BaseManBean) {
        Logger.e(GsonUtils.toJson(msg))
        ToastUtils.showShort(msg.msg)
        mPage = 1
        searchCommend()
    }

    override fun saveFailed(msg: BaseManBean) {
        // "-5" shows the muted notice and leaves the comment box open; other failures show the
        // server message and close the box.
        if (msg.status == "-5"){
            showTipDialog()
        }else {
            ToastUtils.showShort(msg.msg)
            commentDialog!!.dismiss()
        }
    }

    // After the post is deleted, the screen leaves through onBackPressed, which still sets the
    // result when dynamicPosition is set.
    override fun deleteDynamicSuccess() {
        ManToastUtils.showButtomToast(this,"删除成功")
        onBackPressed()
    }

    override fun deleteDynamicFailed(msg: String) {
        ManToastUtils.showButtomToast(this,msg)
    }

    // On success, flips isWatch locally and moves praise2Num one step with it: 0 and 5 become 1
    // and 6, and the next toggle gives 0 and 5 again.
    override fun lookingSuccess(position: Int, msg: String) {
        var presenter = presenter ?: return

        var adviceEntity = presenter.adviceEntity ?: return

        adviceEntity.isWatch = if (adviceEntity.isWatch == 0) 1 else 0

        iv_detail_looking!!.isSelected = adviceEntity.isWatch == 1

        if (adviceEntity.isWatch == 1)
            adviceEntity.praise2Num++
        else
            adviceEntity.praise2Num--

        tv_look_num!!.text = "${adviceEntity.praise2Num}"
        ManToastUtils.showButtomToast(this,if (adviceEntity.isWatch == 1)"已成功" else "已取消")
    }

    override fun lookingFailed(msg: String) {
        ManToastUtils.showButtomToast(this,msg)
    }

    // Praise works the same way: isPraise flips and praiseNum follows it, so 1 and 8 become 0 and
    // 7.
    override fun favoriteSuccess(position: Int, msg: String) {
        var presenter = presenter ?: return

        var adviceEntity = presenter.adviceEntity ?: return

        adviceEntity.isPraise = if (adviceEntity.isPraise == 0) 1 else 0

        if (adviceEntity.isPraise == 1)
            adviceEntity.praiseNum++
        else
            adviceEntity.praiseNum--

        iv_detail_praise.isSelected = adviceEntity.isPraise == 1
        ManToastUtils.showButtomToast(this,if (adviceEntity.isPraise == 1)"已成功" else "已取消")
        tv_zan_num.text = "${adviceEntity.praiseNum}"
    }

    override fun favoriteFailed(msg: String) {
        ManToastUtils.showButtomToast(this,msg)
    }

    // When the post has loaded and dynamicPosition is set, returns the updated counters and
    // states, plus the comment count parsed from "(n)", so the caller can update its row at that
    // position.
    override fun onBackPressed() {
        Logger.e("${dynamicPosition}")
        var adviceEntity = presenter?.adviceEntity
        if (adviceEntity != null && dynamicPosition != -1) {//不是原始位置
            var intent = Intent()
            intent.putExtra("dynamicPosition", dynamicPosition)
            intent.putExtra("praiseSize", adviceEntity.praiseNum)
            intent.putExtra("praise2Num", adviceEntity.praise2Num)
            intent.putExtra("commentNum", tv_num!!.text.toString().replace("(", "").replace(")", "").toInt())
            intent.putExtra("isPraise", adviceEntity.isPraise)
            intent.putExtra("isWatch", adviceEntity.isWatch)
            setResult(RESULT_OK, intent)
        }

        super.onBackPressed()
    }
}
