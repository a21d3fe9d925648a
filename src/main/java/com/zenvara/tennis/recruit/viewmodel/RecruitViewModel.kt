/*
 * Wraps the recruitment backend calls for job positions, job purposes, resumes, collections, user
 * job data and chat, and exposes each result through its own LiveData field. Every public method
 * takes a string map of request parameters and runs the matching ApiService call inside
 * BaseViewModel.launchGo. It then stores the response in the field of the same name. Most methods
 * publish only successful responses and send failures to defUI.toastEvent as a message, while
 * jobChatMsgList and loadFeatureDetail publish the raw response without checking it. No method
 * depends on another having run first, and the fields are the only state shared with screens.
 */
package com.zenvara.tennis.recruit.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.recruit.bean.ChatMsgBean
import com.zenvara.tennis.recruit.bean.ChatMsgData
import com.zenvara.tennis.recruit.bean.JobChartAddBean
import com.zenvara.tennis.recruit.bean.JobCollectionBean
import com.zenvara.tennis.recruit.bean.JobNewsBean
import com.zenvara.tennis.recruit.bean.JobPositionBean
import com.zenvara.tennis.recruit.bean.JobPurposeRow
import com.zenvara.tennis.recruit.bean.JobPurposeSearchBean
import com.zenvara.tennis.recruit.bean.JobPurposeViewBean
import com.zenvara.tennis.recruit.bean.JobResumeBean
import com.zenvara.tennis.recruit.bean.JobSearchBean
import com.zenvara.tennis.recruit.bean.JobSearchRow
import com.zenvara.tennis.recruit.bean.JobUserBean
import com.zenvara.tennis.recruit.bean.JobViewBean
import com.zenvara.tennis.recruit.bean.JobWantListBean
import com.zenvara.tennis.recruit.http.ApiService
import com.zenvara.tennis.http.RetrofitClient
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.FeatureBean
import com.yzp.mvvmlibrary.base.BaseViewModel

/**
 * A screen calls a method and observes the LiveData with the method's name, since no method
 * returns a value. Because LiveData keeps its last value, an observer registered later, for
 * example after a screen is rebuilt, immediately receives the previous result again.
 */
class RecruitViewModel : BaseViewModel() {
    /**
     * Built on first access, so a ViewModel that never makes a request never creates the
     * ApiService proxy.
     */
    private val mService by lazy {
        RetrofitClient.getInstance().create(ApiService::class.java)
    }
    private val mManService by lazy {
        RetrofitClient.getInstance().create(ApiService::class.java)
    }

