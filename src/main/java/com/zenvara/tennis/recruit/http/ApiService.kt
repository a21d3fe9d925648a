/*
 * Declares the recruitment module's Retrofit endpoints. Every method is a suspend, form-encoded
 * POST that sends its map as form fields and parses the JSON body into a typed envelope. Callers
 * get an implementation from ServiceInitializer or ManServiceInitializer, which differ only in the
 * Retrofit client used, and must call these methods from a coroutine. The endpoints group by
 * resource: job positions, job purposes, experience entries, chats and their messages,
 * collections, and user job state. Every method returns BaseResult except loadFeatureDetail, which
 * returns BaseObjData.
 */
package com.zenvara.tennis.recruit.http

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
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.FeatureBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. A path
     * that begins with '/' resolves from the host root instead, and both styles appear in this
     * interface.
     */
    @FormUrlEncoded
    @POST("job-position!save")
    suspend fun jobPositionSave(@FieldMap map:HashMap<String,String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("user!updateJob")
    suspend fun userJobUpdate(@FieldMap map:HashMap<String,String>):BaseResult<Any>

    @FormUrlEncoded
    @POST("job-position!delete")
    suspend fun jobPositionDelete(@FieldMap map:HashMap<String,String>):BaseResult<Any>

    /**
     * Unlike jobPositionSearch, this list endpoint expects the data as a plain List<JobSearchRow>
     * rather than a wrapper bean.
     */
    @FormUrlEncoded
    @POST("/job-position!list")
    suspend fun jobPositionList(@FieldMap map:HashMap<String,String>): BaseResult<List<JobSearchRow>>

    @FormUrlEncoded
    @POST("user!jobView")
    suspend fun userJobView(@FieldMap map:HashMap<String,String>):BaseResult<JobUserBean>

    @FormUrlEncoded
    @POST("job-position!update")
    suspend fun jobPositionUpdate(@FieldMap map:HashMap<String,String>):BaseResult<Any>

    @FormUrlEncoded
    @POST("job-position!view")
    suspend fun jobPositionView(@FieldMap map:HashMap<String,String>):BaseResult<JobViewBean>

    @FormUrlEncoded
    @POST("/job-purpose!save")
    suspend fun jobPurposeSave(@FieldMap map:HashMap<String,String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("/job-purpose!list")
    suspend fun jobPurposeList(@FieldMap map:HashMap<String,String>): BaseResult<List<JobPurposeRow>>

    @FormUrlEncoded
    @POST("/job-purpose!search")
    suspend fun jobPurposeSearch(@FieldMap map:HashMap<String,String>): BaseResult<JobPurposeSearchBean>

    @FormUrlEncoded
    @POST("/job-purpose!update")
    suspend fun jobPurposeUpdate(@FieldMap map:HashMap<String,String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("/job-purpose!delete")
    suspend fun jobPurposeDelete(@FieldMap map:HashMap<String,String>): BaseResult<Any>

    /**
     * All four job-experience calls, including update and delete, read the body as JobResumeBean,
     * so each expects a reply that deserializes into that type.
     */
    @FormUrlEncoded
    @POST("/job-experience!save")
    suspend fun jobResumeSave(@FieldMap map:HashMap<String,String>): BaseResult<JobResumeBean>

    @FormUrlEncoded
    @POST("/job-experience!resume")
    suspend fun jobResume(@FieldMap map:HashMap<String,String>): BaseResult<JobResumeBean>

    @FormUrlEncoded
    @POST("/job-experience!update")
    suspend fun jobResumeUpdate(@FieldMap map:HashMap<String,String>): BaseResult<JobResumeBean>

    @FormUrlEncoded
    @POST("/job-experience!delete")
    suspend fun jobResumeDelete(@FieldMap map:HashMap<String,String>): BaseResult<JobResumeBean>

    @FormUrlEncoded
    @POST("/job-purpose!view")
    suspend fun jobPurposeView(@FieldMap map:HashMap<String,String>): BaseResult<JobPurposeViewBean>


    /**
     * The chat and collection methods take a read-only Map, so callers can pass any map, while the
     * HashMap-typed methods above require a HashMap.
     */
    @FormUrlEncoded
    @POST("/job-chat!save")
    suspend fun jobChatSave(@FieldMap params: Map<String, String>): BaseResult<JobChartAddBean>

    @FormUrlEncoded
    @POST("/job-chat!view")
    suspend fun jobChatView(@FieldMap params: Map<String, String>): BaseResult<JobChartAddBean>

    @FormUrlEncoded
    @POST("/job-chat!search")
    suspend fun jobChatSearch(@FieldMap params: Map<String, String>): BaseResult<JobNewsBean>

    @FormUrlEncoded
    @POST("/job-chat!delete")
    suspend fun jobChatDelete(@FieldMap params: Map<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("/job-collection!save")//收藏
    suspend fun jobCollectionSave(@FieldMap params: Map<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("/job-collection!search")//收藏
    suspend fun jobCollectionSearch(@FieldMap params: Map<String, String>): BaseResult<JobCollectionBean>

    @FormUrlEncoded
    @POST("/job-collection!delete")//收藏
    suspend fun jobCollectionDelete(@FieldMap params: Map<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("/job-collection!cancel")//收藏
    suspend fun jobCollectionCancel(@FieldMap params: Map<String, String>): BaseResult<Any>

    /**
     * Message save yields a single ChatMsgData, list yields bare items, and search yields a
     * ChatMsgBean wrapper.
     */
    @FormUrlEncoded
    @POST("/job-chat-msg!save")
    suspend fun jobChatMsgSave(@FieldMap params: Map<String, String>): BaseResult<ChatMsgData>

    @FormUrlEncoded
    @POST("/job-chat-msg!list")
    suspend fun jobChatMsgList(@FieldMap params: Map<String, String>): BaseResult<List<ChatMsgData>>

    @FormUrlEncoded
    @POST("/job-chat-msg!search")
    suspend fun jobChatMsgSearch(@FieldMap params: Map<String, String>): BaseResult<ChatMsgBean>

    @FormUrlEncoded
    @POST("/job-chat-msg!exchange")//交换简历
    suspend fun jobChatMsgExchange(@FieldMap params: Map<String, String>): BaseResult<Any>

    /**
     * These return BaseResult<Any>, so no position data is parsed from the reply.
     */
    @FormUrlEncoded
    @POST("job-position!upDown")//上下架
    suspend fun jobPositionUpDown(@FieldMap map:HashMap<String,String>):BaseResult<Any>

    @FormUrlEncoded
    @POST("job-position!refresh")//刷新
    suspend fun jobPositionRefresh(@FieldMap map:HashMap<String,String>):BaseResult<Any>

    @FormUrlEncoded
    @POST("job-position!search")//搜索
    suspend fun jobPositionSearch(@FieldMap map:HashMap<String,String>): BaseResult<JobSearchBean>


    /**
     * Filtering works in both directions: this call finds positions for a purpose, while
     * searchByJobPosition below finds purposes for a position.
     */
    @FormUrlEncoded
    @POST("job-position!searchByJobPurpose")//筛选岗位
    suspend fun jobPositionSearchByJobPurpose(@FieldMap map:HashMap<String,String>): BaseResult<JobWantListBean>

    @FormUrlEncoded
    @POST("/user!updateJobState")//开启求职
    suspend fun updateJobState(@FieldMap params: Map<String, String>): BaseResult<Any>


    @FormUrlEncoded
    @POST("job-purpose!searchByJobPosition")//根据岗位查筛选求职列表
    suspend fun searchByJobPosition(@FieldMap params: Map<String, String>): BaseResult<JobPositionBean>

    /**
     * This is the only method whose reply is wrapped in BaseObjData instead of BaseResult, so
     * callers must read its result through that type's fields.
     */
    @FormUrlEncoded
    @POST("/user!view")//人才特征
    suspend fun loadFeatureDetail(@FieldMap params: Map<String, String>): BaseObjData<FeatureBean>

}
