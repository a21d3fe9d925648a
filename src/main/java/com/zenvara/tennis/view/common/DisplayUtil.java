/*
 * Static helpers that turn sizes and integer or string codes into what the views show. The
 * top-level methods convert between sp, dp, px and physical units using the context's display
 * metrics, and map weather strings, tab indices and sex codes to drawable ids. Transform maps user
 * and match codes to Chinese display text, and Order and Statement map product or transaction
 * types to icons. Choice builds lists of selectable items whose status codes are the same codes
 * Transform reads back. Depending on the method, an unknown code gives an empty string, a fallback
 * string, a fallback drawable or -1, so callers must handle each case.
 */
package com.zenvara.tennis.view.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.StringRes;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.view.common.choice.CommonChoiceModelView;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

/**
 * Holds no state; every method is static and depends only on its arguments, the context's display
 * metrics or resource ids.
 */
public class DisplayUtil {

    private static String getString(@StringRes int resId) {
        return TennisApplication.getInstance().getString(resId);
    }
    private static String getString(@StringRes int resId, Object... formatArgs) {
        return TennisApplication.getInstance().getString(resId, formatArgs);
    }

    /**
     * 根据sp计算应有字体设配的高度
     *
     * @param size ：sp单位的字体大小
     * @param ctx  ：上下文
     */
    public static int applyFontHeight(float size, Context ctx) {
        // Converts sp to px first, so the result follows the user's font scale as well as screen
        // density; e.g. 14sp at scaledDensity 2.0 gives a 28px text size.
        size = applyDimension(TypedValue.COMPLEX_UNIT_SP, size, ctx);

        Paint p = new Paint();
        p.setTextSize(size);
        FontMetrics fm = p.getFontMetrics();
        // top is negative because it lies above the baseline, so descent - top is the full glyph
        // span, rounded up and then given 2px of slack.
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    /**
     * Physical units (pt, in, mm) all use the horizontal xdpi. Any unit without a case returns 0,
     * so passing e.g. COMPLEX_UNIT_FRACTION gives a zero size rather than an exception.
     */
    public static float applyDimension(int unit, float value, Context ctx) {
        Resources res = ctx.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                return value;
            case TypedValue.COMPLEX_UNIT_DIP:
                return value * metrics.density;
            case TypedValue.COMPLEX_UNIT_SP:
                return value * metrics.scaledDensity;
            case TypedValue.COMPLEX_UNIT_PT:
                // 72 points per inch: 36pt at xdpi 320 gives 36 * 320 / 72 = 160px.
                return value * metrics.xdpi * (1.0f / 72);
            case TypedValue.COMPLEX_UNIT_IN:
                return value * metrics.xdpi;
            case TypedValue.COMPLEX_UNIT_MM:
                // 25.4 mm per inch: 25.4mm at xdpi 320 gives 320px.
                return value * metrics.xdpi * (1.0f / 25.4f);
        }
        return 0;
    }


    /**
     * Rounds to nearest by adding 0.5 before the int cast truncates; e.g. 3dp at density 1.5 is
     * 4.5 + 0.5 = 5px, while 10dp is 15.5, truncated to 15px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding, so a round trip need not return the start: 4px at
     * density 1.5 is 2.67 + 0.5 = 3.17, giving 3dp, which dp2px turns back into 5px.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * weather must be non-null, since a switch on a null String throws NullPointerException. Any
     * string without a case keeps the clear-day default, and the night, snow and OTHER codes reuse
     * the day, rain and fog icons.
     */
    public static int getWeatherImage(String weather) {
        int res = R.drawable.weather_clear_day;
        switch (weather) {
            case "CLEAR_DAY":
                res = R.drawable.weather_clear_day;
                break;
            case "CLEAR_NIGHT":
                res = R.drawable.weather_clear_day;
                break;
            case "PARTLY_CLOUDY_DAY":
                res = R.drawable.weather_partly_cloudy_day;
                break;
            case "PARTLY_CLOUDY_NIGHT":
                res = R.drawable.weather_partly_cloudy_day;
                break;
            case "CLOUDY":
                res = R.drawable.weather_cloudy;
                break;
            case "RAIN":
                res = R.drawable.weather_rain;
                break;
            case "SNOW":
                res = R.drawable.weather_rain;
                break;
            case "WIND":
                res = R.drawable.weather_wind;
                break;
            case "HAZE":
                res = R.drawable.weather_fog;
                break;
            case "OTHER":
                res = R.drawable.weather_fog;
                break;
        }
        return res;
    }

