package com.zenvara.tennis.match.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.MatchNoticeViewBean
import com.zenvara.tennis.bean.MatchPhotoBean
import com.zenvara.tennis.bean.NoticeTagBean
import com.yzp.mvvmlibrary.base.BaseViewModel

// Live data and requests for a match's team items, photos and notices: each save, update,
// search, list and view call asks the service and posts the result or the error message.
class MatchViewModel : BaseViewModel() {

    /**
     * Each field holds only the last successful response for its request, because errors are sent
     * to the toast and never stored here.
     */
    val competitionTeamItemSave = MutableLiveData<BaseResult<Any>>()
    val competitionTeamItemUpdate = MutableLiveData<BaseResult<Any>>()
    val competitionTeamItemDelete = MutableLiveData<BaseResult<Any>>()

    val competitionPhotoSave = MutableLiveData<BaseResult<Any>>()
    val competitionPhotoSearch = MutableLiveData<BaseResult<MatchPhotoBean>>()

    val competitionNoticeTagList = MutableLiveData<NoticeTagBean>()
    val competitionNoticeSave = MutableLiveData<BaseResult<Any>>()
    val competitionNoticeView = MutableLiveData<MatchNoticeViewBean>()
    val competitionNoticeDelete = MutableLiveData<BaseResult<Any>>()

    /**
     * Every call returns this same field, so repeated saves share one observer target. A failed
     * request leaves the field's previous value unchanged and only shows a toast.
     */
    fun competitionTeamItemSave(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo({
            var result = mService.competitionTeamItemSave(map)
            if (result.isSuccess) {
                // This sets value rather than calling postValue, and LiveData allows that only on
                // the main thread. The error branch uses postValue, which any thread may call.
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

    fun competitionNoticeTagList(map: HashMap<String, String>): MutableLiveData<NoticeTagBean> {
        launchGo({
            var bean = mService.competitionNoticeTagList(map)
            // These beans are not BaseResult, so success means status is exactly the string "1".
            // Any other status, including null, goes to the toast with msg.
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
     * Unlike the other requests, this returns nothing, so callers must observe
     * competitionNoticeView directly.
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
}
