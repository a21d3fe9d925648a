/*
 * Gives screens one entry point to the match, team, round, group, score, notice and photo requests
 * of mService, and publishes each answer on its own MutableLiveData holder. Every request method
 * takes a string map of parameters, runs the service call inside BaseViewModel's launchGo, and
 * then either stores the response in its holder or posts the error text to defUI.toastEvent. Most
 * methods store only successful responses, judged by isSuccess or, for the raw beans, by status
 * "1". A few store every response, so their observers must check the outcome themselves. Each
 * holder is shared by every call of its method, so a later response replaces an earlier one for
 * all observers. The only other state is competitionTurnTeamListGroupId, which is written together
 * with competitionTurnTeamList.
 */
package com.zenvara.tennis.match.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.base.ApiService
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.BallListBean
import com.zenvara.tennis.bean.GroupListBean
import com.zenvara.tennis.bean.GroupViewBean
import com.zenvara.tennis.bean.LittleInfoBean
import com.zenvara.tennis.bean.MatchNoticeListBean
import com.zenvara.tennis.bean.MatchNoticeViewBean
import com.zenvara.tennis.bean.MatchPayOrderBean
import com.zenvara.tennis.bean.MatchPhotoBean
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.MatchTeamListBean
import com.zenvara.tennis.bean.MyMatchBean
import com.zenvara.tennis.bean.MyMatchJoinBean
import com.zenvara.tennis.bean.NoticeTagBean
import com.zenvara.tennis.bean.RaceSaveBean
import com.zenvara.tennis.bean.RaceSchDetailScoreBean
import com.zenvara.tennis.bean.RaceSchListBean
import com.zenvara.tennis.bean.RoundSearchBean
import com.zenvara.tennis.bean.RoundSearchRow
import com.zenvara.tennis.bean.TeamSearchBean
import com.zenvara.tennis.bean.TeamTurnBean
import com.zenvara.tennis.bean.TeamViewBean
import com.zenvara.tennis.bean.TurnTeamBean
import com.zenvara.tennis.bean.TurnTeamRow
import com.zenvara.tennis.bean.VSSearchBean
import com.zenvara.tennis.bean.VenuesTopBean
import com.syvolio.main.entity.OrderEntity
import com.yzp.mvvmlibrary.base.BaseViewModel
import com.zenvara.tennis.app.TennisApplication
import java.util.HashMap

/**
 * Pairs each request method with the holder field of the same name; for example, ballList() writes
 * ballList and competitionVSFinish() writes competitionVSFinish. The exception is
 * competitionTopSearch, whose method uses the competitionSearch endpoint. A screen can observe
 * either the field or the value the method returns, because the methods that return something
 * return that same field.
 */
class MatchViewModel: BaseViewModel() {
    /**
     * Created through RetrofitFactory on first access and then reused; every request method in
     * this class calls this one service instance.
     */
    private val mService by lazy { RetrofitFactory.instance.createMService() }

    private val mManService by lazy { RetrofitFactory.instance.createMManService() }

    /**
     * The holders are public MutableLiveData, so outside code observes them and can also set
     * their values.
     */
    val ballList = MutableLiveData<BaseResult<java.util.ArrayList<BallListBean>>>()

    val competitionSave = MutableLiveData<BaseResult<MatchSaveBean>>()

    val competitionUpdate = MutableLiveData<BaseResult<MatchSaveBean>>()

    val competitionTopView = MutableLiveData<BaseResult<List<VenuesTopBean>>>()

    val competitionView = MutableLiveData<BaseResult<MatchSaveBean>>()

    val competitionUpDown = MutableLiveData<BaseResult<Any>>()

  //查询比赛
  val competitionSearch = MutableLiveData<BaseResult<MyMatchBean>>()

  //比赛订单支付
  val competitionPayOrder = MutableLiveData<BaseResult<MatchPayOrderBean>>()

  //比赛置顶查询
  val competitionTopSearch = MutableLiveData<BaseResult<MyMatchBean>>()

  //完成比赛
  val competitionFinish = MutableLiveData<BaseResult<MyMatchBean>>()

  //报名列表
  val competitionOrderSearch = MutableLiveData<BaseResult<MyMatchJoinBean>>()

  //删除比赛
  val competitionDelete = MutableLiveData<BaseResult<Any>>()

  //保存报名订单
  val competitionSaveOrder = MutableLiveData<BaseResult<OrderEntity>>()

