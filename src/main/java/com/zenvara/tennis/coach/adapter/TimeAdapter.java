/*
 * Lists time strings, showing the first five characters of each, and sizes each row's height from
 * TennisApplication.width.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;

import java.util.List;

public class TimeAdapter extends AutoRVAdapter {
    List<String>times;
    Context context;
    public TimeAdapter(Context context, List<String>times) {
        super(context, times);
        this.times=times;
        this.context=context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_time;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tvTime=holder.getConvertView().findViewById(R.id.text);
        // Each entry needs at least five characters, or substring throws; for example, 08:30:00 is
        // shown as 08:30.
        tvTime.setText(times.get(position).substring(0,5));
        // Integer math runs left to right: with width 1080, (1080-8)/8 = 134, then 134*81 = 10854,
        // then /134 = 81 pixels high.
        int textHeight=(TennisApplication.width-8)/8*81/134;

        ViewGroup.LayoutParams VenuesInfo =tvTime.getLayoutParams();
        // Width -1 is MATCH_PARENT; the changed params are set back on the view.
        VenuesInfo.width=-1;
        VenuesInfo.height=textHeight;
        tvTime.setLayoutParams(VenuesInfo);
    }
}