    /**
     * Returns the drawable for find tabs 0 to 4 in that order, and -1 for any other index, which
     * callers must check before using it as a resource id.
     */
    public static int getFindTabIc(int type){
        switch (type){
            case 0:
                return R.drawable.find_city;
            case 1:
                return R.drawable.find_man;
            case 2:
                return R.drawable.find_match;
            case 3:
                return R.drawable.find_equ;
            case 4:
                return R.drawable.find_skill;
        }
        return -1;
    }
    
    /**
     * Codes 1 and 2 pick the man and woman icons; every other code, including 0 and 3, hits
     * default and returns R.drawable.transparent, so the initial woman value is always replaced.
     */
    public static int getSexIconBySex(int sex){
        int iconResId = R.drawable.ic_sex_woman;
        switch (sex){
            case 1:
                iconResId = R.drawable.ic_sex_man;
                break;
            case 2:
                iconResId = R.drawable.ic_sex_woman;
                break;
            default:
                iconResId = R.drawable.transparent;
                break;
        }
        return iconResId;
    }

    /**
     * Converts integer codes from user and match data into Chinese display text. Most methods
     * return an empty string for an unknown code; getEducation and getRacket return the fallback
     * 其它 instead.
     */
    public static class Transform{
        // 用户
        public static String getSex(int sex){
            // Codes 1, 2 and 3 match the status values set by Choice.getSexChoiceEntities, so a
            // chosen item's status reads back here.
            String strSex = "";
            switch (sex){
                case 1:
                    strSex = "男";
                    break;
                case 2:
                    strSex = "女";
                    break;
                case 3:
                    strSex = "其它";
                    break;
            }
            return strSex;
        }
        /**
         * Codes 1 to 3 are college, bachelor's and postgraduate-or-above; 0 or any other value
         * keeps 其它.
         */
        public static String getEducation(int education){
            String strEducation = "其它";
            switch (education){
                case 1:
                    strEducation = "大专";
                    break;
                case 2:
                    strEducation = "本科";
                    break;
                case 3:
                    strEducation = "研究生及以上";
                    break;
            }
            return strEducation;
        }
        /**
         * Uses the same 1 to 3 codes and text as Choice.getLearnWayChoiceEntities.
         */
        public static String getSpeciality(int speciality){
            String strSpeciality = "";
            switch (speciality){
                case 1:
                    strSpeciality = "网球专业";
                    break;
                case 2:
                    strSpeciality = "体校兼修";
                    break;
                case 3:
                    strSpeciality = "业余爱好";
                    break;
            }
            return strSpeciality;
        }
        /**
         * Codes 1 to 15 are 全部 followed by age groups from U18 down to U8, male before female
         * within each. Choice.getUTypeChoiceEntities calls this for exactly codes 1 to 15, so a
         * new case here shows up there only if that loop's bound is raised too.
         */
        public static String getUType(int utype){
            String strUType = "";
            switch (utype){
                case 1:
                    strUType = "全部";
                    break;
                case 2:
                    strUType = "U18男";
                    break;
                case 3:
                    strUType = "U18女";
                    break;
                case 4:
                    strUType = "U16男";
                    break;
                case 5:
                    strUType = "U16女";
                    break;
                case 6:
                    strUType = "U14男";
                    break;
                case 7:
                    strUType = "U14女";
                    break;
                case 8:
                    strUType = "U12男";
                    break;
                case 9:
                    strUType = "U12女";
                    break;
                case 10:
                    strUType = "U10男";
                    break;
                case 11:
                    strUType = "U10女";
                    break;
                case 12:
                    strUType = "U9男";
                    break;
                case 13:
                    strUType = "U9女";
                    break;
                case 14:
                    strUType = "U8男";
                    break;
                case 15:
                    strUType = "U8女";
                    break;
            }
            return strUType;
        }
        /**
         * 1 is left hand and 2 right hand, matching Choice.getUseHandChoiceEntities.
         */
        public static String getHand(int hand){
            String strHand = "";
            switch (hand){
                case 1:
                    strHand = "左手";
                    break;
                case 2:
                    strHand = "右手";
                    break;
            }
            return strHand;
        }
        /**
         * 1 is one-handed and 2 two-handed backhand, matching Choice.getBackHandChoiceEntities.
         */
        public static String getBackHand(int backHand){
            String strBackHand = "";
            switch (backHand){
                case 1:
                    strBackHand = "单反";
                    break;
                case 2:
                    strBackHand = "双反";
                    break;
            }
            return strBackHand;
        }
        /**
         * The cases are listed out of order, but the codes are 1 BABOLAT, 2 WILSON, 3 HEAD, 4
         * PRINCE and 5 DUNLOP, the same as Choice.getRacketChoiceEntities; that list's code 6 and
         * any unknown code both give 其它.
         */
        public static String getRacket(int racket){
            String strRacket = "其它";
            switch (racket){
                case 1:
                    strRacket = "BABOLAT";
                    break;
                case 3:
                    strRacket = "HEAD";
                    break;
                case 4:
                    strRacket = "PRINCE";
                    break;
                case 2:
                    strRacket = "WILSON";
                    break;
                case 5:
                    strRacket = "DUNLOP";
                    break;
            }
            return strRacket;
        }
        