    /**
     * Request parameters pass through unchanged, and the keys and values are whatever the caller
     * put in the map, with no checks here.
     */
    fun userJobUpdate(map: HashMap<String, String>) {
        launchGo({
            mService.userJobUpdate(map).apply {
                // isSuccess and errorMsg are read from the response through apply, and on success
                // the whole result object, not just its data, becomes the LiveData value.
                if (isSuccess) {
                    // Assigning .value is LiveData.setValue, which Android allows only on the main
                    // thread. The failure branch uses postValue instead, which may be called from
                    // any thread and delivers the value later.
                    userJobUpdate.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun userJobView(map: HashMap<String, String>) {
        launchGo({
            mService.userJobView(map).apply {
                if (isSuccess) {
                    // On failure userJobView keeps its old value, so a screen showing the user's
                    // data sees no change and learns of the error only through the toast event.
                    userJobView.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * A failed search leaves jobPositionSearch at the previous successful result, so an error does
     * not clear what an observer is already showing.
     */
    fun jobPositionSearch(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionSearch(map).apply {
                if (isSuccess) {
                    jobPositionSearch.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * jobPositionList holds a plain list of rows rather than the bean that jobPositionSearch
     * holds, although both methods take the same kind of parameter map.
     */
    fun jobPositionList(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionList(map).apply {
                if (isSuccess) {
                    jobPositionList.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * The result is published as a JobWantListBean, a different type from jobPurposeSearch's
     * JobPurposeSearchBean, so observers of the two fields need separate handlers.
     */
    fun jobPositionSearchByJobPurpose(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionSearchByJobPurpose(map).apply {
                if (isSuccess) {
                    jobPositionSearchByJobPurpose.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * jobPositionSave is typed MutableLiveData<Any>, so observers receive the BaseResult as Any
     * and must cast it before reading its fields. The same holds for jobPositionUpdate,
     * jobPositionDelete, jobPositionUpDown, jobPositionRefresh and the jobPurpose save, update and
     * delete fields.
     */
    fun jobPositionSave(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionSave(map).apply {
                if (isSuccess) {
                    jobPositionSave.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * If two updates overlap, the field ends with whichever successful response was assigned last,
     * and each assignment reaches active observers separately.
     */
    fun jobPositionUpdate(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionUpdate(map).apply {
                if (isSuccess) {
                    jobPositionUpdate.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }


    fun jobPositionView(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionView(map).apply {
                if (isSuccess) {
                    jobPositionView.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * Repeating a delete with the same map makes a second request, because nothing here remembers
     * that the first one succeeded.
     */
    fun jobPositionDelete(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionDelete(map).apply {
                if (isSuccess) {
                    jobPositionDelete.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobPositionUpDown(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionUpDown(map).apply {
                if (isSuccess) {
                    jobPositionUpDown.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobPositionRefresh(map: HashMap<String, String>) {
        launchGo({
            mService.jobPositionRefresh(map).apply {
                if (isSuccess) {
                    jobPositionRefresh.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobPurposeSearch(map: HashMap<String, String>) {
        launchGo({
            mService.jobPurposeSearch(map).apply {
                if (isSuccess) {
                    jobPurposeSearch.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobPurposeList(map: HashMap<String, String>) {
        launchGo({
            mService.jobPurposeList(map).apply {
                if (isSuccess) {
                    jobPurposeList.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobPurposeSave(map: HashMap<String, String>) {
        launchGo({
            mService.jobPurposeSave(map).apply {
                if (isSuccess) {
                    jobPurposeSave.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobPurposeUpdate(map: HashMap<String, String>) {
        launchGo({
            mService.jobPurposeUpdate(map).apply {
                if (isSuccess) {
                    jobPurposeUpdate.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobPurposeView(map: HashMap<String, String>) {
        launchGo({
            mService.jobPurposeView(map).apply {
                if (isSuccess) {
                    jobPurposeView.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobPurposeDelete(map: HashMap<String, String>) {
        launchGo({
            mService.jobPurposeDelete(map).apply {
                if (isSuccess) {
                    jobPurposeDelete.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * jobResume, jobResumeSave, jobResumeUpdate and jobResumeDelete all publish
     * BaseResult<JobResumeBean> to separate fields, so a screen must observe the field that
     * matches the call it made.
     */
    fun jobResume(map: HashMap<String, String>) {
        launchGo({
            mService.jobResume(map).apply {
                if (isSuccess) {
                    jobResume.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobResumeSave(map: HashMap<String, String>) {
        launchGo({
            mService.jobResumeSave(map).apply {
                if (isSuccess) {
                    jobResumeSave.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobResumeUpdate(map: HashMap<String, String>) {
        launchGo({
            mService.jobResumeUpdate(map).apply {
                if (isSuccess) {
                    jobResumeUpdate.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobResumeDelete(map: HashMap<String, String>) {
        launchGo({
            mService.jobResumeDelete(map).apply {
                if (isSuccess) {
                    jobResumeDelete.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun updateJobState(map: HashMap<String, String>) {
        launchGo({
            mService.updateJobState(map).apply {
                if (isSuccess) {
                    updateJobState.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * Collection save, delete, cancel and search each have their own field, so observing only one
     * of them misses the results of the others.
     */
    fun jobCollectionSave(map: HashMap<String, String>) {
        launchGo({
            mService.jobCollectionSave(map).apply {
                if (isSuccess) {
                    jobCollectionSave.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobCollectionDelete(map: HashMap<String, String>) {
        launchGo({
            mService.jobCollectionDelete(map).apply {
                if (isSuccess) {
                    jobCollectionDelete.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobCollectionCancel(map: HashMap<String, String>) {
        launchGo({
            mService.jobCollectionCancel(map).apply {
                if (isSuccess) {
                    jobCollectionCancel.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobCollectionSearch(map: HashMap<String, String>) {
        launchGo({
            mService.jobCollectionSearch(map).apply {
                if (isSuccess) {
                    jobCollectionSearch.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun searchByJobPosition(map: HashMap<String, String>) {
        launchGo({
            mService.searchByJobPosition(map).apply {
                if (isSuccess) {
                    searchByJobPosition.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * jobChatSave and jobChatView publish the same result type, BaseResult<JobChartAddBean>, but
     * to different fields.
     */
    fun jobChatSave(map: HashMap<String, String>) {
        launchGo({
            mService.jobChatSave(map).apply {
                if (isSuccess) {
                    jobChatSave.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobChatView(map: HashMap<String, String>) {
        launchGo({
            mService.jobChatView(map).apply {
                if (isSuccess) {
                    jobChatView.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobChatMsgSearch(map: HashMap<String, String>) {
        launchGo({
            mService.jobChatMsgSearch(map).apply {
                if (isSuccess) {
                    jobChatMsgSearch.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobChatMsgExchange(map: HashMap<String, String>) {
        launchGo({
            mService.jobChatMsgExchange(map).apply {
                if (isSuccess) {
                    jobChatMsgExchange.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * Unlike most methods, this passes false to launchGo, as jobChatMsgSave does. It also assigns
     * the response without checking isSuccess, so observers receive failed responses too and must
     * check them, and no toast is posted on failure.
     */
    fun jobChatMsgList(map: HashMap<String, String>) {
        launchGo({
            jobChatMsgList.value = mService.jobChatMsgList(map)
        }, false)
    }

    /**
     * Also passes false to launchGo, but keeps the usual split: a successful response goes to
     * jobChatMsgSave and a failure goes to the toast event.
     */
    fun jobChatMsgSave(map: HashMap<String, String>) {
        launchGo({
            mService.jobChatMsgSave(map).apply {
                if (isSuccess) {
                    jobChatMsgSave.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, false)
    }

    fun jobChatSearch(map: HashMap<String, String>) {
        launchGo({
            mService.jobChatSearch(map).apply {
                if (isSuccess) {
                    jobChatSearch.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    fun jobChatDelete(map: HashMap<String, String>) {
        launchGo({
            mService.jobChatDelete(map).apply {
                if (isSuccess) {
                    jobChatDelete.value = this
                } else defUI.toastEvent.postValue(errorMsg)
            }
        }, true)
    }

    /**
     * The response goes straight into loadFeatureDetail, which is typed BaseObjData rather than
     * BaseResult. There is no success check or toast, so the observer must handle both outcomes
     * itself.
     */
    fun loadFeatureDetail(map: HashMap<String, String>){
        launchGo({
            loadFeatureDetail.value=mService.loadFeatureDetail(map)
        },true)
    }

    //发布招聘职位
    val jobPositionSave = MutableLiveData<Any>()
    //删除招聘职位
    val jobPositionDelete = MutableLiveData<Any>()
    //获取招聘职位信息
    val jobPositionView = MutableLiveData<BaseResult<JobViewBean>>()
    //职位上下架
    val jobPositionUpDown = MutableLiveData<Any>()
    //刷新职位信息
    val jobPositionRefresh = MutableLiveData<Any>()
    //智能匹配求职经历
    val jobPositionSearchByJobPurpose = MutableLiveData<BaseResult<JobWantListBean>>()
    //获取个人求职经历列表
    val jobPurposeList = MutableLiveData<BaseResult<List<JobPurposeRow>>>()
    //获取求职信息详情
    val jobPurposeView = MutableLiveData<BaseResult<JobPurposeViewBean>>()
    //智能匹配招聘职位
    val searchByJobPosition = MutableLiveData<BaseResult<JobPositionBean>>()
    //发布招聘简历（投递）
    val jobResumeSave = MutableLiveData<BaseResult<JobResumeBean>>()
    //个人简历详细内容
    val jobResume = MutableLiveData<BaseResult<JobResumeBean>>()
    //删除投递简历信息
    val jobResumeDelete = MutableLiveData<BaseResult<JobResumeBean>>()
    //根据条件动态查询职位信息
    val jobPositionSearch = MutableLiveData<BaseResult<JobSearchBean>>()
    //根据查询条件查询职位信息列表
    val jobPositionList = MutableLiveData<BaseResult<List<JobSearchRow>>>()
    //查询求职信息列表
    val jobPurposeSearch = MutableLiveData<BaseResult<JobPurposeSearchBean>>()
    //简历修改
    val jobResumeUpdate = MutableLiveData<BaseResult<JobResumeBean>>()
    //更新用户求职状态
    val updateJobState = MutableLiveData<BaseResult<Any>>()
    //添加我的收藏
    val jobCollectionSave = MutableLiveData<BaseResult<Any>>()
    //删除我的收藏
    val jobCollectionDelete = MutableLiveData<BaseResult<Any>>()
    //用户资源存储方法
    val userJobUpdate = MutableLiveData<BaseResult<Any>>()
    //用户资源查询方法
    val userJobView = MutableLiveData<BaseResult<JobUserBean>>()
    //发布招聘求职
    val jobPurposeSave = MutableLiveData<Any>()
    //招聘求职信息修改
    val jobPurposeUpdate = MutableLiveData<Any>()
    //删除招聘求职信息
    val jobPurposeDelete = MutableLiveData<Any>()
    //修改招聘职位
    val jobPositionUpdate = MutableLiveData<Any>()
    //取消我的收藏
    val jobCollectionCancel = MutableLiveData<BaseResult<Any>>()
    //我的收藏查询方法
    val jobCollectionSearch = MutableLiveData<BaseResult<JobCollectionBean>>()
    //创建我的聊天室
    val jobChatSave = MutableLiveData<BaseResult<JobChartAddBean>>()
    //根据条件搜索对应的聊天室
    val jobChatView = MutableLiveData<BaseResult<JobChartAddBean>>()
    //根据查询条件查询聊天消息
    val jobChatMsgSearch = MutableLiveData<BaseResult<ChatMsgBean>>()
    //更新本方这条对话中的已读消息的私密共享联系方式
    val jobChatMsgExchange = MutableLiveData<BaseResult<Any>>()
    //根据消息查询条件查询聊天记录
    val jobChatMsgList = MutableLiveData<BaseResult<List<ChatMsgData>>>()
    // 创建我的聊天消息
    val jobChatMsgSave = MutableLiveData<BaseResult<ChatMsgData>>()
    //查询未读消息列表
    val jobChatSearch = MutableLiveData<BaseResult<JobNewsBean>>()
    //清空与对方这条对话的所有消息
    val jobChatDelete = MutableLiveData<BaseResult<Any>>()

    //获取详情
    val loadFeatureDetail = MutableLiveData<BaseObjData<FeatureBean>>()


}
