/*
 * Draws the slots of a record table, one image per entry: a filled entry shows bg_seerecord and a
 * null entry shows yiman_1. The hour field decides how tall cells are in setHeight. It is 2 unless
 * the three-argument constructor passes another value.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.learnRecordBean;

import java.util.List;

public class SeeRecordOneHourAdapter extends AutoRVAdapter {
    Context context;
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> vosList;
    /**
     * Only the values 1 and 2 change heights. Any other value leaves every cell at full height.
     */
    int hour = 2;

    public SeeRecordOneHourAdapter(Context context, List list) {
        super(context, list);
        vosList = list;
        this.context = context;
    }

    public SeeRecordOneHourAdapter(Context context, List list, int typeNums) {
        super(context, list);
        vosList = list;
        this.context = context;
        hour = typeNums;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pinban_table;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImageView img = holder.getConvertView().findViewById(R.id.img);
        final learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean bean = vosList.get(position);
        setHeight(img, bean);
        if (bean != null) {
            img.setImageResource(R.drawable.bg_seerecord);
        } else {
            img.setImageResource(R.drawable.yiman_1);
        }
    }


    private void setHeight(ImageView img, learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean bean) {
        context.getResources().getDrawable(R.drawable.yiman_3ren_n);
        // The computed width is used only to derive the height, since the cell itself fills its
        // parent. Example: a screen width of 1080 gives 112, and a height of 112*162/134 = 135.
        int width = TennisApplication.width * 5 / 6 / 8;
        int height = width * 162 / 134;
        // With hour 2 only null entries shrink to half height (67 in the example). With hour 1
        // every cell is half height.
        if (hour == 2) {
            if (bean == null) {
                height = height / 2;
            }
        }

        if (hour == 1) {
            height = height / 2;
        }

        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        img.setLayoutParams(params);
    }

}