        /**
         * 1 is draft, 2 under review and 3 approved; any other state, including 0, gives an empty
         * string.
         */
        public static String getCoachAuthenticationState(int coachAuthenticationState){
            String strCoachAuthenticationState = "";
            switch (coachAuthenticationState){
                case 1:
                    strCoachAuthenticationState = "草稿";
                    break;
                case 2:
                    strCoachAuthenticationState = "审核中";
                    break;
                case 3:
                    strCoachAuthenticationState = "审核通过";
                    break;
            }
            return strCoachAuthenticationState;
        }
        
        /**
         * Any positive identity counts as verified (已实名); zero and negative values read as
         * unverified.
         */
        public static String dentify(int identity) {
            return identity > 0 ? "已实名" :"未实名";
        }
        
        /**
         * Codes 1 to 6 pair a sex with singles, doubles or team; codes 7 to 9 are the same formats
         * with no sex.
         */
        public static String getMatchCategory(int category){
            String strCategory = "";
            switch (category){
                case 1:
                    strCategory = "男单";
                break;
    
                case 2:
                    strCategory = "女单";
                break;
    
                case 3:
                    strCategory = "男双";
                break;
    
                case 4:
                    strCategory = "女双";
                break;
    
                case 5:
                    strCategory = "男团";
                break;
    
                case 6:
                    strCategory = "女团";
                break;
    
                case 7:
                    strCategory = "双打";
                break;
    
                case 8:
                    strCategory = "团体";
                break;
    
                case 9:
                    strCategory = "单打";
                break;
            }
            return strCategory;
        }
        
        /**
         * 1 is the traditional format and 2 the time-split one; other codes give an empty string.
         */
        public static String getMatchPattern(int pattern){
            String strPattern = "";
            switch (pattern){
                case 1:
                    strPattern = "传统";
                break;
    
                case 2:
                    strPattern = "分时";
                break;
            }
            return strPattern;
        }
        
        /**
         * Codes 1 to 6 run in lifecycle order: registration open, preparing, in progress, final
         * stage, then unsuccessful and finished.
         */
        public static String getMatchState(int state){
            String strState = "";
            switch (state){
                case 1:
                    strState = "报名中";
                break;
    
                case 2:
                    strState = "筹备中";
                break;
    
                case 3:
                    strState = "进行中";
                break;
    
                case 4:
                    strState = "决战中";
                break;
    
                case 5:
                    strState = "未成功";
                break;
    
                case 6:
                    strState = "已结束";
                break;
            }
            return strState;
        }
    }
    
