/*
 * Shows a horizontal strip of days, each with a weekday, a shortened date and an optional weather
 * icon, and highlights the entry at curPosition. The highlighted index starts at 0 and is changed
 * only through setCur, which redraws every row.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.weight.IconUtils;
import com.zenvara.tennis.http.entity.DateWeather;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择日期
 */
public class YuYueDataAdapter extends AutoRVAdapter {
    /**
     * This is replaced by the constructor's list, so it holds the same reference the base class
     * uses.
     */
    List<DateWeather> list = new ArrayList<>();
    int curPosition = 0;
    private RelativeLayout rlBg;
    private TextView week;
    private TextView date;
    private ImageView weather;
    private View driver;
    private LinearLayout lweek;
    private View indicator;

    /**
     * 构造方法
     *
     * @param context
     * @param list
     */
    public YuYueDataAdapter(Context context, List list) {

        super(context, list);
        this.list = list;
    }


    public void setCur(int curPosition) {
        this.curPosition = curPosition;
        notifyDataSetChanged();
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_tvbbdata;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        assignViews(holder.getConvertView());
        DateWeather dateWeather = list.get(position);
        // The literal 星期 is removed from the week text, leaving the rest of the string.
        week.setText(dateWeather.getWeek().replace("星期", ""));
        // Only the text after the first hyphen is shown, for example "a-b-c" becomes "b-c". With
        // no hyphen, indexOf returns -1, so substring(0) shows the whole value.
        date.setText(dateWeather.getDate().substring(dateWeather.getDate().indexOf("-") + 1));
        // An icon value of -1 means there is no icon for this type, and the image is hidden. Any
        // other value is used as a drawable resource.
        int icon = IconUtils.Companion.getWeather(dateWeather.getType());
        weather.setVisibility(icon == -1 ? View.GONE : View.VISIBLE);
        if (icon != -1) {
            weather.setImageResource(icon);
        }
        // Only the row at curPosition gets blue text, and all others get textSubColor. Setting
        // both colours on every bind clears the highlight left on recycled rows.
        int color = ContextCompat.getColor(getContext(), curPosition == position ? R.color.blue : R.color.textSubColor);
        week.setTextColor(color);
        date.setTextColor(color);
    }


    private void assignViews(View view) {
        week = view.findViewById(R.id.tvWeek);
        date = view.findViewById(R.id.tvData);
        weather = view.findViewById(R.id.ivData);
    }


}
