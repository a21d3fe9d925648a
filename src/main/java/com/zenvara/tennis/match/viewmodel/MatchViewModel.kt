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

/**
 * Each request method starts a call through launchGo and returns the LiveData that will hold its
 * successful result. Errors go to defUI.toastEvent instead.
 */
class MatchViewModel: BaseViewModel() {
    /**
     * Both services are built on first access, not when the view model is created.
     */
    private val mService by lazy { RetrofitFactory.instance.createMService() }
    private val mManService by lazy { RetrofitFactory.instance.createMManService() }

    /**
     * These first six holders are public MutableLiveData, so outside code can also set their
     * values; the rest are private to this class.
     */
    val ballList = MutableLiveData<BaseResult<java.util.ArrayList<BallListBean>>>()
    val competitionSave = MutableLiveData<BaseResult<MatchSaveBean>>()
    val competitionUpdate = MutableLiveData<BaseResult<MatchSaveBean>>()
    val competitionTopView = MutableLiveData<BaseResult<MutableList<VenuesTopBean>>>()
    val competitionView = MutableLiveData<BaseResult<MatchSaveBean>>()
    val competitionUpDown = MutableLiveData<BaseResult<Any>>()
    private val competitionSearch = MutableLiveData<BaseResult<MyMatchBean>>()

    private val competitionPayOrder = MutableLiveData<BaseResult<MatchPayOrderBean>>()
    private val competitionTopSearch = MutableLiveData<BaseResult<MyMatchBean>>()
    private val competitionFinish = MutableLiveData<BaseResult<MyMatchBean>>()
    private val competitionOrderSearch = MutableLiveData<BaseResult<MyMatchJoinBean>>()
    private val competitionDelete = MutableLiveData<BaseResult<Any>>()
    private val competitionSaveOrder = MutableLiveData<BaseResult<OrderEntity>>()
    private val competitionCancelOrder = MutableLiveData<BaseResult<Any>>()
    private val competitionDeleteOrder = MutableLiveData<BaseResult<Any>>()
    private val payPay = MutableLiveData<Any>()

    private val competitonTeamSearch = MutableLiveData<BaseResult<TeamSearchBean>>()
    private val competitonTeamSearchList = MutableLiveData<BaseResult<MutableList<MatchTeamListBean>>>()
    private val littleView = MutableLiveData<LittleInfoBean>()
    private val competitionTeamView = MutableLiveData<BaseResult<TeamViewBean>>()
    private val competitionTeamUpdate = MutableLiveData<BaseResult<Any>>()
    private val competitionTeamItemSave = MutableLiveData<BaseResult<Any>>()
    private val competitionTeamItemUpdate = MutableLiveData<BaseResult<Any>>()
    private val competitionTeamItemDelete = MutableLiveData<BaseResult<Any>>()
    private val competitionPhotoSave = MutableLiveData<BaseResult<Any>>()
    private val competitionPhotoSearch = MutableLiveData<BaseResult<MatchPhotoBean>>()
    private val competitionNoticeTagList = MutableLiveData<NoticeTagBean>()
    private val competitionNoticeSave = MutableLiveData<BaseResult<Any>>()
    private val competitionNoticeView = MutableLiveData<MatchNoticeViewBean>()
    private val competitionNoticeDelete = MutableLiveData<BaseResult<Any>>()
    private val competitionNoticeList = MutableLiveData<MatchNoticeListBean>()
    private val competitionTurnSave = MutableLiveData<BaseResult<RaceSaveBean>>()
    private val competitionTurnList = MutableLiveData<BaseResult<Any>>()
    private val competitionTurnTeamSave = MutableLiveData<BaseResult<TurnTeamRow>>()


    private val competitionTurnTeamDelete = MutableLiveData<BaseResult<Any>>()
    private val competitionTurnTeamUpdate = MutableLiveData<BaseResult<Any>>()
    private val competitionTurnSearch = MutableLiveData<BaseResult<RaceSchListBean>>()

    private val competitionTurnTeamSearch = MutableLiveData<BaseResult<TurnTeamBean>>()
    private val competitionTurnTeamList = MutableLiveData<BaseResult<MutableList<TurnTeamRow>>>()
    private val competitionTurnDelete = MutableLiveData<BaseResult<Any>>()
    private val competitionTGroupInit = MutableLiveData<BaseResult<Any>>()
    private val competitionTGroupList = MutableLiveData<BaseResult<ArrayList<GroupListBean>>>()
    private val competitionVSView = MutableLiveData<BaseResult<Any>>()
    private val competitionGroupView = MutableLiveData<BaseResult<GroupViewBean>>()
    private val competitionTurnView = MutableLiveData<BaseResult<TeamTurnBean>>()
    private val competitionTRoundInit = MutableLiveData<BaseResult<Any>>()
    private val competitionTRoundSearch = MutableLiveData<BaseResult<RoundSearchBean>>()
    private val competitionTRoundList = MutableLiveData<BaseResult<MutableList<RoundSearchRow>>>()
    private val competitionVSList = MutableLiveData<BaseResult<MutableList<VSSearchBean>>>()
    private val competitionVSExchange = MutableLiveData<BaseResult<MutableList<VSSearchBean>>>()
    private val competitionTurnStart = MutableLiveData<BaseResult<MutableList<VSSearchBean>>>()

    private val competitionVSScoreList = MutableLiveData<BaseResult<MutableList<RaceSchDetailScoreBean>>>()
    private val competitionVSScoreSave = MutableLiveData<BaseResult<RaceSchDetailScoreBean>>()
    private val competitionVSScoreUpdate = MutableLiveData<BaseResult<Any>>()

    private val competitionVSScoreDelete = MutableLiveData<BaseResult<Any>>()
    private val competitionVSUpdate = MutableLiveData<BaseResult<Any>>()
    private val competitionVSFinish = MutableLiveData<BaseResult<Any>>()
    private val competitionExchangeGroup = MutableLiveData<BaseResult<Any>>()

    private val matchPhotoDelete = MutableLiveData<BaseResult<Any>>()
    private val userCheck = MutableLiveData<BaseResult<Any>>()

    fun ballList(): MutableLiveData<BaseResult<java.util.ArrayList<BallListBean>>> {
        launchGo({
            val map =  HashMap<String, String>()
            // This fixed value "1" under query.competitionTypeNot is the only parameter sent, so
            // callers cannot change this query.
            map["query.competitionTypeNot"] = "1"
            val result = mService.ballList(map)
            // On failure the LiveData is left untouched. Observers get no new value and keep
            // whatever the last successful call set; only the toast event fires.
            if (result.isSuccess){
                // Unlike postValue, setting value is only allowed on the main thread, so this
                // block has to run there.
                ballList.value = result
            }else{
                // postValue can be called from any thread, and the message is shown as given,
                // which may be null if the result carries none.
                defUI.toastEvent.postValue(result.errorMsg)
            }
        },true)
        // This returns before the request finishes. The result arrives later through this same
        // instance, which every call reuses, so observing it again on each call adds another
        // observer.
        return ballList
    }

    /**
     * The map is sent exactly as passed; no fields are added or checked here.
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
     * This uses its own LiveData, apart from competitionSave, so observers of a save never see
     * update results, though both carry MatchSaveBean.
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

    fun competitionTopView(map: HashMap<String, String>): MutableLiveData<BaseResult<MutableList<VenuesTopBean>>> {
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
     * This carries MatchSaveBean like save and update, but in its own LiveData, so a view result
     * never reaches their observers.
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

}