    /**
     * Maps an order's product type to its list icon. Types 4, 5, 8 and 9 reuse the icons
     * Statement.getExpensesIcon gives for the same types, and any type without a case, such as 6
     * or 7, returns -1.
     */
    public static class Order {
        public static int getProductIcon(int productType) {
            int productIcon = -1;
            switch (productType) {
                case 1:
                    productIcon = R.drawable.order_product_type_1;
                    break;
                case 2:
                    productIcon = R.drawable.order_product_type_2;
                    break;
                case 3:
                    productIcon = R.drawable.order_product_type_3;
                    break;
                case 4:
                    productIcon = R.drawable.ic_statement_expenses_4;
                    break;
                case 5:
                    productIcon = R.drawable.ic_statement_expenses_5;
                    break;
                case 8: // coach
                    productIcon = R.drawable.ic_statement_expenses_8;
                    break;
                case 9: // goods
                    productIcon = R.drawable.ic_statement_expenses_9;
                    break;
            }
            return productIcon;
        }
    }
    /**
     * Two icon sets keyed by the same transaction type codes 1 to 14, with types grouped almost
     * the same way in both.
     */
    public static class Statement{
        public static int getRevenueIcon(int type){

            // -1 is returned for any type outside 1 to 14, so callers must check it before loading
            // a drawable.
            int strType = -1;
            switch (type){
                case 1:
                    strType = R.drawable.ic_amount_ding;
                    break;
                case 2:
                    strType = R.drawable.ic_amount_yue;
                    break;

                // 拼场
                case 3:
                    strType = R.drawable.ic_amount_pin;
                    break;
                // 租场
                case 4:
                    strType = R.drawable.ic_amount_zu;
                    break;
                // 赛事报名
                case 5:
                case 6:
                case 7:
                    strType = R.drawable.ic_amount_sai;
                    break;
                // 教练
                case 8:
                    strType = R.drawable.ic_amount_ti;
                    break;
                // 商品
                case 9:
                    strType = R.drawable.ic_amount_huo;
                    break;

                // 退款
                case 10:
                case 11:
                case 14:
                    strType = R.drawable.ic_amount_jiang;
                    break;

                // 充值
                case 12:
                    strType = R.drawable.ic_shouru_ka;
                    break;
                case 13:
                    strType = R.drawable.ic_shouru_piao;
                    break;
            }
            return strType;
        }

        public static int getExpensesIcon(int type){

            // The initial value never survives, because every type either hits a case or reaches
            // default, which sets -1.
            int strType = R.drawable.ic_amount_jiang_blue;
            switch (type){
                case 1:
                    strType = R.drawable.ic_statement_expenses_1;
                    break;
                case 2:
                    strType = R.drawable.ic_statement_expenses_2;
                    break;

                // 拼场
                case 3:
                    strType = R.drawable.ic_statement_expenses_3;
                    break;
                // 租场
                case 4:
                    strType = R.drawable.ic_statement_expenses_4;
                    break;
                // 赛事报名
                case 5:
                case 6:
                case 7:
                    strType = R.drawable.ic_statement_expenses_5;
                    break;
                // 教练
                case 8:
                    strType = R.drawable.ic_statement_expenses_8;
                    break;
                // 商品
                case 9:
                    strType = R.drawable.ic_statement_expenses_9;
                    break;

                // 退款
                case 10:
                case 11:
                    strType = R.drawable.ic_amount_jiang_blue;
                    break;

                // 充值
                case 12:
                    strType = R.drawable.ic_zhichu_ka;
                    break;
                case 13:
                // Unlike getRevenueIcon, where 14 shares the refund icon with 10 and 11, type 14
                // here shares type 13's icon.
                case 14:
                    strType = R.drawable.ic_zhichu_piao;
                    break;
                default:
                    strType = -1;
                    break;
            }
            return strType;
        }
    }

