/*
 * Part of the server stand-in (see StandInServer): under which keys the server's answer to a path
 * carries its payload, where the app's reply class names it otherwise than the stand-in's general
 * names. Worked out from the app's reply classes; a key as StandInServer reads it: a plural key
 * ("...vos") makes the path answer a list, a singular one one record (beside a plural one: the
 * list's first row); "name[]" a list the reply class names in the singular; "*" the record's
 * fields at the top level; "name=field" one field of the record under that name ("" when it has
 * none; "rows=field" in a list: each row that field of its record); "-name" leaves that name out,
 * where the reply class reads it as another type; "[field]key": the key only when the request
 * sends that field (the caller that reads it). One line a path, in order by path:
 * put("resource!action", "key");  // the reply class's field that reads it
 */
package com.zenvara.tennis.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Replies {

    /** path ("index!listMasterArticle") -> the keys its answer carries the payload under. */
    static final Map<String, List<String>> KEYS = new LinkedHashMap<>();

    private Replies() {
    }

    private static void put(String path, String... keys) {
        KEYS.put(path, Arrays.asList(keys));
    }

    static {
        put("ad!list", "-data");  // BannerNean.data (a number, not the page)
        put("appointment-order!joinInfo", "appointmentorderjoinvo");  // ConfirmJoinOrderResult.appointmentorderjoinvo
        put("card!view", "*");  // WalletResult.money
        put("children-class!view", "data[]");  // IncubationData.data (a list)
        put("city!listHot", "cityHotListVos");  // HotCityBean.cityHotListVos
        put("city-tennis-study!view", "citytennisstudyvideovo");  // TeachVideoDetail.citytennisstudyvideovo
        put("course!view", "courselistvos");  // LearnJoinCourseResultEntity.courselistvos
        put("downwind!viewSimp", "downwindsimpvo");  // DownWindSimpVo.downwindsimpvo
        put("index!listCityTennisActivityProduct", "indexlistvo");  // IndexListVoEntity.indexlistvo
        put("index!listMasterArticle", "indexmasterarticlevo");  // InformationNewsResponse.indexmasterarticlevo
        put("invite-order!payOrder", "splicingorder");  // InviteOrderPayBean.splicingorder
        put("invite-order!save", "inviteorderviewvo");  // InviteOrderSaveBean.inviteorderviewvo
        put("invite-order!saveJoin", "inviteorderviewvo");  // InviteOrderSaveBean.inviteorderviewvo
        put("invite-order!search", "splicingOrderSearchVos");  // MyLearnGroupResult.splicingOrderSearchVos
        put("invite-order!view", "splicingordervo");  // InviteOrderViewBean.splicingordervo
        put("invite-order!viewOrder", "inviteorderviewvo", "-inviteorder");  // InviteOrderViewOrderBean.inviteorderviewvo (its inviteorder.inviteClass a String)
        put("job-experience!resume", "data");  // BaseResult<JobResumeBean>.data (one record)
        put("little-horse-value!getMineRanking", "littlehorsevalueminevo");  // XiaomaMineRankingResult.littlehorsevalueminevo
        put("little-horse-value!record", "littlehorserecordvo");  // ChildrenMatchValueBean.littlehorserecordvo
        put("match!cityBigMatchSearch", "matchCityBigSearchVos");  // CityMatchBean.matchCityBigSearchVos
        put("match!mainMatch", "mineMatchSearchVos");  // MyHalvedMatchResult.mineMatchSearchVos
        put("match!result", "*");  // MatchResultResult.matchteamresultvos (the match's own list)
        put("match!verificationVsIsOver", "*");  // MatchVerificationVsSisOverBean.isover
        put("match-order!littleHorseSearch", "mineMatchSearchVos");  // MyHalvedMatchResult.mineMatchSearchVos
        put("match-order!search", "mineMatchSearchVos");  // MyHalvedMatchResult.mineMatchSearchVos
        put("match-photo!search", "[query.matchId]rows=photo");  // MatchAlbumPresenterImp: BaseListData<String>.rows, picture addresses
        put("match-team!check", "matchuservo");  // MatchAddUserResult.matchuservo
        put("match-team!checkChildren", "matchuservo");  // MatchAddUserResult.matchuservo
        put("match-team!checkCommon", "matchuservo");  // MatchAddUserResult.matchuservo
        put("match-team!list", "matchteamsearchvo");  // MatchRosterResult.matchteamsearchvo (one record)
        put("match-team!matchUserInfo", "matchuservo");  // MatchAddUserResult.matchuservo
        put("match-team!refundCheck", "*");  // NormalStateBean.state
        put("match-team!viewChildren", "matchteamchildrenviewvo");  // MatchJuvenileTeamBean.matchteamchildrenviewvo
        put("match-team!viewCommon", "matchteamcommonviewvo");  // MatchTeamBean.matchteamcommonviewvo
        put("match-value!getMineRanking", "matchvalueminevo");  // MatchValueMineRankingBean.matchvalueminevo
        put("match-value!record", "matchrecordvo");  // MatchValueRecordBean.matchrecordvo
        put("match-vs!viewScores", "matchvsviewscorevo");  // MatchVsViewScoresBean.matchvsviewscorevo
        put("match-vs!viewSkuOrder", "matchvsskuordervo");  // MatchSeeBookingBean.matchvsskuordervo
        put("member-product-venues-fee!list", "memberProductVenuesSearchVos");  // MemberProductVenueListBean.memberProductVenuesSearchVos
        put("member-product-venues-fee!listByApply", "memberProductVenuesSearchVos");  // MemberProductVenueListBean.memberProductVenuesSearchVos
        put("member-product-venues-fee!view", "memberproductvenuesvo");  // VenueVipProductViewBean.memberproductvenuesvo
        put("platform-member!rights", "platformmemberrightsvo");  // StarFireRights.platformmemberrightsvo (BaseObjData<HomeEntity>.data)
        put("pony-product-venues-curriculum!view", "ponyproductvenuescurriculumlistvos");  // TrainningCampEnrolmentBean.ponyproductvenuescurriculumlistvos
        put("product-platform-appraise!view", "productvenuesallsearchvo");  // AppraiseBean.productvenuesallsearchvo
        put("promotion-product-venues!listGift", "promotionProductVenuesGiftListVos");  // VenueDetailCuXiaoListBean.promotionProductVenuesGiftListVos
        put("promotion-product-venues!simpleListCoupon", "promotionProductVenuesSimpleListVos");  // VenueDetailsSimpleCouponBean.promotionProductVenuesSimpleListVos
        put("promotion-product-venues!simpleListGift", "promotionProductVenuesSimpleGiftListVos");  // VenueDetailsCuXiaoBean.promotionProductVenuesSimpleGiftListVos
        put("setting!getUserSafety", "usersafetyvo");  // SettingsSecurityVerifyResult.usersafetyvo
        put("setting!setting", "settingvo");  // SettingsResult.settingvo
        put("sku!getSkuByCourt", "*");  // TVBBSkuCourtBean.skulistcourtvos (the court's own list)
        put("sku!getSkuByDate", "*");  // TVBBSkuBean.skulistvos (the day's own list)
        put("sku-order!cal", "skucalvo");  // CalAutomaticBean.skucalvo
        put("sku-order!info", "skuinfovo");  // SkuOrderInfoList.skuinfovo
        put("sku-order!searchVenuesCenter", "skuOrderCenterVo[]");  // VenusOrdersResult.skuOrderCenterVo (a list)
        put("sku-order!skuInfo", "skuorderitemvos");  // SkuOrderSkuIfoBean.skuorderitemvos
        put("sku-order!viewBySku", "skuorderdetailvo");  // VenueManagerCenterOrderDetailEntity.skuorderdetailvo
        put("splicing!save", "splicingsearchvo");  // SplicingSaveBean.splicingsearchvo
        put("splicing-order!payOrder", "inviteorder");  // SplicingOrderPayBean.inviteorder
        put("splicing-order!search", "inviteOrderSearchVos");  // MyLearnJoinResult.inviteOrderSearchVos
        put("splicing-order!view", "inviteordervo");  // SplicingOrderViewBean.inviteordervo
        put("study-footage-pack-material!exchange", "data=id");  // ProcessSaveBean.data (the record's id)
        put("study-process!save", "data=id");  // ProcessSaveBean.data (the record's id)
        put("study-process!update", "data=id");  // ProcessSaveBean.data (the record's id)
        put("study-process-detail!save", "data=id");  // ProcessSaveBean.data (the record's id)
        put("study-process-detail!update", "data=id");  // ProcessSaveBean.data (the record's id)
        put("study-process-detail-material!save", "data=id");  // ProcessSaveBean.data (the record's id)
        put("user!getHuifuId", "huifuid=huifuid");  // SearchForFind.huifuid
        put("user!updateAchieve", "-data");  // TagBean.data (a list of tags, not the user)
        put("user!updateSkill", "-data");  // TagBean.data (a list of tags, not the user)
        put("user!userDataView", "userdatavo");  // UserInfoResult.userdatavo
        put("user-coupon!all", "couponVos");  // UserCouponBean.couponVos
        put("user-coupon!list", "couponVos");  // UserCouponList.couponVos
        put("venues!list", "venuesListVo[]");  // CoachAddVenueBean.venuesListVo (a list)
        put("venues!listBySa", "venuesListVo[]");  // SelectVenue.venuesListVo (a list)
        put("venues-center!getRemindNum", "venuescenterremindvo");  // VenueRemindNum.venuescenterremindvo
        put("venues-center!todayVenues", "todayvenuesvo");  // TVTodayInfoResult.todayvenuesvo
        put("venues-center!topView", "venuescentertopvos", "venuescentertopvo");  // VenueTopViewBean.venuescentertopvos, VenuesCenterResult.venuescentertopvo
        put("venues-coach!centerList", "venuescoachcentervo");  // CoachCenterResult.venuescoachcentervo (one record)
        put("venues-coach!coachInfoView", "coachvo");  // CoachHostTeachingInfoResult.coachvo
        put("venues-coach!coachInfoViewById", "coachvo");  // CoachHostTeachingInfoResult.coachvo
        put("venues-coach!coachPersonalView", "coachpersonalvo");  // CoachHostBaseInfoResult.coachpersonalvo
        put("venues-coach!coachPersonalViewById", "coachpersonalvo");  // CoachHostBaseInfoResult.coachpersonalvo
        put("venues-coach!coachTopView", "coachtopviewvo");  // CoachMarageTopViewBean.coachtopviewvo
        put("venues-coach!list", "coachVenuesSearchVos");  // CoachMarageVenuesBean.coachVenuesSearchVos
        put("venues-pony!numView", "venuesponypeoplevo");  // ChildrenTennisUsersBean.venuesponypeoplevo
        put("venues-pony!topView", "venuesponyinfovo");  // VenueTrainningBean.venuesponyinfovo
    }
}