  //取消比赛订单
  val competitionCancelOrder = MutableLiveData<BaseResult<Any>>()

    val competitionDeleteOrder = MutableLiveData<BaseResult<Any>>()

    /**
     * Typed Any rather than BaseResult, so this holder carries no success flag or error text that
     * this class checks; observers get the raw payPay payload and must interpret it themselves.
     */
    val payPay = MutableLiveData<Any>()

    val competitonTeamSearch = MutableLiveData<BaseResult<TeamSearchBean>>()

    val competitonTeamSearchList = MutableLiveData<BaseResult<List<MatchTeamListBean>>>()

    /**
     * A bare LittleInfoBean rather than a BaseResult. littleView stores it only when its status
     * field is the string "1".
     */
    val littleView = MutableLiveData<LittleInfoBean>()

    val competitionTeamView = MutableLiveData<BaseResult<TeamViewBean>>()

    val competitionTeamUpdate = MutableLiveData<BaseResult<Any>>()

    val competitionTeamItemSave = MutableLiveData<BaseResult<Any>>()

    val competitionTeamItemUpdate = MutableLiveData<BaseResult<Any>>()

    val competitionTeamItemDelete = MutableLiveData<BaseResult<Any>>()

    val competitionPhotoSave = MutableLiveData<BaseResult<Any>>()

    val competitionPhotoSearch = MutableLiveData<BaseResult<MatchPhotoBean>>()

    /**
     * Like littleView, this holds the bean directly, and it is only set when the bean's status is
     * "1"; the notice view and notice list holders below follow the same rule.
     */
    val competitionNoticeTagList = MutableLiveData<NoticeTagBean>()

    val competitionNoticeSave = MutableLiveData<BaseResult<Any>>()

    val competitionNoticeView = MutableLiveData<MatchNoticeViewBean>()

    val competitionNoticeDelete = MutableLiveData<BaseResult<Any>>()

    val competitionNoticeList = MutableLiveData<MatchNoticeListBean>()

    val competitionTurnSave = MutableLiveData<BaseResult<RaceSaveBean>>()

    /**
     * Typed BaseResult<Any>, so the shape of the round list is not fixed here and observers have
     * to read the payload themselves.
     */
    val competitionTurnList = MutableLiveData<BaseResult<Any>>()

    /**
     * Holds the single TurnTeamRow returned by a save, whereas competitionTurnTeamList holds the
     * whole list of rows for a group.
     */
    val competitionTurnTeamSave = MutableLiveData<BaseResult<TurnTeamRow>>()


    val competitionTurnTeamDelete = MutableLiveData<BaseResult<Any>>()

    val competitionTurnTeamUpdate = MutableLiveData<BaseResult<Any>>()

    val competitionTurnSearch = MutableLiveData<BaseResult<RaceSchListBean>>()

    val competitionTurnTeamSearch = MutableLiveData<BaseResult<TurnTeamBean>>()

    /**
     * Read it together with competitionTurnTeamListGroupId. competitionTurnTeamList sets that id
     * just before it sets this holder, so the two stay in step after each successful call.
     */
    val competitionTurnTeamList = MutableLiveData<BaseResult<List<TurnTeamRow>>>()

    /** The group (query.competitionGroupId) whose teams competitionTurnTeamList holds. */
    var competitionTurnTeamListGroupId: String? = null

    val competitionTurnDelete = MutableLiveData<BaseResult<Any>>()

    val competitionTGroupInit = MutableLiveData<BaseResult<Any>>()

    val competitionTGroupList = MutableLiveData<BaseResult<ArrayList<GroupListBean>>>()

    /**
     * Typed BaseResult<Any>, unlike the typed group and round holders around it, so observers must
     * cast or parse the payload.
     */
    val competitionVSView = MutableLiveData<BaseResult<Any>>()

    val competitionGroupView = MutableLiveData<BaseResult<GroupViewBean>>()

    val competitionTurnView = MutableLiveData<BaseResult<TeamTurnBean>>()

    /**
     * 初始化轮次
     */
    val competitionTRoundInit = MutableLiveData<BaseResult<Any>>()

    /**
     * 轮次查询列表
     */
    val competitionTRoundSearch = MutableLiveData<BaseResult<RoundSearchBean>>()

    /**
     * 轮次列表
     */
    val competitionTRoundList = MutableLiveData<BaseResult<List<RoundSearchRow>>>()

