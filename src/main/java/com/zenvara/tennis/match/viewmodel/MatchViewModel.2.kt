package com.zenvara.tennis.match.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.MatchPayOrderBean
import com.zenvara.tennis.bean.MyMatchBean
import com.zenvara.tennis.bean.MyMatchJoinBean
import com.syvolio.main.entity.OrderEntity
import com.yzp.mvvmlibrary.base.BaseViewModel

/**
 * Every request here shows the loading dialog and writes its result into the LiveData property
 * that shares the method's name.
 */
class MatchViewModel : BaseViewModel() {

  //比赛上下架
  val competitionUpDown = MutableLiveData<BaseResult<Any>>()
  fun competitionUpDown(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
    launchGo({
      val result = mService.competitionUpDown(map)
      // A failed result is never stored, so observers receive nothing and the error reaches the
      // user only through toastEvent.
      if (result.isSuccess) {
        competitionUpDown.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
    // Each call returns the same LiveData instance, so an observer attached on an earlier call
    // also receives later results.
    return competitionUpDown
  }

  //查询比赛
  val competitionSearch = MutableLiveData<BaseResult<MyMatchBean>>()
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

  //比赛订单支付
  val competitionPayOrder = MutableLiveData<BaseResult<MatchPayOrderBean>>()
  /**
   * Returns nothing, so callers must observe competitionPayOrder directly.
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

  //比赛置顶查询
  val competitionTopSearch = MutableLiveData<BaseResult<MyMatchBean>>()
  fun competitionTopSearch(map: HashMap<String, String>): MutableLiveData<BaseResult<MyMatchBean>> {
    launchGo({
      // This is the same service call as competitionSearch, but it publishes to its own LiveData
      // so the top-search and ordinary search observers never receive each other's results.
      val result = mService.competitionSearch(map)
      if (result.isSuccess) {
        competitionTopSearch.value = result
      } else {
        defUI.toastEvent.postValue(result.errorMsg)
      }
    }, isShowDialog = true)
    return competitionTopSearch
  }

  //完成比赛
  val competitionFinish = MutableLiveData<BaseResult<MyMatchBean>>()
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

  //报名列表
  val competitionOrderSearch = MutableLiveData<BaseResult<MyMatchJoinBean>>()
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

  //删除比赛
  val competitionDelete = MutableLiveData<BaseResult<Any>>()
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

  //保存报名订单
  val competitionSaveOrder = MutableLiveData<BaseResult<OrderEntity>>()
  fun competitionSaveOrder(map: HashMap<String, String>): MutableLiveData<BaseResult<OrderEntity>> {
    launchGo({
          // Unlike the other calls, the result is published even when isSuccess is false and no
          // toast is shown, so observers must check isSuccess themselves.
          competitionSaveOrder.value = mService.competitionSaveOrder(map)
        },
        isShowDialog = true)
    return competitionSaveOrder
  }

  //取消比赛订单
  val competitionCancelOrder = MutableLiveData<BaseResult<Any>>()

}
