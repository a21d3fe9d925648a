package com.zenvara.tennis.match.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.MatchNoticeListBean
import com.zenvara.tennis.bean.RaceSaveBean
import com.zenvara.tennis.bean.RaceSchListBean
import com.zenvara.tennis.bean.TurnTeamBean
import com.zenvara.tennis.bean.TurnTeamRow
import com.yzp.mvvmlibrary.base.BaseViewModel

/**
 * One LiveData per match request. A request updates its LiveData only on success. On failure the
 * error text goes to the shared toast event and the LiveData keeps its previous value, so
 * observers get no new emission.
 */
class MatchViewModel : BaseViewModel() {
    private val competitionNoticeDelete = MutableLiveData<BaseResult<Any>>()
    private val competitionNoticeList = MutableLiveData<MatchNoticeListBean>()
    private val competitionTurnSave = MutableLiveData<BaseResult<RaceSaveBean>>()
    /**
     * The turn list result is typed Any, so observers must cast its data themselves.
     */
    private val competitionTurnList = MutableLiveData<BaseResult<Any>>()
    private val competitionTurnTeamSave = MutableLiveData<BaseResult<TurnTeamRow>>()
    private val competitionTurnTeamDelete = MutableLiveData<BaseResult<Any>>()
    private val competitionTurnTeamUpdate = MutableLiveData<BaseResult<Any>>()
    private val competitionTurnSearch = MutableLiveData<BaseResult<RaceSchListBean>>()
    private val competitionTurnTeamSearch = MutableLiveData<BaseResult<TurnTeamBean>>()

    //通知删除
    fun competitionNoticeDelete(map: HashMap<String, String>) : MutableLiveData<BaseResult<Any>>{
        launchGo({
            getMService().competitionNoticeDelete(map).apply {
                if (this.isSuccess) {
                    // LiveData does not compare values, so each successful delete notifies
                    // observers again even if the result equals the last one.
                    getCompetitionNoticeDelete().value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, showDialog = true)
        // The LiveData is returned at once, before the request finishes. The result reaches
        // callers later through an observer, and only if the call succeeds.
        return competitionNoticeDelete
    }


    //通知列表
    fun getCompetitionNoticeList() = competitionNoticeList

    fun competitionNoticeList(map: HashMap<String, String>) {
        launchGo({
            getMService().competitionNoticeList(map).apply {
                // The notice list bean is not a BaseResult, so success is read from status "1" and
                // the error text from msg instead of isSuccess and errorMsg.
                if (this.status == "1") {
                    getCompetitionNoticeList().value = this
                } else {
                    defUI.toastEvent.postValue(this.msg)
                }
            }
        }, showDialog = true)
    }

    //轮次保存
    fun getCompetitionTurnSave() = competitionTurnSave

    fun competitionTurnSave(map: HashMap<String, String>) {
        launchGo({
            getMService().competitionTurnSave(map).apply {
                if (this.isSuccess) {
                    getCompetitionTurnSave().value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, showDialog = true)
    }

    //轮次列表
    fun getCompetitionTurnList() = competitionTurnList

    fun competitionTurnList(map: HashMap<String, String>) {
        launchGo({
            getMService().competitionTurnList(map).apply {
                if (this.isSuccess) {
                    getCompetitionTurnList().value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, showDialog = true)
    }


    //轮次号单位保存
    fun getCompetitionTurnTeamSave() = competitionTurnTeamSave

    fun competitionTurnTeamSave(map: HashMap<String, String>) {
        launchGo({
            getMService().competitionTurnTeamSave(map).apply {
                if (this.isSuccess) {
                    getCompetitionTurnTeamSave().value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, showDialog = true)
    }

    //轮次参赛选手删除
    fun getCompetitionTurnTeamDelete() = competitionTurnTeamDelete

    fun competitionTurnTeamDelete(map: HashMap<String, String>) {
        launchGo({
            getMService().competitionTurnTeamDelete(map).apply {
                if (this.isSuccess) {
                    getCompetitionTurnTeamDelete().value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, showDialog = true)
    }

    //轮次参赛选手替换
    fun getCompetitionTurnTeamUpdate() = competitionTurnTeamUpdate

    fun competitionTurnTeamUpdate(map: HashMap<String, String>) {
        launchGo({
            getMService().competitionTurnTeamUpdate(map).apply {
                if (this.isSuccess) {
                    getCompetitionTurnTeamUpdate().value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, showDialog = true)
    }

    //轮次搜索
    fun getCompetitionTurnSearch() = competitionTurnSearch

    fun competitionTurnSearch(map: HashMap<String, String>) {
        launchGo({
            getMService().competitionTurnSearch(map).apply {
                if (this.isSuccess) {
                    getCompetitionTurnSearch().value = this
                } else {
                    defUI.toastEvent.postValue(this.errorMsg)
                }
            }
        }, showDialog = true)
    }

    //轮次参赛选手
    fun getCompetitionTurnTeamSearch() = competitionTurnTeamSearch

}
