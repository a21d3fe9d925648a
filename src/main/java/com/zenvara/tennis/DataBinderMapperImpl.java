/*
 * Maps this app's layout resources to their AndroidX data binding classes, and maps tag strings
 * and binding variable ids back to names or resource ids. A resource id from R.layout is first
 * turned into a dense internal id from 1 to 171 by INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * picks one of four switch methods by the run of 50 that id falls in. That method compares the
 * root view's tag with the one string expected for the layout before it constructs the matching
 * BindingImpl. getLayoutId runs the reverse path, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup.
 * collectDependencies lists two library mappers beside this one.
 */
package com.zenvara.tennis;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.databinding.ActivityAddAonnouncementBindingImpl;
import com.zenvara.tennis.databinding.ActivityBaseSuccessBindingImpl;
import com.zenvara.tennis.databinding.ActivityChildrenInfoBindingImpl;
import com.zenvara.tennis.databinding.ActivityChildrenInfoEditBindingImpl;
import com.zenvara.tennis.databinding.ActivityChildrenRankingBindingImpl;
import com.zenvara.tennis.databinding.ActivityChildrendivisionRankingBindingImpl;
import com.zenvara.tennis.databinding.ActivityCoachAuthenticationInfoBindingImpl;
import com.zenvara.tennis.databinding.ActivityCoachCenterBindingImpl;
import com.zenvara.tennis.databinding.ActivityCoachHostBindingImpl;
import com.zenvara.tennis.databinding.ActivityCoachTeachingVenuesBindingImpl;
import com.zenvara.tennis.databinding.ActivityCommonCollapsibleBindingImpl;
import com.zenvara.tennis.databinding.ActivityCommonIndicatorPagerBindingImpl;
import com.zenvara.tennis.databinding.ActivityCommonListBindingImpl;
import com.zenvara.tennis.databinding.ActivityDivisionRankingBindingImpl;
import com.zenvara.tennis.databinding.ActivityGameValueFirstBindingImpl;
import com.zenvara.tennis.databinding.ActivityLearnAppointmentBindingImpl;
import com.zenvara.tennis.databinding.ActivityLearnJoinChooseCourseBindingImpl;
import com.zenvara.tennis.databinding.ActivityLearnOrderBindingImpl;
import com.zenvara.tennis.databinding.ActivityLearnOrderPayBindingImpl;
import com.zenvara.tennis.databinding.ActivityManageAddAgainstBindingImpl;
import com.zenvara.tennis.databinding.ActivityManageEditResultBindingImpl;
import com.zenvara.tennis.databinding.ActivityManageSelectPlayerBindingImpl;
import com.zenvara.tennis.databinding.ActivityMatchDetailBindingImpl;
import com.zenvara.tennis.databinding.ActivityMatchDetailRosterBindingImpl;
import com.zenvara.tennis.databinding.ActivityMatchDetailRosterInfoBindingImpl;
import com.zenvara.tennis.databinding.ActivityMatchInstanceBindingImpl;
import com.zenvara.tennis.databinding.ActivityMatchManageSelectVenuesBindingImpl;
import com.zenvara.tennis.databinding.ActivityMatchMyManageAgainstBindingImpl;
import com.zenvara.tennis.databinding.ActivityMatchParticipateBindingImpl;
import com.zenvara.tennis.databinding.ActivityMatchParticipateSubmitBindingImpl;
import com.zenvara.tennis.databinding.ActivityMyMatchBindingImpl;
import com.zenvara.tennis.databinding.ActivityMyMatchInfoBindingImpl;
import com.zenvara.tennis.databinding.ActivityMyRankingBindingImpl;
import com.zenvara.tennis.databinding.ActivityMyTicketBindingImpl;
import com.zenvara.tennis.databinding.ActivityMyXiaomaBindingImpl;
import com.zenvara.tennis.databinding.ActivityOrderLearnDetailBindingImpl;
import com.zenvara.tennis.databinding.ActivitySettingsSecurityVerifyBindingImpl;
import com.zenvara.tennis.databinding.ActivitySettingsSetPhoneBindingImpl;
import com.zenvara.tennis.databinding.ActivitySettingsSetPwdBindingImpl;
import com.zenvara.tennis.databinding.ActivitySettingsSetSecurityBindingImpl;
import com.zenvara.tennis.databinding.ActivityTeachingSignBindingImpl;
import com.zenvara.tennis.databinding.ActivityTeachingTaskDetailBindingImpl;
import com.zenvara.tennis.databinding.ActivityTeachingVenuesBookingBoardBindingImpl;
import com.zenvara.tennis.databinding.ActivityTvMessageBindingImpl;
import com.zenvara.tennis.databinding.ActivityTvOrderDetailBindingImpl;
import com.zenvara.tennis.databinding.ActivityTvTodayBindingImpl;
import com.zenvara.tennis.databinding.ActivityTvbbSubmitOrderBindingImpl;
import com.zenvara.tennis.databinding.ActivityTvbbSubmitSuccessBindingImpl;
import com.zenvara.tennis.databinding.ActivityVenuesCenterBindingImpl;
import com.zenvara.tennis.databinding.ActivityWalletBindingImpl;
import com.zenvara.tennis.databinding.ActivityWalletThirdAccountAddBindingImpl;
import com.zenvara.tennis.databinding.ActivityWalletThirdAccountBindingImpl;
import com.zenvara.tennis.databinding.ActivityWalletWithdrawBindingImpl;
import com.zenvara.tennis.databinding.CommonActionbarBindingImpl;
import com.zenvara.tennis.databinding.CommonActionbarListviewBindingImpl;
import com.zenvara.tennis.databinding.CommonLearnProductInfoBindingImpl;
import com.zenvara.tennis.databinding.CommonXrefreshListBindingImpl;
import com.zenvara.tennis.databinding.DialogCommonChoiceBindingImpl;
import com.zenvara.tennis.databinding.DialogCommonInputBindingImpl;
import com.zenvara.tennis.databinding.DialogCommonMessageBindingImpl;
import com.zenvara.tennis.databinding.DialogCourseSchedulePreviewBindingImpl;
import com.zenvara.tennis.databinding.DialogMatchAnnouncementBindingImpl;
import com.zenvara.tennis.databinding.DialogScaleImageBindingImpl;
import com.zenvara.tennis.databinding.DialogSettingsBindInputPhoneBindingImpl;
import com.zenvara.tennis.databinding.DialogSettingsBindPhoneBindingImpl;
import com.zenvara.tennis.databinding.DialogSettingsBindVerifyCodeBindingImpl;
import com.zenvara.tennis.databinding.DialogSettingsSecurityVerifyBindingImpl;
import com.zenvara.tennis.databinding.DialogSettingsSetResultBindingImpl;
import com.zenvara.tennis.databinding.DialogWalletThirdReleaseConfirmBindingImpl;
import com.zenvara.tennis.databinding.DialogWalletWithdrawBindingImpl;
import com.zenvara.tennis.databinding.FragmentCoachHostPostBindingImpl;
import com.zenvara.tennis.databinding.FragmentCoachHostTeachingInfoBindingImpl;
import com.zenvara.tennis.databinding.FragmentCreateMatchStepFourBindingImpl;
import com.zenvara.tennis.databinding.FragmentCreateMatchStepOneBindingImpl;
import com.zenvara.tennis.databinding.FragmentCreateMatchStepThreeBindingImpl;
import com.zenvara.tennis.databinding.FragmentCreateMatchStepTwoBindingImpl;
import com.zenvara.tennis.databinding.FragmentFindBindingImpl;
import com.zenvara.tennis.databinding.FragmentLearnBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchAlbumListBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchDetailAgainstBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchDetailAnnouncementBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchDetailNoticeBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchDetailResultBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchDetailRosterBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchManageAgainstBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchRankingBindingImpl;
import com.zenvara.tennis.databinding.FragmentMatchmanagerDetailNoticeBindingImpl;
import com.zenvara.tennis.databinding.FragmentNoticeBindingImpl;
import com.zenvara.tennis.databinding.FragmentNotificationBindingImpl;
import com.zenvara.tennis.databinding.FragmentSecondBindingImpl;
import com.zenvara.tennis.databinding.FragmentUserHostInfoBindingImpl;
import com.zenvara.tennis.databinding.FragmentUserHostPostBindingImpl;
import com.zenvara.tennis.databinding.HeaderZoneRankingAdultChildrenBindingImpl;
import com.zenvara.tennis.databinding.ItemCommonBalanceBindingImpl;
import com.zenvara.tennis.databinding.ItemCommonSubmitOrderProductInfoBindingImpl;
import com.zenvara.tennis.databinding.ItemLearnBannerBindingImpl;
import com.zenvara.tennis.databinding.ItemMatchBalanceBindingImpl;
import com.zenvara.tennis.databinding.ItemMyRankingBindingImpl;
import com.zenvara.tennis.databinding.LearnEvaluateBarContentBindingImpl;
import com.zenvara.tennis.databinding.LearnEvaluateContentBindingImpl;
import com.zenvara.tennis.databinding.ModelAgainstAddMemberBindingImpl;
import com.zenvara.tennis.databinding.ModelAgainstMemberInfoBindingImpl;
import com.zenvara.tennis.databinding.ModelAgainstTeamInfoEditBindingImpl;
import com.zenvara.tennis.databinding.ModelAppointmentCoachBindingImpl;
import com.zenvara.tennis.databinding.ModelCommonChoiceBindingImpl;
import com.zenvara.tennis.databinding.ModelCommonDriverBindingImpl;
import com.zenvara.tennis.databinding.ModelCommonIconTextClickableBindingImpl;
import com.zenvara.tennis.databinding.ModelCommonTextBindingImpl;
import com.zenvara.tennis.databinding.ModelCommonTitleBindingImpl;
import com.zenvara.tennis.databinding.ModelCommonToggleNumberBindingImpl;
import com.zenvara.tennis.databinding.ModelCourseDetailCoachBindingImpl;
import com.zenvara.tennis.databinding.ModelDateWeatherBindingImpl;
import com.zenvara.tennis.databinding.ModelFindPostBindingImpl;
import com.zenvara.tennis.databinding.ModelFindTabBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnAppointmentDateBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnClassCourseBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnClassCourseTimeBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnClassCourseWeatherBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnClassCourseWeekBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnCourseHistoryBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnDetailOrderInfoBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnDetailStatusBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnEvaluatePostBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnJoinDetailUserVosBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnOrderActionButtonsBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnOrderDetailProductInfoBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnOrderDetailUserInfoBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnOrderNodeBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnOrderNoteEditBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnOrderProductInfoBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnOrderUserInfoBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnPreviewClassScheduleBindingImpl;
import com.zenvara.tennis.databinding.ModelLearnXDetailOrderInfoBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchAgainstAreaBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchAgainstRoundBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchAnnouncementBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchEqualScoreBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchManageAgainstAreaBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchManageMinEditBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchManageSelectPlayerBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchResultBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchRosterBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchRosterInfoBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchVenueBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchmanagerAnnouncementBindingImpl;
import com.zenvara.tennis.databinding.ModelMatchmanagerRosterBindingImpl;
import com.zenvara.tennis.databinding.ModelMyLearnCommonOrderItemBindingImpl;
import com.zenvara.tennis.databinding.ModelOrderPayMethodBindingImpl;
import com.zenvara.tennis.databinding.ModelOrderSubmitSuccessBottomBindingImpl;
import com.zenvara.tennis.databinding.ModelParticipantBindingImpl;
import com.zenvara.tennis.databinding.ModelRankingBindingImpl;
import com.zenvara.tennis.databinding.ModelSettingsSetSecurityQuestionChoiceBindingImpl;
import com.zenvara.tennis.databinding.ModelTeachingDutyBindingImpl;
import com.zenvara.tennis.databinding.ModelTeachingTaskBindingImpl;
import com.zenvara.tennis.databinding.ModelTeachingTaskDetailUserBindingImpl;
import com.zenvara.tennis.databinding.ModelTeachingVenuesBindingImpl;
import com.zenvara.tennis.databinding.ModelTeachingVenuesBookingBoardSkuBindingImpl;
import com.zenvara.tennis.databinding.ModelTeachingVenuesBookingBoardSkuTitleBindingImpl;
import com.zenvara.tennis.databinding.ModelTeachingVenuesBookingBoardTimeBindingImpl;
import com.zenvara.tennis.databinding.ModelTextSelectionBindingImpl;
import com.zenvara.tennis.databinding.ModelTvOrderBindingImpl;
import com.zenvara.tennis.databinding.ModelTvTodayCoachBindingImpl;
import com.zenvara.tennis.databinding.ModelTvbbSubmitCoachBindingImpl;
import com.zenvara.tennis.databinding.ModelTvbbSubmitNoteBindingImpl;
import com.zenvara.tennis.databinding.ModelTvbbSubmitPriceBindingImpl;
import com.zenvara.tennis.databinding.ModelTvbbSubmitUseTypeBindingImpl;
import com.zenvara.tennis.databinding.ModelTvbbSubmitUserBindingImpl;
import com.zenvara.tennis.databinding.ModelWalletStatementBindingImpl;
import com.zenvara.tennis.databinding.ViewAmountBindingImpl;
import com.zenvara.tennis.databinding.ViewAmountPxBindingImpl;
import com.zenvara.tennis.databinding.ViewBlanceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three tables that must agree for every layout: the internal id constant below, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry keyed by the R.layout id, and its InnerLayoutIdLookup entry
 * keyed by the tag string. It also holds one switch case in the block method chosen by (id - 1) /
 * 50. If any one of these is missing, that layout either gets a null binding or throws on a tag
 * mismatch. Internal ids run densely from 1 to 171 with no gaps and no repeats, and 0 is never
 * used, because 0 is what the SparseIntArray lookup returns for an unknown key.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Id 1 is the lowest internal id. (1 - 1) / 50 = 0 sends it to internalGetViewDataBinding0,
   * which accepts only a view tagged layout/activity_add_aonnouncement_0. No id may be 0, since 0
   * is the lookup's miss value.
   */
  private static final int LAYOUT_ACTIVITYADDAONNOUNCEMENT = 1;

  /**
   * Id 2 falls in block (2 - 1) / 50 = 0. It is keyed from R.layout.activity_base_success and is
   * bound only when the tag is layout/activity_base_success_0.
   */
  private static final int LAYOUT_ACTIVITYBASESUCCESS = 2;

  /**
   * Id 6 is declared before ids 3 to 5, so declaration order does not follow numeric order. (6 -
   * 1) / 50 = 0 still places it in block 0, where it expects the tag
   * layout/activity_childrendivision_ranking_0.
   */
  private static final int LAYOUT_ACTIVITYCHILDRENDIVISIONRANKING = 6;

  /**
   * Id 3 is in block 0. Its case expects the tag layout/activity_children_info_0 and builds
   * ActivityChildrenInfoBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCHILDRENINFO = 3;

  /**
   * Id 4 is in block 0. A view tagged layout/activity_children_info_0 is rejected here despite the
   * shared prefix, because the tag check compares whole strings.
   */
  private static final int LAYOUT_ACTIVITYCHILDRENINFOEDIT = 4;

  /**
   * Id 5 is in block 0 with the tag layout/activity_children_ranking_0. It sits one below the id 6
   * declared above it.
   */
  private static final int LAYOUT_ACTIVITYCHILDRENRANKING = 5;

  /**
   * Id 7 falls in block (7 - 1) / 50 = 0 and is bound from a view tagged
   * layout/activity_coach_authentication_info_0.
   */
  private static final int LAYOUT_ACTIVITYCOACHAUTHENTICATIONINFO = 7;

  /**
   * Id 8 is in block 0 and is resolved from R.layout.activity_coach_center. It yields
   * ActivityCoachCenterBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCOACHCENTER = 8;

  /**
   * Id 9 is in block 0 and expects the tag layout/activity_coach_host_0.
   */
  private static final int LAYOUT_ACTIVITYCOACHHOST = 9;

  /**
   * Id 10 is in block 0. It expects the tag layout/activity_coach_teaching_venues_0 and yields
   * ActivityCoachTeachingVenuesBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCOACHTEACHINGVENUES = 10;

  /**
   * Id 11 falls in block (11 - 1) / 50 = 0 with the tag layout/activity_common_collapsible_0.
   */
  private static final int LAYOUT_ACTIVITYCOMMONCOLLAPSIBLE = 11;

  /**
   * Id 12 is in block 0 and is keyed from R.layout.activity_common_indicator_pager.
   */
  private static final int LAYOUT_ACTIVITYCOMMONINDICATORPAGER = 12;

  /**
   * Id 13 is in block 0. It expects the tag layout/activity_common_list_0 and yields
   * ActivityCommonListBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCOMMONLIST = 13;

  /**
   * Id 14 is in block 0 with the tag layout/activity_division_ranking_0. It is separate from id 6,
   * whose layout name is activity_childrendivision_ranking.
   */
  private static final int LAYOUT_ACTIVITYDIVISIONRANKING = 14;

  /**
   * Id 15 is in block 0 and is bound from a view tagged layout/activity_game_value_first_0.
   */
  private static final int LAYOUT_ACTIVITYGAMEVALUEFIRST = 15;

  /**
   * Id 16 falls in block (16 - 1) / 50 = 0 with the tag layout/activity_learn_appointment_0.
   */
  private static final int LAYOUT_ACTIVITYLEARNAPPOINTMENT = 16;

  /**
   * Id 17 is in block 0 and yields ActivityLearnJoinChooseCourseBindingImpl for the tag
   * layout/activity_learn_join_choose_course_0.
   */
  private static final int LAYOUT_ACTIVITYLEARNJOINCHOOSECOURSE = 17;

  /**
   * Id 18 is in block 0 with the tag layout/activity_learn_order_0. The tag for id 19 shares this
   * prefix but does not match it.
   */
  private static final int LAYOUT_ACTIVITYLEARNORDER = 18;

  /**
   * Id 19 is in block 0 with the tag layout/activity_learn_order_pay_0.
   */
  private static final int LAYOUT_ACTIVITYLEARNORDERPAY = 19;

  /**
   * Id 20 is in block 0 and is keyed from R.layout.activity_manage_add_against.
   */
  private static final int LAYOUT_ACTIVITYMANAGEADDAGAINST = 20;

  /**
   * Id 21 falls in block (21 - 1) / 50 = 0 and yields ActivityManageEditResultBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMANAGEEDITRESULT = 21;

  /**
   * Id 22 is in block 0 with the tag layout/activity_manage_select_player_0.
   */
  private static final int LAYOUT_ACTIVITYMANAGESELECTPLAYER = 22;

  /**
   * Id 23 is in block 0 with the tag layout/activity_match_detail_0.
   */
  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 23;

  /**
   * Id 24 is in block 0 with the tag layout/activity_match_detail_roster_0.
   */
  private static final int LAYOUT_ACTIVITYMATCHDETAILROSTER = 24;

  /**
   * Id 25 is in block 0 with the tag layout/activity_match_detail_roster_info_0, and yields
   * ActivityMatchDetailRosterInfoBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMATCHDETAILROSTERINFO = 25;

  /**
   * Id 26 falls in block (26 - 1) / 50 = 0 with the tag layout/activity_match_instance_0.
   */
  private static final int LAYOUT_ACTIVITYMATCHINSTANCE = 26;

  /**
   * Id 27 is in block 0 and is keyed from R.layout.activity_match_manage_select_venues.
   */
  private static final int LAYOUT_ACTIVITYMATCHMANAGESELECTVENUES = 27;

  /**
   * Id 28 is in block 0 with the tag layout/activity_match_my_manage_against_0.
   */
  private static final int LAYOUT_ACTIVITYMATCHMYMANAGEAGAINST = 28;

  /**
   * Id 29 is in block 0 and yields ActivityMatchParticipateBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMATCHPARTICIPATE = 29;

  /**
   * Id 30 is in block 0 with the tag layout/activity_match_participate_submit_0.
   */
  private static final int LAYOUT_ACTIVITYMATCHPARTICIPATESUBMIT = 30;

  /**
   * Id 31 falls in block (31 - 1) / 50 = 0 with the tag layout/activity_my_match_0.
   */
  private static final int LAYOUT_ACTIVITYMYMATCH = 31;

  /**
   * Id 32 is in block 0 with the tag layout/activity_my_match_info_0.
   */
  private static final int LAYOUT_ACTIVITYMYMATCHINFO = 32;

  /**
   * Id 33 is in block 0 and yields ActivityMyRankingBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMYRANKING = 33;

  /**
   * Id 34 is in block 0 with the tag layout/activity_my_ticket_0.
   */
  private static final int LAYOUT_ACTIVITYMYTICKET = 34;

  /**
   * Id 35 is in block 0 and is keyed from R.layout.activity_my_xiaoma, with the tag
   * layout/activity_my_xiaoma_0.
   */
  private static final int LAYOUT_ACTIVITYMYXIAOMA = 35;

  /**
   * Id 36 falls in block (36 - 1) / 50 = 0 with the tag layout/activity_order_learn_detail_0.
   */
  private static final int LAYOUT_ACTIVITYORDERLEARNDETAIL = 36;

  /**
   * Id 37 is in block 0 with the tag layout/activity_settings_security_verify_0. It is distinct
   * from id 67, which has the same words under the dialog_ prefix.
   */
  private static final int LAYOUT_ACTIVITYSETTINGSSECURITYVERIFY = 37;

  /**
   * Id 38 is in block 0 and yields ActivitySettingsSetPhoneBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSETTINGSSETPHONE = 38;

  /**
   * Id 39 is in block 0 with the tag layout/activity_settings_set_pwd_0.
   */
  private static final int LAYOUT_ACTIVITYSETTINGSSETPWD = 39;

  /**
   * Id 40 is in block 0 with the tag layout/activity_settings_set_security_0.
   */
  private static final int LAYOUT_ACTIVITYSETTINGSSETSECURITY = 40;

  /**
   * Id 41 falls in block (41 - 1) / 50 = 0 with the tag layout/activity_teaching_sign_0.
   */
  private static final int LAYOUT_ACTIVITYTEACHINGSIGN = 41;

  /**
   * Id 42 is in block 0 and yields ActivityTeachingTaskDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYTEACHINGTASKDETAIL = 42;

  /**
   * Id 43 is in block 0 with the tag layout/activity_teaching_venues_booking_board_0.
   */
  private static final int LAYOUT_ACTIVITYTEACHINGVENUESBOOKINGBOARD = 43;

  /**
   * Id 47 is declared before ids 44 to 46. (47 - 1) / 50 = 0 keeps it in block 0 with the tag
   * layout/activity_tvbb_submit_order_0.
   */
  private static final int LAYOUT_ACTIVITYTVBBSUBMITORDER = 47;

  /**
   * Id 48 is in block 0 with the tag layout/activity_tvbb_submit_success_0. It is declared ahead
   * of the lower ids 44 to 46.
   */
  private static final int LAYOUT_ACTIVITYTVBBSUBMITSUCCESS = 48;

  /**
   * Id 44 is in block 0 with the tag layout/activity_tv_message_0.
   */
  private static final int LAYOUT_ACTIVITYTVMESSAGE = 44;

  /**
   * Id 45 is in block 0 and yields ActivityTvOrderDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYTVORDERDETAIL = 45;

  /**
   * Id 46 is in block 0 with the tag layout/activity_tv_today_0.
   */
  private static final int LAYOUT_ACTIVITYTVTODAY = 46;

  /**
   * Id 49 is in block 0 with the tag layout/activity_venues_center_0.
   */
  private static final int LAYOUT_ACTIVITYVENUESCENTER = 49;

  /**
   * Id 50 is the last id in block 0, since (50 - 1) / 50 = 0. Its case is the final one in
   * internalGetViewDataBinding0 and expects the tag layout/activity_wallet_0.
   */
  private static final int LAYOUT_ACTIVITYWALLET = 50;

  /**
   * Id 51 is the first id of block 1, since (51 - 1) / 50 = 1. It is handled by
   * internalGetViewDataBinding1 with the tag layout/activity_wallet_third_account_0.
   */
  private static final int LAYOUT_ACTIVITYWALLETTHIRDACCOUNT = 51;

  /**
   * Id 52 is in block 1 with the tag layout/activity_wallet_third_account_add_0. A view carrying
   * id 51's tag is rejected here.
   */
  private static final int LAYOUT_ACTIVITYWALLETTHIRDACCOUNTADD = 52;

  /**
   * Id 53 is in block 1 and yields ActivityWalletWithdrawBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYWALLETWITHDRAW = 53;

  /**
   * Id 54 falls in block (54 - 1) / 50 = 1 with the tag layout/common_actionbar_0.
   */
  private static final int LAYOUT_COMMONACTIONBAR = 54;

  /**
   * Id 55 is in block 1 with the tag layout/common_actionbar_listview_0.
   */
  private static final int LAYOUT_COMMONACTIONBARLISTVIEW = 55;

  /**
   * Id 56 is in block 1 and is keyed from R.layout.common_learn_product_info.
   */
  private static final int LAYOUT_COMMONLEARNPRODUCTINFO = 56;

  /**
   * Id 57 is in block 1 with the tag layout/common_xrefresh_list_0.
   */
  private static final int LAYOUT_COMMONXREFRESHLIST = 57;

  /**
   * Id 58 is in block 1 and yields DialogCommonChoiceBindingImpl. It is distinct from id 105,
   * model_common_choice.
   */
  private static final int LAYOUT_DIALOGCOMMONCHOICE = 58;

  /**
   * Id 59 is in block 1 with the tag layout/dialog_common_input_0.
   */
  private static final int LAYOUT_DIALOGCOMMONINPUT = 59;

  /**
   * Id 60 falls in block (60 - 1) / 50 = 1 with the tag layout/dialog_common_message_0.
   */
  private static final int LAYOUT_DIALOGCOMMONMESSAGE = 60;

  /**
   * Id 61 is in block 1 with the tag layout/dialog_course_schedule_preview_0.
   */
  private static final int LAYOUT_DIALOGCOURSESCHEDULEPREVIEW = 61;

  /**
   * Id 62 is in block 1 and yields DialogMatchAnnouncementBindingImpl.
   */
  private static final int LAYOUT_DIALOGMATCHANNOUNCEMENT = 62;

  /**
   * Id 63 is in block 1 with the tag layout/dialog_scale_image_0.
   */
  private static final int LAYOUT_DIALOGSCALEIMAGE = 63;

  /**
   * Id 64 is in block 1 with the tag layout/dialog_settings_bind_input_phone_0.
   */
  private static final int LAYOUT_DIALOGSETTINGSBINDINPUTPHONE = 64;

  /**
   * Id 65 is in block 1 with the tag layout/dialog_settings_bind_phone_0.
   */
  private static final int LAYOUT_DIALOGSETTINGSBINDPHONE = 65;

  /**
   * Id 66 is in block 1 and yields DialogSettingsBindVerifyCodeBindingImpl.
   */
  private static final int LAYOUT_DIALOGSETTINGSBINDVERIFYCODE = 66;

  /**
   * Id 67 falls in block (67 - 1) / 50 = 1 with the tag layout/dialog_settings_security_verify_0.
   */
  private static final int LAYOUT_DIALOGSETTINGSSECURITYVERIFY = 67;

  /**
   * Id 68 is in block 1 with the tag layout/dialog_settings_set_result_0.
   */
  private static final int LAYOUT_DIALOGSETTINGSSETRESULT = 68;

  /**
   * Id 69 is in block 1 with the tag layout/dialog_wallet_third_release_confirm_0.
   */
  private static final int LAYOUT_DIALOGWALLETTHIRDRELEASECONFIRM = 69;

  /**
   * Id 70 is in block 1 and yields DialogWalletWithdrawBindingImpl.
   */
  private static final int LAYOUT_DIALOGWALLETWITHDRAW = 70;

  /**
   * Id 71 is in block 1 with the tag layout/fragment_coach_host_post_0.
   */
  private static final int LAYOUT_FRAGMENTCOACHHOSTPOST = 71;

  /**
   * Id 72 falls in block (72 - 1) / 50 = 1 with the tag
   * layout/fragment_coach_host_teaching_info_0.
   */
  private static final int LAYOUT_FRAGMENTCOACHHOSTTEACHINGINFO = 72;

  /**
   * Id 73 is in block 1 with the tag layout/fragment_create_match_step_four_0. The four
   * create-match step ids follow the alphabetical order of their layout names, not the order of
   * the steps.
   */
  private static final int LAYOUT_FRAGMENTCREATEMATCHSTEPFOUR = 73;

  /**
   * Id 74 is in block 1 with the tag layout/fragment_create_match_step_one_0.
   */
  private static final int LAYOUT_FRAGMENTCREATEMATCHSTEPONE = 74;

  /**
   * Id 75 gives (75 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * FragmentCreateMatchStepThreeBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCREATEMATCHSTEPTHREE = 75;

  /**
   * Id 76 is in block 1 with the tag layout/fragment_create_match_step_two_0.
   */
  private static final int LAYOUT_FRAGMENTCREATEMATCHSTEPTWO = 76;

  /**
   * Id 77 is in block 1 with the tag layout/fragment_find_0.
   */
  private static final int LAYOUT_FRAGMENTFIND = 77;

  /**
   * Id 78 is in block 1 and yields FragmentLearnBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTLEARN = 78;

  /**
   * Id 79 is in block 1 with the tag layout/fragment_match_album_list_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHALBUMLIST = 79;

  /**
   * Id 80 falls in block (80 - 1) / 50 = 1 with the tag layout/fragment_match_detail_against_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHDETAILAGAINST = 80;

  /**
   * Id 81 is in block 1 with the tag layout/fragment_match_detail_announcement_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHDETAILANNOUNCEMENT = 81;

  /**
   * Id 82 is in block 1 with the tag layout/fragment_match_detail_notice_0. It is distinct from id
   * 87, the matchmanager variant.
   */
  private static final int LAYOUT_FRAGMENTMATCHDETAILNOTICE = 82;

  /**
   * Id 83 is in block 1 and yields FragmentMatchDetailResultBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTMATCHDETAILRESULT = 83;

  /**
   * Id 84 is in block 1 with the tag layout/fragment_match_detail_roster_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHDETAILROSTER = 84;

  /**
   * Id 85 is in block 1 with the tag layout/fragment_match_manage_against_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHMANAGEAGAINST = 85;

  /**
   * Id 87 is declared before id 86 but keeps the higher number. Both stay in block 1, since (87 -
   * 1) / 50 = 1. Its tag is layout/fragment_matchmanager_detail_notice_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHMANAGERDETAILNOTICE = 87;

  /**
   * Id 86 is in block 1 with the tag layout/fragment_match_ranking_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHRANKING = 86;

  /**
   * Id 88 is in block 1 with the tag layout/fragment_notice_0.
   */
  private static final int LAYOUT_FRAGMENTNOTICE = 88;

  /**
   * Id 89 is in block 1 and yields FragmentNotificationBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 89;

  /**
   * Id 90 falls in block (90 - 1) / 50 = 1 with the tag layout/fragment_second_0.
   */
  private static final int LAYOUT_FRAGMENTSECOND = 90;

  /**
   * Id 91 is in block 1 with the tag layout/fragment_user_host_info_0.
   */
  private static final int LAYOUT_FRAGMENTUSERHOSTINFO = 91;

  /**
   * Id 92 is in block 1 with the tag layout/fragment_user_host_post_0.
   */
  private static final int LAYOUT_FRAGMENTUSERHOSTPOST = 92;

  /**
   * Id 93 is in block 1 and yields HeaderZoneRankingAdultChildrenBindingImpl.
   */
  private static final int LAYOUT_HEADERZONERANKINGADULTCHILDREN = 93;

  /**
   * Id 94 is in block 1 with the tag layout/item_common_balance_0. It is distinct from id 97,
   * item_match_balance.
   */
  private static final int LAYOUT_ITEMCOMMONBALANCE = 94;

  /**
   * Id 95 is in block 1 with the tag layout/item_common_submit_order_product_info_0.
   */
  private static final int LAYOUT_ITEMCOMMONSUBMITORDERPRODUCTINFO = 95;

  /**
   * Id 96 is in block 1 and yields ItemLearnBannerBindingImpl.
   */
  private static final int LAYOUT_ITEMLEARNBANNER = 96;

  /**
   * Id 97 falls in block (97 - 1) / 50 = 1 with the tag layout/item_match_balance_0.
   */
  private static final int LAYOUT_ITEMMATCHBALANCE = 97;

  /**
   * Id 98 is in block 1 with the tag layout/item_my_ranking_0.
   */
  private static final int LAYOUT_ITEMMYRANKING = 98;

  /**
   * Id 99 is in block 1 with the tag layout/learn_evaluate_bar_content_0.
   */
  private static final int LAYOUT_LEARNEVALUATEBARCONTENT = 99;

  /**
   * Id 100 is the last id of block 1, since (100 - 1) / 50 = 1. Its case ends
   * internalGetViewDataBinding1 and expects the tag layout/learn_evaluate_content_0.
   */
  private static final int LAYOUT_LEARNEVALUATECONTENT = 100;

  /**
   * Id 101 opens block 2, since (101 - 1) / 50 = 2. It is handled by internalGetViewDataBinding2
   * with the tag layout/model_against_add_member_0.
   */
  private static final int LAYOUT_MODELAGAINSTADDMEMBER = 101;

  /**
   * Id 102 is in block 2 with the tag layout/model_against_member_info_0.
   */
  private static final int LAYOUT_MODELAGAINSTMEMBERINFO = 102;

  /**
   * Id 103 is in block 2 and yields ModelAgainstTeamInfoEditBindingImpl.
   */
  private static final int LAYOUT_MODELAGAINSTTEAMINFOEDIT = 103;

  /**
   * Id 104 is in block 2 with the tag layout/model_appointment_coach_0.
   */
  private static final int LAYOUT_MODELAPPOINTMENTCOACH = 104;

  /**
   * Id 105 falls in block (105 - 1) / 50 = 2 with the tag layout/model_common_choice_0.
   */
  private static final int LAYOUT_MODELCOMMONCHOICE = 105;

  /**
   * Id 106 is in block 2 with the tag layout/model_common_driver_0.
   */
  private static final int LAYOUT_MODELCOMMONDRIVER = 106;

  /**
   * Id 107 is in block 2 and yields ModelCommonIconTextClickableBindingImpl.
   */
  private static final int LAYOUT_MODELCOMMONICONTEXTCLICKABLE = 107;

  /**
   * Id 108 is in block 2 with the tag layout/model_common_text_0.
   */
  private static final int LAYOUT_MODELCOMMONTEXT = 108;

  /**
   * Id 109 is in block 2 with the tag layout/model_common_title_0.
   */
  private static final int LAYOUT_MODELCOMMONTITLE = 109;

  /**
   * Id 110 falls in block (110 - 1) / 50 = 2 with the tag layout/model_common_toggle_number_0.
   */
  private static final int LAYOUT_MODELCOMMONTOGGLENUMBER = 110;

  /**
   * Id 111 is in block 2 and yields ModelCourseDetailCoachBindingImpl.
   */
  private static final int LAYOUT_MODELCOURSEDETAILCOACH = 111;

  /**
   * Id 112 is in block 2 with the tag layout/model_date_weather_0.
   */
  private static final int LAYOUT_MODELDATEWEATHER = 112;

  /**
   * Id 113 is in block 2 with the tag layout/model_find_post_0.
   */
  private static final int LAYOUT_MODELFINDPOST = 113;

  /**
   * Id 114 is in block 2 with the tag layout/model_find_tab_0.
   */
  private static final int LAYOUT_MODELFINDTAB = 114;

  /**
   * Id 115 is in block 2 and yields ModelLearnAppointmentDateBindingImpl.
   */
  private static final int LAYOUT_MODELLEARNAPPOINTMENTDATE = 115;

  /**
   * Id 116 falls in block (116 - 1) / 50 = 2 with the tag layout/model_learn_class_course_0. Ids
   * 117 to 119 have tags that extend this name and do not match it.
   */
  private static final int LAYOUT_MODELLEARNCLASSCOURSE = 116;

  /**
   * Id 117 is in block 2 with the tag layout/model_learn_class_course_time_0.
   */
  private static final int LAYOUT_MODELLEARNCLASSCOURSETIME = 117;

  /**
   * Id 118 is in block 2 with the tag layout/model_learn_class_course_weather_0.
   */
  private static final int LAYOUT_MODELLEARNCLASSCOURSEWEATHER = 118;

  /**
   * Id 119 is in block 2 and yields ModelLearnClassCourseWeekBindingImpl.
   */
  private static final int LAYOUT_MODELLEARNCLASSCOURSEWEEK = 119;

  /**
   * Id 120 is in block 2 with the tag layout/model_learn_course_history_0.
   */
  private static final int LAYOUT_MODELLEARNCOURSEHISTORY = 120;

  /**
   * Id 121 falls in block (121 - 1) / 50 = 2 with the tag layout/model_learn_detail_order_info_0.
   * It is distinct from id 133, whose layout name carries an extra x.
   */
  private static final int LAYOUT_MODELLEARNDETAILORDERINFO = 121;

  /**
   * Id 122 is in block 2 with the tag layout/model_learn_detail_status_0.
   */
  private static final int LAYOUT_MODELLEARNDETAILSTATUS = 122;

  /**
   * Id 123 is in block 2 and yields ModelLearnEvaluatePostBindingImpl.
   */
  private static final int LAYOUT_MODELLEARNEVALUATEPOST = 123;

  /**
   * Id 124 is in block 2 with the tag layout/model_learn_join_detail_user_vos_0.
   */
  private static final int LAYOUT_MODELLEARNJOINDETAILUSERVOS = 124;

  /**
   * Id 125 is in block 2 with the tag layout/model_learn_order_action_buttons_0.
   */
  private static final int LAYOUT_MODELLEARNORDERACTIONBUTTONS = 125;

  /**
   * Id 126 is in block 2 with the tag layout/model_learn_order_detail_product_info_0. It is
   * distinct from id 130, which has no detail_ in its name.
   */
  private static final int LAYOUT_MODELLEARNORDERDETAILPRODUCTINFO = 126;

  /**
   * Id 127 falls in block (127 - 1) / 50 = 2 and yields ModelLearnOrderDetailUserInfoBindingImpl.
   */
  private static final int LAYOUT_MODELLEARNORDERDETAILUSERINFO = 127;

  /**
   * Id 128 is in block 2 with the tag layout/model_learn_order_node_0.
   */
  private static final int LAYOUT_MODELLEARNORDERNODE = 128;

  /**
   * Id 129 is in block 2 with the tag layout/model_learn_order_note_edit_0.
   */
  private static final int LAYOUT_MODELLEARNORDERNOTEEDIT = 129;

  /**
   * Id 130 is in block 2 with the tag layout/model_learn_order_product_info_0.
   */
  private static final int LAYOUT_MODELLEARNORDERPRODUCTINFO = 130;

  /**
   * Id 131 is in block 2 and yields ModelLearnOrderUserInfoBindingImpl.
   */
  private static final int LAYOUT_MODELLEARNORDERUSERINFO = 131;

  /**
   * Id 132 is in block 2 with the tag layout/model_learn_preview_class_schedule_0.
   */
  private static final int LAYOUT_MODELLEARNPREVIEWCLASSSCHEDULE = 132;

  /**
   * Id 133 falls in block (133 - 1) / 50 = 2 with the tag
   * layout/model_learn_x_detail_order_info_0.
   */
  private static final int LAYOUT_MODELLEARNXDETAILORDERINFO = 133;

  /**
   * Id 134 is in block 2 with the tag layout/model_match_against_area_0. It is distinct from id
   * 138, the manage variant.
   */
  private static final int LAYOUT_MODELMATCHAGAINSTAREA = 134;

  /**
   * Id 135 is in block 2 and yields ModelMatchAgainstRoundBindingImpl.
   */
  private static final int LAYOUT_MODELMATCHAGAINSTROUND = 135;

  /**
   * Id 136 is in block 2 with the tag layout/model_match_announcement_0. It is distinct from id
   * 145, model_matchmanager_announcement.
   */
  private static final int LAYOUT_MODELMATCHANNOUNCEMENT = 136;

  /**
   * Id 137 is in block 2 with the tag layout/model_match_equal_score_0.
   */
  private static final int LAYOUT_MODELMATCHEQUALSCORE = 137;

  /**
   * Id 138 falls in block (138 - 1) / 50 = 2 with the tag
   * layout/model_match_manage_against_area_0.
   */
  private static final int LAYOUT_MODELMATCHMANAGEAGAINSTAREA = 138;

  /**
   * Id 139 is in block 2 and yields ModelMatchManageMinEditBindingImpl.
   */
  private static final int LAYOUT_MODELMATCHMANAGEMINEDIT = 139;

  /**
   * Id 145 is declared ahead of ids 140 to 144. (145 - 1) / 50 = 2 keeps it in block 2 with the
   * tag layout/model_matchmanager_announcement_0.
   */
  private static final int LAYOUT_MODELMATCHMANAGERANNOUNCEMENT = 145;

  /**
   * Id 146 is in block 2 with the tag layout/model_matchmanager_roster_0. It is also declared
   * before the lower ids 140 to 144.
   */
  private static final int LAYOUT_MODELMATCHMANAGERROSTER = 146;

  /**
   * Id 140 is in block 2 with the tag layout/model_match_manage_select_player_0.
   */
  private static final int LAYOUT_MODELMATCHMANAGESELECTPLAYER = 140;

  /**
   * Id 141 is in block 2 and yields ModelMatchResultBindingImpl.
   */
  private static final int LAYOUT_MODELMATCHRESULT = 141;

  /**
   * Id 142 is in block 2 with the tag layout/model_match_roster_0.
   */
  private static final int LAYOUT_MODELMATCHROSTER = 142;

  /**
   * Id 143 is in block 2 with the tag layout/model_match_roster_info_0.
   */
  private static final int LAYOUT_MODELMATCHROSTERINFO = 143;

  /**
   * Id 144 is in block 2 and yields ModelMatchVenueBindingImpl.
   */
  private static final int LAYOUT_MODELMATCHVENUE = 144;

  /**
   * Id 147 falls in block (147 - 1) / 50 = 2 with the tag
   * layout/model_my_learn_common_order_item_0.
   */
  private static final int LAYOUT_MODELMYLEARNCOMMONORDERITEM = 147;

  /**
   * Id 148 is in block 2 with the tag layout/model_order_pay_method_0.
   */
  private static final int LAYOUT_MODELORDERPAYMETHOD = 148;

  /**
   * Id 149 is in block 2 and yields ModelOrderSubmitSuccessBottomBindingImpl.
   */
  private static final int LAYOUT_MODELORDERSUBMITSUCCESSBOTTOM = 149;

  /**
   * Id 150 is the last id of block 2, since (150 - 1) / 50 = 2. Its case closes
   * internalGetViewDataBinding2 with the tag layout/model_participant_0.
   */
  private static final int LAYOUT_MODELPARTICIPANT = 150;

  /**
   * Id 151 starts block 3, since (151 - 1) / 50 = 3. internalGetViewDataBinding3 builds
   * ModelRankingBindingImpl for the tag layout/model_ranking_0.
   */
  private static final int LAYOUT_MODELRANKING = 151;

  /**
   * Id 152 is in block 3 with the tag layout/model_settings_set_security_question_choice_0.
   */
  private static final int LAYOUT_MODELSETTINGSSETSECURITYQUESTIONCHOICE = 152;

  /**
   * Id 153 is in block 3 with the tag layout/model_teaching_duty_0.
   */
  private static final int LAYOUT_MODELTEACHINGDUTY = 153;

  /**
   * Id 154 is in block 3 and yields ModelTeachingTaskBindingImpl.
   */
  private static final int LAYOUT_MODELTEACHINGTASK = 154;

  /**
   * Id 155 falls in block (155 - 1) / 50 = 3 with the tag
   * layout/model_teaching_task_detail_user_0.
   */
  private static final int LAYOUT_MODELTEACHINGTASKDETAILUSER = 155;

  /**
   * Id 156 is in block 3 with the tag layout/model_teaching_venues_0.
   */
  private static final int LAYOUT_MODELTEACHINGVENUES = 156;

  /**
   * Id 157 is in block 3 with the tag layout/model_teaching_venues_booking_board_sku_0. Id 158's
   * tag extends this name with _title and does not match it.
   */
  private static final int LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDSKU = 157;

  /**
   * Id 158 is in block 3 and yields ModelTeachingVenuesBookingBoardSkuTitleBindingImpl.
   */
  private static final int LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDSKUTITLE = 158;

  /**
   * Id 159 is in block 3 with the tag layout/model_teaching_venues_booking_board_time_0.
   */
  private static final int LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDTIME = 159;

  /**
   * Id 160 falls in block (160 - 1) / 50 = 3 with the tag layout/model_text_selection_0.
   */
  private static final int LAYOUT_MODELTEXTSELECTION = 160;

  /**
   * Id 163 is declared before ids 161 and 162. (163 - 1) / 50 = 3 places it in block 3 with the
   * tag layout/model_tvbb_submit_coach_0.
   */
  private static final int LAYOUT_MODELTVBBSUBMITCOACH = 163;

  /**
   * Id 164 is in block 3 with the tag layout/model_tvbb_submit_note_0.
   */
  private static final int LAYOUT_MODELTVBBSUBMITNOTE = 164;

  /**
   * Id 165 is in block 3 and yields ModelTvbbSubmitPriceBindingImpl.
   */
  private static final int LAYOUT_MODELTVBBSUBMITPRICE = 165;

  /**
   * Id 167 is declared before id 166 but numbered after it. Both are in block 3, and this one
   * expects the tag layout/model_tvbb_submit_user_0.
   */
  private static final int LAYOUT_MODELTVBBSUBMITUSER = 167;

  /**
   * Id 166 is in block 3 with the tag layout/model_tvbb_submit_use_type_0.
   */
  private static final int LAYOUT_MODELTVBBSUBMITUSETYPE = 166;

  /**
   * Id 161 is in block 3 with the tag layout/model_tv_order_0. It is declared after the tvbb ids
   * above it.
   */
  private static final int LAYOUT_MODELTVORDER = 161;

  /**
   * Id 162 is in block 3 and yields ModelTvTodayCoachBindingImpl.
   */
  private static final int LAYOUT_MODELTVTODAYCOACH = 162;

  /**
   * Id 168 falls in block (168 - 1) / 50 = 3 with the tag layout/model_wallet_statement_0.
   */
  private static final int LAYOUT_MODELWALLETSTATEMENT = 168;

  /**
   * Id 169 is in block 3 with the tag layout/view_amount_0. Id 170's tag differs only by _px.
   */
  private static final int LAYOUT_VIEWAMOUNT = 169;

  /**
   * Id 170 is in block 3 and yields ViewAmountPxBindingImpl.
   */
  private static final int LAYOUT_VIEWAMOUNTPX = 170;

  /**
   * Id 171 is the highest id and gives (171 - 1) / 50 = 3. Block 3 therefore holds 21 ids, and an
   * id above 200 would compute block 4, which getDataBinder has no case for.
   */
  private static final int LAYOUT_VIEWBLANCE = 171;

  /**
   * Maps an R.layout resource id to the internal id declared above, and is read by both
   * getDataBinder overloads. Its initial capacity of 171 equals the number of entries put below,
   * so filling it needs no growth. A missing key reads as 0, which no constant uses, so 0 means
   * the layout is not bound by this class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(171);

  static {
    // Entries are put in alphabetical order of layout name. This is also ascending order of
    // internal id, except where the constants were numbered out of order, such as 6 after 5 at the
    // sixth put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_add_aonnouncement, LAYOUT_ACTIVITYADDAONNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_base_success, LAYOUT_ACTIVITYBASESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_children_info, LAYOUT_ACTIVITYCHILDRENINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_children_info_edit, LAYOUT_ACTIVITYCHILDRENINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_children_ranking, LAYOUT_ACTIVITYCHILDRENRANKING);
    // This sixth put stores id 6 right after the put of id 5. SparseIntArray orders its keys by
    // the resource id, so the order of these calls does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_childrendivision_ranking, LAYOUT_ACTIVITYCHILDRENDIVISIONRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_coach_authentication_info, LAYOUT_ACTIVITYCOACHAUTHENTICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_coach_center, LAYOUT_ACTIVITYCOACHCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_coach_host, LAYOUT_ACTIVITYCOACHHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_coach_teaching_venues, LAYOUT_ACTIVITYCOACHTEACHINGVENUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_common_collapsible, LAYOUT_ACTIVITYCOMMONCOLLAPSIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_common_indicator_pager, LAYOUT_ACTIVITYCOMMONINDICATORPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_common_list, LAYOUT_ACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_division_ranking, LAYOUT_ACTIVITYDIVISIONRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_game_value_first, LAYOUT_ACTIVITYGAMEVALUEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_learn_appointment, LAYOUT_ACTIVITYLEARNAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_learn_join_choose_course, LAYOUT_ACTIVITYLEARNJOINCHOOSECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_learn_order, LAYOUT_ACTIVITYLEARNORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_learn_order_pay, LAYOUT_ACTIVITYLEARNORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_manage_add_against, LAYOUT_ACTIVITYMANAGEADDAGAINST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_manage_edit_result, LAYOUT_ACTIVITYMANAGEEDITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_manage_select_player, LAYOUT_ACTIVITYMANAGESELECTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_match_detail_roster, LAYOUT_ACTIVITYMATCHDETAILROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_match_detail_roster_info, LAYOUT_ACTIVITYMATCHDETAILROSTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_match_instance, LAYOUT_ACTIVITYMATCHINSTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_match_manage_select_venues, LAYOUT_ACTIVITYMATCHMANAGESELECTVENUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_match_my_manage_against, LAYOUT_ACTIVITYMATCHMYMANAGEAGAINST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_match_participate, LAYOUT_ACTIVITYMATCHPARTICIPATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_match_participate_submit, LAYOUT_ACTIVITYMATCHPARTICIPATESUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_my_match, LAYOUT_ACTIVITYMYMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_my_match_info, LAYOUT_ACTIVITYMYMATCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_my_ranking, LAYOUT_ACTIVITYMYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_my_ticket, LAYOUT_ACTIVITYMYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_my_xiaoma, LAYOUT_ACTIVITYMYXIAOMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_order_learn_detail, LAYOUT_ACTIVITYORDERLEARNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_settings_security_verify, LAYOUT_ACTIVITYSETTINGSSECURITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_settings_set_phone, LAYOUT_ACTIVITYSETTINGSSETPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_settings_set_pwd, LAYOUT_ACTIVITYSETTINGSSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_settings_set_security, LAYOUT_ACTIVITYSETTINGSSETSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_teaching_sign, LAYOUT_ACTIVITYTEACHINGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_teaching_task_detail, LAYOUT_ACTIVITYTEACHINGTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_teaching_venues_booking_board, LAYOUT_ACTIVITYTEACHINGVENUESBOOKINGBOARD);
    // Ids 44, 45 and 46 for the tv layouts are put before 47 and 48 for the tvbb layouts, which
    // matches their numbering even though the constants were declared in the other order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_tv_message, LAYOUT_ACTIVITYTVMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_tv_order_detail, LAYOUT_ACTIVITYTVORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_tv_today, LAYOUT_ACTIVITYTVTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_tvbb_submit_order, LAYOUT_ACTIVITYTVBBSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_tvbb_submit_success, LAYOUT_ACTIVITYTVBBSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_venues_center, LAYOUT_ACTIVITYVENUESCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_wallet_third_account, LAYOUT_ACTIVITYWALLETTHIRDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_wallet_third_account_add, LAYOUT_ACTIVITYWALLETTHIRDACCOUNTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.activity_wallet_withdraw, LAYOUT_ACTIVITYWALLETWITHDRAW);
    // From here the ids belong to block 1 (51 to 100). Every one of these layouts must have its
    // case in internalGetViewDataBinding1 and nowhere else, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.common_actionbar, LAYOUT_COMMONACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.common_actionbar_listview, LAYOUT_COMMONACTIONBARLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.common_learn_product_info, LAYOUT_COMMONLEARNPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.common_xrefresh_list, LAYOUT_COMMONXREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_common_choice, LAYOUT_DIALOGCOMMONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_common_input, LAYOUT_DIALOGCOMMONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_common_message, LAYOUT_DIALOGCOMMONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_course_schedule_preview, LAYOUT_DIALOGCOURSESCHEDULEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_match_announcement, LAYOUT_DIALOGMATCHANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_scale_image, LAYOUT_DIALOGSCALEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_settings_bind_input_phone, LAYOUT_DIALOGSETTINGSBINDINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_settings_bind_phone, LAYOUT_DIALOGSETTINGSBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_settings_bind_verify_code, LAYOUT_DIALOGSETTINGSBINDVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_settings_security_verify, LAYOUT_DIALOGSETTINGSSECURITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_settings_set_result, LAYOUT_DIALOGSETTINGSSETRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_wallet_third_release_confirm, LAYOUT_DIALOGWALLETTHIRDRELEASECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.dialog_wallet_withdraw, LAYOUT_DIALOGWALLETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_coach_host_post, LAYOUT_FRAGMENTCOACHHOSTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_coach_host_teaching_info, LAYOUT_FRAGMENTCOACHHOSTTEACHINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_create_match_step_four, LAYOUT_FRAGMENTCREATEMATCHSTEPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_create_match_step_one, LAYOUT_FRAGMENTCREATEMATCHSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_create_match_step_three, LAYOUT_FRAGMENTCREATEMATCHSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_create_match_step_two, LAYOUT_FRAGMENTCREATEMATCHSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_match_album_list, LAYOUT_FRAGMENTMATCHALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_match_detail_against, LAYOUT_FRAGMENTMATCHDETAILAGAINST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_match_detail_announcement, LAYOUT_FRAGMENTMATCHDETAILANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_match_detail_notice, LAYOUT_FRAGMENTMATCHDETAILNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_match_detail_result, LAYOUT_FRAGMENTMATCHDETAILRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_match_detail_roster, LAYOUT_FRAGMENTMATCHDETAILROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_match_manage_against, LAYOUT_FRAGMENTMATCHMANAGEAGAINST);
    // fragment_match_ranking maps to 86 and the next put maps fragment_matchmanager_detail_notice
    // to 87. The alphabetical layout order matches the numbers here, while the constant
    // declarations list 87 first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_match_ranking, LAYOUT_FRAGMENTMATCHRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_matchmanager_detail_notice, LAYOUT_FRAGMENTMATCHMANAGERDETAILNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_second, LAYOUT_FRAGMENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_user_host_info, LAYOUT_FRAGMENTUSERHOSTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.fragment_user_host_post, LAYOUT_FRAGMENTUSERHOSTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.header_zone_ranking_adult_children, LAYOUT_HEADERZONERANKINGADULTCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.item_common_balance, LAYOUT_ITEMCOMMONBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.item_common_submit_order_product_info, LAYOUT_ITEMCOMMONSUBMITORDERPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.item_learn_banner, LAYOUT_ITEMLEARNBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.item_match_balance, LAYOUT_ITEMMATCHBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.item_my_ranking, LAYOUT_ITEMMYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.learn_evaluate_bar_content, LAYOUT_LEARNEVALUATEBARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.learn_evaluate_content, LAYOUT_LEARNEVALUATECONTENT);
    // Block 2 (ids 101 to 150) begins with this entry, and its cases live in
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_against_add_member, LAYOUT_MODELAGAINSTADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_against_member_info, LAYOUT_MODELAGAINSTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_against_team_info_edit, LAYOUT_MODELAGAINSTTEAMINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_appointment_coach, LAYOUT_MODELAPPOINTMENTCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_common_choice, LAYOUT_MODELCOMMONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_common_driver, LAYOUT_MODELCOMMONDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_common_icon_text_clickable, LAYOUT_MODELCOMMONICONTEXTCLICKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_common_text, LAYOUT_MODELCOMMONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_common_title, LAYOUT_MODELCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_common_toggle_number, LAYOUT_MODELCOMMONTOGGLENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_course_detail_coach, LAYOUT_MODELCOURSEDETAILCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_date_weather, LAYOUT_MODELDATEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_find_post, LAYOUT_MODELFINDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_find_tab, LAYOUT_MODELFINDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_appointment_date, LAYOUT_MODELLEARNAPPOINTMENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_class_course, LAYOUT_MODELLEARNCLASSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_class_course_time, LAYOUT_MODELLEARNCLASSCOURSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_class_course_weather, LAYOUT_MODELLEARNCLASSCOURSEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_class_course_week, LAYOUT_MODELLEARNCLASSCOURSEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_course_history, LAYOUT_MODELLEARNCOURSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_detail_order_info, LAYOUT_MODELLEARNDETAILORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_detail_status, LAYOUT_MODELLEARNDETAILSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_evaluate_post, LAYOUT_MODELLEARNEVALUATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_join_detail_user_vos, LAYOUT_MODELLEARNJOINDETAILUSERVOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_order_action_buttons, LAYOUT_MODELLEARNORDERACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_order_detail_product_info, LAYOUT_MODELLEARNORDERDETAILPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_order_detail_user_info, LAYOUT_MODELLEARNORDERDETAILUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_order_node, LAYOUT_MODELLEARNORDERNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_order_note_edit, LAYOUT_MODELLEARNORDERNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_order_product_info, LAYOUT_MODELLEARNORDERPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_order_user_info, LAYOUT_MODELLEARNORDERUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_preview_class_schedule, LAYOUT_MODELLEARNPREVIEWCLASSSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_learn_x_detail_order_info, LAYOUT_MODELLEARNXDETAILORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_against_area, LAYOUT_MODELMATCHAGAINSTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_against_round, LAYOUT_MODELMATCHAGAINSTROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_announcement, LAYOUT_MODELMATCHANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_equal_score, LAYOUT_MODELMATCHEQUALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_manage_against_area, LAYOUT_MODELMATCHMANAGEAGAINSTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_manage_min_edit, LAYOUT_MODELMATCHMANAGEMINEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_manage_select_player, LAYOUT_MODELMATCHMANAGESELECTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_result, LAYOUT_MODELMATCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_roster, LAYOUT_MODELMATCHROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_roster_info, LAYOUT_MODELMATCHROSTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_match_venue, LAYOUT_MODELMATCHVENUE);
    // These two matchmanager layouts map to 145 and 146 and are put after 144. Their numbers
    // follow the layout names, which sort after model_match_venue.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_matchmanager_announcement, LAYOUT_MODELMATCHMANAGERANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_matchmanager_roster, LAYOUT_MODELMATCHMANAGERROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_my_learn_common_order_item, LAYOUT_MODELMYLEARNCOMMONORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_order_pay_method, LAYOUT_MODELORDERPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_order_submit_success_bottom, LAYOUT_MODELORDERSUBMITSUCCESSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_participant, LAYOUT_MODELPARTICIPANT);
    // Block 3 (ids 151 to 171) starts with model_ranking, and its cases live in
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_ranking, LAYOUT_MODELRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_settings_set_security_question_choice, LAYOUT_MODELSETTINGSSETSECURITYQUESTIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_teaching_duty, LAYOUT_MODELTEACHINGDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_teaching_task, LAYOUT_MODELTEACHINGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_teaching_task_detail_user, LAYOUT_MODELTEACHINGTASKDETAILUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_teaching_venues, LAYOUT_MODELTEACHINGVENUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_teaching_venues_booking_board_sku, LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_teaching_venues_booking_board_sku_title, LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDSKUTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_teaching_venues_booking_board_time, LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_text_selection, LAYOUT_MODELTEXTSELECTION);
    // The tv layouts receive 161 and 162 and the tvbb ones that follow receive 163 to 167.
    // Alphabetically, model_tvbb_submit_use_type (166) sorts before model_tvbb_submit_user (167).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_tv_order, LAYOUT_MODELTVORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_tv_today_coach, LAYOUT_MODELTVTODAYCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_tvbb_submit_coach, LAYOUT_MODELTVBBSUBMITCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_tvbb_submit_note, LAYOUT_MODELTVBBSUBMITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_tvbb_submit_price, LAYOUT_MODELTVBBSUBMITPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_tvbb_submit_use_type, LAYOUT_MODELTVBBSUBMITUSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_tvbb_submit_user, LAYOUT_MODELTVBBSUBMITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.model_wallet_statement, LAYOUT_MODELWALLETSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.view_amount, LAYOUT_VIEWAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.view_amount_px, LAYOUT_VIEWAMOUNTPX);
    // This is the 171st and last put, giving the highest id, 171. Any new layout added after it
    // must take 172 and keep (id - 1) / 50 within the blocks that getDataBinder handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvara.tennis.R.layout.view_blance, LAYOUT_VIEWBLANCE);
  }

  /**
   * Handles internal ids 1 to 50. getDataBinder reaches it only after it has checked that the tag
   * is not null. Each case either returns a new binding or throws when the tag is not the one its
   * layout expects. An id without a case here falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the internal id, not the resource id, so its case values are dense, small
    // compile-time constants from 1 to 50.
    switch(internalId) {
      // The case labels follow alphabetical layout order, so ids 3 to 5 come before 6 even though
      // the constants are declared in another order. The switch matches by value, so the order of
      // the cases has no effect.
      case  LAYOUT_ACTIVITYADDAONNOUNCEMENT: {
        // equals is called on the literal string, so a tag of any other type, or any different
        // string, gives false instead of an exception. tag cannot be null here because
        // getDataBinder checked it first.
        if ("layout/activity_add_aonnouncement_0".equals(tag)) {
          return new ActivityAddAonnouncementBindingImpl(component, view);
        }
        // Reached when the layout id resolved to 1 but the view's tag is some other string. For
        // example, the tag layout/activity_base_success_0 throws here, and the message ends with
        // that tag.
        throw new IllegalArgumentException("The tag for activity_add_aonnouncement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASESUCCESS: {
        if ("layout/activity_base_success_0".equals(tag)) {
          return new ActivityBaseSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHILDRENINFO: {
        if ("layout/activity_children_info_0".equals(tag)) {
          return new ActivityChildrenInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_children_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHILDRENINFOEDIT: {
        if ("layout/activity_children_info_edit_0".equals(tag)) {
          return new ActivityChildrenInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_children_info_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHILDRENRANKING: {
        if ("layout/activity_children_ranking_0".equals(tag)) {
          return new ActivityChildrenRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_children_ranking is invalid. Received: " + tag);
      }
      // The case for id 6 sits after id 5's case and follows layout-name order. The binding built
      // is ActivityChildrendivisionRankingBindingImpl.
      case  LAYOUT_ACTIVITYCHILDRENDIVISIONRANKING: {
        if ("layout/activity_childrendivision_ranking_0".equals(tag)) {
          return new ActivityChildrendivisionRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_childrendivision_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACHAUTHENTICATIONINFO: {
        if ("layout/activity_coach_authentication_info_0".equals(tag)) {
          return new ActivityCoachAuthenticationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_authentication_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACHCENTER: {
        if ("layout/activity_coach_center_0".equals(tag)) {
          return new ActivityCoachCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACHHOST: {
        if ("layout/activity_coach_host_0".equals(tag)) {
          return new ActivityCoachHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_host is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACHTEACHINGVENUES: {
        if ("layout/activity_coach_teaching_venues_0".equals(tag)) {
          return new ActivityCoachTeachingVenuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_teaching_venues is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONCOLLAPSIBLE: {
        if ("layout/activity_common_collapsible_0".equals(tag)) {
          return new ActivityCommonCollapsibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_collapsible is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONINDICATORPAGER: {
        if ("layout/activity_common_indicator_pager_0".equals(tag)) {
          return new ActivityCommonIndicatorPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_indicator_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONLIST: {
        if ("layout/activity_common_list_0".equals(tag)) {
          return new ActivityCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIVISIONRANKING: {
        if ("layout/activity_division_ranking_0".equals(tag)) {
          return new ActivityDivisionRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_division_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEVALUEFIRST: {
        if ("layout/activity_game_value_first_0".equals(tag)) {
          return new ActivityGameValueFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_value_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNAPPOINTMENT: {
        if ("layout/activity_learn_appointment_0".equals(tag)) {
          return new ActivityLearnAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNJOINCHOOSECOURSE: {
        if ("layout/activity_learn_join_choose_course_0".equals(tag)) {
          return new ActivityLearnJoinChooseCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_join_choose_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNORDER: {
        if ("layout/activity_learn_order_0".equals(tag)) {
          return new ActivityLearnOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNORDERPAY: {
        if ("layout/activity_learn_order_pay_0".equals(tag)) {
          return new ActivityLearnOrderPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_order_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEADDAGAINST: {
        if ("layout/activity_manage_add_against_0".equals(tag)) {
          return new ActivityManageAddAgainstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_add_against is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEEDITRESULT: {
        if ("layout/activity_manage_edit_result_0".equals(tag)) {
          return new ActivityManageEditResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_edit_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGESELECTPLAYER: {
        if ("layout/activity_manage_select_player_0".equals(tag)) {
          return new ActivityManageSelectPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_select_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHDETAIL: {
        if ("layout/activity_match_detail_0".equals(tag)) {
          return new ActivityMatchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHDETAILROSTER: {
        if ("layout/activity_match_detail_roster_0".equals(tag)) {
          return new ActivityMatchDetailRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_detail_roster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHDETAILROSTERINFO: {
        if ("layout/activity_match_detail_roster_info_0".equals(tag)) {
          return new ActivityMatchDetailRosterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_detail_roster_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHINSTANCE: {
        if ("layout/activity_match_instance_0".equals(tag)) {
          return new ActivityMatchInstanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_instance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHMANAGESELECTVENUES: {
        if ("layout/activity_match_manage_select_venues_0".equals(tag)) {
          return new ActivityMatchManageSelectVenuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_manage_select_venues is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHMYMANAGEAGAINST: {
        if ("layout/activity_match_my_manage_against_0".equals(tag)) {
          return new ActivityMatchMyManageAgainstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_my_manage_against is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHPARTICIPATE: {
        if ("layout/activity_match_participate_0".equals(tag)) {
          return new ActivityMatchParticipateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_participate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHPARTICIPATESUBMIT: {
        if ("layout/activity_match_participate_submit_0".equals(tag)) {
          return new ActivityMatchParticipateSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_participate_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMATCH: {
        if ("layout/activity_my_match_0".equals(tag)) {
          return new ActivityMyMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMATCHINFO: {
        if ("layout/activity_my_match_info_0".equals(tag)) {
          return new ActivityMyMatchInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_match_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRANKING: {
        if ("layout/activity_my_ranking_0".equals(tag)) {
          return new ActivityMyRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTICKET: {
        if ("layout/activity_my_ticket_0".equals(tag)) {
          return new ActivityMyTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYXIAOMA: {
        if ("layout/activity_my_xiaoma_0".equals(tag)) {
          return new ActivityMyXiaomaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_xiaoma is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLEARNDETAIL: {
        if ("layout/activity_order_learn_detail_0".equals(tag)) {
          return new ActivityOrderLearnDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_learn_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSSECURITYVERIFY: {
        if ("layout/activity_settings_security_verify_0".equals(tag)) {
          return new ActivitySettingsSecurityVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_security_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSSETPHONE: {
        if ("layout/activity_settings_set_phone_0".equals(tag)) {
          return new ActivitySettingsSetPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_set_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSSETPWD: {
        if ("layout/activity_settings_set_pwd_0".equals(tag)) {
          return new ActivitySettingsSetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_set_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSSETSECURITY: {
        if ("layout/activity_settings_set_security_0".equals(tag)) {
          return new ActivitySettingsSetSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_set_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHINGSIGN: {
        if ("layout/activity_teaching_sign_0".equals(tag)) {
          return new ActivityTeachingSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teaching_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHINGTASKDETAIL: {
        if ("layout/activity_teaching_task_detail_0".equals(tag)) {
          return new ActivityTeachingTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teaching_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHINGVENUESBOOKINGBOARD: {
        if ("layout/activity_teaching_venues_booking_board_0".equals(tag)) {
          return new ActivityTeachingVenuesBookingBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teaching_venues_booking_board is invalid. Received: " + tag);
      }
      // The tv cases for ids 44 to 46 precede the tvbb cases for 47 and 48, matching the
      // alphabetical order of their layout names.
      case  LAYOUT_ACTIVITYTVMESSAGE: {
        if ("layout/activity_tv_message_0".equals(tag)) {
          return new ActivityTvMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVORDERDETAIL: {
        if ("layout/activity_tv_order_detail_0".equals(tag)) {
          return new ActivityTvOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVTODAY: {
        if ("layout/activity_tv_today_0".equals(tag)) {
          return new ActivityTvTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_today is invalid. Received: " + tag);
      }
      // Id 47 is reached from a resource id whose lookup gives 47, and (47 - 1) / 50 = 0 routes it
      // to this method.
      case  LAYOUT_ACTIVITYTVBBSUBMITORDER: {
        if ("layout/activity_tvbb_submit_order_0".equals(tag)) {
          return new ActivityTvbbSubmitOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tvbb_submit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVBBSUBMITSUCCESS: {
        if ("layout/activity_tvbb_submit_success_0".equals(tag)) {
          return new ActivityTvbbSubmitSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tvbb_submit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVENUESCENTER: {
        if ("layout/activity_venues_center_0".equals(tag)) {
          return new ActivityVenuesCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_venues_center is invalid. Received: " + tag);
      }
      // This is the last case of block 0. Id 50 gives (50 - 1) / 50 = 0, while id 51 already
      // belongs to internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
    }
    // Returned for any internal id in 1 to 50 that has no case here. With every id from 1 to 50
    // covered, this return is reached only if a case is missing.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 and follows the same rule as block 0: it returns a new binding
   * on an exact tag match and throws IllegalArgumentException on any other tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases here cover ids 51 through 100 and no others. An id from another block passed in
    // would return null.
    switch(internalId) {
      // This is the first case of block 1. Id 51 gives (51 - 1) / 50 = 1, which is why it is not
      // in internalGetViewDataBinding0 with the other wallet layout.
      case  LAYOUT_ACTIVITYWALLETTHIRDACCOUNT: {
        if ("layout/activity_wallet_third_account_0".equals(tag)) {
          return new ActivityWalletThirdAccountBindingImpl(component, view);
        }
        // The message names only this layout and echoes the tag received, which helps tell it
        // apart from id 52's tag, layout/activity_wallet_third_account_add_0.
        throw new IllegalArgumentException("The tag for activity_wallet_third_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETTHIRDACCOUNTADD: {
        if ("layout/activity_wallet_third_account_add_0".equals(tag)) {
          return new ActivityWalletThirdAccountAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_third_account_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETWITHDRAW: {
        if ("layout/activity_wallet_withdraw_0".equals(tag)) {
          return new ActivityWalletWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONACTIONBAR: {
        if ("layout/common_actionbar_0".equals(tag)) {
          return new CommonActionbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_actionbar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONACTIONBARLISTVIEW: {
        if ("layout/common_actionbar_listview_0".equals(tag)) {
          return new CommonActionbarListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_actionbar_listview is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLEARNPRODUCTINFO: {
        if ("layout/common_learn_product_info_0".equals(tag)) {
          return new CommonLearnProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_learn_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONXREFRESHLIST: {
        if ("layout/common_xrefresh_list_0".equals(tag)) {
          return new CommonXrefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_xrefresh_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONCHOICE: {
        if ("layout/dialog_common_choice_0".equals(tag)) {
          return new DialogCommonChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONINPUT: {
        if ("layout/dialog_common_input_0".equals(tag)) {
          return new DialogCommonInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONMESSAGE: {
        if ("layout/dialog_common_message_0".equals(tag)) {
          return new DialogCommonMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOURSESCHEDULEPREVIEW: {
        if ("layout/dialog_course_schedule_preview_0".equals(tag)) {
          return new DialogCourseSchedulePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_schedule_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMATCHANNOUNCEMENT: {
        if ("layout/dialog_match_announcement_0".equals(tag)) {
          return new DialogMatchAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_match_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCALEIMAGE: {
        if ("layout/dialog_scale_image_0".equals(tag)) {
          return new DialogScaleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scale_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGSBINDINPUTPHONE: {
        if ("layout/dialog_settings_bind_input_phone_0".equals(tag)) {
          return new DialogSettingsBindInputPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_bind_input_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGSBINDPHONE: {
        if ("layout/dialog_settings_bind_phone_0".equals(tag)) {
          return new DialogSettingsBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGSBINDVERIFYCODE: {
        if ("layout/dialog_settings_bind_verify_code_0".equals(tag)) {
          return new DialogSettingsBindVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_bind_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGSSECURITYVERIFY: {
        if ("layout/dialog_settings_security_verify_0".equals(tag)) {
          return new DialogSettingsSecurityVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_security_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGSSETRESULT: {
        if ("layout/dialog_settings_set_result_0".equals(tag)) {
          return new DialogSettingsSetResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_set_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWALLETTHIRDRELEASECONFIRM: {
        if ("layout/dialog_wallet_third_release_confirm_0".equals(tag)) {
          return new DialogWalletThirdReleaseConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallet_third_release_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWALLETWITHDRAW: {
        if ("layout/dialog_wallet_withdraw_0".equals(tag)) {
          return new DialogWalletWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallet_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACHHOSTPOST: {
        if ("layout/fragment_coach_host_post_0".equals(tag)) {
          return new FragmentCoachHostPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_host_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACHHOSTTEACHINGINFO: {
        if ("layout/fragment_coach_host_teaching_info_0".equals(tag)) {
          return new FragmentCoachHostTeachingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_host_teaching_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEMATCHSTEPFOUR: {
        if ("layout/fragment_create_match_step_four_0".equals(tag)) {
          return new FragmentCreateMatchStepFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_match_step_four is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEMATCHSTEPONE: {
        if ("layout/fragment_create_match_step_one_0".equals(tag)) {
          return new FragmentCreateMatchStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_match_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEMATCHSTEPTHREE: {
        if ("layout/fragment_create_match_step_three_0".equals(tag)) {
          return new FragmentCreateMatchStepThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_match_step_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEMATCHSTEPTWO: {
        if ("layout/fragment_create_match_step_two_0".equals(tag)) {
          return new FragmentCreateMatchStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_match_step_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARN: {
        if ("layout/fragment_learn_0".equals(tag)) {
          return new FragmentLearnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHALBUMLIST: {
        if ("layout/fragment_match_album_list_0".equals(tag)) {
          return new FragmentMatchAlbumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_album_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAILAGAINST: {
        if ("layout/fragment_match_detail_against_0".equals(tag)) {
          return new FragmentMatchDetailAgainstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail_against is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAILANNOUNCEMENT: {
        if ("layout/fragment_match_detail_announcement_0".equals(tag)) {
          return new FragmentMatchDetailAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAILNOTICE: {
        if ("layout/fragment_match_detail_notice_0".equals(tag)) {
          return new FragmentMatchDetailNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAILRESULT: {
        if ("layout/fragment_match_detail_result_0".equals(tag)) {
          return new FragmentMatchDetailResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAILROSTER: {
        if ("layout/fragment_match_detail_roster_0".equals(tag)) {
          return new FragmentMatchDetailRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail_roster is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHMANAGEAGAINST: {
        if ("layout/fragment_match_manage_against_0".equals(tag)) {
          return new FragmentMatchManageAgainstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_manage_against is invalid. Received: " + tag);
      }
      // The case for id 86 comes before the case for id 87, just as in the lookup table. Both give
      // (id - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMATCHRANKING: {
        if ("layout/fragment_match_ranking_0".equals(tag)) {
          return new FragmentMatchRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_ranking is invalid. Received: " + tag);
      }
      // Id 87 gives (87 - 1) / 50 = 1. The expected tag uses the layout name
      // fragment_matchmanager_detail_notice, joined as one word.
      case  LAYOUT_FRAGMENTMATCHMANAGERDETAILNOTICE: {
        if ("layout/fragment_matchmanager_detail_notice_0".equals(tag)) {
          return new FragmentMatchmanagerDetailNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_matchmanager_detail_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICE: {
        if ("layout/fragment_notice_0".equals(tag)) {
          return new FragmentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECOND: {
        if ("layout/fragment_second_0".equals(tag)) {
          return new FragmentSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHOSTINFO: {
        if ("layout/fragment_user_host_info_0".equals(tag)) {
          return new FragmentUserHostInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_host_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHOSTPOST: {
        if ("layout/fragment_user_host_post_0".equals(tag)) {
          return new FragmentUserHostPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_host_post is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERZONERANKINGADULTCHILDREN: {
        if ("layout/header_zone_ranking_adult_children_0".equals(tag)) {
          return new HeaderZoneRankingAdultChildrenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_zone_ranking_adult_children is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONBALANCE: {
        if ("layout/item_common_balance_0".equals(tag)) {
          return new ItemCommonBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONSUBMITORDERPRODUCTINFO: {
        if ("layout/item_common_submit_order_product_info_0".equals(tag)) {
          return new ItemCommonSubmitOrderProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_submit_order_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEARNBANNER: {
        if ("layout/item_learn_banner_0".equals(tag)) {
          return new ItemLearnBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHBALANCE: {
        if ("layout/item_match_balance_0".equals(tag)) {
          return new ItemMatchBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYRANKING: {
        if ("layout/item_my_ranking_0".equals(tag)) {
          return new ItemMyRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LEARNEVALUATEBARCONTENT: {
        if ("layout/learn_evaluate_bar_content_0".equals(tag)) {
          return new LearnEvaluateBarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for learn_evaluate_bar_content is invalid. Received: " + tag);
      }
      // This is the last case of block 1. Id 100 gives (100 - 1) / 50 = 1, while id 101 gives 2.
      case  LAYOUT_LEARNEVALUATECONTENT: {
        if ("layout/learn_evaluate_content_0".equals(tag)) {
          return new LearnEvaluateContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for learn_evaluate_content is invalid. Received: " + tag);
      }
    }
    // Returned for an internal id without a case in 51 to 100. No binding is made and nothing is
    // thrown.
    return null;
  }

  /**
   * Handles internal ids 101 to 150 with the same tag-match-or-throw pattern, and returns null for
   * any id it has no case for.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers the model_ layouts from model_against_add_member through model_participant, exactly
    // 50 ids.
    switch(internalId) {
      // This is the first case of block 2. Id 101 gives (101 - 1) / 50 = 2.
      case  LAYOUT_MODELAGAINSTADDMEMBER: {
        if ("layout/model_against_add_member_0".equals(tag)) {
          return new ModelAgainstAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_against_add_member is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELAGAINSTMEMBERINFO: {
        if ("layout/model_against_member_info_0".equals(tag)) {
          return new ModelAgainstMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_against_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELAGAINSTTEAMINFOEDIT: {
        if ("layout/model_against_team_info_edit_0".equals(tag)) {
          return new ModelAgainstTeamInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_against_team_info_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELAPPOINTMENTCOACH: {
        if ("layout/model_appointment_coach_0".equals(tag)) {
          return new ModelAppointmentCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_appointment_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCOMMONCHOICE: {
        if ("layout/model_common_choice_0".equals(tag)) {
          return new ModelCommonChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_common_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCOMMONDRIVER: {
        if ("layout/model_common_driver_0".equals(tag)) {
          return new ModelCommonDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_common_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCOMMONICONTEXTCLICKABLE: {
        if ("layout/model_common_icon_text_clickable_0".equals(tag)) {
          return new ModelCommonIconTextClickableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_common_icon_text_clickable is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCOMMONTEXT: {
        if ("layout/model_common_text_0".equals(tag)) {
          return new ModelCommonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_common_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCOMMONTITLE: {
        if ("layout/model_common_title_0".equals(tag)) {
          return new ModelCommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCOMMONTOGGLENUMBER: {
        if ("layout/model_common_toggle_number_0".equals(tag)) {
          return new ModelCommonToggleNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_common_toggle_number is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCOURSEDETAILCOACH: {
        if ("layout/model_course_detail_coach_0".equals(tag)) {
          return new ModelCourseDetailCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_course_detail_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELDATEWEATHER: {
        if ("layout/model_date_weather_0".equals(tag)) {
          return new ModelDateWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_date_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELFINDPOST: {
        if ("layout/model_find_post_0".equals(tag)) {
          return new ModelFindPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_find_post is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELFINDTAB: {
        if ("layout/model_find_tab_0".equals(tag)) {
          return new ModelFindTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_find_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNAPPOINTMENTDATE: {
        if ("layout/model_learn_appointment_date_0".equals(tag)) {
          return new ModelLearnAppointmentDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_appointment_date is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNCLASSCOURSE: {
        if ("layout/model_learn_class_course_0".equals(tag)) {
          return new ModelLearnClassCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_class_course is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNCLASSCOURSETIME: {
        if ("layout/model_learn_class_course_time_0".equals(tag)) {
          return new ModelLearnClassCourseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_class_course_time is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNCLASSCOURSEWEATHER: {
        if ("layout/model_learn_class_course_weather_0".equals(tag)) {
          return new ModelLearnClassCourseWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_class_course_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNCLASSCOURSEWEEK: {
        if ("layout/model_learn_class_course_week_0".equals(tag)) {
          return new ModelLearnClassCourseWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_class_course_week is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNCOURSEHISTORY: {
        if ("layout/model_learn_course_history_0".equals(tag)) {
          return new ModelLearnCourseHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_course_history is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNDETAILORDERINFO: {
        if ("layout/model_learn_detail_order_info_0".equals(tag)) {
          return new ModelLearnDetailOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_detail_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNDETAILSTATUS: {
        if ("layout/model_learn_detail_status_0".equals(tag)) {
          return new ModelLearnDetailStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_detail_status is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNEVALUATEPOST: {
        if ("layout/model_learn_evaluate_post_0".equals(tag)) {
          return new ModelLearnEvaluatePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_evaluate_post is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNJOINDETAILUSERVOS: {
        if ("layout/model_learn_join_detail_user_vos_0".equals(tag)) {
          return new ModelLearnJoinDetailUserVosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_join_detail_user_vos is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNORDERACTIONBUTTONS: {
        if ("layout/model_learn_order_action_buttons_0".equals(tag)) {
          return new ModelLearnOrderActionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_order_action_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNORDERDETAILPRODUCTINFO: {
        if ("layout/model_learn_order_detail_product_info_0".equals(tag)) {
          return new ModelLearnOrderDetailProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_order_detail_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNORDERDETAILUSERINFO: {
        if ("layout/model_learn_order_detail_user_info_0".equals(tag)) {
          return new ModelLearnOrderDetailUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_order_detail_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNORDERNODE: {
        if ("layout/model_learn_order_node_0".equals(tag)) {
          return new ModelLearnOrderNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_order_node is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNORDERNOTEEDIT: {
        if ("layout/model_learn_order_note_edit_0".equals(tag)) {
          return new ModelLearnOrderNoteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_order_note_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNORDERPRODUCTINFO: {
        if ("layout/model_learn_order_product_info_0".equals(tag)) {
          return new ModelLearnOrderProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_order_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNORDERUSERINFO: {
        if ("layout/model_learn_order_user_info_0".equals(tag)) {
          return new ModelLearnOrderUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_order_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNPREVIEWCLASSSCHEDULE: {
        if ("layout/model_learn_preview_class_schedule_0".equals(tag)) {
          return new ModelLearnPreviewClassScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_preview_class_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELLEARNXDETAILORDERINFO: {
        if ("layout/model_learn_x_detail_order_info_0".equals(tag)) {
          return new ModelLearnXDetailOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_learn_x_detail_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHAGAINSTAREA: {
        if ("layout/model_match_against_area_0".equals(tag)) {
          return new ModelMatchAgainstAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_against_area is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHAGAINSTROUND: {
        if ("layout/model_match_against_round_0".equals(tag)) {
          return new ModelMatchAgainstRoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_against_round is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHANNOUNCEMENT: {
        if ("layout/model_match_announcement_0".equals(tag)) {
          return new ModelMatchAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHEQUALSCORE: {
        if ("layout/model_match_equal_score_0".equals(tag)) {
          return new ModelMatchEqualScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_equal_score is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHMANAGEAGAINSTAREA: {
        if ("layout/model_match_manage_against_area_0".equals(tag)) {
          return new ModelMatchManageAgainstAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_manage_against_area is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHMANAGEMINEDIT: {
        if ("layout/model_match_manage_min_edit_0".equals(tag)) {
          return new ModelMatchManageMinEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_manage_min_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHMANAGESELECTPLAYER: {
        if ("layout/model_match_manage_select_player_0".equals(tag)) {
          return new ModelMatchManageSelectPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_manage_select_player is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHRESULT: {
        if ("layout/model_match_result_0".equals(tag)) {
          return new ModelMatchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_result is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHROSTER: {
        if ("layout/model_match_roster_0".equals(tag)) {
          return new ModelMatchRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_roster is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHROSTERINFO: {
        if ("layout/model_match_roster_info_0".equals(tag)) {
          return new ModelMatchRosterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_roster_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHVENUE: {
        if ("layout/model_match_venue_0".equals(tag)) {
          return new ModelMatchVenueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_match_venue is invalid. Received: " + tag);
      }
      // The case for id 145 follows id 144 here even though its constant is declared earlier.
      // Placement inside the switch does not matter, but the block does: (145 - 1) / 50 = 2.
      case  LAYOUT_MODELMATCHMANAGERANNOUNCEMENT: {
        if ("layout/model_matchmanager_announcement_0".equals(tag)) {
          return new ModelMatchmanagerAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_matchmanager_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMATCHMANAGERROSTER: {
        if ("layout/model_matchmanager_roster_0".equals(tag)) {
          return new ModelMatchmanagerRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_matchmanager_roster is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELMYLEARNCOMMONORDERITEM: {
        if ("layout/model_my_learn_common_order_item_0".equals(tag)) {
          return new ModelMyLearnCommonOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_my_learn_common_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELORDERPAYMETHOD: {
        if ("layout/model_order_pay_method_0".equals(tag)) {
          return new ModelOrderPayMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_order_pay_method is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELORDERSUBMITSUCCESSBOTTOM: {
        if ("layout/model_order_submit_success_bottom_0".equals(tag)) {
          return new ModelOrderSubmitSuccessBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_order_submit_success_bottom is invalid. Received: " + tag);
      }
      // Id 150 closes block 2. Id 151 would compute (151 - 1) / 50 = 3 and belongs to
      // internalGetViewDataBinding3.
      case  LAYOUT_MODELPARTICIPANT: {
        if ("layout/model_participant_0".equals(tag)) {
          return new ModelParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_participant is invalid. Received: " + tag);
      }
    }
    // Returned for an internal id in 101 to 150 without a case. getDataBinder passes this null
    // straight back.
    return null;
  }

  /**
   * Handles internal ids 151 to 171, the partly filled last block. It can take up to 29 more ids,
   * through 200, before (id - 1) / 50 reaches 4.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases here cover the 21 ids from 151 to 171.
    switch(internalId) {
      // This is the first case of block 3. Id 151 gives (151 - 1) / 50 = 3.
      case  LAYOUT_MODELRANKING: {
        if ("layout/model_ranking_0".equals(tag)) {
          return new ModelRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELSETTINGSSETSECURITYQUESTIONCHOICE: {
        if ("layout/model_settings_set_security_question_choice_0".equals(tag)) {
          return new ModelSettingsSetSecurityQuestionChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_settings_set_security_question_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTEACHINGDUTY: {
        if ("layout/model_teaching_duty_0".equals(tag)) {
          return new ModelTeachingDutyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_teaching_duty is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTEACHINGTASK: {
        if ("layout/model_teaching_task_0".equals(tag)) {
          return new ModelTeachingTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_teaching_task is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTEACHINGTASKDETAILUSER: {
        if ("layout/model_teaching_task_detail_user_0".equals(tag)) {
          return new ModelTeachingTaskDetailUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_teaching_task_detail_user is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTEACHINGVENUES: {
        if ("layout/model_teaching_venues_0".equals(tag)) {
          return new ModelTeachingVenuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_teaching_venues is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDSKU: {
        if ("layout/model_teaching_venues_booking_board_sku_0".equals(tag)) {
          return new ModelTeachingVenuesBookingBoardSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_teaching_venues_booking_board_sku is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDSKUTITLE: {
        if ("layout/model_teaching_venues_booking_board_sku_title_0".equals(tag)) {
          return new ModelTeachingVenuesBookingBoardSkuTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_teaching_venues_booking_board_sku_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTEACHINGVENUESBOOKINGBOARDTIME: {
        if ("layout/model_teaching_venues_booking_board_time_0".equals(tag)) {
          return new ModelTeachingVenuesBookingBoardTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_teaching_venues_booking_board_time is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTEXTSELECTION: {
        if ("layout/model_text_selection_0".equals(tag)) {
          return new ModelTextSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_text_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTVORDER: {
        if ("layout/model_tv_order_0".equals(tag)) {
          return new ModelTvOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_tv_order is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTVTODAYCOACH: {
        if ("layout/model_tv_today_coach_0".equals(tag)) {
          return new ModelTvTodayCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_tv_today_coach is invalid. Received: " + tag);
      }
      // The tvbb cases for 163 to 167 come after the tv cases for 161 and 162, in the same order
      // as the lookup table.
      case  LAYOUT_MODELTVBBSUBMITCOACH: {
        if ("layout/model_tvbb_submit_coach_0".equals(tag)) {
          return new ModelTvbbSubmitCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_tvbb_submit_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTVBBSUBMITNOTE: {
        if ("layout/model_tvbb_submit_note_0".equals(tag)) {
          return new ModelTvbbSubmitNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_tvbb_submit_note is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTVBBSUBMITPRICE: {
        if ("layout/model_tvbb_submit_price_0".equals(tag)) {
          return new ModelTvbbSubmitPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_tvbb_submit_price is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELTVBBSUBMITUSETYPE: {
        if ("layout/model_tvbb_submit_use_type_0".equals(tag)) {
          return new ModelTvbbSubmitUseTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_tvbb_submit_use_type is invalid. Received: " + tag);
      }
      // Id 167 is checked after id 166 (use_type). The two tags differ only in their last word,
      // and equality keeps them apart.
      case  LAYOUT_MODELTVBBSUBMITUSER: {
        if ("layout/model_tvbb_submit_user_0".equals(tag)) {
          return new ModelTvbbSubmitUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_tvbb_submit_user is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELWALLETSTATEMENT: {
        if ("layout/model_wallet_statement_0".equals(tag)) {
          return new ModelWalletStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_wallet_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAMOUNT: {
        if ("layout/view_amount_0".equals(tag)) {
          return new ViewAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAMOUNTPX: {
        if ("layout/view_amount_px_0".equals(tag)) {
          return new ViewAmountPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_amount_px is invalid. Received: " + tag);
      }
      // This is the last case in the class. Id 171 gives (171 - 1) / 50 = 3.
      case  LAYOUT_VIEWBLANCE: {
        if ("layout/view_blance_0".equals(tag)) {
          return new ViewBlanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blance is invalid. Received: " + tag);
      }
    }
    // Returned for an internal id in 151 to 200 that has no case here.
    return null;
  }

  /**
   * Produces the binding for a single root view. It turns the resource id into an internal id,
   * requires a tag on the view, then sends the call to one of the four block methods. It returns
   * null when the layout is not in the table. It throws when the tag is null, and a block method
   * throws when the tag does not match the layout's expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for a resource id that is not a key, and 0 is
    // never an internal id.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id not in the table skips all checks and falls to the null return below, so a
    // view without a tag is accepted silently in that case.
    if(internalId > 0) {
      // The tag is read only once the layout is known, so views of unlisted layouts are never
      // inspected.
      Object tag = view.getTag();
      // A missing tag is rejected here with a plain RuntimeException, so the block methods can
      // compare tags without a null check.
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per lookup method
      switch((internalId - 1) / 50) {
        // Internal ids 1 to 50 divide to 0. For example, id 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100 divide to 1. For example, id 75 gives 74 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 150 divide to 2. For example, id 150 gives 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Ids 151 to 200 divide to 3, although only ids up to 171 exist. Any higher quotient
        // matches no case and falls to the null below.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout, or when the block index has no case. Each block method's own
    // null is passed back through its case above.
    return null;
  }

  /**
   * The overload for a layout given as several root views. It reads only the first view's tag and,
   * for this module's layouts, never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which also keeps views[0] from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-to-internal-id lookup as the single-view overload, with 0 again
    // meaning the layout is not listed.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the tag must still be present. Only that check runs before the method
    // ends.
    if(internalId > 0) {
      // Only the first element's tag is examined, and the remaining views are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. Whether or not the layout is listed, a view array
    // never yields a binding from this class.
    return null;
  }

  /**
   * Converts a root-view tag string such as layout/view_blance_0 into the R.layout id that
   * getDataBinder takes. It returns 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap.get would accept null, but this check makes the result
    // explicit.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys makes the JVM initialise that nested class on first use,
    // so the 171-entry map is built only when this method first runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer. The ternary checks for null before unboxing, so the
    // result is 0, the same not-found value used by the internal id lookup. For example,
    // view_blance_0 without the layout/ prefix returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id from InnerBrLookup. Ids 0 to 10 have names and any
   * other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put. For example, 11 or -1 returns
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result may be null, and this method does not replace it with a default.
    return tmpVal;
  }

  /**
   * Lists the other mappers to be consulted alongside this one. Each call builds a new list
   * holding two new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The AndroidX base adapters mapper is added first, so it comes first when the list is read in
    // order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package is added second.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in its own class, so the table is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 matches the keys 0 to 10 put below. The names after key 0 are in
     * alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is named _all. The data binding library uses id 0 for every property of a bound
      // object at once, and every other id names one variable.
      sKeys.put(0, "_all");
      // Ids 1 to 10 follow alphabetical order of the names, so adding a name in the middle would
      // shift the ids of every name after it.
      sKeys.put(1, "addMatchEnable");
      sKeys.put(2, "config");
      sKeys.put(3, "data");
      sKeys.put(4, "editable");
      // gameValue at id 5 and matchValue at id 7 are separate keys. A lookup with 6 returns
      // matchCount, not either value.
      sKeys.put(5, "gameValue");
      sKeys.put(6, "matchCount");
      sKeys.put(7, "matchValue");
      sKeys.put(8, "model");
      sKeys.put(9, "peopleCount");
      // subtractMatchEnable is the last entry at 10. It sorts after every other name here, so it
      // takes the highest id.
      sKeys.put(10, "subtractMatchEnable");
    }
  }

  /**
   * Holds the tag-string-to-resource-id map used by getLayoutId. It is a nested class, so the map
   * is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 171 equals the number of tags put below, one for each internal id. Each key
     * is the same string that the matching switch case compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(171);

    static {
      // Each key is layout/ plus the layout name plus _0. For example, this tag resolves to
      // R.layout.activity_add_aonnouncement, which INTERNAL_LAYOUT_ID_LOOKUP turns into id 1.
      sKeys.put("layout/activity_add_aonnouncement_0", com.zenvara.tennis.R.layout.activity_add_aonnouncement);
      sKeys.put("layout/activity_base_success_0", com.zenvara.tennis.R.layout.activity_base_success);
      sKeys.put("layout/activity_children_info_0", com.zenvara.tennis.R.layout.activity_children_info);
      sKeys.put("layout/activity_children_info_edit_0", com.zenvara.tennis.R.layout.activity_children_info_edit);
      sKeys.put("layout/activity_children_ranking_0", com.zenvara.tennis.R.layout.activity_children_ranking);
      sKeys.put("layout/activity_childrendivision_ranking_0", com.zenvara.tennis.R.layout.activity_childrendivision_ranking);
      sKeys.put("layout/activity_coach_authentication_info_0", com.zenvara.tennis.R.layout.activity_coach_authentication_info);
      sKeys.put("layout/activity_coach_center_0", com.zenvara.tennis.R.layout.activity_coach_center);
      sKeys.put("layout/activity_coach_host_0", com.zenvara.tennis.R.layout.activity_coach_host);
      sKeys.put("layout/activity_coach_teaching_venues_0", com.zenvara.tennis.R.layout.activity_coach_teaching_venues);
      sKeys.put("layout/activity_common_collapsible_0", com.zenvara.tennis.R.layout.activity_common_collapsible);
      sKeys.put("layout/activity_common_indicator_pager_0", com.zenvara.tennis.R.layout.activity_common_indicator_pager);
      sKeys.put("layout/activity_common_list_0", com.zenvara.tennis.R.layout.activity_common_list);
      sKeys.put("layout/activity_division_ranking_0", com.zenvara.tennis.R.layout.activity_division_ranking);
      sKeys.put("layout/activity_game_value_first_0", com.zenvara.tennis.R.layout.activity_game_value_first);
      sKeys.put("layout/activity_learn_appointment_0", com.zenvara.tennis.R.layout.activity_learn_appointment);
      sKeys.put("layout/activity_learn_join_choose_course_0", com.zenvara.tennis.R.layout.activity_learn_join_choose_course);
      sKeys.put("layout/activity_learn_order_0", com.zenvara.tennis.R.layout.activity_learn_order);
      sKeys.put("layout/activity_learn_order_pay_0", com.zenvara.tennis.R.layout.activity_learn_order_pay);
      sKeys.put("layout/activity_manage_add_against_0", com.zenvara.tennis.R.layout.activity_manage_add_against);
      sKeys.put("layout/activity_manage_edit_result_0", com.zenvara.tennis.R.layout.activity_manage_edit_result);
      sKeys.put("layout/activity_manage_select_player_0", com.zenvara.tennis.R.layout.activity_manage_select_player);
      sKeys.put("layout/activity_match_detail_0", com.zenvara.tennis.R.layout.activity_match_detail);
      sKeys.put("layout/activity_match_detail_roster_0", com.zenvara.tennis.R.layout.activity_match_detail_roster);
      sKeys.put("layout/activity_match_detail_roster_info_0", com.zenvara.tennis.R.layout.activity_match_detail_roster_info);
      sKeys.put("layout/activity_match_instance_0", com.zenvara.tennis.R.layout.activity_match_instance);
      sKeys.put("layout/activity_match_manage_select_venues_0", com.zenvara.tennis.R.layout.activity_match_manage_select_venues);
      sKeys.put("layout/activity_match_my_manage_against_0", com.zenvara.tennis.R.layout.activity_match_my_manage_against);
      sKeys.put("layout/activity_match_participate_0", com.zenvara.tennis.R.layout.activity_match_participate);
      sKeys.put("layout/activity_match_participate_submit_0", com.zenvara.tennis.R.layout.activity_match_participate_submit);
      sKeys.put("layout/activity_my_match_0", com.zenvara.tennis.R.layout.activity_my_match);
      sKeys.put("layout/activity_my_match_info_0", com.zenvara.tennis.R.layout.activity_my_match_info);
      sKeys.put("layout/activity_my_ranking_0", com.zenvara.tennis.R.layout.activity_my_ranking);
      sKeys.put("layout/activity_my_ticket_0", com.zenvara.tennis.R.layout.activity_my_ticket);
      sKeys.put("layout/activity_my_xiaoma_0", com.zenvara.tennis.R.layout.activity_my_xiaoma);
      sKeys.put("layout/activity_order_learn_detail_0", com.zenvara.tennis.R.layout.activity_order_learn_detail);
      sKeys.put("layout/activity_settings_security_verify_0", com.zenvara.tennis.R.layout.activity_settings_security_verify);
      sKeys.put("layout/activity_settings_set_phone_0", com.zenvara.tennis.R.layout.activity_settings_set_phone);
      sKeys.put("layout/activity_settings_set_pwd_0", com.zenvara.tennis.R.layout.activity_settings_set_pwd);
      sKeys.put("layout/activity_settings_set_security_0", com.zenvara.tennis.R.layout.activity_settings_set_security);
      sKeys.put("layout/activity_teaching_sign_0", com.zenvara.tennis.R.layout.activity_teaching_sign);
      sKeys.put("layout/activity_teaching_task_detail_0", com.zenvara.tennis.R.layout.activity_teaching_task_detail);
      sKeys.put("layout/activity_teaching_venues_booking_board_0", com.zenvara.tennis.R.layout.activity_teaching_venues_booking_board);
      sKeys.put("layout/activity_tv_message_0", com.zenvara.tennis.R.layout.activity_tv_message);
      sKeys.put("layout/activity_tv_order_detail_0", com.zenvara.tennis.R.layout.activity_tv_order_detail);
      sKeys.put("layout/activity_tv_today_0", com.zenvara.tennis.R.layout.activity_tv_today);
      sKeys.put("layout/activity_tvbb_submit_order_0", com.zenvara.tennis.R.layout.activity_tvbb_submit_order);
      sKeys.put("layout/activity_tvbb_submit_success_0", com.zenvara.tennis.R.layout.activity_tvbb_submit_success);
      sKeys.put("layout/activity_venues_center_0", com.zenvara.tennis.R.layout.activity_venues_center);
      // A round trip through both tables: layout/activity_wallet_0 gives R.layout.activity_wallet,
      // that gives internal id 50, and (50 - 1) / 50 = 0 selects internalGetViewDataBinding0,
      // which checks this same tag.
      sKeys.put("layout/activity_wallet_0", com.zenvara.tennis.R.layout.activity_wallet);
      // layout/activity_wallet_third_account_0 leads to internal id 51, which is resolved in block
      // 1, not block 0 like the tag on the line above.
      sKeys.put("layout/activity_wallet_third_account_0", com.zenvara.tennis.R.layout.activity_wallet_third_account);
      sKeys.put("layout/activity_wallet_third_account_add_0", com.zenvara.tennis.R.layout.activity_wallet_third_account_add);
      sKeys.put("layout/activity_wallet_withdraw_0", com.zenvara.tennis.R.layout.activity_wallet_withdraw);
      sKeys.put("layout/common_actionbar_0", com.zenvara.tennis.R.layout.common_actionbar);
      sKeys.put("layout/common_actionbar_listview_0", com.zenvara.tennis.R.layout.common_actionbar_listview);
      sKeys.put("layout/common_learn_product_info_0", com.zenvara.tennis.R.layout.common_learn_product_info);
      sKeys.put("layout/common_xrefresh_list_0", com.zenvara.tennis.R.layout.common_xrefresh_list);
      sKeys.put("layout/dialog_common_choice_0", com.zenvara.tennis.R.layout.dialog_common_choice);
      sKeys.put("layout/dialog_common_input_0", com.zenvara.tennis.R.layout.dialog_common_input);
      sKeys.put("layout/dialog_common_message_0", com.zenvara.tennis.R.layout.dialog_common_message);
      sKeys.put("layout/dialog_course_schedule_preview_0", com.zenvara.tennis.R.layout.dialog_course_schedule_preview);
      sKeys.put("layout/dialog_match_announcement_0", com.zenvara.tennis.R.layout.dialog_match_announcement);
      sKeys.put("layout/dialog_scale_image_0", com.zenvara.tennis.R.layout.dialog_scale_image);
      sKeys.put("layout/dialog_settings_bind_input_phone_0", com.zenvara.tennis.R.layout.dialog_settings_bind_input_phone);
      sKeys.put("layout/dialog_settings_bind_phone_0", com.zenvara.tennis.R.layout.dialog_settings_bind_phone);
      sKeys.put("layout/dialog_settings_bind_verify_code_0", com.zenvara.tennis.R.layout.dialog_settings_bind_verify_code);
      sKeys.put("layout/dialog_settings_security_verify_0", com.zenvara.tennis.R.layout.dialog_settings_security_verify);
      sKeys.put("layout/dialog_settings_set_result_0", com.zenvara.tennis.R.layout.dialog_settings_set_result);
      sKeys.put("layout/dialog_wallet_third_release_confirm_0", com.zenvara.tennis.R.layout.dialog_wallet_third_release_confirm);
      sKeys.put("layout/dialog_wallet_withdraw_0", com.zenvara.tennis.R.layout.dialog_wallet_withdraw);
      sKeys.put("layout/fragment_coach_host_post_0", com.zenvara.tennis.R.layout.fragment_coach_host_post);
      sKeys.put("layout/fragment_coach_host_teaching_info_0", com.zenvara.tennis.R.layout.fragment_coach_host_teaching_info);
      sKeys.put("layout/fragment_create_match_step_four_0", com.zenvara.tennis.R.layout.fragment_create_match_step_four);
      sKeys.put("layout/fragment_create_match_step_one_0", com.zenvara.tennis.R.layout.fragment_create_match_step_one);
      sKeys.put("layout/fragment_create_match_step_three_0", com.zenvara.tennis.R.layout.fragment_create_match_step_three);
      sKeys.put("layout/fragment_create_match_step_two_0", com.zenvara.tennis.R.layout.fragment_create_match_step_two);
      sKeys.put("layout/fragment_find_0", com.zenvara.tennis.R.layout.fragment_find);
      sKeys.put("layout/fragment_learn_0", com.zenvara.tennis.R.layout.fragment_learn);
      sKeys.put("layout/fragment_match_album_list_0", com.zenvara.tennis.R.layout.fragment_match_album_list);
      sKeys.put("layout/fragment_match_detail_against_0", com.zenvara.tennis.R.layout.fragment_match_detail_against);
      sKeys.put("layout/fragment_match_detail_announcement_0", com.zenvara.tennis.R.layout.fragment_match_detail_announcement);
      sKeys.put("layout/fragment_match_detail_notice_0", com.zenvara.tennis.R.layout.fragment_match_detail_notice);
      sKeys.put("layout/fragment_match_detail_result_0", com.zenvara.tennis.R.layout.fragment_match_detail_result);
      sKeys.put("layout/fragment_match_detail_roster_0", com.zenvara.tennis.R.layout.fragment_match_detail_roster);
      sKeys.put("layout/fragment_match_manage_against_0", com.zenvara.tennis.R.layout.fragment_match_manage_against);
      // These two tags resolve to the resource ids that map to 86 and 87. The tags are separate
      // keys, so a mix-up between them shows up as the IllegalArgumentException from the block 1
      // case.
      sKeys.put("layout/fragment_match_ranking_0", com.zenvara.tennis.R.layout.fragment_match_ranking);
      sKeys.put("layout/fragment_matchmanager_detail_notice_0", com.zenvara.tennis.R.layout.fragment_matchmanager_detail_notice);
      sKeys.put("layout/fragment_notice_0", com.zenvara.tennis.R.layout.fragment_notice);
      sKeys.put("layout/fragment_notification_0", com.zenvara.tennis.R.layout.fragment_notification);
      sKeys.put("layout/fragment_second_0", com.zenvara.tennis.R.layout.fragment_second);
      sKeys.put("layout/fragment_user_host_info_0", com.zenvara.tennis.R.layout.fragment_user_host_info);
      sKeys.put("layout/fragment_user_host_post_0", com.zenvara.tennis.R.layout.fragment_user_host_post);
      sKeys.put("layout/header_zone_ranking_adult_children_0", com.zenvara.tennis.R.layout.header_zone_ranking_adult_children);
      sKeys.put("layout/item_common_balance_0", com.zenvara.tennis.R.layout.item_common_balance);
      sKeys.put("layout/item_common_submit_order_product_info_0", com.zenvara.tennis.R.layout.item_common_submit_order_product_info);
      sKeys.put("layout/item_learn_banner_0", com.zenvara.tennis.R.layout.item_learn_banner);
      sKeys.put("layout/item_match_balance_0", com.zenvara.tennis.R.layout.item_match_balance);
      sKeys.put("layout/item_my_ranking_0", com.zenvara.tennis.R.layout.item_my_ranking);
      sKeys.put("layout/learn_evaluate_bar_content_0", com.zenvara.tennis.R.layout.learn_evaluate_bar_content);
      // This tag leads to internal id 100, the last one that internalGetViewDataBinding1 handles.
      sKeys.put("layout/learn_evaluate_content_0", com.zenvara.tennis.R.layout.learn_evaluate_content);
      // This tag leads to id 101. From this key onward the switch cases live in
      // internalGetViewDataBinding2.
      sKeys.put("layout/model_against_add_member_0", com.zenvara.tennis.R.layout.model_against_add_member);
      sKeys.put("layout/model_against_member_info_0", com.zenvara.tennis.R.layout.model_against_member_info);
      sKeys.put("layout/model_against_team_info_edit_0", com.zenvara.tennis.R.layout.model_against_team_info_edit);
      sKeys.put("layout/model_appointment_coach_0", com.zenvara.tennis.R.layout.model_appointment_coach);
      sKeys.put("layout/model_common_choice_0", com.zenvara.tennis.R.layout.model_common_choice);
      sKeys.put("layout/model_common_driver_0", com.zenvara.tennis.R.layout.model_common_driver);
      sKeys.put("layout/model_common_icon_text_clickable_0", com.zenvara.tennis.R.layout.model_common_icon_text_clickable);
      sKeys.put("layout/model_common_text_0", com.zenvara.tennis.R.layout.model_common_text);
      sKeys.put("layout/model_common_title_0", com.zenvara.tennis.R.layout.model_common_title);
      sKeys.put("layout/model_common_toggle_number_0", com.zenvara.tennis.R.layout.model_common_toggle_number);
      sKeys.put("layout/model_course_detail_coach_0", com.zenvara.tennis.R.layout.model_course_detail_coach);
      sKeys.put("layout/model_date_weather_0", com.zenvara.tennis.R.layout.model_date_weather);
      sKeys.put("layout/model_find_post_0", com.zenvara.tennis.R.layout.model_find_post);
      sKeys.put("layout/model_find_tab_0", com.zenvara.tennis.R.layout.model_find_tab);
      sKeys.put("layout/model_learn_appointment_date_0", com.zenvara.tennis.R.layout.model_learn_appointment_date);
      sKeys.put("layout/model_learn_class_course_0", com.zenvara.tennis.R.layout.model_learn_class_course);
      sKeys.put("layout/model_learn_class_course_time_0", com.zenvara.tennis.R.layout.model_learn_class_course_time);
      sKeys.put("layout/model_learn_class_course_weather_0", com.zenvara.tennis.R.layout.model_learn_class_course_weather);
      sKeys.put("layout/model_learn_class_course_week_0", com.zenvara.tennis.R.layout.model_learn_class_course_week);
      sKeys.put("layout/model_learn_course_history_0", com.zenvara.tennis.R.layout.model_learn_course_history);
      sKeys.put("layout/model_learn_detail_order_info_0", com.zenvara.tennis.R.layout.model_learn_detail_order_info);
      sKeys.put("layout/model_learn_detail_status_0", com.zenvara.tennis.R.layout.model_learn_detail_status);
      sKeys.put("layout/model_learn_evaluate_post_0", com.zenvara.tennis.R.layout.model_learn_evaluate_post);
      sKeys.put("layout/model_learn_join_detail_user_vos_0", com.zenvara.tennis.R.layout.model_learn_join_detail_user_vos);
      sKeys.put("layout/model_learn_order_action_buttons_0", com.zenvara.tennis.R.layout.model_learn_order_action_buttons);
      sKeys.put("layout/model_learn_order_detail_product_info_0", com.zenvara.tennis.R.layout.model_learn_order_detail_product_info);
      sKeys.put("layout/model_learn_order_detail_user_info_0", com.zenvara.tennis.R.layout.model_learn_order_detail_user_info);
      sKeys.put("layout/model_learn_order_node_0", com.zenvara.tennis.R.layout.model_learn_order_node);
      sKeys.put("layout/model_learn_order_note_edit_0", com.zenvara.tennis.R.layout.model_learn_order_note_edit);
      sKeys.put("layout/model_learn_order_product_info_0", com.zenvara.tennis.R.layout.model_learn_order_product_info);
      sKeys.put("layout/model_learn_order_user_info_0", com.zenvara.tennis.R.layout.model_learn_order_user_info);
      sKeys.put("layout/model_learn_preview_class_schedule_0", com.zenvara.tennis.R.layout.model_learn_preview_class_schedule);
      sKeys.put("layout/model_learn_x_detail_order_info_0", com.zenvara.tennis.R.layout.model_learn_x_detail_order_info);
      sKeys.put("layout/model_match_against_area_0", com.zenvara.tennis.R.layout.model_match_against_area);
      sKeys.put("layout/model_match_against_round_0", com.zenvara.tennis.R.layout.model_match_against_round);
      sKeys.put("layout/model_match_announcement_0", com.zenvara.tennis.R.layout.model_match_announcement);
      sKeys.put("layout/model_match_equal_score_0", com.zenvara.tennis.R.layout.model_match_equal_score);
      sKeys.put("layout/model_match_manage_against_area_0", com.zenvara.tennis.R.layout.model_match_manage_against_area);
      sKeys.put("layout/model_match_manage_min_edit_0", com.zenvara.tennis.R.layout.model_match_manage_min_edit);
      sKeys.put("layout/model_match_manage_select_player_0", com.zenvara.tennis.R.layout.model_match_manage_select_player);
      sKeys.put("layout/model_match_result_0", com.zenvara.tennis.R.layout.model_match_result);
      sKeys.put("layout/model_match_roster_0", com.zenvara.tennis.R.layout.model_match_roster);
      sKeys.put("layout/model_match_roster_info_0", com.zenvara.tennis.R.layout.model_match_roster_info);
      sKeys.put("layout/model_match_venue_0", com.zenvara.tennis.R.layout.model_match_venue);
      sKeys.put("layout/model_matchmanager_announcement_0", com.zenvara.tennis.R.layout.model_matchmanager_announcement);
      sKeys.put("layout/model_matchmanager_roster_0", com.zenvara.tennis.R.layout.model_matchmanager_roster);
      sKeys.put("layout/model_my_learn_common_order_item_0", com.zenvara.tennis.R.layout.model_my_learn_common_order_item);
      sKeys.put("layout/model_order_pay_method_0", com.zenvara.tennis.R.layout.model_order_pay_method);
      sKeys.put("layout/model_order_submit_success_bottom_0", com.zenvara.tennis.R.layout.model_order_submit_success_bottom);
      sKeys.put("layout/model_participant_0", com.zenvara.tennis.R.layout.model_participant);
      // layout/model_ranking_0 leads to id 151, the first id in internalGetViewDataBinding3.
      sKeys.put("layout/model_ranking_0", com.zenvara.tennis.R.layout.model_ranking);
      sKeys.put("layout/model_settings_set_security_question_choice_0", com.zenvara.tennis.R.layout.model_settings_set_security_question_choice);
      sKeys.put("layout/model_teaching_duty_0", com.zenvara.tennis.R.layout.model_teaching_duty);
      sKeys.put("layout/model_teaching_task_0", com.zenvara.tennis.R.layout.model_teaching_task);
      sKeys.put("layout/model_teaching_task_detail_user_0", com.zenvara.tennis.R.layout.model_teaching_task_detail_user);
      sKeys.put("layout/model_teaching_venues_0", com.zenvara.tennis.R.layout.model_teaching_venues);
      sKeys.put("layout/model_teaching_venues_booking_board_sku_0", com.zenvara.tennis.R.layout.model_teaching_venues_booking_board_sku);
      sKeys.put("layout/model_teaching_venues_booking_board_sku_title_0", com.zenvara.tennis.R.layout.model_teaching_venues_booking_board_sku_title);
      sKeys.put("layout/model_teaching_venues_booking_board_time_0", com.zenvara.tennis.R.layout.model_teaching_venues_booking_board_time);
      sKeys.put("layout/model_text_selection_0", com.zenvara.tennis.R.layout.model_text_selection);
      sKeys.put("layout/model_tv_order_0", com.zenvara.tennis.R.layout.model_tv_order);
      sKeys.put("layout/model_tv_today_coach_0", com.zenvara.tennis.R.layout.model_tv_today_coach);
      sKeys.put("layout/model_tvbb_submit_coach_0", com.zenvara.tennis.R.layout.model_tvbb_submit_coach);
      sKeys.put("layout/model_tvbb_submit_note_0", com.zenvara.tennis.R.layout.model_tvbb_submit_note);
      sKeys.put("layout/model_tvbb_submit_price_0", com.zenvara.tennis.R.layout.model_tvbb_submit_price);
      // The use_type and user tags sort and map in the same order as their ids 166 and 167,
      // although their constants are declared the other way round.
      sKeys.put("layout/model_tvbb_submit_use_type_0", com.zenvara.tennis.R.layout.model_tvbb_submit_use_type);
      sKeys.put("layout/model_tvbb_submit_user_0", com.zenvara.tennis.R.layout.model_tvbb_submit_user);
      sKeys.put("layout/model_wallet_statement_0", com.zenvara.tennis.R.layout.model_wallet_statement);
      sKeys.put("layout/view_amount_0", com.zenvara.tennis.R.layout.view_amount);
      sKeys.put("layout/view_amount_px_0", com.zenvara.tennis.R.layout.view_amount_px);
      // This is the last tag. It resolves to R.layout.view_blance and from there to internal id
      // 171. Adding a layout means adding a matching key here as well as a constant, a lookup
      // entry and a switch case.
      sKeys.put("layout/view_blance_0", com.zenvara.tennis.R.layout.view_blance);
    }
  }
}
