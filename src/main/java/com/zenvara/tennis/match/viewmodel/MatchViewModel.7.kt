package com.zenvara.tennis.match.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.RaceSchDetailScoreBean
import com.zenvara.tennis.bean.RoundSearchBean
import com.zenvara.tennis.bean.RoundSearchRow
import com.zenvara.tennis.bean.TeamTurnBean
import com.zenvara.tennis.bean.VSSearchBean
import com.yzp.mvvmlibrary.base.BaseViewModel

/**
 * Each request method publishes a successful result to the LiveData of the same name. A failed
 * request leaves that LiveData unchanged and sends errorMsg to defUI.toastEvent instead, so
 * observers only ever receive successes.
 */
class MatchViewModel : BaseViewModel() {

    /**
     * 获取轮次、对阵、记分数据
     */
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
     * Unlike the other request methods, isShow has no default here, so every caller must choose
     * it.
     */
    fun competitionTurnView(map: HashMap<String, String>, isShow: Boolean) {

        launchGo({
            val result =
                getMService().competitionTurnView(map)
            if (result.isSuccess) {
                // Assigning value throws unless called on the main thread, so this relies on
                // launchGo running the block there; the postValue below works from any thread.
                competitionTurnView.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)

    }

    fun competitionTRoundInit(map: HashMap<String, String>, isShow: Boolean = true) {

        launchGo({
            val result =
                getMService().competitionTRoundInit(map)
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

        launchGo({
            val result =
                getMService().competitionTRoundSearch(map)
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
                getMService().competitionTRoundList(map)
            if (result.isSuccess) {
                competitionTRoundList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)

    }

    fun competitionVSList(map: HashMap<String, String>, isShow: Boolean = true) {

        launchGo({
            val result =
                getMService().competitionVSList(map)
            if (result.isSuccess) {
                competitionVSList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)

    }

    fun competitionVSExchange(map: HashMap<String, String>, isShow: Boolean = true) {

        launchGo({
            val result =
                getMService().competitionVSExchange(map)
            if (result.isSuccess) {
                // The result goes to its own LiveData, not to competitionVSList, although both
                // carry List<VSSearchBean>.
                competitionVSExchange.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, isShow)
    }

    fun competitionTurnStart(map: HashMap<String, String>) {

        // isShow is always true for this request, and callers cannot change it.
        launchGo({
            val result =
                getMService().competitionTurnStart(map)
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

        // isShow is always false for this request, and callers cannot change it.
        launchGo({
            val result =
                getMService().competitionVSScoreList(map)
            if (result.isSuccess) {
                competitionVSScoreList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }

        }, false)

    }
}