    /**
     * 查询对阵列表
     */
    val competitionVSList = MutableLiveData<BaseResult<List<VSSearchBean>>>()

    /**
     * 更新对阵
     */
    val competitionVSExchange = MutableLiveData<BaseResult<List<VSSearchBean>>>()

    /**
     * 开启轮次
     */
    val competitionTurnStart = MutableLiveData<BaseResult<List<VSSearchBean>>>()

    /**
     * 对阵记分
     */
    val competitionVSScoreList = MutableLiveData<BaseResult<List<RaceSchDetailScoreBean>>>()


    /**
     * 赛事提交比分
     */
    val competitionVSScoreSave: MutableLiveData<BaseResult<RaceSchDetailScoreBean>> = MutableLiveData()

    /**
     * 赛事修改比分
     */
    val competitionVSScoreUpdate: MutableLiveData<BaseResult<Any>> = MutableLiveData()

    /**
     * 赛事删除比分
     */
    val competitionVSScoreDelete: MutableLiveData<BaseResult<Any>> = MutableLiveData()

    /**
     * 赛事更新
     */
    val competitionVSUpdate: MutableLiveData<BaseResult<Any>> = MutableLiveData()

    /**
     * 赛事写入成绩
     */
    val competitionVSFinish: MutableLiveData<BaseResult<Any>> = MutableLiveData()

    /**
     * 赛事交换
     */
    val competitionExchangeGroup: MutableLiveData<BaseResult<Any>> = MutableLiveData()

    /**
     * 赛事照片删除
     */
    val matchPhotoDelete: MutableLiveData<BaseResult<Any>> = MutableLiveData()

    /**
     * 用户认证
     */
    val userCheck: MutableLiveData<BaseResult<Any>> = MutableLiveData()

    /**
     * Takes no caller input. The request map always holds exactly one fixed entry,
     * query.competitionTypeNot set to "1", so every call asks for the same filtered list.
     */
    fun ballList(): MutableLiveData<BaseResult<java.util.ArrayList<BallListBean>>> {
        launchGo({
            val map =  HashMap<String, String>()
            map["query.competitionTypeNot"] = "1"
            val result = mService.ballList(map)
            // On failure only the toast event fires and ballList keeps the value it had before.
            // Observers therefore see no change rather than an error; the same holds for every
            // method below that checks isSuccess or status.
            if (result.isSuccess){
                // Assigning value calls LiveData.setValue, which LiveData only allows on the main
                // thread, so this relies on launchGo running the block there. The toast path uses
                // postValue, which may be called from any thread.
                ballList.value = result
            }else{
                defUI.toastEvent.postValue(result.errorMsg)
            }
        },true)
        // Returns the field itself, not a new LiveData, so repeated calls keep feeding the same
        // holder and an observer attached once sees every later successful result.
        return ballList
    }

    /**
     * Forwards the caller's map unchanged as the request parameters; nothing here adds keys,
     * checks them or copies the map.
     */
    fun competitionSave(map: HashMap<String, String>): MutableLiveData<BaseResult<MatchSaveBean>> {
        launchGo({
            val result = mService.competitionSave(map)
            if (result.isSuccess){
                competitionSave.value = result
            }else{
                defUI.toastEvent.postValue(result.errorMsg)
            }
        },true)
        return competitionSave
    }

    /**
     * Follows the same flow as competitionSave but publishes to a separate holder, so a screen can
     * tell a create from an edit by which holder changes.
     */
    fun competitionUpdate(map: HashMap<String, String>): MutableLiveData<BaseResult<MatchSaveBean>> {
        launchGo({
            val result = mService.competitionUpdate(map)
            if (result.isSuccess){
                competitionUpdate.value = result
            }else{
                defUI.toastEvent.postValue(result.errorMsg)
            }
        },true)
        return competitionUpdate
    }

    /**
     * The response is a list of VenuesTopBean wrapped in BaseResult; only successful lists reach
     * competitionTopView.
     */
    fun competitionTopView(map: HashMap<String, String>): MutableLiveData<BaseResult<List<VenuesTopBean>>> {
        launchGo({
            val result = mService.competitionTopView(map)
            if (result.isSuccess){
                competitionTopView.value = result
            }else{
                defUI.toastEvent.postValue(result.errorMsg)
            }
        },true)
        return competitionTopView
    }

