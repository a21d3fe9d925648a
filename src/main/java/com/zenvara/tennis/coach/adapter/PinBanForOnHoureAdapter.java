/*
 * Draws course time slots as image cells sized for an eight-column grid, each showing its
 * occupancy and whether it is picked. onBindViewHolder sizes the cell and chooses a drawable:
 * getBgIcon when the slot is not picked, getBgIconAfter when it is. On a tap, the click handler
 * swaps the image, reports the requested new pick state through ChuckEnableListener, then fires
 * ChuckIDs. The handler itself never changes isChuck; getIds collects the ids of slots whose
 * isChuck is true.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PinBanForOnHoureAdapter extends AutoRVAdapter {

    Context context;
    /**
     * The same list handed to the base class. Null entries are allowed and are drawn with yiman_1.
     */
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list1 = new ArrayList<>();
    ChuckIDs chuckIDs;
    ChuckEnableListener enableListener;

    /**
     * Fired after every tap that passes the seat and enable checks, after the enable callback.
     */
    public interface ChuckIDs{
        void click();
    }

    /**
     * Receives the negation of the slot's current isChuck, which is the requested new state,
     * together with the position.
     */
    public interface ChuckEnableListener{
        void enable(boolean isChuck,int position);
    }

    public PinBanForOnHoureAdapter(Context context, List list1) {
        super(context, list1);
        this.list1 = list1;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ImageView img = holder.getConvertView().findViewById(R.id.img);
        final LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos = list1.get(position);

        //动态宽度
        setHeight(img,courseVos);

        // A null slot gets getBgIcon(null), the yiman_1 drawable, and its taps do nothing.
        if (courseVos != null) {
            if (!courseVos.isChuck()) {
                img.setImageResource(getBgIcon(courseVos));
            } else {
                img.setImageResource(getBgIconAfter(courseVos));
            }
        } else {
            img.setImageResource(getBgIcon(courseVos));
        }


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courseVos != null) {
                    // A slot with no seats left is not selectable: for example, num 4 and nowNum 4
                    // gives 0. A slot whose isEnable is false is ignored as well.
                    if (courseVos.getNum() - courseVos.getNowNum()<=0){

                    }else {
                        if (courseVos.isEnable()) {
                            if (courseVos.isChuck()) {
                                LogUtils.e(getClass().getName(), "取消选择选择  " + position);
                                // The image is swapped before the listener runs, so the cell shows
                                // the requested state even while the bean's isChuck is unchanged.
                                img.setImageResource(getBgIcon(courseVos));

                                if (enableListener!=null){
                                    enableListener.enable(!courseVos.isChuck(),position);
                                }

                            } else {
                                LogUtils.e(getClass().getName(), "选择 " + position);
                                img.setImageResource(getBgIconAfter(courseVos));

                                if (enableListener!=null){
                                    enableListener.enable(!courseVos.isChuck(),position);
                                }
                            }

                            if (chuckIDs != null) {
                                chuckIDs.click();
                            }
                        }
                    }
                }
            }
        });

    }


    /**
     * Chooses the unpicked drawable from nowNum, then overrides it with d_yimanpng when no seats
     * remain. Example: num 4, nowNum 3 gives d_kexuan_3ren; num 2, nowNum 2 first picks
     * d_kexuan_2ren, which the final check replaces with d_yimanpng.
     */
    private int getBgIcon(LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos) {
        int resid = 0;

        if (courseVos==null){
            resid = R.drawable.yiman_1;
        }else {
            switch (courseVos.getNowNum()){
                case 0:
                    resid = R.drawable.d_kexuan_0ren;
                    break;
                case 1:
                    resid = R.drawable.d_kexuan_1ren;
                    break;
                case 2:
                    resid = R.drawable.d_kexuan_2ren;
                    break;
                case 3:
                    if (courseVos.getNum()==3) {
                        resid = R.drawable.d_yimanpng;
                    } else {
                        resid = R.drawable.d_kexuan_3ren;
                    }
                    break;
                default:
                    resid = R.drawable.d_yimanpng;
                    break;
            }

            if (courseVos.getNum() - courseVos.getNowNum()<=0){
                resid = R.drawable.d_yimanpng;
            }
        }

        return resid;
    }

    /**
     * Chooses the picked drawable from nowNum, starting from d_yimanpng. nowNum 0 gives
     * d_kexuan_1ren_p and 1 gives d_kexuan_2ren_p. For nowNum 2, num 3 gives pinban_man3 and any
     * other num gives d_kexuan_3ren_p. nowNum 3 keeps d_yimanpng when num is 3 and gives
     * pinban_man4 otherwise. Any other nowNum keeps d_yimanpng.
     */
    private int getBgIconAfter(LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos) {

        int resid = R.drawable.d_yimanpng;
        if (courseVos==null){
            resid =R.drawable.d_yimanpng;
        }else {
            switch (courseVos.getNowNum()){
                case 0:
                    resid = R.drawable.d_kexuan_1ren_p;
                    break;
                case 1:
                    resid = R.drawable.d_kexuan_2ren_p;
                    break;
                case 2:
                    if (courseVos.getNum()==3){
                        resid = R.drawable.pinban_man3;
                    }else{
                        resid = R.drawable.d_kexuan_3ren_p;
                    }

                    break;
                case 3:
                    if (courseVos.getNum()==3){

                    }else{
                        resid = R.drawable.pinban_man4;
                    }

                    break;
                default:
                    break;
            }
        }
        return resid;
    }

    private void setHeight(ImageView img,LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos){
        context.getResources().getDrawable(R.drawable.d_yimanpng);

        // Width is the screen width minus 8, split into 8 columns, with height kept at a 134:81
        // ratio using integer division. Example: width 1080 gives itemW 1072/8 = 134 and itemH
        // 81*134/134 = 81.
        int itemW=(TennisApplication.width-8)/8;
        int itemH=(81*itemW)/134;

        ViewGroup.LayoutParams para = img.getLayoutParams();
        para.width = itemW;
        para.height = itemH;
        img.setLayoutParams(para);
    }

    /**
     * Joins the ids of picked, non-null slots in list order, each followed by a comma. Ids 5 and 9
     * give "5,9,", and an empty string means nothing is picked.
     */
    public String getIds() {
        String ids = "";
        for (LearnJoinCourseResultEntity.Courselistvos.CourseVos bean : list1) {
            if (bean!=null) {
                if (bean.isChuck()) {
                    ids = ids + bean.getId() + ",";
                }
            }
        }
        return ids;
    }

    /**
     * May be left unset; the click handler checks for null before calling.
     */
    public void setChuckIDs(ChuckIDs chuckIDs) {
        this.chuckIDs = chuckIDs;
    }

    public void setEnableListener(ChuckEnableListener enableListener) {
        this.enableListener = enableListener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pinban_table;
    }
}
