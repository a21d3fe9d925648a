/*
 * Declares the Retrofit contract for the app's HTTP backend. Each suspend method is one POST whose
 * path names a resource and an action after an exclamation mark, and Retrofit builds the
 * implementation at runtime. Almost every method is form-encoded and turns its HashMap into
 * request fields, so callers build the keys and nothing here checks them. Most responses are
 * parsed into BaseResult, whose isSuccess is true only when status is 1. A few are parsed straight
 * into a bean and must be judged by that type. A suspend call waits until the body is parsed, and
 * Retrofit throws HttpException on a non-2xx status.
 */
package com.zenvara.tennis.base

import com.zenvara.tennis.bean.BallListBean
import com.zenvara.tennis.bean.BillSearchBean
import com.zenvara.tennis.bean.CardUseBean
import com.zenvara.tennis.bean.GroupListBean
import com.zenvara.tennis.bean.GroupViewBean
import com.zenvara.tennis.bean.LittleInfoBean
import com.zenvara.tennis.bean.MatchNoticeListBean
import com.zenvara.tennis.bean.MatchNoticeViewBean
import com.zenvara.tennis.bean.MatchOrderViewBean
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
import com.zenvara.tennis.http.entity.RealCoachBean
import com.zenvara.tennis.http.entity.WalletResult
import com.syvolio.main.entity.OrderEntity

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Paths without a leading slash resolve against the base URL the Retrofit instance was built with,
 * so "user!check" is appended to that URL's path.
 */
interface ApiService {

