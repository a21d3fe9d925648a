package com.zenvara.tennis.match.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.GroupListBean
import com.zenvara.tennis.bean.GroupViewBean
import com.zenvara.tennis.bean.TeamTurnBean
import com.zenvara.tennis.bean.TurnTeamBean
import com.zenvara.tennis.bean.TurnTeamRow
import com.yzp.mvvmlibrary.base.BaseViewModel
import java.util.HashMap

/**
 * Each request below publishes only successful results to its LiveData. A failed result posts its
 * error message as a toast and leaves the LiveData holding its previous value, so observers never
 * receive failures.
 */
class MatchViewModel() : BaseViewModel() {

    /**
     * This property shares its name with the function below, which Kotlin allows; the same pairing
     * repeats for every request here.
     */
    val competitionTurnTeamSearch = MutableLiveData<BaseResult<TurnTeamBean>>()

    fun competitionTurnTeamSearch(map: HashMap<String, String>) {
        launchGo({
            val result = mService.competitionTurnTeamSearch(map)
            if (result.isSuccess()) {
                // Assigning value calls setValue, which must run on the main thread. The toast
                // uses postValue, which may be called from any thread.
                competitionTurnTeamSearch.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
    }
    val competitionTurnTeamList = MutableLiveData<BaseResult<List<TurnTeamRow>>>()

    /**
     * 获取轮次详情
     */
    fun competitionTurnTeamList(map: HashMap<String, String>, isShow: Boolean = true) {
        launchGo({
            val result = mService.competitionTurnTeamList(map)
            if (result.isSuccess()) {
                competitionTurnTeamList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }
    val competitionTurnDelete = MutableLiveData<BaseResult<Any>>()

    /**
     *删除轮次
     */
    fun competitionTurnDelete(map: HashMap<String, String>) {
        launchGo({
            val result = mService.competitionTurnDelete(map)
            if (result.isSuccess()) {
                competitionTurnDelete.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, true)
    }
    val competitionTGroupInit = MutableLiveData<BaseResult<Any>>()

    /**
     * 初始化赛事分组
     */
    fun competitionTGroupInit(map: HashMap<String, String>, isShow: Boolean = true) {
        launchGo({
            val result = mService.competitionTGroupInit(map)
            if (result.isSuccess()) {
                competitionTGroupInit.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }
    val competitionTGroupList = MutableLiveData<BaseResult<ArrayList<GroupListBean>>>()

    /**
     * 获取赛事分组列表
     */
    fun competitionTGroupList(map: HashMap<String, String>, isShow: Boolean = true) {
        launchGo({
            val result = mService.competitionTGroupList(map)
            if (result.isSuccess()) {
                competitionTGroupList.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }
    val competitionVSView = MutableLiveData<BaseResult<Any>>()

    /**
     * 获取对阵列表
     */
    fun competitionVSView(map: HashMap<String, String>, isShow: Boolean = true) {
        launchGo({
            val result = mService.competitionVSView(map)
            if (result.isSuccess()) {
                competitionVSView.value = result
            } else {
                defUI.toastEvent.postValue(result.errorMsg)
            }
        }, isShow)
    }
    val competitionGroupView = MutableLiveData<BaseResult<GroupViewBean>>()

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
    val competitionTurnView = MutableLiveData<BaseResult<TeamTurnBean>>()

}
