package com.zenvara.tennis.match.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.RaceSchDetailScoreBean
import com.yzp.mvvmlibrary.base.BaseViewModel
import java.util.HashMap

/*
 * This file is an excerpt of MatchViewModel. It holds the live data for the
 * match and competition score, update, delete, finish, exchange and photo calls,
 * and the user check, each with a method that sends the request through the
 * service and posts the result.
 *
 * Members used here but declared in other parts of the class:
 *   private fun getMService(): ApiService
 */
class MatchViewModel : BaseViewModel() {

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
     * 赛事比分提交
     */
    fun competitionVSScoreSave(map: HashMap<String, String>) {
        // Unlike the update, finish, exchange and photo calls, the three score calls post every
        // response, failed ones included, so observers must check isSuccess() themselves.
        launchGo ({
            mService.competitionVSScoreSave(map)
                    .run {
                        // Assigning value uses LiveData.setValue, which must run on the main
                        // thread. Observers that subscribe later still receive the last stored
                        // result.
                        competitionVSScoreSave.value = this
                    }

        }, false)
    }

    /**
     * 赛事比分更新
     */
    fun competitionVSScoreUpdate(map: HashMap<String, String>) {
        launchGo ({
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
            mService.competitionVSUpdate(map)
                    .run {
                        // Only successful responses reach observers here, so the LiveData keeps
                        // its last value on failure, and a screen waiting for a change gets no
                        // callback at all. The error text goes to the toast event instead.
                        if (isSuccess()) {
                            competitionVSUpdate.value = this
                        } else {
                            // postValue may be called from any thread. If several posts arrive
                            // before the main thread runs, only the last is delivered.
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
            // Every response is posted as it came back, without a success check or toast, so the
            // observer handles both outcomes.
            userCheck.value = mService.userCheck(map)

        }, true)
    }


}