    /**
     * The map becomes the form body, with each entry sent as one URL-encoded key=value field. An
     * empty map sends an empty body, and the server decides what is missing.
     */
    @FormUrlEncoded
    @POST("user!check")
    suspend fun userCheck(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * Data is typed Any, so Gson fills it with generic maps, lists, strings or doubles, and
     * callers must cast before use.
     */
    @FormUrlEncoded
    @POST("city!search")
    suspend fun citySearch(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST
    suspend fun payPay(@Url url: String, @FieldMap map: HashMap<String, String>): Any

    @FormUrlEncoded
    @POST("ad!list")
    suspend fun adList(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * The data field is parsed as an ArrayList of BallListBean, so callers get a mutable list
     * without copying.
     */
    @FormUrlEncoded
    @POST("ball!list")
    suspend fun ballList(@FieldMap map: HashMap<String, String>): BaseResult<ArrayList<BallListBean>>

    /**
     * Parsed into WalletResult instead of BaseResult, so the status and isSuccess logic of
     * BaseResult does not apply here.
     */
    @FormUrlEncoded
    @POST("card!view")
    suspend fun cardView(@FieldMap map: HashMap<String, String>): WalletResult

    /**
     * Like cardView, this skips the BaseResult wrapper and maps the whole response body onto
     * LittleInfoBean.
     */
    @FormUrlEncoded
    @POST("little-horse-value!view")
    suspend fun littleView(@FieldMap map: HashMap<String, String>): LittleInfoBean

    @FormUrlEncoded
    @POST("competition-team!search")
    suspend fun competitonTeamSearch(@FieldMap map: HashMap<String, String>): BaseResult<TeamSearchBean>

    /**
     * Returns the same MyMatchBean type as competitionSearch, so both responses can feed the same
     * list handling.
     */
    @FormUrlEncoded
    @POST("competition!finish")
    suspend fun competitionFinish(@FieldMap map: HashMap<String, String>): BaseResult<MyMatchBean>

    @FormUrlEncoded
    @POST("competition!delete")
    suspend fun competitionDelete(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * Uses a venues-center path even though the method is named after competitions. If the server
     * puts the list under venuescentertopvos instead of data, BaseResult's alternate names still
     * fill data.
     */
    @FormUrlEncoded
    @POST("venues-center!topView")
    suspend fun competitionTopView(@FieldMap map: HashMap<String, String>): BaseResult<List<VenuesTopBean>>

    /**
     * The saved order comes back as OrderEntity, and paying returns MatchPayOrderBean, so the two
     * calls use different response types.
     */
    @FormUrlEncoded
    @POST("competition-order!saveOrder")
    suspend fun competitionSaveOrder(@FieldMap map: HashMap<String, String>): BaseResult<OrderEntity>

    @FormUrlEncoded
    @POST("competition-order!payOrder")
    suspend fun competitionPayOrder(@FieldMap map: HashMap<String, String>): BaseResult<MatchPayOrderBean>

    @FormUrlEncoded
    @POST("competition-order!search")
    suspend fun competitionOrderSearch(@FieldMap map: HashMap<String, String>): BaseResult<MyMatchJoinBean>

    @FormUrlEncoded
    @POST("competition-order!cancel")
    suspend fun competitionCancelOrder(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-order!delete")
    suspend fun competitionDeleteOrder(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-order!view")
    suspend fun competitionOrderView(@FieldMap map: HashMap<String, String>): BaseResult<MatchOrderViewBean>

    /**
     * The team-item list returns a plain List of MatchTeamListBean, while competitonTeamSearch
     * returns one TeamSearchBean for the team path.
     */
    @FormUrlEncoded
    @POST("competition-team-item!list")
    suspend fun competitonTeamSearchList(@FieldMap map: HashMap<String, String>): BaseResult<List<MatchTeamListBean>>

    @FormUrlEncoded
    @POST("competition-team!view")
    suspend fun competitionTeamView(@FieldMap map: HashMap<String, String>): BaseResult<TeamViewBean>

    /**
     * The team-item update, delete and save calls return BaseResult of Any, so callers can only
     * rely on the code and message.
     */
    @FormUrlEncoded
    @POST("competition-team-item!update")
    suspend fun competitionTeamItemUpdate(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-team-item!delete")
    suspend fun competitionTeamItemDelete(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-team-item!save")
    suspend fun competitionTeamItemSave(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-team!update")
    suspend fun competitionTeamUpdate(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * View, save and update all return MatchSaveBean, so a screen can parse a freshly saved
     * competition the same way as one it views.
     */
    @FormUrlEncoded
    @POST("competition!view")
    suspend fun competitionView(@FieldMap map: HashMap<String, String>): BaseResult<MatchSaveBean>

    @FormUrlEncoded
    @POST("competition!search")
    suspend fun competitionSearch(@FieldMap map: HashMap<String, String>): BaseResult<MyMatchBean>

    @FormUrlEncoded
    @POST("competition!save")
    suspend fun competitionSave(@FieldMap map: HashMap<String, String>): BaseResult<MatchSaveBean>

    @FormUrlEncoded
    @POST("competition!update")
    suspend fun competitionUpdate(@FieldMap map: HashMap<String, String>): BaseResult<MatchSaveBean>

    @FormUrlEncoded
    @POST("match-notice!save")
    suspend fun competitionNoticeSave(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * List, view and tag calls for match notices return beans directly, while save and delete use
     * BaseResult of Any.
     */
    @FormUrlEncoded
    @POST("match-notice!list")
    suspend fun competitionNoticeList(@FieldMap map: HashMap<String, String>): MatchNoticeListBean

    @FormUrlEncoded
    @POST("match-notice!view")
    suspend fun competitionNoticeView(@FieldMap map: HashMap<String, String>): MatchNoticeViewBean

    @FormUrlEncoded
    @POST("match-notice!delete")
    suspend fun competitionNoticeDelete(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("match-notice-tag!list")
    suspend fun competitionNoticeTagList(@FieldMap map: HashMap<String, String>): NoticeTagBean


    @FormUrlEncoded
    @POST("competition!upDown")
    suspend fun competitionUpDown(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("match-photo!save")
    suspend fun competitionPhotoSave(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * Photo search returns a MatchPhotoBean wrapper, and save and delete return BaseResult of Any.
     */
    @FormUrlEncoded
    @POST("match-photo!search")
    suspend fun competitionPhotoSearch(@FieldMap map: HashMap<String, String>): BaseResult<MatchPhotoBean>

    @FormUrlEncoded
    @POST("match-photo!delete")
    suspend fun matchPhotoDelete(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * Round search returns a RoundSearchBean, while round list returns the RoundSearchRow entries
     * directly as a List.
     */
    @FormUrlEncoded
    @POST("competition-round!search")
    suspend fun competitionTRoundSearch(@FieldMap map: HashMap<String, String>): BaseResult<RoundSearchBean>

    @FormUrlEncoded
    @POST("competition-round!list")
    suspend fun competitionTRoundList(@FieldMap map: HashMap<String, String>): BaseResult<List<RoundSearchRow>>

    @FormUrlEncoded
    @POST("competition-round!init")
    suspend fun competitionTRoundInit(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * Group list returns an ArrayList of GroupListBean, and init returns only a status.
     */
    @FormUrlEncoded
    @POST("competition-group!list")
    suspend fun competitionTGroupList(@FieldMap map: HashMap<String, String>): BaseResult<ArrayList<GroupListBean>>

    @FormUrlEncoded
    @POST("competition-group!init")
    suspend fun competitionTGroupInit(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-group!view")
    suspend fun competitionGroupView(@FieldMap map: HashMap<String, String>): BaseResult<GroupViewBean>

    /**
     * Turn search returns RaceSchListBean and save returns RaceSaveBean. Start returns a list of
     * VSSearchBean, the same element type that competition-vs list and exchange return.
     */
    @FormUrlEncoded
    @POST("competition-turn!search")
    suspend fun competitionTurnSearch(@FieldMap map: HashMap<String, String>): BaseResult<RaceSchListBean>

    @FormUrlEncoded
    @POST("competition-turn!save")
    suspend fun competitionTurnSave(@FieldMap map: HashMap<String, String>): BaseResult<RaceSaveBean>

    @FormUrlEncoded
    @POST("competition-turn!delete")
    suspend fun competitionTurnDelete(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-turn!start")
    suspend fun competitionTurnStart(@FieldMap map: HashMap<String, String>): BaseResult<List<VSSearchBean>>

    @FormUrlEncoded
    @POST("competition-turn!view")
    suspend fun competitionTurnView(@FieldMap map: HashMap<String, String>): BaseResult<TeamTurnBean>

    @FormUrlEncoded
    @POST("competition-group!list")
    suspend fun competitionTurnList(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * Turn-team search returns a TurnTeamBean wrapper, and list returns TurnTeamRow entries
     * directly.
     */
    @FormUrlEncoded
    @POST("competition-turn-team!search")
    suspend fun competitionTurnTeamSearch(@FieldMap map: HashMap<String, String>): BaseResult<TurnTeamBean>

    @FormUrlEncoded
    @POST("competition-turn-team!list")
    suspend fun competitionTurnTeamList(@FieldMap map: HashMap<String, String>): BaseResult<List<TurnTeamRow>>

    /**
     * Save returns the single TurnTeamRow it created, the same type as one element of
     * competitionTurnTeamList.
     */
    @FormUrlEncoded
    @POST("competition-turn-team!save")
    suspend fun competitionTurnTeamSave(@FieldMap map: HashMap<String, String>): BaseResult<TurnTeamRow>

    @FormUrlEncoded
    @POST("competition-turn-team!update")
    suspend fun competitionTurnTeamUpdate(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-turn-team!delete")
    suspend fun competitionTurnTeamDelete(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-turn-team!exchangeGroup")
    suspend fun competitionExchangeGroup(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * Save returns one RaceSchDetailScoreBean and list returns many, so a new score can be added
     * to a loaded list without reloading.
     */
    @FormUrlEncoded
    @POST("competition-vs-score!save")
    suspend fun competitionVSScoreSave(@FieldMap map: HashMap<String, String>): BaseResult<RaceSchDetailScoreBean>

    @FormUrlEncoded
    @POST("competition-vs-score!list")
    suspend fun competitionVSScoreList(@FieldMap map: HashMap<String, String>): BaseResult<List<RaceSchDetailScoreBean>>

    @FormUrlEncoded
    @POST("competition-vs-score!update")
    suspend fun competitionVSScoreUpdate(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-vs-score!delete")
    suspend fun competitionVSScoreDelete(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * View returns BaseResult of Any, so its data comes back as generic Gson maps rather than a
     * typed bean.
     */
    @FormUrlEncoded
    @POST("competition-vs!view")
    suspend fun competitionVSView(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-vs!list")
    suspend fun competitionVSList(@FieldMap map: HashMap<String, String>): BaseResult<List<VSSearchBean>>

    @FormUrlEncoded
    @POST("competition-vs!update")
    suspend fun competitionVSUpdate(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("competition-vs!finish")
    suspend fun competitionVSFinish(@FieldMap map: HashMap<String, String>): BaseResult<Any>

    /**
     * Exchange returns the updated list of VSSearchBean, the same type as competitionVSList.
     */
    @FormUrlEncoded
    @POST("competition-vs!exchange")
    suspend fun competitionVSExchange(@FieldMap map: HashMap<String, String>): BaseResult<List<VSSearchBean>>

    /**
     * Both sku-order search and bill search bypass BaseResult and parse the body straight into
     * their own beans.
     */
    @FormUrlEncoded
    @POST("sku-order!search")
    suspend fun skuOrderSearch(@FieldMap map: HashMap<String, String>): CardUseBean

    @FormUrlEncoded
    @POST("bill!search")
    suspend fun billSearch(@FieldMap map: HashMap<String, String>): BillSearchBean

    /**
     * 身份验证保存
     */
    @FormUrlEncoded
    @POST("/identify!save")
    suspend fun identifySave(
        @Field("identify.qualifications") qualifications: String,
        @Field("identify.name") name: String,
        @Field("identify.photo") photo: String,
        @Field("identify.idCard") idCard: String,
        @Field("identify.type") type: String
    ): BaseResult<Any>

    /**
     * The first argument is sent as identifyQuery.searchStr and the second as identifyQuery.begin.
     * The leading slash resolves the path from the host root and drops any path part of the base
     * URL.
     */
    @FormUrlEncoded
    @POST("/user!searchCoach")
    suspend fun searchCoach(
        @Field("identifyQuery.searchStr") userName: String,
        @Field("identifyQuery.begin") password: String
    ): BaseResult<RealCoachBean>

    /**
     * Not form-encoded: the param object is serialized as the request body by the configured
     * converter. The Authorization header value is supplied on each call.
     */
    @POST("app/user/login")
    suspend fun login(
        @Header("Authorization") authorization: String,
        @Body param: Any
    ): BaseResult<Any>






}
