package com.zenvara.tennis.match.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.base.ApiService
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.LittleInfoBean
import com.zenvara.tennis.bean.MatchTeamListBean
import com.zenvara.tennis.bean.TeamSearchBean
import com.zenvara.tennis.bean.TeamViewBean
import com.yzp.mvvmlibrary.base.BaseViewModel

/**
 * Each request method starts its call through launchGo and returns the LiveData at once, before
 * the result arrives. Every call returns the same instance, so one observer sees the results of
 * all calls.
 */
class MatchViewModel : BaseViewModel() {

    //取消报名
    private val competitionCancelOrder = MutableLiveData<BaseResult<Any>>()
    fun competitionCancelOrder(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo(
            {
                val result = mService.competitionCancelOrder(map)
                when (result.isSuccess) {
                    true -> {
                        // Assigning value instead of using postValue only works on the main
                        // thread, so this block must run there.
                        getCompetitionCancelOrder().value = result
                    }
                    // On failure only a toast is posted. The LiveData keeps its previous value, so
                    // its observers are not notified.
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
        return competitionCancelOrder
    }

    //删除订单
    private val competitionDeleteOrder = MutableLiveData<BaseResult<Any>>()
    fun getCompetitionDeleteOrder(): MutableLiveData<BaseResult<Any>> {
        return competitionDeleteOrder
    }

    /**
     * Returns nothing; callers read the outcome from getCompetitionDeleteOrder().
     */
    fun competitionDeleteOrder(map: java.util.HashMap<String, String>) {
        launchGo(
            {
                val result = mService.competitionDeleteOrder(map)
                when (result.isSuccess) {
                    true -> {
                        getCompetitionDeleteOrder().value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
    }

    //获取支付参数
    private val payPay = MutableLiveData<Any>()
    fun getPayPay(): MutableLiveData<Any> {
        return payPay
    }

    fun payPay(map: java.util.HashMap<String, String>): MutableLiveData<Any> {
        launchGo(
            {
                // There is no success check here, so whatever payPay returns is published. The
                // endpoint is payBaseUrl with "/tennis-man-pay!pay" appended.
                getPayPay().value = mService.payPay(
                    TennisApplication.payBaseUrl + "/tennis-man-pay!pay",
                    map
                )

            },
            isShowDialog = true
        )
        return payPay
    }


    //队员查询
    private val competitonTeamSearch = MutableLiveData<BaseResult<TeamSearchBean>>()
    fun getCompetitonTeamSearch(): MutableLiveData<BaseResult<TeamSearchBean>> {
        return competitonTeamSearch
    }

    fun competitonTeamSearch(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<TeamSearchBean>> {
        launchGo(
            {
                // The result is published whether or not isSuccess holds, so observers must check
                // it themselves.
                getCompetitonTeamSearch().value = mService.competitonTeamSearch(map)
            },
            isShowDialog = true
        )
        return competitonTeamSearch
    }

    //全员查询
    private val competitonTeamSearchList = MutableLiveData<BaseResult<List<MatchTeamListBean>>>()
    fun getCompetitonTeamSearchList(): MutableLiveData<BaseResult<List<MatchTeamListBean>>> {
        return competitonTeamSearchList
    }

    fun competitonTeamSearchList(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<List<MatchTeamListBean>>> {
        launchGo(
            {
                val result = mService.competitonTeamSearchList(map)
                when (result.isSuccess) {
                    true -> {
                        getCompetitonTeamSearchList().value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
        return competitonTeamSearchList
    }

    private val littleView = MutableLiveData<LittleInfoBean>()
    fun getLittleView(): MutableLiveData<LittleInfoBean> {
        return littleView
    }

    fun littleView(map: java.util.HashMap<String, String>): MutableLiveData<LittleInfoBean> {
        launchGo(
            {
                val bean = mService.littleView(map)
                // This response counts as a success only when status equals "1", not by isSuccess.
                // The error text comes from msg.
                when (bean.status == "1") {
                    true -> {
                        getLittleView().value = bean
                    }
                    false -> defUI.toastEvent.postValue(bean.msg)
                }
            },
            isShowDialog = true
        )
        return littleView
    }

    //球队查询
    private val competitionTeamView = MutableLiveData<BaseResult<TeamViewBean>>()
    fun getCompetitionTeamView(): MutableLiveData<BaseResult<TeamViewBean>> {
        return competitionTeamView
    }

    fun competitionTeamView(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<TeamViewBean>> {
        launchGo(
            {
                val result = mService.competitionTeamView(map)
                when (result.isSuccess) {
                    true -> {
                        getCompetitionTeamView().value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
        return competitionTeamView
    }

    //球队修改
    private val competitionTeamUpdate = MutableLiveData<BaseResult<Any>>()
    fun getCompetitionTeamUpdate(): MutableLiveData<BaseResult<Any>> {
        return competitionTeamUpdate
    }

    fun competitionTeamUpdate(map: java.util.HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo(
            {
                val result = mService.competitionTeamUpdate(map)
                when (result.isSuccess) {
                    true -> {
                        getCompetitionTeamUpdate().value = result
                    }
                    false -> defUI.toastEvent.postValue(result.errorMsg)
                }
            },
            isShowDialog = true
        )
        return competitionTeamUpdate
    }

    //球队保存
    private val competitionTeamItemSave = MutableLiveData<BaseResult<Any>>()
    fun getCompetitionTeamItemSave(): MutableLiveData<BaseResult<Any>> {
        return competitionTeamItemSave
    }

}