    /**
     * Builds option lists for choice pickers. Each entry carries its display text, a status code
     * equal to the Transform code for that text, a check flag set only when the code equals the
     * current value, and CommonChoiceModelView as its view. Entries attach in display order, so a
     * current value with no matching code leaves nothing checked.
     */
    public static class Choice {
        public static List<SimpleItemEntity> getSexChoiceEntities(int sex) {
            List<SimpleItemEntity> entities = SimpleEntityCreator.create();
            SimpleEntityCreator.create("男").setStatus(1).setCheck(1 == sex).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("女").setStatus(2).setCheck(2 == sex).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("其它").setStatus(3).setCheck(3 == sex).setModelView(CommonChoiceModelView.class).attach(entities);
            return entities;
        }
        
        /**
         * Same as getSexChoiceEntities but without the 其它 option, so a current sex of 3 leaves no
         * entry checked.
         */
        public static List<SimpleItemEntity> getInfoSexChoiceEntities(int sex) {
            List<SimpleItemEntity> entities = SimpleEntityCreator.create();
            SimpleEntityCreator.create("男").setStatus(1).setCheck(1 == sex).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("女").setStatus(2).setCheck(2 == sex).setModelView(CommonChoiceModelView.class).attach(entities);
            return entities;
        }
    
        public static List<SimpleItemEntity> getLearnWayChoiceEntities(int learnWay) {
            List<SimpleItemEntity> entities = SimpleEntityCreator.create();
            SimpleEntityCreator.create("网球专业").setStatus(1).setCheck(1 == learnWay).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("体校兼修").setStatus(2).setCheck(2 == learnWay).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("业余爱好").setStatus(3).setCheck(3 == learnWay).setModelView(CommonChoiceModelView.class).attach(entities);
            return entities;
        }
        
        public static List<SimpleItemEntity> getUseHandChoiceEntities(int useHand) {
            List<SimpleItemEntity> entities = SimpleEntityCreator.create();
            SimpleEntityCreator.create("左手").setStatus(1).setCheck(1 == useHand).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("右手").setStatus(2).setCheck(2 == useHand).setModelView(CommonChoiceModelView.class).attach(entities);
            return entities;
        }
        
        /**
         * Takes a boxed Integer so an unset value can be passed. null returns an empty list with
         * no options at all, while a non-null value is unboxed for the comparisons.
         */
        public static List<SimpleItemEntity> getBackHandChoiceEntities(Integer backHand) {
            List<SimpleItemEntity> entities = SimpleEntityCreator.create();
            if(null != backHand) {
                SimpleEntityCreator.create("单反").setStatus(1).setCheck(1 == backHand).setModelView(CommonChoiceModelView.class).attach(entities);
                SimpleEntityCreator.create("双反").setStatus(2).setCheck(2 == backHand).setModelView(CommonChoiceModelView.class).attach(entities);
            }
            return entities;
        }
        
        /**
         * Codes 1 to 5 match Transform.getRacket; code 6 (其他) has no case there and reads back
         * through its 其它 default.
         */
        public static List<SimpleItemEntity> getRacketChoiceEntities(int racket) {
            List<SimpleItemEntity> entities = SimpleEntityCreator.create();
            SimpleEntityCreator.create("BABOLAT").setStatus(1).setCheck(1 == racket).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("WILSON").setStatus(2).setCheck(2 == racket).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("HEAD").setStatus(3).setCheck(3 == racket).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("PRINCE").setStatus(4).setCheck(4 == racket).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("DUNLOP").setStatus(5).setCheck(5 == racket).setModelView(CommonChoiceModelView.class).attach(entities);
            SimpleEntityCreator.create("其他").setStatus(6).setCheck(6 == racket).setModelView(CommonChoiceModelView.class).attach(entities);
            return entities;
        }
    
        public static List<SimpleItemEntity> getUTypeChoiceEntities(int uType) {
            List<SimpleItemEntity> entities = SimpleEntityCreator.create();
            // Loops over codes 1 to 15, exactly the range Transform.getUType knows; a higher bound
            // would add entries with empty names.
            for (int i = 1; i < 16; i++) {
                String name = Transform.getUType(i);
                SimpleEntityCreator.create(name).setStatus(i).setCheck(i == uType).setModelView(CommonChoiceModelView.class).attach(entities);
            }
            return entities;
        }
    }
}
