/*
 * Draws a grid of course slots and lets the user toggle which ones are picked. Each slot is a
 * CourseVos from list1, and null entries are spacer cells drawn at half height. A slot's image is
 * chosen from nowNum and num, where num minus nowNum is the number of free places. A click on a
 * slot with free places swaps its image between the plain and the picked look, flips the entity's
 * isChuck flag and calls the ChuckIDs callback. After that, getIds and getChuckNums read the
 * picked set straight from the entities, which are the same list objects the caller passed in.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PinBanTable1Adapter extends AutoRVAdapter {
    Context context;
    ChuckIDs chuckIDs;
    /**
     * Typed view of the same list handed to the superclass. The constructor replaces the empty
     * initial list with it.
     */
    List<LearnJoinCourseResultEntity.Courselistvos.CourseVos> list1 = new ArrayList<>();

    public PinBanTable1Adapter(Context context, List list) {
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
        // Binding always shows the unpicked image from getBgIcon, whatever isChuck holds.
        img.setImageResource(getBgIcon(courseVos));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list1.get(position) != null) {
                    // Number of free places. A full slot, with 0 or fewer free places, ignores the
                    // click entirely. Example: num 4 and nowNum 4 give 0, so nothing happens.
                    int s = courseVos.getNum() - courseVos.getNowNum();
                    if (s > 0) {
                        if (list1.get(position).isChuck()) {
                            LogUtils.e(getClass().getName(), "取消选择选择");
                            img.setImageResource(getBgIcon(courseVos));
                        } else {
                            LogUtils.e(getClass().getName(), "选择");
                            img.setImageResource(getBgIconAfter(courseVos));
                        }
                        // The flag is flipped after the image swap, so the branch above tests the
                        // old state. Picking shows getBgIconAfter, and unpicking restores
                        // getBgIcon.
                        list1.get(position).setChuck(!list1.get(position).isChuck());

                        if (chuckIDs != null)
                            chuckIDs.click();
                        LogUtils.e(getClass().getName(), "ids  " + getIds());
                    }
                }
            }
        });
    }


    /**
     * Picks the unpicked image from nowNum for counts 0 to 4, and any other count keeps the
     * yiman_1 default. A full slot overrides that with yiman. Example: num 4 and nowNum 2 leave 2
     * free places and return yiman_2ren_n, while num 2 and nowNum 2 return yiman.
     */
    private int getBgIcon(LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos) {
        int res = R.drawable.yiman_1;
        if (courseVos == null) {
            return R.drawable.yiman_1;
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
        int sy = courseVos.getNum() - courseVos.getNowNum();
        if (sy <= 0) {
            return R.drawable.yiman;
        } else {
            return res;
        }


    }

    /**
     * Picked image, one step past the current count: nowNum 0 maps to yiman_1ren_p and nowNum 3
     * maps to yiman_4ren_p. Counts outside 0 to 3 keep yiman_1. Unlike getBgIcon there is no
     * full-slot check here, because the click handler has already made it.
     */
    private int getBgIconAfter(LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos) {
        int res = R.drawable.yiman_1;
        if (courseVos == null) {
            return R.drawable.yiman_1;
        } else {
            switch (courseVos.getNowNum()) {
                case 0:
                    res = R.drawable.yiman_1ren_p;
                    break;
                case 1:
                    res = R.drawable.yiman_2ren_p;
                    break;
                case 2:
                    res = R.drawable.yiman_3ren_p;
                    break;
                case 3:
                    res = R.drawable.yiman_4ren_p;
                    break;
            }
        }

        return res;

    }

    /**
     * Every cell takes the minimum size of the yiman_3ren_n drawable so the images line up, and a
     * null spacer gets half that height. Example: a 100 by 120 drawable gives 100 by 120 cells and
     * 100 by 60 spacers.
     */
    private void setHeight(ImageView img, LearnJoinCourseResultEntity.Courselistvos.CourseVos courseVos) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.yiman_3ren_n);
        int height = drawable.getMinimumHeight();
        int width = drawable.getMinimumWidth();
        if (courseVos == null) {
            height = height / 2;
        }

        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = width;
        params.height = height;
        img.setLayoutParams(params);
    }


    /**
     * Joins the ids of picked, non-null entries with a trailing comma. Picks with ids 5 and 9 give
     * "5,9,", and no picks give an empty string.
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
     * Counts the same entries that getIds includes.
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

    /**
     * Fired after each accepted click, once isChuck has changed, so the receiver can read getIds
     * or getChuckNums.
     */
    public interface ChuckIDs {
        void click();
    }
}