    /**
     * Shares MatchSaveBean as its payload type with competitionSave and competitionUpdate, but
     * uses its own holder, so viewing a match does not trigger observers of a save.
     */
    fun competitionView(map: HashMap<String, String>): MutableLiveData<BaseResult<MatchSaveBean>> {
        launchGo({
            val result = mService.competitionView(map)
            if (result.isSuccess){
                competitionView.value = result
            }else{
                defUI.toastEvent.postValue(result.errorMsg)
            }
        },true)
        return competitionView
    }

  /**
   * The result payload is untyped (Any); observers of competitionUpDown usually only need to know
   * that a successful response arrived.
   */
  fun competitionUpDown(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
    launchGo({
      val result = mService.competitionUpDown(map)
      if (result.isSuccess) {
        competitionUpDown.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
    return competitionUpDown
  }

  /**
   * A successful page of MyMatchBean replaces any earlier value in competitionSearch, whatever map
   * produced it.
   */
  fun competitionSearch(map: HashMap<String, String>): MutableLiveData<BaseResult<MyMatchBean>> {
    launchGo({
      val result = mService.competitionSearch(map)
      if (result.isSuccess) {
        competitionSearch.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
    return competitionSearch
  }

  /**
   * Returns nothing, unlike most of its neighbours, so callers must observe competitionPayOrder
   * directly to get the MatchPayOrderBean.
   */
  fun competitionPayOrder(map: HashMap<String, String>) {
    launchGo({
      val result = mService.competitionPayOrder(map)
      if (result.isSuccess) {
        competitionPayOrder.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
  }

  /**
   * Calls the same mService.competitionSearch endpoint as competitionSearch but stores into
   * competitionTopSearch, so the two result sets never overwrite each other. Which records come
   * back depends only on the map the caller passes.
   */
  fun competitionTopSearch(map: HashMap<String, String>): MutableLiveData<BaseResult<MyMatchBean>> {
    launchGo({
      val result = mService.competitionSearch(map)
      if (result.isSuccess) {
        competitionTopSearch.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
    return competitionTopSearch
  }

  /**
   * The finish response is typed MyMatchBean, the same payload type as the search holders, and
   * only successful responses are published.
   */
  fun competitionFinish(map: HashMap<String, String>): MutableLiveData<BaseResult<MyMatchBean>> {
    launchGo({
      val result = mService.competitionFinish(map)
      if (result.isSuccess) {
        competitionFinish.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
    return competitionFinish
  }

  /**
   * Returns nothing; the list of sign-ups arrives only through competitionOrderSearch.
   */
  fun competitionOrderSearch(
    map: HashMap<String, String>) {
    launchGo({
      val result = mService.competitionOrderSearch(map)
      if (result.isSuccess) {
        competitionOrderSearch.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
  }

  /**
   * Deletion results carry an untyped payload, so observers can react to the holder changing but
   * get no typed data back.
   */
  fun competitionDelete(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
    launchGo({
      val result = mService.competitionDelete(map)
      if (result.isSuccess) {
        competitionDelete.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
    return competitionDelete
  }

  /**
   * Stores the response without checking isSuccess and posts no toast. Observers of
   * competitionSaveOrder therefore receive failed responses too and must check success before
   * using the OrderEntity.
   */
  fun competitionSaveOrder(map: HashMap<String, String>): MutableLiveData<BaseResult<OrderEntity>> {
    launchGo({
          competitionSaveOrder.value = mService.competitionSaveOrder(map)
        },
        isShowDialog = true)
    return competitionSaveOrder
  }

    fun competitionCancelOrder(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo(
            {
                val result = mService.competitionCancelOrder(map)
                // Matching on the Boolean with true and false branches does exactly what the
                // if/else in the methods above does; it only differs in how it is written.
                when (result.isSuccess) {
                    true -> {
                        competitionCancelOrder.value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
        return competitionCancelOrder
    }


    /**
     * Returns nothing; callers read the outcome from competitionDeleteOrder.
     */
    fun competitionDeleteOrder(map: java.util.HashMap<String, String>) {
        launchGo(
            {
                val result = mService.competitionDeleteOrder(map)
                when (result.isSuccess) {
                    true -> {
                        competitionDeleteOrder.value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
    }


    /**
     * Builds the absolute request URL by appending the fixed "/tennis-man-pay!pay" path to
     * TennisApplication.payBaseUrl and passes it to mService.payPay together with the map. The
     * request therefore follows whatever base that property holds when the block runs.
     */
    fun payPay(map: java.util.HashMap<String, String>): MutableLiveData<Any> {
        launchGo(
            {
                // Stored unconditionally, with no success check and no toast. Any failure
                // reporting is left to whoever observes payPay.
                payPay.value = mService.payPay(
                    TennisApplication.payBaseUrl + "/tennis-man-pay!pay",
                    map
                )

            },
            isShowDialog = true
        )
        return payPay
    }


    /**
     * Like competitionSaveOrder, this stores the response whatever its outcome and posts no toast,
     * so observers must check isSuccess on the TeamSearchBean result themselves.
     */
    fun competitonTeamSearch(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<TeamSearchBean>> {
        launchGo(
            {
                competitonTeamSearch.value = mService.competitonTeamSearch(map)
            },
            isShowDialog = true
        )
        return competitonTeamSearch
    }


    /**
     * Unlike competitonTeamSearch just above, this list variant filters on isSuccess and toasts
     * failures.
     */
    fun competitonTeamSearchList(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<List<MatchTeamListBean>>> {
        launchGo(
            {
                val result = mService.competitonTeamSearchList(map)
                when (result.isSuccess) {
                    true -> {
                        competitonTeamSearchList.value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
        return competitonTeamSearchList
    }


    /**
     * LittleInfoBean is not a BaseResult, so success is judged by its status field being exactly
     * the string "1", and the failure text comes from msg. Any other status, including null, goes
     * to the toast.
     */
    fun littleView(map: java.util.HashMap<String, String>): MutableLiveData<LittleInfoBean> {
        launchGo(
            {
                val bean = mService.littleView(map)
                when (bean.status == "1") {
                    true -> {
                        littleView.value = bean
                    }
                    false -> defUI.toastEvent.postValue(bean.msg)
                }
            },
            isShowDialog = true
        )
        return littleView
    }


    /**
     * Only a successful TeamViewBean result replaces the current value of competitionTeamView.
     */
    fun competitionTeamView(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<TeamViewBean>> {
        launchGo(
            {
                val result = mService.competitionTeamView(map)
                when (result.isSuccess) {
                    true -> {
                        competitionTeamView.value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
        return competitionTeamView
    }


    /**
     * Only successful updates are published to competitionTeamUpdate; failures are reported
     * through the toast.
     */
    fun competitionTeamUpdate(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo(
            {
                val result = mService.competitionTeamUpdate(map)
                when (result.isSuccess) {
                    true -> {
                        competitionTeamUpdate.value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
        return competitionTeamUpdate
    }


    /**
     * The item save, update and delete methods below each publish to their own holder, so a screen
     * can tell which operation finished by which holder changes.
     */
    fun competitionTeamItemSave(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo({
            var result = mService.competitionTeamItemSave(map)
            if (result.isSuccess) {
                competitionTeamItemSave.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
        return competitionTeamItemSave
    }

    fun competitionTeamItemUpdate(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo({
            var result = mService.competitionTeamItemUpdate(map)
            if (result.isSuccess) {
                competitionTeamItemUpdate.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
        return competitionTeamItemUpdate
    }

    fun competitionTeamItemDelete(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo({
            var result = mService.competitionTeamItemDelete(map)
            if (result.isSuccess) {
                competitionTeamItemDelete.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
        return competitionTeamItemDelete
    }

    /**
     * A successful save publishes an untyped payload; refreshing the photo list is a separate
     * competitionPhotoSearch call made by the caller.
     */
    fun competitionPhotoSave(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo({
            var result = mService.competitionPhotoSave(map)
            if (result.isSuccess) {
                competitionPhotoSave.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
        return competitionPhotoSave
    }

    /**
     * Publishes a MatchPhotoBean page, and each success replaces the previous page in the holder.
     */
    fun competitionPhotoSearch(map: HashMap<String, String>): MutableLiveData<BaseResult<MatchPhotoBean>> {
        launchGo({
            var result = mService.competitionPhotoSearch(map)
            if (result.isSuccess) {
                competitionPhotoSearch.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
        return competitionPhotoSearch
    }

    /**
     * Uses the same status "1" and msg convention as littleView, because NoticeTagBean is stored
     * bare rather than inside a BaseResult.
     */
    fun competitionNoticeTagList(map: HashMap<String, String>): MutableLiveData<NoticeTagBean> {
        launchGo({
            var bean = mService.competitionNoticeTagList(map)
            if (bean.status == "1") {
                competitionNoticeTagList.value = bean
            } else {
                defUI.toastEvent.postValue(bean.msg)
            }
        }, true)
        return competitionNoticeTagList
    }

    fun competitionNoticeSave(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo({
            var result = mService.competitionNoticeSave(map)
            if (result.isSuccess) {
                competitionNoticeSave.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
        return competitionNoticeSave
    }

    /**
     * Returns nothing, and success is decided by status "1" rather than isSuccess; the bean
     * reaches callers only through competitionNoticeView.
     */
    fun competitionNoticeView(map: HashMap<String, String>) {
        launchGo({
            var bean = mService.competitionNoticeView(map)
            if (bean.status == "1") {
                competitionNoticeView.value = bean
            } else {
                defUI.toastEvent.postValue(bean.msg)
            }
        }, true)
    }

    //通知删除
    fun competitionNoticeDelete(map: HashMap<String, String>) : MutableLiveData<BaseResult<Any>>{
        launchGo({
            // apply runs the check with the response as this and returns the response, but that
            // return value is discarded, so only the branches inside matter.
            mService.competitionNoticeDelete(map).apply {
                if (this.isSuccess) {
                    competitionNoticeDelete.value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, isShowDialog = true)
        return competitionNoticeDelete
    }


    //通知列表
    fun competitionNoticeList(map: HashMap<String, String>) {
        // Like competitionNoticeView, the bean is checked by status "1" and failures are toasted
        // from msg, not errorMsg.
        launchGo({
            mService.competitionNoticeList(map).apply {
                if (this.status == "1") {
                    competitionNoticeList.value = this
                } else {
                    defUI.toastEvent.postValue(this.msg)
                }
            }
        }, isShowDialog = true)
    }

    //轮次保存
    fun competitionTurnSave(map: HashMap<String, String>) {
        // A successful save publishes a RaceSaveBean into competitionTurnSave.
        launchGo({
            mService.competitionTurnSave(map).apply {
                if (this.isSuccess) {
                    competitionTurnSave.value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, isShowDialog = true)
    }

    //轮次列表
    fun competitionTurnList(map: HashMap<String, String>) {
        launchGo({
            mService.competitionTurnList(map).apply {
                if (this.isSuccess) {
                    competitionTurnList.value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, isShowDialog = true)
    }


    //轮次号单位保存
    fun competitionTurnTeamSave(map: HashMap<String, String>) {
        // Publishes the single saved TurnTeamRow. The full list in competitionTurnTeamList does
        // not change until competitionTurnTeamList is called again.
        launchGo({
            mService.competitionTurnTeamSave(map).apply {
                if (this.isSuccess) {
                    competitionTurnTeamSave.value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, isShowDialog = true)
    }

    //轮次参赛选手删除
    fun competitionTurnTeamDelete(map: HashMap<String, String>) {
        // Deletion does not touch competitionTurnTeamList or its group id; callers have to reload
        // the list to see the change.
        launchGo({
            mService.competitionTurnTeamDelete(map).apply {
                if (this.isSuccess) {
                    competitionTurnTeamDelete.value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, isShowDialog = true)
    }

    //轮次参赛选手替换
    fun competitionTurnTeamUpdate(map: HashMap<String, String>) {
        // Like the delete above, a successful replacement only updates competitionTurnTeamUpdate
        // and leaves the cached list and group id as they were.
        launchGo({
            mService.competitionTurnTeamUpdate(map).apply {
                if (this.isSuccess) {
                    competitionTurnTeamUpdate.value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, isShowDialog = true)
    }

    //轮次搜索
    fun competitionTurnSearch(map: HashMap<String, String>) {
        // Publishes a RaceSchListBean page, and each success replaces the previous one.
        launchGo({
            mService.competitionTurnSearch(map).apply {
                if (this.isSuccess) {
                    competitionTurnSearch.value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, isShowDialog = true)
    }

    //轮次参赛选手
    fun competitionTurnTeamSearch(map: HashMap<String, String>) {
        // Uses the call form isSuccess() where the methods above read isSuccess; both branch on
        // the response's success flag.
        launchGo({
            val result = mService.competitionTurnTeamSearch(map)
            if (result.isSuccess()) {
                competitionTurnTeamSearch.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
    }

    /**
     * 获取轮次详情
     */
    fun competitionTurnTeamList(map: HashMap<String, String>, isShow: Boolean = true) {
        // isShow is passed as launchGo's second argument and defaults to true, so a caller
        // reloading the list in the background can pass false.
        launchGo({
            val result = mService.competitionTurnTeamList(map)
            if (result.isSuccess()) {
                // The group id is stored before the list is set, so an observer reacting to the
                // new list already sees the matching id. For example, a successful call with
                // query.competitionGroupId "12" leaves the id "12" when the list fires. A map
                // without that key sets the id to null, and a failed call leaves both the id and
                // the list from the last success.
                competitionTurnTeamListGroupId = map["query.competitionGroupId"]
                competitionTurnTeamList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }

    /**
     *删除轮次
     */
    fun competitionTurnDelete(map: HashMap<String, String>) {
        // Removing a round does not clear competitionTurnTeamList or its group id, so either may
        // still describe the removed round until they are reloaded.
        launchGo({
            val result = mService.competitionTurnDelete(map)
            if (result.isSuccess()) {
                competitionTurnDelete.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
    }

    /**
     * 初始化赛事分组
     */
    fun competitionTGroupInit(map: HashMap<String, String>, isShow: Boolean = true) {
        // Like the other isShow methods, the flag defaults to true and is forwarded unchanged to
        // launchGo.
        launchGo({
            val result = mService.competitionTGroupInit(map)
            if (result.isSuccess()) {
                competitionTGroupInit.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }

    /**
     * 获取赛事分组列表
     */
    fun competitionTGroupList(map: HashMap<String, String>, isShow: Boolean = true) {
        // Successful results carry an ArrayList of GroupListBean, and each one replaces the
        // previous list.
        launchGo({
            val result = mService.competitionTGroupList(map)
            if (result.isSuccess()) {
                competitionTGroupList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }

    /**
     * 获取对阵列表
     */
    fun competitionVSView(map: HashMap<String, String>, isShow: Boolean = true) {
        // The payload is untyped (Any), unlike the typed match-up lists further down.
        launchGo({
            val result = mService.competitionVSView(map)
            if (result.isSuccess()) {
                competitionVSView.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }

    /**
     * 获取小组分组列表
     */
    fun competitionGroupView(map: HashMap<String, String>, isShow: Boolean = true) {
        launchGo({
            val result = mService.competitionGroupView(map)
            if (result.isSuccess()) {
                competitionGroupView.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }

    /**
     * isShow has no default here, unlike the neighbouring methods, so every caller must pass it
     * explicitly.
     */
    fun competitionTurnView(map: HashMap<String, String>, isShow: Boolean) {

        launchGo({
            val result =
                mService.competitionTurnView(map)
            if (result.isSuccess) {
                competitionTurnView.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)

    }

    /**
     * Round initialisation publishes an untyped payload; to read rounds, callers use
     * competitionTRoundSearch or competitionTRoundList.
     */
    fun competitionTRoundInit(map: HashMap<String, String>, isShow: Boolean = true) {

        launchGo({
            val result =
                mService.competitionTRoundInit(map)
            if (result.isSuccess) {
                competitionTRoundInit.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)

    }

    /**
     * 轮次信息
     */
    fun competitionTRoundSearch(map: HashMap<String, String>, isShow: Boolean = true) {

        // Publishes a paged RoundSearchBean. competitionTRoundList below publishes a plain list of
        // RoundSearchRow.
        launchGo({
            val result =
                mService.competitionTRoundSearch(map)
            if (result.isSuccess) {
                competitionTRoundSearch.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)

    }

    fun competitionTRoundList(map: HashMap<String, String>, isShow: Boolean = true) {

        launchGo({
            val result =
                mService.competitionTRoundList(map)
            if (result.isSuccess) {
                competitionTRoundList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)

    }

    /**
     * Publishes a list of VSSearchBean. Exchange and turn start below publish the same type, but
     * each into its own holder.
     */
    fun competitionVSList(map: HashMap<String, String>, isShow: Boolean = true) {

        launchGo({
            val result =
                mService.competitionVSList(map)
            if (result.isSuccess) {
                competitionVSList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)

    }

    /**
     * A successful exchange publishes the list of VSSearchBean it gets back into
     * competitionVSExchange, not into competitionVSList, so observers of the list see no change.
     */
    fun competitionVSExchange(map: HashMap<String, String>, isShow: Boolean = true) {

        launchGo({
            val result =
                mService.competitionVSExchange(map)
            if (result.isSuccess) {
                competitionVSExchange.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)
    }

    /**
     * Has no isShow parameter; launchGo's second argument is always true here.
     */
    fun competitionTurnStart(map: HashMap<String, String>) {

        launchGo({
            val result =
                mService.competitionTurnStart(map)
            if (result.isSuccess) {
                competitionTurnStart.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, true)

    }

    /**
     * 对阵记分
     */
    fun competitionVSScoreList(map: HashMap<String, String>) {

        // launchGo's second argument is fixed at false here, and callers cannot change it.
        launchGo({
            val result =
                mService.competitionVSScoreList(map)
            if (result.isSuccess) {
                competitionVSScoreList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, false)

    }

    /**
     * 赛事比分提交
     */
    fun competitionVSScoreSave(map: HashMap<String, String>) {
        launchGo ({
            // run executes with the response as this and stores it without checking success or
            // posting a toast. The score update and delete below do the same, so observers of
            // these three holders must test success themselves.
            mService.competitionVSScoreSave(map)
                    .run {
                        competitionVSScoreSave.value = this
                    }

        }, false)
    }

    /**
     * 赛事比分更新
     */
    fun competitionVSScoreUpdate(map: HashMap<String, String>) {
        launchGo ({
            // Stored whatever the outcome, like the score save above, with launchGo's second
            // argument fixed at false.
            mService.competitionVSScoreUpdate(map)
                    .run {
                        competitionVSScoreUpdate.value = this
                    }

        }, false)
    }

    /**
     * 赛事比分删除
     */
    fun competitionVSScoreDelete(map: HashMap<String, String>) {
        launchGo ({
            // Same as the score update: the response is stored unconditionally, with no toast on
            // failure.
            mService.competitionVSScoreDelete(map)
                    .run {
                        competitionVSScoreDelete.value = this
                    }

        }, false)

    }

    /**
     * 赛事更新
     */
    fun competitionVSUpdate(map: HashMap<String, String>) {
        launchGo ({
            // Inside run, isSuccess() and errorMsg refer to the response, so this is the usual
            // success-or-toast flow written with a receiver instead of a local variable.
            mService.competitionVSUpdate(map)
                    .run {
                        if (isSuccess()) {
                            competitionVSUpdate.value = this
                        } else {
                            defUI.toastEvent.postValue(errorMsg)
                        }
                    }
        }, true)
    }

    /**
     * 赛事写入成绩
     */
    fun  competitionVSFinish(map: HashMap<String, String>) {
        launchGo ({
            // Follows the same receiver-based success-or-toast flow as competitionVSUpdate, with
            // launchGo's second argument fixed at true.
            mService.competitionVSFinish(map)
                    .run {
                        if (isSuccess()) {
                            competitionVSFinish.value = this
                        } else {
                            defUI.toastEvent.postValue(errorMsg)
                        }
                    }
        }, true)
    }

    /**
     * 赛事组名交换
     */
    fun  competitionExchangeGroup(map: HashMap<String, String>) {
        launchGo ({
            // Only a successful exchange reaches competitionExchangeGroup; a failure shows its
            // errorMsg and leaves the holder as it was.
            mService.competitionExchangeGroup(map)
                    .run {
                        if (isSuccess()) {
                            competitionExchangeGroup.value = this
                        } else {
                            defUI.toastEvent.postValue(errorMsg)
                        }
                    }
        }, true)
    }

    /**
     * 赛事照片删除
     */
    fun  matchPhotoDelete(map: HashMap<String, String>) {
        launchGo ({
            // A successful delete only updates matchPhotoDelete, so callers have to run
            // competitionPhotoSearch again to refresh the photo list.
            mService.matchPhotoDelete(map)
                    .run {
                        if (isSuccess()) {
                            matchPhotoDelete.value = this
                        } else {
                            defUI.toastEvent.postValue(errorMsg)
                        }
                    }
        }, true)
    }

    /**
     * 用户认证
     */
    fun  userCheck(map: HashMap<String, String>) {
        launchGo ({
            // Stores the response unconditionally, with no success check and no toast, so
            // observers of userCheck receive failed checks as well.
            userCheck.value = mService.userCheck(map)

        }, true)
    }
}
