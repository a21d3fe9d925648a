/*
 * Fills a header row of weekday labels. Position 0 is left as inflated, and positions 1 to 7 get
 * Sunday through Saturday. The label text comes from the position alone and ignores the list
 * contents.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 为拼班 课程的  我的课表日期
 *
 */
public class SeeRecordHeaderAdapter extends AutoRVAdapter {

    private LinearLayout lweek;
    private TextView week;
    Context context;
    List<String> list = new ArrayList<>();

    public SeeRecordHeaderAdapter(Context context, List<String> list) {
        super(context, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pinbanrecord_header;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());

        // Position 0 keeps whatever text the item layout or a recycled view already holds.
        if (position == 0) {
            return;
        }
        String wee = "";
        // The week starts on Sunday: position 1 gives 周日, 2 gives 周一 and 7 gives 周六. Any position
        // past 7 sets an empty label.
        switch (position) {
            case 1:
                wee = "周日";
                break;
            case 2:
                wee = "周一";
                break;
            case 3:
                wee = "周二";
                break;
            case 4:
                wee = "周三";
                break;
            case 5:
                wee = "周四";
                break;
            case 6:
                wee = "周五";
                break;
            case 7:
                wee = "周六";
                break;

        }
        week.setText(wee);

    }

    private void assignViews(View rootView) {
        lweek = (LinearLayout) rootView.findViewById(R.id.lweek);
        week = (TextView) rootView.findViewById(R.id.week);

    }

}
