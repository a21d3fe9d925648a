/*
 * Holds only constants, grouped by feature in nested interfaces: string keys, integer request and
 * result codes, order and payment type strings, and a few fixed image lists. Every field of an
 * interface is implicitly public static final, so callers read them as IntentKey.Group.field, and
 * nothing here changes at run time. Several string keys and integer codes carry the same value in
 * different groups, so each value must be checked before it is reused.
 */
package com.syvolio.man.constant;

import java.util.Arrays;
import java.util.List;

public interface IntentKey {

    interface LoginKey {
        //重新登录
        String isReLogin = "isReLogin";

        //微信用户信息
        String wxUserInfoObj = "wxUserInfoObj";
    }

    interface MainKey {
        String selectTab = "selectTab";
    }

    interface UserInfoKey {
        //昵称
        String nickName = "nickName";
        //VIP状态
        String memberStatus = "memberStatus";

        //用户id
        String userID = "userID";

        String userMobile = "userMobile";

        //去绑定手机号
        int bindingMobileRequestCode = 1115;

        /**
         * Codes in this group run 1115 to 1117, but 1117 is also
         * CourseInfoKey.editCourseNameRequestCode, so a screen that gets results from both cannot
         * tell them apart by the number alone.
         */
        int inputNickNameRequestCode = 1116;
        int toOpenVipRequestCode = 1117;
    }

    interface InputKey {
        //输入标题
        String title = "title";
        //最大字符
        String max = "max";
        //输入内容
        String inputText = "inputText";
        //提示文字
        String hintText = "hintText";
        //是价格
        String isPrice = "isPrice";
        //是说明
        String isDescription = "isDescription";
        //是蓝色
        String isBlue = "isBlue";

        String typeViewText = "typeViewText";

    }

    interface CourseInfoKey {
        //编辑课程介绍返回码
        int editCourseIntroductionRequestCode = 1118;
        /**
         * These codes are not in numeric order (1118 comes before 1117), and 1117 repeats
         * UserInfoKey.toOpenVipRequestCode.
         */
        int editCourseNameRequestCode = 1117;
        int editCourseStepNameRequestCode = 1119;
        int editCourseStepRemarkRequestCode = 1120;
        int selectVideoRequestCode = 1121;
        int bindingTeachingPlan = 1122;
        int toEditCourse = 1123;
        /**
         * The values 1124 to 1128 here are the same numbers as TeachingPlanKey's codes, so a
         * result handler must know which group started the request.
         */
        int createNewCourse = 1124;
        int createNewSponsor = 1125;
        int createNewMatchLocation = 1126;
        int createNewMatchName = 1127;
        int createNewMatchTeamName = 1128;

        //是否选择课程
        String isSelectCourse = "isSelectCourse";
        //视频对象
        String videoObj = "videoObj";
    }

    interface MaterialKey {

        /**
         * The isVIPPrice value is the same string as TrainingKey.isVIPPrice, so one set of extras
         * can hold only one of the two.
         */
        String materialID = "materialID";
        //是否为vip价格
        String isVIPPrice = "isVIPPrice";
        //素材商品对象
        String materialProductBean = "materialProductBean";
    }

    /**
     * Here title resolves to "pagTitle", not "title", so it does not clash with InputKey.title or
     * HTMLKey.title when they are put in the same extras.
     */
    interface TrainingKey {
        //详情标题
        String title = "pagTitle";
        //活动id
        String trainingID = "trainingID";
        //选择活动的位置
        String selectActivityPosition = "selectActivityPosition";
        //选择的规格id
        String selectedItemId = "selectedItemId";
        //是否为vip价格
        String isVIPPrice = "isVIPPrice";
        //渠道
        String saleChannel = "saleChannel";
        //活动对象
        String trainingObj = "trainingObj";
        //活动项id
        String trainingItemID = "trainingItemID";

        //是否为QM教案
        String isQMTeachingPlan = "isQMTeachingPlan";


    }

    //运营学习
    interface OperationStudyKey {
        //运营商品id
        String operationID = "operationID";
        //收费方式
        String tollType = "tollType";
    }

    //招募
    interface RecruitKey {
        //招募id
        String recruitID = "recruitID";

        /**
         * This is a fixed media address, not a key.
         */
        String iNeedRecruitIntroduction = "http://media.example/FgHqfHvvF9KqI-8LSLzmD6aOueVU";

        /**
         * Arrays.asList gives a fixed-size list, so add or remove throws
         * UnsupportedOperationException. Because the list is a static field, a set call would
         * change it for every reader.
         */
        List<String> recruitDefaultBanners = Arrays.asList("http://media.example/4aphh2E5UiFbY2SLioAURG3toCEn0b7zm.jpg",
                "http://media.example/1yFOGMukmpYd5WhPH2eBv86YhvNwq7t3p.jpg",
                "http://media.example/3UnMOoqPHOZFwdPRA5oRoXXXSrvCWrw4R.jpg",
                "http://media.example/2XoFCglS6Poo3SkJ8ESFdVJ57TCtvT9b.jpg",
                "http://media.example/5PeUWfpYLrPCoj96pC0dl0GBRfvLVbTNd.jpg");
    }

    /**
     * The codes 1111 and 1112 are also used by ApplyForCoachKey.realNameRequestCode and
     * cardNumberRequestCode.
     */
    interface AddressKey {
        //选择收货地址返回码
        int selectAddressResultCode = 1111;
        //备注返回码
        int remarkResultCode = 1112;


