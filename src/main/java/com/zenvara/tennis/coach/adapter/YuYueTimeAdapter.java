/*
 * Shows each YuYueTimeBean as a rounded time label whose style follows the bean's isChuck flag.
 * The adapter only renders state and attaches no click handling, so whatever updates isChuck must
 * also refresh the adapter.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.YuYueTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择预约时间
 */
public class YuYueTimeAdapter extends AutoRVAdapter {

    List<YuYueTimeBean> timeList = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param context
     * @param list
     */
    public YuYueTimeAdapter(Context context, List list) {

        super(context, list);
        // This holds the same list reference the base class uses, so changes made through either
        // reference are seen by both.
        this.timeList = list;

    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_yuyue_time;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        View view = holder.getConvertView();
        final TextView btTime = view.findViewById(R.id.btTime);

        final YuYueTimeBean bean = timeList.get(position);


        btTime.setText(bean.getTime());
        // A false flag draws the gray background with textColor, and a true flag draws the blue
        // background with blue text. Both branches set the background and the colour, so recycled
        // rows never keep the other style.
        if (bean.isChuck() == false) {
            btTime.setBackgroundResource(R.drawable.bg_round_gray);
            btTime.setTextColor(getContext().getResources().getColor(R.color.textColor));
        } else {
            btTime.setBackgroundResource(R.drawable.bg_round_blue);
            btTime.setTextColor(getContext().getResources().getColor(R.color.blue));
        }


    }


}
