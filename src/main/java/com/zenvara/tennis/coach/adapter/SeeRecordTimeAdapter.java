/*
 * Binds time strings to labels that show their first five characters, with each label's height
 * taken from the d_yimanpng drawable.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;

import java.util.List;

public class SeeRecordTimeAdapter extends AutoRVAdapter {
    Context context;
    List<String> times;

    public SeeRecordTimeAdapter(Context context, List<String> list) {
        super(context, list);
        times = list;
        this.context = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_time;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TextView text = holder.getConvertView().findViewById(R.id.text);
        // A string shorter than five characters makes substring throw.
        text.setText(times.get(position).substring(0, 5));

        Drawable drawable = context.getResources().getDrawable(R.drawable.d_yimanpng);
        int height = drawable.getMinimumHeight();

        ViewGroup.LayoutParams params = text.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Uses four fifths of the drawable's minimum height, so a 200 pixel drawable gives a 160
        // pixel label.
        params.height = height * 4 / 5;
        text.setLayoutParams(params);
    }


}
