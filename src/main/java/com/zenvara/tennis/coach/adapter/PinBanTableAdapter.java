/*
 * Draws a variant of the course slot grid where slots are sized from the screen width and picks
 * can be turned down. onBindViewHolder draws each slot according to its isChuck flag, so a rebind
 * keeps the picked look. A click on a slot that has free places and has isEnable true swaps the
 * image at once. It then reports the inverted flag and the position to ChuckEnableListener and
 * fires ChuckIDs. The click itself never writes isChuck, so getIds and getChuckNums show a pick
 * only after the listener's owner updates the entity.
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

public class PinBanTableAdapter extends AutoRVAdapter {
    Context context;
    ChuckIDs chuckIDs;
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list1 = new ArrayList<>();
    ChuckEnableListener enableListener;

    public PinBanTableAdapter(Context context, List list) {
        super(context, list);
        list1 = list;
        this.context = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pinban_table;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImageView img = holder.getConvertView().findViewById(R.id.img);
        final LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos = list1.get(position);
        setHeight(img, courseVos);
        // Null spacers go to getBgIcon, which returns d_yimanpng for null.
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
            public void onClick(View v) {
                if (courseVos != null) {
                    int s = courseVos.getNum() - courseVos.getNowNum();
                    // The click needs both free places and isEnable, so a full or disabled slot
                    // ignores it. Example: num 3, nowNum 1 and isEnable true give s = 2, and the
                    // click goes through.
                    if (s > 0 && courseVos.isEnable()) {
                        if (courseVos.isChuck()) {
                            LogUtils.e(getClass().getName(), "取消选择选择");
                            img.setImageResource(getBgIcon(courseVos));
                            // Passes !isChuck, the state the slot is switching to: false when
                            // unpicking and true when picking. isChuck itself is still unchanged
                            // at this point.
                            if (enableListener != null)
                                enableListener.enable(!courseVos.isChuck(), position);
                        } else {
                            LogUtils.e(getClass().getName(), "选择");
                            img.setImageResource(getBgIconAfter(courseVos));
                            if (enableListener != null)
                                enableListener.enable(!courseVos.isChuck(), position);
                        }


                        // Fired after the enable listener, so by then the owner may already have
                        // updated isChuck.
                        if (chuckIDs != null)
                            chuckIDs.click();
                    }
                }
            }
        });
    }


    /**
     * Uses the same mapping as the plain grid's getBgIcon for nowNum 0 to 4, but d_yimanpng is the
     * fallback for null spacers, for full slots and for counts outside that range. Example: num 4
     * and nowNum 4 return d_yimanpng.
     */
    private int getBgIcon(LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos) {
        int res = R.drawable.d_yimanpng;
        if (courseVos == null) {
            return R.drawable.d_yimanpng;
        } else {
            switch (courseVos.getNowNum()) {
                case 0:
                    res = R.drawable.yiman_0ren;
                    break;
                case 1:
                    res = R.drawable.yiman_1ren;
                    break;
                case 2:
                    res = R.drawable.yiman_2ren_n;
                    break;
                case 3:
                    res = R.drawable.yiman_3ren_n;
                    break;
                case 4:
                    res = R.drawable.yiman_4ren_n;
                    break;
            }
        }

        if ((courseVos.getNum() - courseVos.getNowNum()) <= 0) {
            return R.drawable.d_yimanpng;
        } else {
            return res;
        }

    }

    /**
     * Picked image for the count after this pick. For nowNum 2 the result depends on capacity: num
     * 3 gives pinban_2_man3 and any other num gives yiman_3ren_p. nowNum 3 gives pinban_2_man4. A
     * null entry, or a count outside 0 to 3, keeps d_yimanpng.
     */
    private int getBgIconAfter(LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos) {
        int res = R.drawable.d_yimanpng;
        if (courseVos == null) {
            res = R.drawable.d_yimanpng;
        } else {
            switch (courseVos.getNowNum()) {
                case 0:
                    res = R.drawable.yiman_1ren_p;
                    break;
                case 1:
                    res = R.drawable.yiman_2ren_p;
                    break;
                case 2:
                    if (courseVos.getNum() == 3) {
                        res = R.drawable.pinban_2_man3;
                    } else {
                        res = R.drawable.yiman_3ren_p;
                    }
                    break;
                case 3:
                    res = R.drawable.pinban_2_man4;
                    break;

            }
        }

        return res;

    }

    private void setHeight(ImageView img, LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos) {
        context.getResources().getDrawable(R.drawable.yiman_3ren_n);
        // Eight cells fit across the screen after an 8 pixel allowance, with a 134 by 166 aspect
        // ratio. Example: a screen width of 1080 gives 1072/8 = 134 wide and 166 high, and a null
        // spacer gets 83.
        int width = (TennisApplication.width - 8) / 8;
        int height = width * 166 / 134;
        if (courseVos == null) {
            height = height / 2;
        }

        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = width;
        params.height = height;
        img.setLayoutParams(params);
    }


    /**
     * Joins picked ids with a trailing comma. Only entries whose isChuck is true count, so the
     * result depends on the flag having been set outside the click handler.
     */
    public String getIds() {
        String ids = "";
        for (LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos : list1) {
            if (courseVos != null) {
                if (courseVos.isChuck()) {
                    ids += courseVos.getId() + ",";
                }
            }
        }

        return ids;
    }

    /**
     * Counts the same non-null, picked entries that getIds joins.
     */
    public int getChuckNums() {
        int nums = 0;
        for (LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos : list1) {
            if (courseVos != null) {
                if (courseVos.isChuck()) {
                    nums += 1;
                }
            }
        }

        return nums;
    }

    public void setChuckIDs(ChuckIDs chuckIDs) {
        this.chuckIDs = chuckIDs;
    }

    public void setEnableListener(ChuckEnableListener enableListener) {
        this.enableListener = enableListener;
    }

    public interface ChuckIDs {
        void click();
    }

    /**
     * checked is the inverted isChuck at click time, and pos is the adapter position of the
     * clicked slot.
     */
    public interface ChuckEnableListener {
        void enable(boolean checked, int pos);
    }
}