        //编辑类型
        String isEdit = "isEdit";
        //收货地址对象
        String addressObj = "addressObj";
        //收货信息备注
        String remark = "remark";
    }

    /**
     * The code 1113 is also ApplyForCoachKey.selectVenueRequestCode.
     */
    interface CitySelectKey {
        //选择城市返回码
        int selectCityRequestCode = 1113;

        //城市名称
        String cityName = "cityName";
        //城市id
        String cityID = "cityID";
    }

    interface ShareInfoKey {
        String shareObj = "shareObj";
    }

    interface HTMLKey {
        String url = "url";
        String title = "title";
    }

    interface ApplyForCoachKey {
        //真实姓名请求码
        int realNameRequestCode = 1111;
        //身份证号请求码
        int cardNumberRequestCode = 1112;
        //选择场馆请求码
        int selectVenueRequestCode = 1113;

        //选择场馆名称
        String venueName = "venueName";
        //选择场馆id
        String venueID = "venueID";

    }

    interface OrderKey {
        String orderID = "orderID";
    }

    /**
     * Other code uses the string values, not the constant names. For example, VIPOrderType is sent
     * as "platformMemberOrder", and each value differs from its field name.
     */
    interface OrderType {
        //会员订单
        String VIPOrderType = "platformMemberOrder";
        //儿童课程场馆订单
        String childrenClassVenuesOrder = "childrenClassVenuesOrder";
        //赛事订单
        String competitionOrder = "competitionOrder";
        //场馆卡
        String venuesCardOrder = "venuesCardOrder";
        //教案
        String teachingPlanOrderType = "studyMenuOrder";
        //系列课素材包
        String materialOrderType = "studyFootagePackOrder";
        //训练营
        String trainingOrderType = "cityTennisActivityOrder";
        //商品
        String productOrderType = "cityTennisProductOrder";
    }


    /**
     * Payment types are compared by these exact string values, which do not match the field names,
     * so a change must keep each string as it is.
     */
    interface PayType {
        //微信支付
        String wetChatPay = "T_MINIAPP";
        //支付宝支付
        String aliPay = "A_NATIVE";
        //余额支付
        String balancePay = "account";
        //成长值
        String growth = "growth";
    }

    interface BuyVIP {
        String vipPrice = "vipPrice";
    }

    interface TeachingPlanKey {
        /**
         * The codes 1124 to 1128 match CourseInfoKey's bindingTeachingPlan through
         * createNewMatchTeamName, and the item codes carry on at 1130.
         */
        int editTeachingPlanNameRequestCode = 1124;
        int editTeachingPlanIntroductionRequestCode = 1125;
        int toEditTeachingPlan = 1126;
        int createNewTeachingPlan = 1127;
        //选择课程
        int editTeachingPlanChoosedRequestCode = 1128;

        int editTeachingPlanItemRequestCode = 1130;
        int editTeachingPlanItemRemarkRequestCode = 1131;

        //类型
        String type = "type";

        //课程id
        String courseID = "courseID";
        //课程对象
        String courseObj = "courseObj";
        //是否自建教案
        String isSelfBuildTeachingPlan = "isSelfBuildTeachingPlan";
        //是否跳转到教案课程列表
        String isToTeachingPlanCourseList = "isToTeachingPlanCourseList";
        //视频id
        String videoID = "videoID";
        //教案id
        String teachingPlanID = "teachingPlanID";
        //教案名字
        String teachingPlanName = "teachingPlanName";

        //请求路径
        String requestTeachingPlanPath = "requestTeachingPlanPath";

        //需要保存
        String needSave = "needSave";

    }

    /**
     * The videoID value is the same string as TeachingPlanKey.videoID.
     */
    interface ChildKey {
        //选择孩子对象列表
        String childStudents = "childStudents";
        //学员user
        String studentUserID = "studentUserID";
        //支付类型
        String payType = "payType";
        //学员视频id
        String videoID = "videoID";
        //学员视频url
        String videoUrl = "videoUrl";
        //学员视频记录时间
        String videoRecordTime = "videoRecordTime";
        //学员视频记录标签
        String videoTagID = "videoTagID";
        //学员视频记录内容
        String videoRecordRemark = "videoRecordRemark";
        //选择孩子的位置
        String childStudentPosition = "childStudentPosition";

    }


    interface InformationKey {
        //资讯id
        String adviceID = "adviceID";
        String dynamicID = "dynamicID";
        String level = "level";
        String tagID = "tagID";
        String featureID = "featureID";
        //是否点赞
        String isPraise = "isPraise";
        //资讯是否被关注了
        String isWatch = "isWatch";
        //点赞数
        String praiseSize = "praiseSize";

        //特点名字
        String featureName = "featureName";

        //动态位置
        String dynamicPosition = "dynamicPosition";
    }

    interface CreateMatch {
        /**
         * Index 0 is an empty entry, so the four images sit at indices 1 to 4. poster_h has the
         * same five-entry layout, so one index can address both lists.
         */
        List<String> poster = Arrays.asList("", "https://media.example/newMatchVerticalImg1.jpg",
                "https://media.example/newMatchVerticalImg2.jpg",
                "https://media.example/newMatchVerticalImg3.jpg",
                "https://media.example/newMatchVerticalImg4.jpg");
        List<String> poster_h = Arrays.asList("", "https://media.example/matchImg1.jpg",
                "https://media.example/matchImg2.jpg",
                "https://media.example/matchImg3.jpg",
                "https://media.example/matchImg4.jpg");
    }
}
