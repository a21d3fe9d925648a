/*
 * Binds time strings to a column of labels. Each label shows the first five characters of its
 * string and gets a height derived from the screen width.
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

public class SeeKeChengTimeAdapter extends AutoRVAdapter {
    Context context;
    List<String> times;

    public SeeKeChengTimeAdapter(Context context, List<String> list) {
        super(context, list);
        times = list;
        this.context = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_see_kecheng_time;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TextView text = holder.getConvertView().findViewById(R.id.text);
        // Each string needs at least five characters, or substring throws. For example, "08:00:00"
        // is shown as "08:00".
        text.setText(times.get(position).substring(0, 5));

        // Takes one eighth of five sixths of the screen width, then scales it by 81/134. Example:
        // a width of 1080 gives 900/8 = 112, and a height of 112*81/134 = 67 with integer
        // division.
        int width = TennisApplication.width * 5 / 6 / 8;
        int height = width * 81 / 134;
        ViewGroup.LayoutParams params = text.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        text.setLayoutParams(params);
    }

}
