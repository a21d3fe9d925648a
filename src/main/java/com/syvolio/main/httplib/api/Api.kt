/*
 * Declares the app's HTTP contract as a Retrofit service interface. Each method maps to one
 * backend route, mostly form-encoded POSTs, and returns an RxJava Observable that emits the parsed
 * body. With Retrofit's RxJava adapter, no request is sent until that Observable is subscribed.
 * Responses come in shared envelopes: BaseListData, BaseObjData, BaseStringData or BaseManBean.
 * Paged results nest one inside another, so callers unwrap the object layer before reaching the
 * list. Several methods take the route itself as an argument, and callers pass one of the path
 * constants from the companion object. That companion also holds the host roots and the page-URL
 * templates that the app fills in.
 */
package com.syvolio.main.httplib.api

import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.main.entity.ChildVideoBean
import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.main.entity.CityEntity
import com.syvolio.main.entity.DistrictEntity
import com.syvolio.main.entity.HomeEntity
import com.syvolio.main.entity.IdentifyEntity
import com.syvolio.main.entity.IndexListVoEntity
import com.syvolio.main.entity.InformationNewsResponse
import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.ProvinceBean
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.VideoDetailEntity
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.base.BaseStringData
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.AdviceTagBean
import com.syvolio.main.entity.bean.BannerBean
import com.syvolio.main.entity.bean.CheckForUpdateBean
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.main.entity.bean.ManVenuesBean
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.main.entity.bean.WXAuthorizationCodeBean
import com.syvolio.main.entity.bean.WXUserInfoBean
import com.syvolio.main.httplib.model.BaseManBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface Api {

    //七牛云token
    @POST("/qiniu!getToken")
    fun loadQNToken(): Observable<BaseStringData>

    //城市列表
    @FormUrlEncoded
    @POST("/city!list")
    fun loadCityList(@Field("query.provinceId") provinceID: String): Observable<BaseListData<CityEntity>>

    //热门城市列表
    @POST("/city!listHot")
    fun loadHotCityList(): Observable<BaseListData<CityEntity>>

    //区县列表
    @FormUrlEncoded
    @POST("/district!list")
    fun loadDistrictList(@Field("query.cityId") cityID: String): Observable<BaseListData<DistrictEntity>>

    //省列表
    @POST("/province!list")
    fun loadProvince(): Observable<BaseListData<ProvinceBean>>

    //登录
    @FormUrlEncoded
    @POST("/login!login")
    fun login(@FieldMap params: Map<String, String>): Observable<LoginBean>

    //根据unionid登录换取accessToken
    @FormUrlEncoded
    @POST("/login!checkThirdParty")
    fun loginByWX(@Field("username") unionid: String): Observable<LoginBean>

    //微信绑定登录
    @FormUrlEncoded
    @POST("/login!loginForMan")
    fun bindingWX(@FieldMap params: Map<String, String>): Observable<LoginBean>

    //获取用户个人信息
    @POST("/user!view")
    fun loadUserInfo(): Observable<BaseObjData<UserInfoBean>>

    //获取验证码
    @FormUrlEncoded
    @POST("/code!sendSMS")
    fun sendCode(@Field("mobile") mobile: String,
                 @Field("type") type: String): Observable<BaseManBean>

    //获取场馆列表
    @FormUrlEncoded
    @POST("/venues!list")
    fun loadVenues(@Field("query.name") name: String): Observable<BaseListData<ManVenuesBean>>

    //更新个人信息
    @FormUrlEncoded
    @POST("/user!update")
    fun updateUserInfo(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    //首页数据
    @POST("/index!indexList")
    fun loadHomeData(): Observable<BaseObjData<HomeEntity>>

    //首页轮播
    @POST("/ad!list")
    fun loadBanners(): Observable<BaseListData<BannerBean>>

    //培训列表
    @FormUrlEncoded
    @POST("/city-tennis-activity!search")
    fun loadTrainingList(@FieldMap params: Map<String, String>):
            Observable<BaseObjData<BaseListData<TrainingEntity>>>

    //视频列表
    @FormUrlEncoded
    @POST("/study-material!search")
    fun loadVideoList(@FieldMap params: Map<String, String>):
            Observable<BaseObjData<BaseListData<VideoEntity>>>

    //根据标签查询教案列表
    @FormUrlEncoded
    @POST("/index!listStudy")
    fun loadTeachingPlanList(@Field("tagId") tagId: String):
            Observable<BaseListData<TeachingPlanDetailEntity>>

    //教案中的视频列表
    @FormUrlEncoded
    @POST("/study-menu!viewStudyMaterials")
    fun loadVideoOfTeachingPlan(@FieldMap params: Map<String, String>):
            Observable<BaseObjData<BaseListData<VideoEntity>>>

    //老师的教案列表
    @FormUrlEncoded
    @POST("/user!listMasterStudy")
    fun loadTeachingPlanListWithTeacher(@Field("id") id: String):
            Observable<BaseListData<TeachingPlanDetailEntity>>

    //视频详情
    @FormUrlEncoded
    @POST("/study-material!view")
    fun loadVideoDetail(@Field("id") id: String,
                        @Field("type") type: String):
            Observable<BaseObjData<VideoDetailEntity>>

    //培训活动及培训产品
    @FormUrlEncoded
    @POST("/index!listCityTennisActivityProduct")
    fun loadTrainingAndProduct(@Field("cityTennisProductCategoryName") cityTennisProductCategoryName: String): Observable<IndexListVoEntity>

    //获取大师文章列表
    @FormUrlEncoded
    @POST("/index!listMasterArticle")
    fun loadFeature(@Field("article1Query.begin") page: Int): Observable<InformationNewsResponse>

    //会籍权益介绍数据
    @POST("/platform-member!rights")
    fun loadVIPIntroductionData(): Observable<BaseObjData<HomeEntity>>

    //视频分类列表
    @FormUrlEncoded
    @POST("/study-category!list")
    fun loadVideoCategories(@FieldMap params: Map<String, String>):
            Observable<BaseListData<CategoryFirstEntity>>

    //更多材包
    @POST("/study-footage-pack!moreList")
    fun loadMoreMaterialList():
            Observable<BaseListData<TeachingPlanDetailEntity>>

    //更多教案
    @POST("/study-menu!moreList")
    fun loadMoreTeachingPlanList():
            Observable<BaseListData<TeachingPlanDetailEntity>>

    //教案详情
    @FormUrlEncoded
    @POST("/study-menu!view")
    fun loadTeachingPlanDetail(@Field("id") id: String):
            Observable<BaseObjData<TeachingPlanDetailEntity>>

    //添加教案课程
    @FormUrlEncoded
    @POST("/study-menu-process!save")
    fun teachingPlanBindingCourse(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    //从教案中移除课程
    @FormUrlEncoded
    @POST("/study-menu-process!delete")
    fun removeCourseFromTeachingPlan(@Field("id") id: String): Observable<BaseManBean>

    //创建教案
    @FormUrlEncoded
    @POST("/study-menu!save")
    fun createTeachingPlan(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    //我的教案
    @FormUrlEncoded
    @POST("{PATH}")
    fun loadMyTeachingPlan(@Path(value = "PATH", encoded = true) path: String,
                           @Field("query.begin") pag: Int):
            Observable<BaseObjData<BaseListData<TeachingPlanDetailEntity>>>

    //编辑教案
    @FormUrlEncoded
    @POST("/study-menu!update")
    fun updateMyTeachingPlan(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    //删除自建教案
    @FormUrlEncoded
    @POST("/study-menu!delete")
    fun deleteMyTeachingPlan(@Field("id") id: String): Observable<BaseManBean>

    //设置教案课程顺序
    @FormUrlEncoded
    @POST("/study-menu-process!orderNum")
    fun sortCourseOfTeachingPlan(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    //自建课程列表
    @FormUrlEncoded
    @POST("{PATH}")
    fun loadMySelfBuildCourse(@Path(value = "PATH", encoded = true) path: String,
                              @Field("query.begin") pag: Int,
                              @Field("query.name") name: String):
            Observable<BaseObjData<BaseListData<CourseEntity>>>

    //删除自建课程
    @FormUrlEncoded
    @POST("/study-process!delete")
    fun deleteSelfBuildCourse(@Field("id") id: String):
            Observable<BaseManBean>

    //复制自建课程
    @FormUrlEncoded
    @POST("/study-process!copyStudyProcess")
    fun copyCourse(@Field("id") studyProcessId: String): Observable<BaseManBean>

    //新增自建课程
    @FormUrlEncoded
    @POST("/study-process!save")
    fun addSelfBuildCourse(@FieldMap params: Map<String, String>): Observable<BaseStringData>

    //修改自建课程
    @FormUrlEncoded
    @POST("/study-process!update")
    fun updateCourseInfo(@FieldMap params: Map<String, String>):
            Observable<BaseManBean>

    //新增课程步骤
    @FormUrlEncoded
    @POST("/study-process-detail!save")
    fun addCourseStep(@FieldMap params: Map<String, String>):
            Observable<BaseManBean>

    //删除课程步骤
    @FormUrlEncoded
    @POST("/study-process-detail!delete")
    fun deleteCourseStep(@Field("id") id: String):
            Observable<BaseManBean>

    //更新课程步骤
    @FormUrlEncoded
    @POST("/study-process-detail!update")
    fun updateCourseStepInfo(@FieldMap params: Map<String, String>):
            Observable<BaseManBean>

    //添加步骤视频
    @FormUrlEncoded
    @POST("/study-process-detail-material!save")
    fun addStepVideo(@FieldMap params: Map<String, String>):
            Observable<BaseManBean>

    //删除步骤视频
    @FormUrlEncoded
    @POST("/study-process-detail-material!delete")
    fun deleteStepVideo(@Field("id") id: String):
            Observable<BaseManBean>

    //查询用户详情
    @FormUrlEncoded
    @POST("/user!view")
    fun loadFeatureDetail(@FieldMap params: Map<String, String>):
            Observable<BaseObjData<FeatureBean>>

    //根据关键字查询列表
    @FormUrlEncoded
    @POST("{path}")
    fun loadFeatureList(@Path(value = "path", encoded = true) path: String,
                        @Field("query.searchStr") searchStr: String):
            Observable<BaseListData<FeatureBean>>

    /**
     * 检测更新
     */
    @FormUrlEncoded
    @POST("/app-update!view")
    fun checkForUpdate(@Field("query.driveType") mobile: String,
                       @Field("version") version: String): Observable<BaseObjData<CheckForUpdateBean>>


    /**
     * 查询我的课程材包数据
     */
    @FormUrlEncoded
    @POST("/study-footage-pack-order!mainSearch")
    fun loadMyMaterialList(@Field("query.begin") pag: Int):
            Observable<BaseObjData<BaseListData<TeachingPlanDetailEntity>>>


    /**
     * 查询课程材包详情数据
     */
    @FormUrlEncoded
    @POST("/study-footage-pack!view")
    fun loadMaterialDetail(@FieldMap params: Map<String, String>):
            Observable<BaseObjData<TeachingPlanDetailEntity>>

    /**
     * 获取学习详情
     */
    @FormUrlEncoded
    @POST("/city-tennis-study!view")
    fun loadOperationStudyDetail(@Field("id") studyID: String):
            Observable<BaseObjData<OperationStudyEntity>>

    /**
     * 获取学习列表
     */
    @FormUrlEncoded
    @POST("/city-tennis-study!search")
    fun loadOperationStudyList(@Field("query.begin") pag: Int):
            Observable<BaseObjData<BaseListData<OperationStudyEntity>>>


    /**
     * 获取产品商品列表
     */
    @FormUrlEncoded
    @POST("/city-tennis-product!search")
    fun loadProductList(@Field("query.begin") pag: Int,
                        @Field("query.saleChannel") saleChannel: Int,
                        @Field("query.isShare") isShare: Int,
                        @Field("query.name") name: String,
                        @Field("query.cityTennisProductCategoryName") cityTennisProductCategoryName: String,
                        @Field("query.ballId") ballId: String
                        )
            : Observable<BaseObjData<BaseListData<ProductBean>>>

    /**
     * 领取赠品
     */
    @FormUrlEncoded
    @POST("/platform-member-order!updateAddress")
    fun getGift(@FieldMap params: Map<String, String>)
            : Observable<BaseObjData<BaseListData<OrderEntity>>>

    /**
     * 购买会籍
     */
    @FormUrlEncoded
    @POST("/platform-member-order!saveOrder")
    fun buyVIP(@FieldMap params: Map<String, String>)
            : Observable<BaseObjData<OrderEntity>>

    /**
     * 查询我的订单
     */
    @FormUrlEncoded
    @POST("{PATH}")
    fun loadMyOrder(@Path(value = "PATH", encoded = true) path: String,
                    @Field("query.begin") pag: Int)
            : Observable<BaseObjData<BaseListData<OrderEntity>>>

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("{path}")
    fun submitOrder(@Path(value = "path", encoded = true) path: String,
                    @FieldMap params: Map<String, String>)
            : Observable<BaseObjData<OrderEntity>>

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("/city-tennis-product!view")
    fun loadMaterialGoodsDetail(@Field("id") productID: String)
            : Observable<BaseObjData<ProductBean>>


    /**
     * 公开课程列表
     */
    @POST("/study-menu-process!listPublic")
    fun loadCourseList(): Observable<BaseListData<CourseEntity>>

    /**
     * 获取支付信息
     */
    @FormUrlEncoded
    @POST("/tennis-man-pay!pay")
    fun loadPingInfo(@FieldMap params: Map<String, String>): Observable<Any>

    /**
     * 获取培训详情
     */
    @FormUrlEncoded
    @POST("/city-tennis-activity!view")
    fun loadTrainingDetail(@Field("id") trainingID: String): Observable<BaseObjData<TrainingEntity>>

    //查询会籍权益
    @POST("/platform-member!view")
    fun loadVIPRights(): Observable<BaseObjData<UserInfoBean>>

    //通过传递秘钥来解锁
    @FormUrlEncoded
    @POST("/platform-member!activation")
    fun unlockVideoBySecret(@Field("code") code: String): Observable<BaseManBean>


    /**
     * 更新地址
     */
    @FormUrlEncoded
    @POST("/user-address!update")
    fun updateAddress(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    @POST("/user-address!delete")
    fun deleteAddress(): Observable<BaseManBean>


    /**
     * This overload shares its route with the one above but sends the address id as the form field
     * "id". Both return only the BaseManBean status. To see the change, the caller reloads the
     * list with loadAddressList.
     */
    @FormUrlEncoded
    @POST("/user-address!delete")
    fun deleteAddress(@Field("id") addressID: String): Observable<BaseManBean>

    /**
     * This sends an empty POST and reads a BaseListData of AddressBean directly, with no
     * BaseObjData layer in between. It belongs to the user-address routes together with
     * addNewAddress, updateAddress and both deleteAddress overloads.
     */
    @POST("/user-address!list")
    fun loadAddressList(): Observable<BaseListData<AddressBean>>

    /**
     * Each entry of the map becomes one form field, with the key used as the field name. For
     * example, mapOf("a" to "1", "b" to "2") is sent as a=1&b=2, in the map's iteration order.
     * Retrofit percent-encodes keys and values because the map is not marked encoded. An empty map
     * sends an empty form body.
     */
    @FormUrlEncoded
    @POST("/user-address!save")
    fun addNewAddress(@FieldMap params: Map<String, String>): Observable<BaseManBean>


    @GET("/sns/oauth2/access_token")
    fun getWXTokenByCode(@QueryMap params: Map<String, String>): Observable<WXAuthorizationCodeBean>

    /**
     * This uses the same GET-with-query-map shape and the same base-URL requirement as
     * getWXTokenByCode. The map must carry the values obtained from that earlier token response.
     * The body is parsed into WXUserInfoBean, not into one of the app's envelopes.
     */
    @GET("/sns/userinfo")
    fun getWXUserInfo(@QueryMap params: Map<String, String>): Observable<WXUserInfoBean>


    /**
     * The page position goes out as query.begin. The result is double-wrapped, so reaching the
     * VideoEntity items means unwrapping BaseObjData and then BaseListData. Items are added and
     * removed through favoriteVideo and unFavoriteVideo on the same study-user-collect routes.
     */
    @FormUrlEncoded
    @POST("/study-user-collect!mainSearch")
    fun loadMyFavoriteVideos(@Field("query.begin") pag: Int):
            Observable<BaseObjData<BaseListData<VideoEntity>>>

    /**
     * This is an empty POST that reads the current certification record as BaseObjData of
     * IdentifyEntity. It is the read side of applyForCoach.
     */
    @POST("/identify!view")
    fun identifyCoach(): Observable<BaseObjData<IdentifyEntity>>

    /**
     * This submits the application form from the given map and returns only a BaseManBean status,
     * not the updated record. A screen that shows the certification state has to call
     * identifyCoach again afterwards.
     */
    @FormUrlEncoded
    @POST("/identify!coach")
    fun applyForCoach(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    /**
     * This loads one course by its id from study-process!view. The same course record is changed
     * through updateCourseInfo, copied through copyCourse and removed through
     * deleteSelfBuildCourse.
     */
    @FormUrlEncoded
    @POST("/study-process!view")
    fun loadCourseInfo(@Field("id") id: String): Observable<BaseObjData<CourseEntity>>

    @FormUrlEncoded
    @POST("{path}")
    fun lookingOrCancel(@Path(value = "path", encoded = true) path: String,
                        @FieldMap params: Map<String, String>)
            : Observable<BaseListData<ChildVideoTypeBean>>

    /**
     * The dotted key studyUserCollect.studyMaterial.id is sent verbatim as the form field name,
     * and the material id passed in is its value. Changing the key changes what the server
     * receives.
     */
    @FormUrlEncoded
    @POST("/study-user-collect!save")
    fun favoriteVideo(@Field("studyUserCollect.studyMaterial.id") id: String): Observable<BaseManBean>

    /**
     * This removes a favorite by sending a single form field, "id". It returns only the
     * BaseManBean status, so the favorites list must be reloaded with loadMyFavoriteVideos to
     * reflect the change.
     */
    @FormUrlEncoded
    @POST("/study-user-collect!delete")
    fun unFavoriteVideo(@Field("id") id: String): Observable<BaseManBean>


    /**
     * This posts the supplied map to user!bindMobile and gets back only a status. The bound number
     * is not returned, so loadUserInfo has to be called again to show it.
     */
    @FormUrlEncoded
    @POST("/user!bindMobile")
    fun bindingMobile(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    /**
     * This works exactly like lookingOrCancel: the same encoded path parameter, form map and
     * ChildVideoTypeBean list result. Callers pass favorite or favoriteCancel here. The method
     * chosen only changes the name at the call site, because the request is fully defined by the
     * path and the map.
     */
    @FormUrlEncoded
    @POST("{path}")
    fun favoriteOrCancel(@Path(value = "path", encoded = true) path: String,
                         @FieldMap params: Map<String, String>):
            Observable<BaseListData<ChildVideoTypeBean>>

    /**
     * This lists the user-tag-video records matching the map's filters, as a BaseListData of
     * ChildVideoBean. The delete, save and update methods that follow act on the same records.
     */
    @FormUrlEncoded
    @POST("/user-tag-video!list")
    fun childVideoWithTag(@FieldMap params: Map<String, String>):
            Observable<BaseListData<ChildVideoBean>>

    /**
     * This deletes one tagged video by its id and returns only the status. A list shown from
     * childVideoWithTag needs to be reloaded to drop the item.
     */
    @FormUrlEncoded
    @POST("/user-tag-video!delete")
    fun deleteChildVideo(@Field("id") id: String): Observable<BaseManBean>

    /**
     * This creates a tagged video from the given map. Only a status comes back, not the new record
     * or its id.
     */
    @FormUrlEncoded
    @POST("/user-tag-video!save")
    fun saveChildVideo(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    /**
     * This updates a tagged video from the given map. Which record is changed depends entirely on
     * the keys in the map.
     */
    @FormUrlEncoded
    @POST("/user-tag-video!update")
    fun updateChildVideo(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    /**
     * This sends the same request as childVideoWithTagBanner below: the same route and the same
     * "id" field. Here the body is read as AdviceTagBean; there it is read as ChildVideoTypeBean.
     * A change to the tag!view response therefore affects both methods.
     */
    @FormUrlEncoded
    @POST("/tag!view")
    fun loadTagInfo(@Field("id") id: String): Observable<BaseObjData<AdviceTagBean>>

    /**
     * This issues the same tag!view request as loadTagInfo, but binds the result to
     * ChildVideoTypeBean. That is the type returned by loadChildVideoTag and by the two
     * praise-toggle methods.
     */
    @FormUrlEncoded
    @POST("/tag!view")
    fun childVideoWithTagBanner(@Field("id") id: String):
            Observable<BaseObjData<ChildVideoTypeBean>>

    /**
     * This lists tags for the filters in the map, as BaseListData of ChildVideoTypeBean, with no
     * object layer around the list.
     */
    @FormUrlEncoded
    @POST("/tag!list")
    fun loadChildVideoTag(@FieldMap params: Map<String, String>):
            Observable<BaseListData<ChildVideoTypeBean>>

    /**
     * 查询招聘信息列表
     */
    @FormUrlEncoded
    @POST("/job-post!search")
    fun loadRecruitList(@Field("query.begin") pag: Int,
                        @Field("query.cityId") cityId: String,
                        @Field("query.ballType") ballId: String)
            : Observable<BaseObjData<BaseListData<RecruitBean>>>

    /**
     * 查询招聘信息详情
     */
    @FormUrlEncoded
    @POST("/job-post!view")
    fun loadRecruitDetail(@Field("id") recruitID: String): Observable<BaseObjData<RecruitBean>>

    /**
     * 获取赛事相册
     */
    @FormUrlEncoded
    @POST("/match-photo!search")
    fun matchAlbum(@FieldMap params: Map<String, String>)
            : Observable<BaseObjData<BaseListData<String>>>

    /**
     * 保存赛事长摄图片
     */
    @FormUrlEncoded
    @POST("/match-photo!save")
    fun saveMatchAlbumImg(@FieldMap params: Map<String, String>)
            : Observable<BaseManBean>

    /**
     * 提交自建赛事
     */
    @FormUrlEncoded
    @POST("/match!save")
    fun createMatch(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    /**
     * This posts the map to city-tennis-join!save and returns only the BaseManBean status.
     */
    @FormUrlEncoded
    @POST("/city-tennis-join!save")
    fun applyEnter(@FieldMap params: Map<String, String>): Observable<BaseManBean>

    /**
     * 发布动态
     */
    @FormUrlEncoded
    @POST("/article!save")
    fun saveDynamic(@FieldMap params: Map<String, String>)
            : Observable<BaseManBean>

    /**
     * 删除用户动态
     */
    @FormUrlEncoded
    @POST("/article!delete")
    fun deleteDynamic(@Field("id") id: String): Observable<BaseManBean>

    //回复评论
    @FormUrlEncoded
    @POST("article-comment!save")
    fun saveComment(@FieldMap params: Map<String, String>)
            : Observable<BaseManBean>

    /**
     * 查询赞我的
     */
    @FormUrlEncoded
    @POST("/praise!search")
    fun loadUserLooking(@FieldMap params: Map<String, String>)
            : Observable<BaseObjData<BaseListData<AdviceEntity>>>

    /**
     * 查询动态详情
     */
    @FormUrlEncoded
    @POST("/article!view")
    fun loadAdviceDetail(@Field("id") dynamicID: String)
            : Observable<BaseObjData<AdviceEntity>>

    /**
     * 根据标签查询动态列表
     */
    @FormUrlEncoded
    @POST("/article!search")
    fun loadAdviceListWithTag(@FieldMap params: Map<String, String>)
            : Observable<BaseObjData<BaseListData<AdviceEntity>>>


    companion object {

        //客服电话
        const val contactTelephone = "13800000000"

        /**
         * 微信
         */
        const val wxUrl = "https://api.weixin.qq.com"

        //接口host
        var api_ban_Host = "http://app-api.sportsapp.example/"
        //html host
        var htmlHost = "http://web-api.sportsapp.example/"

        //会籍页面host
        var htmlHostVIP = "http://app-api.sportsapp.example"

        //网球网页地址
        const val tennisHtmlUrl = "https://match-api.sportsapp.example/"

        //会籍购买分享地址
        var shareHost = "http://wechat.sportsapp.example/member/buy/commodity/"

        //活动
        var shareHostActivity = "http://wechat.sportsapp.example/member/activity/"

        //活动
        const val registerActivity = "e82d7a9d35524a869fbc56ebb593bfdf"

        /**
         * 介绍各种类型的赛事的 规则
         */
        //创建赛事 html
        const val htmlCreateMatchNotice = "https://match-api.sportsapp.example/html/match-xuzhi/index.html"
        //加入赛事 html
        const val htmlJoinMatchNotice = "https://match-api.sportsapp.example/html/match-zhinan/index.html"
        //积分赛事 html
        const val htmlPointsMatchNotice = "https://match-api.sportsapp.example/html/match-jifen/index.html"

        //提交教案订单地址
        const val submitTeachingPlanOrderPath = "/study-menu-order!saveOrder"

        //提交材包订单地址
        const val submitMaterialOrderPath = "/study-footage-pack-order!saveOrder"

        //提交产品订单地址
        const val submitProductOrderPath = "/city-tennis-product-order!saveOrder"

        //提交培训订单地址
        const val submitTrainingOrderPath = "/city-tennis-activity-order!saveOrder"

        //我的平台教案
        const val platformTeachingPlanPath = "/study-menu!searchByOrder"

        //我的自建教案
        const val selfTeachingPlanPath = "/study-menu!searchByCustomize"

        //我的自建课程
        const val selfBuildCourse = "/study-process!searchByCustomize"

        //我的产品订单地址
        const val myProductOrder = "/city-tennis-product-order!search"

        //我的培训订单地址
        const val myTrainingOrder = "/city-tennis-activity-order!search"
        //安装包下载地址
        const val updateUrl = "https://files.sportsapp.example/app/app-release.apk"

        //赞
        const val favorite = "/praise!praise"

        //关注
        const val looking = "/praise!watch"

        //取消关注
        const val lookingCancel = "/praise!cancelWatch"

        //取消赞
        const val favoriteCancel = "/praise!cancelPraise"

        //提交child classes order
        const val submitchildrenClassOrderPath = "/children-class-venues-order!saveOrder"

        //七牛云地址
        const val qiNiuUrl = "http://media.sportsapp.example/"
        //七牛云上的默认二维码
        const val imgQM = "http://media.sportsapp.example/FsaOizW5Hfg6OBO2TmtOJYoZLZLj"

        //七牛获取缩略图需要的后缀
        const val videoImg = "?vframe/jpg/offset/0"

        //活动ID
        const val activityID = "e82d7a9d35524a869fbc56ebb593bfdf"

        //查询大师列表
        const val featureList = "/user!listMaster"

        //查询会籍用户列表
        const val vipUsers = "/user!listMember"

        //教练认证须知页面
        val htmlIdentifyCoachWarn = "${api_ban_Host}html/coach/certifiedNotice.jsp"

        //活动ID
        const val youngActivityID = "3276afbb66eb4f46979195a2ccdc11cc"

        //教练加入活动ID
        const val coachJoinActivityID = "06c42cba6bc9474c899f6da3b0b9395c"

        //会籍介绍
        val html_vipIntroductionTop = "$htmlHostVIP/html/sportWeb/index.html#/platform-member?accessToken=%s"
        //会籍续费
        val html_renewVIP = "$htmlHost/html/platformMember/index2.jsp?id=%s"
        //会籍续费(传递accessToken)
        val html_renewVIP2 = "$htmlHostVIP/html/sportWeb/index.html#/platform-member2?accessToken=%s"

        //知道网球课
        val html_knowTennisClass = "$htmlHost/html/knowTennisClass/index.html"

        //嘉宾介绍
        val html_guestIntroduce = "$htmlHost/html/guestIntroduce/index.html"

        //会员礼品
        val html_memberGift = "$htmlHost/html/memberGift/index.html"

        //隐私
        val html_privacy = "$htmlHost/html/singup/userRule.jsp"

        //服务协议
        val html_protocol = "$htmlHost/html/singup/serviceAgreement.jsp"

        //培训活动
        val trainingDetailHtml = "$htmlHost/html/cityTennisActivityItem/index.jsp?id=%s"

        //学习详情
        val operationStudyDetailHtml = "$htmlHost/html/cityStudy/index.jsp?id=%s"
    }
}
